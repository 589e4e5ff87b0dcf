package com.quabevik.mvp.user;

import static com.quabevik.mvp.user.RegisterTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.mvp.user.view.SetPwdActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SetPwdTest extends AppTest {

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgotPasswordFromTheLoginScreen() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_login_forget_pwd).performClick();
        // Built from the started intent so the reset screen can be destroyed before the session
        // check.
        ActivityController<SetPwdActivity> controller = Robolectric.buildActivity(SetPwdActivity.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()).setup();
        SetPwdActivity reset = controller.get();

        set(reset, R.id.et_forget_pwd_email, demo.email);
        // Step one takes the address; step two, with the code and the new password, replaces it on
        // the same screen.
        click(reset, R.id.tv_next);
        View two = reset.findViewById(R.id.ll_forget_pwd_two_parent);
        AppHost.idleUntil(() -> two.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, reset.findViewById(R.id.ll_forget_pwd_one_parent).getVisibility());

        TextView send = reset.findViewById(R.id.tv_forget_pwd_code_send);
        click(reset, R.id.tv_forget_pwd_code_send);
        AppHost.idleUntil(() -> !send.isClickable(), 10000);
        assertEquals("(60)s" + Utils.getResourceString(R.string.chong_xin_fa_song), send.getText().toString());
        String code = exchange.accounts.lastCode(demo.email, "FORGET_PASSWORD");

        set(reset, R.id.et_forget_pwd_code, code);
        set(reset, R.id.et_forget_pwd, "Renew2024");
        set(reset, R.id.et_forget_pwd1, "Renew2025");
        click(reset, R.id.tv_complete);
        // The mismatch toast is read right after the tap, with no wait for a reply.
        assertEquals(Utils.getResourceString(R.string.liang_ci_mi_ma_bu_tong), ShadowToast.getTextOfLatestToast());

        set(reset, R.id.et_forget_pwd1, "Renew2024");
        click(reset, R.id.tv_complete);
        AppHost.idleUntil(reset::isFinishing, 10000);
        assertEquals(Utils.getResourceString(R.string.she_zhi_mi_ma_cheng_gong), ShadowToast.getTextOfLatestToast());
        // The demo object is the stub's own account, so the new hash shows on it directly.
        assertEquals(Accounts.md5("Renew2024"), demo.passwordMd5);
        controller.pause().stop().destroy();
        // The reset's token leaves no session behind.
        assertNull(QuabevikApplication.getToken());

        // The login screen opened first is still there, and the new password now signs in.
        LoginTest.type(login, demo.email, "Renew2024");
        AppHost.idleUntil(login::isFinishing, 10000);
        assertEquals(demo.username, QuabevikApplication.getLoginUser().getUsername());
    }

    @Test
    public void changePasswordFromTheSettings() throws Exception {
        Account guard = exchange.accounts.find("guard@quabevik.example");
        signIn(guard.username);
        SetCenterActivity settings = launch(SetCenterActivity.class);
        settings.findViewById(R.id.rl_security_certification_modify_pwd).performClick();
        SetPwdActivity change = (SetPwdActivity) AppHost.follow(app);
        // Opened from the settings, the screen starts at its third panel, which asks for the old
        // password.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_forget_pwd_three_parent).getVisibility());

        // Checked in order on the screen: the rules, the confirmation, a new password.
        String[][] refused = {
                {"Guard1234", "short1", "short1"},
                {"Guard1234", "Guard5678", "Guard5679"},
                {"Guard1234", "Guard1234", "Guard1234"},
                {"Wrong1234", "Guard5678", "Guard5678"}};
        // Toast i belongs to row i, so keep the two arrays in the same order.
        int[] toasts = {R.string.qing_que_ren_mi_ma_zai_ba_dao_shiliu_zi_mu_shu_zi, R.string.liang_ci_mi_ma_bu_tong,
                R.string.xin_mi_ma_bu_de_yu_jiu_mi_ma_xiang_tong, R.string.yuan_mi_ma_cuo_wu};
        for (int i = 0; i < refused.length; i++) {
            String[] r = refused[i];
            String expected = Utils.getResourceString(toasts[i]);
            set(change, R.id.et_forget_old_pwd, r[0]);
            set(change, R.id.et_forget_new_pwd, r[1]);
            set(change, R.id.et_forget_confirm_new_pwd, r[2]);
            click(change, R.id.tv_forget_confirm_reset);
            LoginTest.idleUntilToast(expected);
            // The button is disabled while a request runs; the next row waits until it is back.
            AppHost.idleUntil(change.findViewById(R.id.tv_forget_confirm_reset)::isClickable, 10000);
        }
        // None of the refusals changed the stored password.
        assertEquals(Accounts.md5("Guard1234"), guard.passwordMd5);

        set(change, R.id.et_forget_old_pwd, "Guard1234");
        set(change, R.id.et_forget_new_pwd, "Guard5678");
        set(change, R.id.et_forget_confirm_new_pwd, "Guard5678");
        click(change, R.id.tv_forget_confirm_reset);
        AppHost.idleUntil(change::isFinishing, 10000);
        assertEquals(Accounts.md5("Guard5678"), guard.passwordMd5);
        // Changing the password keeps the user signed in, unlike the reset.
        assertFalse(QuabevikApplication.getLoginUser() == null);
    }

    @Test
    public void forgotPasswordByPhoneSendsTheCodeToThePhone() throws Exception {
        Account maker = exchange.accounts.find("maker@quabevik.example");
        Intent intent = new Intent(app, SetPwdActivity.class);
        // With type 1 the first field takes the phone number, and the code is looked up by
        // maker.tel.
        intent.putExtra("type", 1);
        SetPwdActivity reset = AppHost.launch(SetPwdActivity.class, intent);
        set(reset, R.id.et_forget_pwd_email, maker.tel);
        click(reset, R.id.tv_next);
        AppHost.idleUntil(() -> reset.findViewById(R.id.ll_forget_pwd_two_parent).getVisibility() == View.VISIBLE, 10000);
        click(reset, R.id.tv_forget_pwd_code_send);
        AppHost.idleUntil(() -> !reset.findViewById(R.id.tv_forget_pwd_code_send).isClickable(), 10000);
        set(reset, R.id.et_forget_pwd_code, exchange.accounts.lastCode(maker.tel, "FORGET_PASSWORD"));
        set(reset, R.id.et_forget_pwd, "Phone2024");
        set(reset, R.id.et_forget_pwd1, "Phone2024");
        click(reset, R.id.tv_complete);
        AppHost.idleUntil(reset::isFinishing, 10000);
        assertEquals(Accounts.md5("Phone2024"), maker.passwordMd5);
    }
}
