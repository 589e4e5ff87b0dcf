package com.quabevik.mvp.c2c;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
import com.quabevik.stubserver.Exchange;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the C2C tests share: a ready C2C trader, and the other party acting through the server. */
final class C2cFixture {
    static final String DEMO = "demo@quabevik.example";
    static final String MAKER = "maker@quabevik.example";
    static final String FUND = "Fund5678";
    /** The maker's seeded ads (SELL 5000 USDT at 7.05, BUY 3000 USDT at 6.95). */
    static final long MAKER_SELLS = 1001;
    static final long MAKER_BUYS = 1002;

    private C2cFixture() {
    }

    /** The account as it is once it has a C2C profile, a phone and a verified identity. */
    static Account trader(Exchange x, String username, String nickname) {
        synchronized (x) {
            Account a = x.accounts.find(username);
            if (a.nickname.isEmpty()) {
                a.nickname = nickname;
                a.payPasswordMd5 = Accounts.md5(FUND);
            }
            if (a.tel.isEmpty()) {
                a.tel = "1390000" + a.uid;
                a.countryCode = "86";
            }
            a.identityStatus = 2;
            a.userLevel = 2;
            return a;
        }
    }

    /** One call to the stand-in server as the account's app makes it; the parsed body (code, data). */
    static JSONObject call(Account who, String method, String path, Object body) throws Exception {
        String token;
        synchronized (AppHost.server().exchange()) {
            token = who.token != null ? who.token : AppHost.server().exchange().accounts.newToken(who);
        }
        RequestBody content = body == null ? null
                : RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(body));
        if (content == null && !method.equals("GET") && !method.equals("DELETE")) {
            content = RequestBody.create(MediaType.parse("application/json"), "{}");
        }
        Request request = new Request.Builder().url(AppHost.server().url() + path)
                .header("authorization_token", token).method(method, content).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = JSON.parseObject(response.body().string());
            json.put("http", response.code());
            return json;
        }
    }

    /** The call was answered with success. */
    static JSONObject ok(JSONObject answer) {
        org.junit.Assert.assertEquals(answer.toJSONString(), 200, answer.getIntValue("http"));
        return answer;
    }

    /** The call was refused with the code. */
    static void refused(String code, JSONObject answer) {
        org.junit.Assert.assertEquals(answer.toJSONString(), code, answer.getString("code"));
    }

    static JSONObject body(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The row's view at the position, laid out as on a 720x1280 screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list shows the number of rows. */
    static void rows(RecyclerView list, int count) {
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 10000);
    }

    /** The list of the shown tab of the C2C screen (0 buy, 1 sell). */
    static RecyclerView ads(C2cActivity market, int tab) {
        Fragment f = market.getSupportFragmentManager().findFragmentByTag(tab == 0 ? "c2cBuy" : "c2cSell");
        return f.getView().findViewById(R.id.rv_c2c_buy_list);
    }

    /** The C2C screen with the tab shown (0 buy, 1 sell) and its ads listed. */
    static ActivityController<C2cActivity> market(int tab, int count) {
        ActivityController<C2cActivity> market = Robolectric.buildActivity(C2cActivity.class).setup();
        if (tab == 1) {
            ((RadioGroup) market.get().findViewById(R.id.rg_c2c_tab_parent)).check(R.id.tb_c2c_tab_sell);
        }
        rows(ads(market.get(), tab), count);
        AppHost.idle(500);
        return market;
    }

    /** Takes the first ad of the tab for the amount of coin; the order screen that opens. */
    static ActivityController<C2cOrderDetailActivity> takeAd(Application app, int tab, String amount) throws Exception {
        ActivityController<C2cActivity> market = market(tab, 1);
        click(row(ads(market.get(), tab), 0).findViewById(R.id.tv_c2c_btn));
        ActivityController<?> buy = next(app);
        EditText et = buy.get().findViewById(R.id.et_c2c_buy_amount);
        et.requestFocus();
        et.setText(amount);
        click(buy.get(), R.id.tv_c2c_buy_confirm);
        AppHost.idleUntil(buy.get()::isFinishing, 10000);
        buy.pause().stop().destroy();
        market.pause().stop().destroy();
        ActivityController<C2cOrderDetailActivity> detail = next(app);
        AppHost.idleUntil(() -> text(detail.get(), R.id.tv_c2c_order_detail_status).length() > 0, 10000);
        return detail;
    }

    /** The screen the app started last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Application app) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks, then lets the main looper run (ButterKnife's debounce re-enables clicks there). */
    static void click(View view) {
        view.performClick();
        AppHost.idle(100);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view of the latest dialog. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }
}
