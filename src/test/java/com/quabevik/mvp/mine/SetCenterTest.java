package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.mvp.mine.view.SysSetLanguageValuationActivity;
import com.quabevik.mvp.user.view.SetPwdActivity;
import com.quabevik.utils.Utils;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SetCenterTest extends AppTest {

    private Intent click(SetCenterActivity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.idle(100);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensByWhatIsBound() {
        signIn("demo@quabevik.example");
        SetCenterActivity screen = launch(SetCenterActivity.class);
        assertEquals(Utils.getResourceString(R.string.mine_not_bound), ((TextView) screen.findViewById(R.id.tv_security_certification_phone)).getText().toString());
        assertEquals("demo@quabevik.example", ((TextView) screen.findViewById(R.id.tv_set_center_bind_email)).getText().toString());

        Intent next = click(screen, R.id.rl_security_certification_modify_pwd);
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        next = click(screen, R.id.rl_security_certification_phone);
        assertEquals(BindingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        next = click(screen, R.id.rl_security_certification_google);
        assertEquals(2, next.getIntExtra("type", 0));
        // The e-mail is bound: its row leads to the login second verification switches.
        assertEquals(LoginValidationSettingActivity.class.getName(), click(screen, R.id.rl_set_center_bind_email_parent).getComponent().getClassName());
        next = click(screen, R.id.rl_set_center_language);
        assertEquals(SysSetLanguageValuationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SysSetLanguageValuationActivity.TYPE_LANGUAGE, next.getIntExtra("type", -1));
        assertEquals(SysSetLanguageValuationActivity.TYPE_VALUATION, click(screen, R.id.rl_set_center_valuation).getIntExtra("type", -1));
    }

    @Test
    public void guardedSwitchesFlipOnlyAfterThePasswordCheck() {
        signIn("demo@quabevik.example");
        SetCenterActivity screen = launch(SetCenterActivity.class);
        FSwitchButton fingerprint = screen.findViewById(R.id.fb_secuity_fingerprint);
        assertFalse(fingerprint.isOpened());

        // A wrong password: the refusal's toast and the switch stays off.
        PopupWindow popup = askPassword(screen, R.id.fb_secuity_fingerprint, "Wrong1234");
        AppHost.idleUntil(() -> Utils.getResourceString(R.string.yuan_mi_ma_cuo_wu).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(popup.isShowing());
        assertFalse(fingerprint.isOpened());

        // Cancel: nothing asked, nothing changes.
        screen.findViewById(R.id.fb_secuity_fingerprint).performClick();
        AppHost.idle(100);
        popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_login_second_verification_cannel).performClick();
        assertFalse(popup.isShowing());
        assertFalse(fingerprint.isOpened());

        // The right one switches it on, and it stays on when the screen opens again.
        askPassword(screen, R.id.fb_secuity_fingerprint, "Demo1234");
        AppHost.idleUntil(fingerprint::isOpened, 10000);
        assertFalse(((FSwitchButton) screen.findViewById(R.id.fb_secuity_image)).isOpened());
        SetCenterActivity again = launch(SetCenterActivity.class);
        assertTrue(((FSwitchButton) again.findViewById(R.id.fb_secuity_fingerprint)).isOpened());
    }

    private PopupWindow askPassword(SetCenterActivity screen, int switchId, String password) {
        screen.findViewById(switchId).performClick();
        AppHost.idle(100);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_login_second_verification_code)).setText(password);
        content.findViewById(R.id.tv_login_second_verification_complete).performClick();
        return popup;
    }

    @Test
    public void logOutForgetsTheUserTheSessionAndTheFavourites() {
        signIn("demo@quabevik.example");
        TickerDo pair = new TickerDo();
        pair.setCoin_market_code("btc_usdt");
        ExTickerDao.insertTicker(java.util.Collections.singletonList(pair));
        ExTickerDao.changeOption("btc_usdt");
        assertEquals(1, ExTickerDao.getTickerByCode("btc_usdt").getOptional());
        SetCenterActivity screen = launch(SetCenterActivity.class);
        screen.findViewById(R.id.tv_about_us_quite).performClick();
        assertTrue(screen.isFinishing());
        assertNull(QuabevikApplication.getLoginUser());
        assertTrue(QuabevikApplication.getToken() == null || QuabevikApplication.getToken().isEmpty());
        assertNull(ExUserDao.query());
        assertEquals(0, ExTickerDao.getTickerByCode("btc_usdt").getOptional());
        // Logged out, the screen shows only the general settings.
        SetCenterActivity again = launch(SetCenterActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.tv_about_us_quite).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_set_center_security).getVisibility());
    }
}
