package com.quabevik.mvp.c2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.*;
import com.quabevik.*;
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

    /** The account with a C2C profile, a phone and a verified identity. */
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

    /** A call of the C2C API (or a full address) as who, with a JSON body of name, value pairs; the answer with "http". */
    static JSONObject api(Account who, String method, String path, Object... pairs) {
        synchronized (AppHost.server().exchange()) {
            if (who.token == null) {
                AppHost.server().exchange().accounts.newToken(who);
            }
        }
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        RequestBody content = method.equals("GET") || method.equals("DELETE") ? null
                : RequestBody.create(MediaType.parse("application/json"), body.toJSONString());
        String url = path.startsWith("http") ? path : AppHost.server().url() + "asset/api/c2c/" + path;
        Request request = new Request.Builder().url(url).header("authorization_token", who.token).method(method, content).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body().string();
            JSONObject json = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            json.put("http", response.code());
            return json;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject ok(JSONObject answer) {
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("http"));
        return answer;
    }

    static void refused(String code, JSONObject answer) {
        assertEquals(answer.toJSONString(), code, answer.getString("code"));
    }

    static String order(Account who, long ad, String amount, String total) {
        return ok(api(who, "POST", "order", "trade_id", ad, "amount", amount, "total_money", total)).getString("data");
    }

    static void bindBank(Account who) {
        ok(api(who, "POST", "user/saveUserPay", "account_name", who.nickname, "pay_type", 1, "card_num",
                "62223333" + who.uid, "bank", "Demo Bank", "branch", "North", "pay_password", Accounts.md5(FUND)));
    }

    static Wallets.Balance c2c(Account who) {
        return AppHost.server().exchange().wallets.c2c(who.uid, 1);
    }

    static void same(Object expected, BigDecimal actual) {
        BigDecimal e = expected instanceof BigDecimal ? (BigDecimal) expected : d((String) expected);
        assertEquals(e + " <> " + actual, 0, e.compareTo(actual));
    }

    static BigDecimal d(String value) {
        return new BigDecimal(value);
    }

    static void until(java.util.function.BooleanSupplier condition) {
        AppHost.idleUntil(condition, 10000);
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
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

    static void await(Activity a, int view, int string) {
        until(() -> s(string).equals(text(a, view)));
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void rows(RecyclerView list, int count) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    static RecyclerView ads(C2cActivity market, int tab) {
        return market.getSupportFragmentManager().findFragmentByTag(tab == 0 ? "c2cBuy" : "c2cSell")
                .getView().findViewById(R.id.rv_c2c_buy_list);
    }

    static ActivityController<C2cActivity> market(int tab, int count) {
        ActivityController<C2cActivity> market = Robolectric.buildActivity(C2cActivity.class).setup();
        if (tab == 1) {
            ((RadioGroup) market.get().findViewById(R.id.rg_c2c_tab_parent)).check(R.id.tb_c2c_tab_sell);
        }
        rows(ads(market.get(), tab), count);
        // the screen asks for the user's pay types 400 ms in; their answer must be there too
        AppHost.idle(1500);
        return market;
    }

    static Activity menu(int entry) {
        click(market(0, 1).get(), R.id.iv_c2c_more);
        click(popup(), entry);
        return next().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view that opens the gallery and hands back a picture file. */
    static void pick(Activity screen, View opener) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(opener);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri jpg = Uri.fromFile(File.createTempFile("picked", ".jpg"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(jpg));
    }

    /** A short touch, for views that watch touches rather than clicks. */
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

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
