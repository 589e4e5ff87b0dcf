package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import java.time.Duration;

public class BindingTest extends AppTest {

    /**
     * Signs in and returns that account as the stub server holds it.
     */
    private Account demo() {
        signIn("demo@quabevik.example");
        return exchange.accounts.find("demo@quabevik.example");
    }

    private BindingPageActivity open(int type, String... extras) {
        Intent intent = new Intent(app, BindingPageActivity.class).putExtra("type", type);
        // Extras are name/value pairs; an odd count throws on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppHost.launch(BindingPageActivity.class, intent);
    }

    /** Sends a code through the captcha; the countdown starts. */
    private static void sendCode(BindingPageActivity page) {
        TextView send = page.findViewById(R.id.tv_binding_send);
        send.performClick();
        // The countdown starts at 60 s, and the button stays unclickable while it runs.
        AppHost.idleUntil(() -> send.getText().toString().startsWith("(60)s"), 10000);
        assertFalse(send.isClickable());
    }

    private static void confirm(BindingPageActivity page, String code) {
        type(page, R.id.et_binding_code, code);
        page.findViewById(R.id.tv_binding_confirm).performClick();
    }

    @Test
    public void bindPhoneWithTheSmsCodeAfterTheCaptcha() {
        Account demo = demo();
        BindingPageActivity page = open(1);
        // Waits for the default country to load.
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_country).equals("China(+86)"), 10000);
        type(page, R.id.et_binding_phone, "13912345678");
        sendCode(page);
        String code = exchange.accounts.lastCode("13912345678", "BIND_TEL");

        // A code sure to differ from the one that was sent.
        confirm(page, code.equals("111111") ? "222222" : "111111");
        idleUntilToast(R.string.yan_zheng_ma_cuo_wu);
        // A wrong code binds nothing.
        assertEquals("", demo.tel);

        // The countdown ends after a minute and the button can send again; the code still holds.
        for (int s = 0; s < 60; s++) {
            // Advances the clock one second at a time, 60 in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(page.findViewById(R.id.tv_binding_send).isClickable());
        assertEquals(Utils.getResourceString(R.string.fa_song_yan_zheng_ma), text(page, R.id.tv_binding_send));
        confirm(page, code);
        AppHost.idleUntil(page::isFinishing, 10000);
        // The server, the signed-in user in memory and the local database all hold the new number.
        // The country code is kept without its plus.
        assertEquals("13912345678", demo.tel);
        assertEquals("86", demo.countryCode);
        assertEquals("13912345678", QuabevikApplication.getLoginUser().getTel());
        assertEquals("13912345678", ExUserDao.query().getTel());
    }

    @Test
    public void phoneForTheC2cProfileSavesTheNicknameAndReturns200() {
        Account user = exchange.accounts.find("guard@quabevik.example");
        signIn(user.username);
        // Type 4 carries a nickname and a pay password to save with the phone.
        BindingPageActivity page = open(4, "username", "Guard", "password", "Fund1234");
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_country).length() > 0, 10000);
        type(page, R.id.et_binding_phone, "13900004444");
        sendCode(page);
        confirm(page, exchange.accounts.lastCode("13900004444", "BIND_TEL"));
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals(200, shadowOf(page).getResultCode());
        assertEquals("13900004444", user.tel);
        assertEquals("Guard", user.nickname);
        // The server keeps only the MD5 of the pay password.
        assertEquals(Accounts.md5("Fund1234"), user.payPasswordMd5);
    }

    @Test
    public void bindGoogleWithTheAuthenticatorCode() {
        Account demo = demo();
        BindingPageActivity page = open(2);
        // The shown key is 32 characters.
        AppHost.idleUntil(() -> text(page, R.id.tv_binding_google_key).length() == 32, 10000);
        String secret = text(page, R.id.tv_binding_google_key);

        confirm(page, "");
        // An empty code is refused on the device with a toast.
        assertEquals(Utils.getResourceString(R.string.yan_zheng_ma_bu_de_wei_kong), ShadowToast.getTextOfLatestToast());

        confirm(page, exchange.mine.googleCode(demo.uid));
        AppHost.idleUntil(page::isFinishing, 10000);
        // The server keeps the key the page showed.
        assertEquals(secret, demo.googleSecret);
        assertEquals(1, QuabevikApplication.getLoginUser().getIs_google_authed());
    }

    @Test
    public void bindEmailWithTheMailedCodeAndRefuseATakenAddress() {
        Account demo = demo();
        BindingPageActivity page = open(3);
        // Another account's address: the sender refuses it and the button may be tapped again.
        type(page, R.id.et_binding_email, "maker@quabevik.example");
        page.findViewById(R.id.tv_binding_send).performClick();
        idleUntilToast(R.string.yong_hu_yi_cun_zai);
        // After the refusal no countdown runs.
        assertTrue(page.findViewById(R.id.tv_binding_send).isClickable());

        type(page, R.id.et_binding_email, "demo.new@quabevik.example");
        sendCode(page);
        confirm(page, exchange.accounts.lastCode("demo.new@quabevik.example", "BIND_EMAIL"));
        AppHost.idleUntil(page::isFinishing, 10000);
        assertEquals("demo.new@quabevik.example", demo.email);
        assertEquals("demo.new@quabevik.example", QuabevikApplication.getLoginUser().getEmail());
    }
}
