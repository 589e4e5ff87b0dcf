package com.quabevik.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.user.view.ActivateActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;
import com.quabevik.widget.CodeInputView;

import org.junit.Test;

public class ActivateTest extends AppTest {

    @Test
    public void anAccountNotActivatedIsSentToActivationThenLogsIn() throws Exception {
        Account fresh = exchange.accounts.find("new@quabevik.example");
        LoginActivity login = launch(LoginActivity.class);
        LoginTest.type(login, fresh.email, "Fresh1234");
        LoginTest.idleUntilToast(Utils.getResourceString(R.string.qing_ji_huo_zhang_hao));
        // The refusal opens the activation screen for the same address, shown in its account
        // field.
        ActivateActivity activate = (ActivateActivity) AppHost.follow(app);
        assertEquals(fresh.email, ((TextView) activate.findViewById(R.id.tv_activate_account)).getText().toString());

        TextView send = activate.findViewById(R.id.tv_activate_send);
        send.performClick();
        // The send button turns unclickable only once a code was issued, so the stub already holds
        // it.
        AppHost.idleUntil(() -> !send.isClickable(), 10000);
        String code = exchange.accounts.lastCode(fresh.email, "ACTIVATE");

        // A wrong code is refused and the boxes start over.
        CodeInputView boxes = activate.findViewById(R.id.civ_activate);
        // Picks a six-digit code that is sure to differ from the issued one.
        boxes.setText(code.equals("123456") ? "654321" : "123456");
        LoginTest.idleUntilToast(Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu));
        assertEquals("", boxes.getCode());
        assertFalse(fresh.activated);

        boxes.setText(code);
        // Filling the boxes submits on its own; the screen finishes once activation succeeds.
        AppHost.idleUntil(activate::isFinishing, 10000);
        assertTrue(fresh.activated);

        // The first login screen is still open, and the same password now gets through.
        LoginTest.type(login, fresh.email, "Fresh1234");
        AppHost.idleUntil(login::isFinishing, 10000);
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals(fresh.username, QuabevikApplication.getLoginUser().getUsername());
    }
}
