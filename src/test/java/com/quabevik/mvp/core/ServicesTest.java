package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.service.OrderSocketService;
import com.quabevik.service.ScreenService;
import com.quabevik.stubserver.Account;
import com.quabevik.task.SecondTask;
import com.quintar.IMarketAidlInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ServicesTest extends AppTest {

    /**
     * A frame counts as received when its text appears in any message logged under the service's
     * tag; null messages are skipped.
     */
    private static boolean orderSocketGot(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OrderSocketService")) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void orderSocketOpensWithTheTokenCarriesPushesAndPings() throws Exception {
        // Signing in hands the token to the order service, which opens the user's socket.
        signIn("demo@quabevik.example");
        Account demo = exchange.accounts.find("demo@quabevik.example");
        // An ordered JSONObject keeps the keys in insertion order, so toJSONString gives the same
        // text the service logs.
        JSONObject push = new JSONObject(true);
        push.put("channel", "user.order");
        push.put("user_order_id", "push-" + demo.uid);
        // The push is sent again on every poll, so a push sent before the socket is open does not
        // fail the test.
        AppHost.idleUntil(() -> {
            exchange.notify.push(demo.uid, push);
            return orderSocketGot(push.toJSONString());
        }, 10000);

        // The C2C screens' ping, through the service's binder.
        IMarketAidlInterface order = IMarketAidlInterface.Stub.asInterface(
                AppHost.service(OrderSocketService.class).onBind(new Intent(app, OrderSocketService.class)));
        // Only the "pong" result is matched, not the id.
        order.send("{\"id\":99,\"method\":\"server.ping\",\"params\":{}}", 0);
        AppHost.idleUntil(() -> orderSocketGot("\"result\":\"pong\""), 10000);
    }

    @Test
    public void screenServiceFollowsTheScreenInFront() {
        ScreenService screens = AppHost.service(ScreenService.class);
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("link_url", "about:blank")).setup();
        // setup() runs create, start and resume, so the page is already in front here.
        assertTrue(screens.isForeground());
        page.pause();
        assertFalse(screens.isForeground());
        page.resume();
        assertTrue(screens.isForeground());
        page.pause().stop().destroy();
        // Once the last page is destroyed, no screen is in front.
        assertFalse(screens.isForeground());
    }

    @Test
    public void secondTaskCountsDownToZeroForTheLastStartedType() {
        List<String> ticks = new ArrayList<>();
        SecondTask.setListener(new SecondTask.SecondListener() {
            @Override
            public void upDateView(int count) {
                ticks.add("register " + count);
            }

            @Override
            public void upDateActivateView(int count) {
                ticks.add("activate " + count);
            }

            @Override
            public void upDateForgetPwdView(int count) {
                ticks.add("forget " + count);
            }

            @Override
            public void upDateBindPhoneView(int count) {
                ticks.add("bind " + count);
            }
        });
        // Type 1 drives the forget-password view, and the first tick, 60, arrives at once; then
        // one tick per second gives 50 after 10 seconds.
        SecondTask.startTask(1);
        assertEquals("forget 60", ticks.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("forget 50", ticks.get(ticks.size() - 1));

        // A new countdown ends the running one and starts again at 60.
        SecondTask.startTask(0);
        // Clearing after startTask(0) drops its immediate "register 60". That is why 70 seconds
        // give exactly 59 down to 0, with no later ticks and no "forget" ticks.
        ticks.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(60, ticks.size());
        assertEquals("register 59", ticks.get(0));
        assertEquals("register 0", ticks.get(59));
        // The listener is static, so it is cleared to keep later tests from receiving ticks.
        SecondTask.setListener(null);
    }
}
