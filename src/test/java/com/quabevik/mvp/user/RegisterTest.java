package com.quabevik.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.mine.view.SysSetLanguageValuationActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.mvp.user.view.RegisterActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AppTest {

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife takes one tap a frame, so the frame passes. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.idle(40);
    }

    @Test
    public void registerByEmailFromTheLoginScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = (RegisterActivity) AppHost.follow(app);

        click(register, R.id.tv_register_item);
        // The terms link starts WebActivity with a link_url extra; only the intent is checked.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertNotNull(terms.getStringExtra("link_url"));

        String email = "fresh@quabevik.example";
        set(register, R.id.et_register_email, email);
        TextView second = register.findViewById(R.id.tv_register_second);
        click(register, R.id.tv_register_second);
        AppHost.idleUntil(() -> !second.isClickable(), 10000);
        assertEquals("(60)s" + Utils.getResourceString(R.string.chong_xin_fa_song), second.getText().toString());
        // After one second the label has counted down to 59.
        AppHost.idle(1000);
        assertTrue(second.getText().toString().startsWith("(59)s"));
        // Running the full 60 s ends the countdown, restoring the send label and the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(Utils.getResourceString(R.string.fa_song_yan_zheng_ma), second.getText().toString());
        assertTrue(second.isClickable());

        // The password rules: 8 to 16 letters and digits, both kinds.
        set(register, R.id.et_register_code, exchange.accounts.lastCode(email, "REGISTER"));
        // Each breaks a different rule: no digit, no letter, too short, a symbol.
        for (String weak : new String[]{"abcdefgh", "12345678", "Ab1", "Abcd1234!"}) {
            set(register, R.id.et_register_pwd, weak);
            // Cleared so a toast from an earlier try cannot pass the check. The toast is read
            // right after the tap, with no wait.
            ShadowToast.reset();
            click(register, R.id.tv_register);
            assertEquals(weak, Utils.getResourceString(R.string.qing_que_ren_mi_ma_zai_ba_dao_shiliu_zi_mu_shu_zi), ShadowToast.getTextOfLatestToast());
        }
        set(register, R.id.et_register_pwd, "Fresh2024");
        click(register, R.id.tv_register);
        AppHost.idleUntil(register::isFinishing, 10000);
        assertEquals(Utils.getResourceString(R.string.zhu_ce_cheng_gong), ShadowToast.getTextOfLatestToast());
        Account account = exchange.accounts.find(email);
        // The stub keeps the password as its MD5.
        assertEquals(Accounts.md5("Fresh2024"), account.passwordMd5);
        // An account registered by email is active at once, unlike the one in ActivateTest.
        assertTrue(account.activated);
    }

    @Test
    public void registerByPhoneWithTheCountryPicker() throws Exception {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = screen.get();
        click(register, R.id.tv_register_phone_tab);
        TextView country = register.findViewById(R.id.tv_register_phone_country);
        // The default country is filled in asynchronously.
        AppHost.idleUntil(() -> "China(+86)".equals(country.getText().toString()), 10000);

        country.performClick();
        SysSetLanguageValuationActivity picker = (SysSetLanguageValuationActivity) AppHost.follow(app);
        RecyclerView list = picker.findViewById(R.id.rv_sys_set_lanaguage_valuation_list);
        AppHost.idle(100);
        // Row 1 of the picker is Hong Kong. The picker puts a space before the code; the register
        // screen puts none.
        TextView row = list.getChildAt(1).findViewById(R.id.tv_sys_set_item_name);
        assertEquals("Hong Kong (+852)", row.getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(200, shadowOf(picker).getResultCode());
        // The picker's result is handed back to the register screen by hand.
        AppHost.returnResult(register, picker, 0);
        assertEquals("Hong Kong(+852)", country.getText().toString());

        String phone = "91234567";
        set(register, R.id.et_register_phone, phone);
        click(register, R.id.tv_register_phone_second);
        // No countdown is checked here, so the code reaching the stub is the sign that the send
        // went through.
        AppHost.idleUntil(() -> exchange.accounts.lastCode(phone, "REGISTER") != null, 10000);
        set(register, R.id.et_register_phone_code, exchange.accounts.lastCode(phone, "REGISTER"));
        set(register, R.id.et_register_phone_pwd, "Phone2024");
        click(register, R.id.tv_register_phone);
        AppHost.idleUntil(register::isFinishing, 10000);
        Account account = exchange.accounts.find(phone);
        // The country code is stored without the plus sign.
        assertEquals("852", account.countryCode);
        assertEquals(Accounts.md5("Phone2024"), account.passwordMd5);

        // Android destroys the finished screen; the code's countdown ticks on without it.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void refusalsOfTheServerAndTheInviter() {
        RegisterActivity register = launch(RegisterActivity.class);
        // A code for an address already registered is refused.
        set(register, R.id.et_register_email, "demo@quabevik.example");
        click(register, R.id.tv_register_second);
        LoginTest.idleUntilToast(Utils.getResourceString(R.string.yong_hu_yi_cun_zai));

        // A wrong code registers nobody.
        String email = "other@quabevik.example";
        set(register, R.id.et_register_email, email);
        click(register, R.id.tv_register_second);
        AppHost.idleUntil(() -> exchange.accounts.lastCode(email, "REGISTER") != null, 10000);
        String code = exchange.accounts.lastCode(email, "REGISTER");
        set(register, R.id.et_register_code, code.equals("123456") ? "654321" : "123456");
        set(register, R.id.et_register_pwd, "Other2024");
        click(register, R.id.tv_register);
        LoginTest.idleUntilToast(Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu));
        // A wrong code stores no account, gives the button back and keeps the screen open.
        assertNull(exchange.accounts.find(email));
        assertTrue(register.findViewById(R.id.tv_register).isClickable());
        assertFalse(register.isFinishing());

        // An inviter must exist; the invite code of one links the new account to it.
        set(register, R.id.et_register_code, code);
        set(register, R.id.et_register_inviter_uid, "NOSUCH");
        click(register, R.id.tv_register);
        LoginTest.idleUntilToast(Utils.getResourceString(R.string.yao_qing_ren_bu_cun_zai));
        Account demo = exchange.accounts.find("demo@quabevik.example");
        set(register, R.id.et_register_inviter_uid, demo.inviteCode);
        click(register, R.id.tv_register);
        AppHost.idleUntil(register::isFinishing, 10000);
        // The account records the inviter's uid, not the invite code that was typed.
        assertEquals(String.valueOf(demo.uid), exchange.accounts.find(email).invitedBy);
    }
}
