package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.mine.view.*;
import com.quabevik.utils.Utils;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

import org.junit.Test;

import java.util.Collections;

public class SetCenterTest extends AppTest {

    /** Taps the row; the screen it opened, as the type extra and the class. */
    private String open(SetCenterActivity screen, int id) {
        // Each call consumes one started intent from the shadow application, so every tap is read
        // back against exactly the screen it opened.
        click(screen, id);
        Intent next = shadowOf(app).getNextStartedActivity();
        // -1 marks an intent without a "type" extra. The short class name is relative to the app
        // package and starts with a dot.
        return next.getIntExtra("type", -1) + " " + next.getComponent().getShortClassName();
    }

    @Test
    public void entriesOpenTheirScreensByWhatIsBound() {
        signIn("demo@quabevik.example");
        SetCenterActivity screen = launch(SetCenterActivity.class);
        // Signed in by e-mail only, the phone row shows the "not bound" text and the e-mail row
        // shows the address.
        assertEquals(Utils.getResourceString(R.string.mine_not_bound), text(screen, R.id.tv_security_certification_phone));
        assertEquals("demo@quabevik.example", text(screen, R.id.tv_set_center_bind_email));
        assertEquals("2 .mvp.user.view.SetPwdActivity", open(screen, R.id.rl_security_certification_modify_pwd));
        assertEquals("1 .mvp.mine.view.BindingPageActivity", open(screen, R.id.rl_security_certification_phone));
        assertEquals("2 .mvp.mine.view.BindingPageActivity", open(screen, R.id.rl_security_certification_google));
        // The e-mail is bound: its row leads to the login second verification switches.
        assertEquals("-1 .mvp.mine.view.LoginValidationSettingActivity", open(screen, R.id.rl_set_center_bind_email_parent));
        assertEquals(SysSetLanguageValuationActivity.TYPE_LANGUAGE + " .mvp.mine.view.SysSetLanguageValuationActivity",
                open(screen, R.id.rl_set_center_language));
        assertEquals(SysSetLanguageValuationActivity.TYPE_VALUATION + " .mvp.mine.view.SysSetLanguageValuationActivity",
                open(screen, R.id.rl_set_center_valuation));
    }

    @Test
    public void guardedSwitchesFlipOnlyAfterThePasswordCheck() {
        signIn("demo@quabevik.example");
        SetCenterActivity screen = launch(SetCenterActivity.class);
        FSwitchButton fingerprint = screen.findViewById(R.id.fb_secuity_fingerprint);
        PopupWindow popup = popupOf(screen.findViewById(R.id.fb_secuity_fingerprint));
        // The server must refuse a wrong password before the popup closes, and the switch stays
        // off.
        complete(popup, "Wrong1234");
        idleUntilToast(R.string.yuan_mi_ma_cuo_wu);
        assertFalse(popup.isShowing());
        assertFalse(fingerprint.isOpened());

        // Each attempt to flip the switch opens a fresh popup, so it is looked up again.
        popup = popupOf(screen.findViewById(R.id.fb_secuity_fingerprint));
        // Cancelling also closes the popup and leaves the switch unchanged.
        popup.getContentView().findViewById(R.id.tv_login_second_verification_cannel).performClick();
        assertFalse(popup.isShowing());
        assertFalse(fingerprint.isOpened());

        // The right one switches it on, and it stays on when the screen opens again.
        complete(popupOf(screen.findViewById(R.id.fb_secuity_fingerprint)), "Demo1234");
        // The server's answer arrives asynchronously, so the switch is polled for up to 10
        // seconds.
        AppHost.idleUntil(fingerprint::isOpened, 10000);
        assertTrue(((FSwitchButton) launch(SetCenterActivity.class).findViewById(R.id.fb_secuity_fingerprint)).isOpened());
    }

    @Test
    public void logOutForgetsTheUserTheSessionAndTheFavourites() {
        signIn("demo@quabevik.example");
        // A starred pair is stored on the device before launch, so the log-out has a favourite to
        // clear.
        TickerDo pair = new TickerDo();
        pair.setCoin_market_code("btc_usdt");
        pair.setOptional(1);
        ExTickerDao.insertTicker(Collections.singletonList(pair));
        SetCenterActivity screen = launch(SetCenterActivity.class);
        click(screen, R.id.tv_about_us_quite);
        assertTrue(screen.isFinishing());
        assertNull(QuabevikApplication.getLoginUser());
        // A missing token may read as null or as empty, and both count as logged out.
        assertTrue(QuabevikApplication.getToken() == null || QuabevikApplication.getToken().isEmpty());
        assertNull(ExUserDao.query());
        // The ticker row stays stored, and only its star is reset to 0.
        assertEquals(0, ExTickerDao.getTickerByCode("btc_usdt").getOptional());
        // Logged out, the screen shows only the general settings.
        screen = launch(SetCenterActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_about_us_quite).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_set_center_security).getVisibility());
    }
}
