package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.*;
import com.quabevik.mvp.mine.view.*;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The C2C screen's profile prompt, the C2C profile with a phone bound on the way, the fund password. */
public class C2cProfileTest extends AppTest {

    /** Taps "+ ad" (or the sell tab's first ad): the prompt has the title; its "go" opens the screen returned. */
    private Intent prompt(int title, int tab) {
        ActivityController<C2cActivity> market = market(tab, 1);
        // Tab 0 uses the "+ ad" button; any other tab uses the button on its first ad.
        click(tab == 0 ? market.get().findViewById(R.id.cv_c2c_buy_add) : row(ads(market.get(), 1), 0).findViewById(R.id.tv_c2c_btn));
        assertEquals(s(title), text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_info_perfect_title));
        clickInDialog(R.id.tv_info_perfect_go_set);
        market.pause().stop().destroy();
        // Peeking leaves the intent queued, so the caller can still start the screen.
        return shadowOf(app).peekNextStartedActivity();
    }

    @Test
    public void profileWithPhoneThenIdentity() {
        Account demo = exchange.accounts.find(DEMO);
        signIn(DEMO);
        prompt(R.string.ji_ben_xin_xi_she_zhi, 0);
        Activity info = next().get();
        // With no phone yet the button leads on to the phone binding rather than saving outright.
        assertEquals(s(R.string.xia_yi_bu), text(info, R.id.tv_c2c_info_set_save));
        set(info, R.id.et_c2c_info_set_name, "Demo");
        set(info, R.id.et_c2c_info_set_pwd, FUND + "9");
        set(info, R.id.et_c2c_info_set_pwd2, FUND);
        // Passwords that differ are refused before anything is sent.
        click(info, R.id.tv_c2c_info_set_save);
        toast(R.string.liang_ci_mi_ma_bu_tong);
        set(info, R.id.et_c2c_info_set_pwd, FUND);
        click(info, R.id.tv_c2c_info_set_save);

        Activity binding = next().get();
        assertEquals(BindingPageActivity.TYPE_PHONE_C2C, binding.getIntent().getIntExtra("type", 0));
        String phone = "13912345678";
        set(binding, R.id.et_binding_phone, phone);
        AppHost.idle(300);
        click(binding, R.id.tv_binding_send);
        // The code is made by the server, so it is read back from the stub for that phone and
        // purpose.
        until(() -> exchange.accounts.lastCode(phone, "BIND_TEL") != null);
        set(binding, R.id.et_binding_code, exchange.accounts.lastCode(phone, "BIND_TEL"));
        click(binding, R.id.tv_binding_confirm);
        until(binding::isFinishing);
        // Handing back the binding result closes the profile screen and saves all of it: phone,
        // nickname and the MD5 of the fund password.
        AppHost.returnResult(info, binding, 199);
        assertTrue(info.isFinishing());
        assertEquals(phone, demo.tel);
        assertEquals("Demo", demo.nickname);
        assertEquals(Accounts.md5(FUND), demo.payPasswordMd5);

        // now the identity is missing: not yet submitted, so verification starts
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(),
                prompt(R.string.shen_fen_ren_zheng_she_zhi, 0).getComponent().getClassName());
    }

    @Test
    public void phoneAndPaymentMethodPrompts() {
        Account guard = exchange.accounts.find(GUARD);
        // The stub server handles requests on its own threads, so the account is edited under the
        // exchange's lock.
        synchronized (exchange) {
            guard.nickname = "Guard";
            guard.payPasswordMd5 = Accounts.md5(FUND);
        }
        signIn(GUARD);
        // A nickname and fund password but no phone: the prompt asks for the phone and opens
        // binding type 1.
        assertEquals(1, prompt(R.string.shou_ji_hao_she_zhi, 0).getIntExtra("type", 0));
        trader(exchange, GUARD, "Guard");
        signIn(GUARD);
        // Once a trader, the sell tab's prompt is for the payment methods.
        assertEquals(PaySetCenterActivity.class.getName(), prompt(R.string.shou_fu_kuan_she_zhi, 1).getComponent().getClassName());
    }

    @Test
    public void fundPasswordWithSmsCode() {
        Account maker = exchange.accounts.find(MAKER);
        signIn(MAKER);
        Activity modify = menu(R.id.tv_c2c_more_modify_pwd);
        assertEquals(maker.tel, text(modify, R.id.tv_modify_fund_pwd_phone));
        click(modify, R.id.tv_modift_fund_pwd_verification_code);
        until(() -> exchange.accounts.lastCode(maker.tel, "MODIFY_PAY_PASSWORD") != null);
        String code = exchange.accounts.lastCode(maker.tel, "MODIFY_PAY_PASSWORD");
        set(modify, R.id.et_modify_fund_pwd, "Fund9999");
        set(modify, R.id.et_modify_fund_pwd_confirm, "Fund9999");
        set(modify, R.id.et_modify_fund_pwd_verification_code, code.equals("123456") ? "654321" : "123456");
        click(modify, R.id.tv_c2c_modify_fund_pwd_save);
        awaitToast(R.string.yan_zheng_ma_cuo_wu);
        set(modify, R.id.et_modify_fund_pwd_verification_code, code);
        click(modify, R.id.tv_c2c_modify_fund_pwd_save);
        until(modify::isFinishing);
        toast(R.string.xiu_gai_cheng_gong);
        // The new fund password is stored as its MD5.
        assertEquals(Accounts.md5("Fund9999"), maker.payPasswordMd5);
    }
}
