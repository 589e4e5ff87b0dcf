package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BindingTest extends AppTest {

    private BindingPageActivity open(int type, String... extras) {
        Intent intent = new Intent(app, BindingPageActivity.class).putExtra("type", type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppHost.launch(BindingPageActivity.class, intent);
    }

    private static String text(BindingPageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(BindingPageActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Sends a code through the captcha; the countdown starts. */
    private static void sendCode(BindingPageActivity page) {
        TextView send = page.findViewById(R.id.tv_binding_send);
        send.performClick();
        AppHost.idleUntil(() -> send.getText().toString().startsWith("(60)s"), 10000);
        assertFalse(send.isClickable());
    }

    private static void idleUntilToast(int text) {
        AppHost.idleUntil(() -> Utils.getResourceString(text).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void bindPhoneWithTheSmsCodeAfterTheCaptcha() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BindingPageActivity page = open(1);
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_country).equals("China(+86)"), 10000);
        type(page, R.id.et_binding_phone, "13912345678");
        sendCode(page);
        String code = exchange.accounts.lastCode("13912345678", "BIND_TEL");

        type(page, R.id.et_binding_code, code.equals("111111") ? "222222" : "111111");
        page.findViewById(R.id.tv_binding_confirm).performClick();
        idleUntilToast(R.string.yan_zheng_ma_cuo_wu);
        assertEquals("", demo.tel);

        // The countdown ends after a minute and the button can send again.
        AppHost.idle(60000);
        exchange.advance(60000);
        assertTrue(page.findViewById(R.id.tv_binding_send).isClickable());
        assertEquals(Utils.getResourceString(R.string.fa_song_yan_zheng_ma), text(page, R.id.tv_binding_send));
        sendCode(page);
        type(page, R.id.et_binding_code, exchange.accounts.lastCode("13912345678", "BIND_TEL"));
        page.findViewById(R.id.tv_binding_confirm).performClick();
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals("13912345678", demo.tel);
        assertEquals("86", demo.countryCode);
        assertEquals("13912345678", QuabevikApplication.getLoginUser().getTel());
        assertEquals("13912345678", ExUserDao.query().getTel());
    }

    @Test
    public void phoneForTheC2cProfileSavesTheNicknameAndReturns200() {
        Account user = exchange.accounts.find("guard@quabevik.example");
        signIn(user.username);
        BindingPageActivity page = open(4, "username", "Guard", "password", "Fund1234");
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_country).length() > 0, 10000);
        type(page, R.id.et_binding_phone, "13900004444");
        sendCode(page);
        type(page, R.id.et_binding_code, exchange.accounts.lastCode("13900004444", "BIND_TEL"));
        page.findViewById(R.id.tv_binding_confirm).performClick();
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals(200, shadowOf(page).getResultCode());
        assertEquals("13900004444", user.tel);
        assertEquals("Guard", user.nickname);
        assertEquals(Accounts.md5("Fund1234"), user.payPasswordMd5);
    }

    @Test
    public void bindGoogleWithTheAuthenticatorCode() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BindingPageActivity page = open(2);
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_google_key).length() == 32, 10000);
        String secret = text(page, R.id.tv_binding_google_key);

        type(page, R.id.et_binding_code, "");
        page.findViewById(R.id.tv_binding_confirm).performClick();
        assertEquals(Utils.getResourceString(R.string.yan_zheng_ma_bu_de_wei_kong), ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_binding_code, exchange.mine.googleCode(demo.uid));
        page.findViewById(R.id.tv_binding_confirm).performClick();
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals(secret, demo.googleSecret);
        assertEquals(1, QuabevikApplication.getLoginUser().getIs_google_authed());
    }

    @Test
    public void bindEmailWithTheMailedCodeAndRefuseATakenAddress() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BindingPageActivity page = open(3);
        // Another account's address: the sender refuses it and the button may be tapped again.
        type(page, R.id.et_binding_email, "maker@quabevik.example");
        page.findViewById(R.id.tv_binding_send).performClick();
        idleUntilToast(R.string.yong_hu_yi_cun_zai);
        assertTrue(page.findViewById(R.id.tv_binding_send).isClickable());

        type(page, R.id.et_binding_email, "demo.new@quabevik.example");
        sendCode(page);
        type(page, R.id.et_binding_code, exchange.accounts.lastCode("demo.new@quabevik.example", "BIND_EMAIL"));
        page.findViewById(R.id.tv_binding_confirm).performClick();
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals("demo.new@quabevik.example", demo.email);
        assertEquals("demo.new@quabevik.example", QuabevikApplication.getLoginUser().getEmail());
    }
}
