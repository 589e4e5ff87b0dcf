package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginValidationTest extends AppTest {

    @Test
    public void emailVerificationOnWithTheMailedCodePhoneNotBound() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        LoginValidationSettingActivity screen = launch(LoginValidationSettingActivity.class);
        FSwitchButton email = screen.findViewById(R.id.fb_login_validation_email);
        assertFalse(email.isOpened());
        // No phone bound: its switch leads to the phone binding.
        click(screen, R.id.fb_login_validation_phone);
        assertEquals(Utils.getResourceString(R.string.qing_xian_bang_ding_shou_ji_hao), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("type", 0));

        PopupWindow popup = popupOf(screen.findViewById(R.id.fb_login_validation_email));
        View content = popup.getContentView();
        assertEquals(demo.email, text(content, R.id.tv_login_second_verification_account));
        TextView resend = content.findViewById(R.id.tv_login_second_verification_second);
        resend.performClick();
        AppHost.idleUntil(() -> !resend.isClickable(), 10000);
        assertTrue(resend.getText().toString().startsWith("(60)s"));
        String code = exchange.accounts.lastCode(demo.email, "SWITCH_VERIFICATION");

        complete(popup, code.equals("111111") ? "222222" : "111111");
        idleUntilToast(R.string.yan_zheng_ma_cuo_wu);
        assertTrue(popup.isShowing());
        assertFalse(demo.emailStatus);

        complete(popup, code);
        AppHost.idleUntil(() -> !popup.isShowing(), 10000);
        assertTrue(demo.emailStatus);
        assertTrue(email.isOpened());
        assertTrue(QuabevikApplication.getLoginUser().getEmail_status());
        assertEquals("email", QuabevikApplication.getLoginUser().getTwice_auth_way());
    }

    @Test
    public void googleVerificationOffAndCancelKeepsTheSwitch() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        synchronized (exchange) {
            demo.googleSecret = "JBSWY3DPEHPK3PXPJBSWY3DPEHPK3PXP";
            demo.googleStatus = true;
        }
        signIn(demo.username);
        LoginValidationSettingActivity screen = launch(LoginValidationSettingActivity.class);
        FSwitchButton google = screen.findViewById(R.id.fb_login_validation_google);
        assertTrue(google.isOpened());

        // Cancelled: the switch shows the state the server has.
        PopupWindow popup = popupOf(screen.findViewById(R.id.fb_login_validation_google));
        assertFalse(google.isOpened());
        popup.getContentView().findViewById(R.id.tv_login_second_verification_cannel).performClick();
        assertTrue(google.isOpened());

        popup = popupOf(screen.findViewById(R.id.fb_login_validation_google));
        complete(popup, exchange.mine.googleCode(demo.uid));
        AppHost.idleUntil(() -> !demo.googleStatus, 10000);
        AppHost.idle(100);
        assertFalse(google.isOpened());
        assertFalse(QuabevikApplication.getLoginUser().getGoogle_status());
    }
}
