package com.quabevik.mvp.c2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.*;
import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.*;
import com.quabevik.stubserver.*;

import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.math.BigDecimal;

import okhttp3.*;

/** What the C2C tests share: a ready C2C trader, the other party acting through the server, screen steps. */
final class C2cFixture {
    static final String DEMO = "demo@quabevik.example";
    static final String MAKER = "maker@quabevik.example";
    static final String GUARD = "guard@quabevik.example";
    static final String FUND = "Fund5678";
    static final String MAKER_FUND = Accounts.md5("Fund1234");
    /** The maker's seeded USDT ads: SELL 5000 at 7.05 (100-20000 CNY), BUY 3000 at 6.95. */
    static final long MAKER_SELLS = 1001;
    static final long MAKER_BUYS = 1002;

    private C2cFixture() {
    }

    /** The account once it has a C2C profile, a phone and a verified identity. */
    static Account trader(Exchange x, String username, String nickname) {
        synchronized (x) {
            Account a = x.accounts.find(username);
            if (a.nickname.isEmpty()) {
                a.nickname = nickname;
                a.payPasswordMd5 = Accounts.md5(FUND);
            }
            if (a.tel.isEmpty()) {
                a.tel = "1390000" + a.uid;
            }
            a.identityStatus = 2;
            a.userLevel = 2;
            return a;
        }
    }

    /** One call to the stand-in server as the account's app makes it: the parsed body and "http". */
    static JSONObject call(Account who, String method, String path, Object body) {
        String token;
        synchronized (AppHost.server().exchange()) {
            token = who.token != null ? who.token : AppHost.server().exchange().accounts.newToken(who);
        }
        boolean noBody = method.equals("GET") || method.equals("DELETE");
        RequestBody content = noBody ? null : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body));
        Request request = new Request.Builder().url(AppHost.server().url() + path)
                .header("authorization_token", token).method(method, content).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            JSONObject json = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            json.put("http", response.code());
            return json;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call of the C2C API with a JSON body of name, value pairs. */
    static JSONObject api(Account who, String method, String path, Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return call(who, method, "asset/api/c2c/" + path, o);
    }

    static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("http"));
        return answer;
    }

    static void refused(String code, JSONObject answer) {
        assertEquals(answer.toJSONString(), code, answer.getString("code"));
    }

    /** An order taken through the server; its id. */
    static String order(Account who, long ad, String amount, String total) {
        return ok(api(who, "POST", "order", "trade_id", ad, "amount", amount, "total_money", total)).getString("data");
    }

    /** Binds a bank card (switched on) to the account. */
    static void bindBank(Account who) {
        ok(api(who, "POST", "user/saveUserPay", "account_name", who.nickname, "pay_type", 1, "card_num",
                "62223333" + who.uid, "bank", "Demo Bank", "branch", "North", "pay_password", Accounts.md5(FUND)));
    }

    static void until(java.util.function.BooleanSupplier condition) {
        AppHost.idleUntil(condition, 10000);
    }

    static void same(BigDecimal expected, BigDecimal actual) {
        assertEquals(expected + " <> " + actual, 0, expected.compareTo(actual));
    }

    static void same(String expected, BigDecimal actual) {
        same(d(expected), actual);
    }

    static BigDecimal d(String value) {
        return new BigDecimal(value);
    }

    /** The account's USDT balance in the C2C wallet. */
    static Wallets.Balance c2c(Account who) {
        return AppHost.server().exchange().wallets.c2c(who.uid, 1);
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void set(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static void toast(int id) {
        assertEquals(s(id), ShadowToast.getTextOfLatestToast());
    }

    static void awaitToast(int id) {
        until(() -> s(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the view shows the string resource. */
    static void await(Activity a, int view, int string) {
        until(() -> s(string).equals(text(a, view)));
    }

    /** The row's view at the position, laid out as on a 720 pixel wide screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void rows(RecyclerView list, int count) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The ad list of the C2C screen's tab (0 buy, 1 sell). */
    static RecyclerView ads(C2cActivity market, int tab) {
        return market.getSupportFragmentManager().findFragmentByTag(tab == 0 ? "c2cBuy" : "c2cSell")
                .getView().findViewById(R.id.rv_c2c_buy_list);
    }

    /** The C2C screen with the tab shown and its ads listed. */
    static ActivityController<C2cActivity> market(int tab, int count) {
        ActivityController<C2cActivity> market = Robolectric.buildActivity(C2cActivity.class).setup();
        if (tab == 1) {
            ((RadioGroup) market.get().findViewById(R.id.rg_c2c_tab_parent)).check(R.id.tb_c2c_tab_sell);
        }
        rows(ads(market.get(), tab), count);
        AppHost.idle(500);
        return market;
    }

    /** Takes the first ad of the tab for the amount of coin on the buy screen; the order screen it opens. */
    static ActivityController<C2cOrderDetailActivity> takeAd(int tab, String amount) {
        ActivityController<C2cActivity> market = market(tab, 1);
        click(row(ads(market.get(), tab), 0).findViewById(R.id.tv_c2c_btn));
        ActivityController<?> buy = next();
        EditText et = buy.get().findViewById(R.id.et_c2c_buy_amount);
        et.requestFocus();
        et.setText(amount);
        click(buy.get(), R.id.tv_c2c_buy_confirm);
        until(buy.get()::isFinishing);
        buy.pause().stop().destroy();
        market.pause().stop().destroy();
        ActivityController<C2cOrderDetailActivity> detail = next();
        until(() -> status(detail.get()).length() > 0);
        return detail;
    }

    static String status(Activity detail) {
        return text(detail, R.id.tv_c2c_order_detail_status);
    }

    /** The screen the app started last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view that opens the gallery and hands back a picture picked there. */
    static void pick(Activity screen, View opener) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(opener);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpg = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    /** A short touch (down, up) for the views that watch touches rather than clicks. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle(100);
    }

    /** Clicks, then lets the main looper run (ButterKnife's debounce re-enables clicks there). */
    static void click(View view) {
        view.performClick();
        AppHost.idle(100);
    }

    static void click(View v, int id) {
        click(v.findViewById(id));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Clicks the entry of the popup shown last (the C2C screen's menu). */
    static void clickInPopup(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }
}
