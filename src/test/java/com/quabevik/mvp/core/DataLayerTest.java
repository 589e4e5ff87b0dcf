package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.data.ReadCookiesInterceptor;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DataLayerTest extends AppTest {
    /**
     * Every request the fake end receives, in order; send returns the newest.
     */
    private final List<Request> sent = new ArrayList<>();

    /** The app's interceptor in front of a client that records the request instead of sending it. */
    private Request send(String url, String baseUrl) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ReadCookiesInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        Request.Builder request = new Request.Builder().url(url);
        // The baseUrl header names the host group; the app's interceptor rewrites the host from it
        // and drops the header.
        if (baseUrl != null) {
            request.header("baseUrl", baseUrl);
        }
        client.newCall(request.build()).execute().close();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void interceptorSendsEachGroupToItsHostWithTheSessionHeaders() throws IOException {
        UserDO user = signIn("demo@quabevik.example");
        Request r = send("http://127.0.0.1:1/api/user/login?b=2&a=1", "user");
        // Only scheme, host and port change; the path and the query, in its order b=2&a=1, are
        // kept.
        assertEquals(ApiServiceModule.USER_URL + "api/user/login?b=2&a=1", r.url().toString());
        assertNull(r.header("baseUrl"));
        assertEquals(user.getUsername(), r.header("authorization_username"));
        assertEquals(String.valueOf(user.getUid()), r.header("authorization_uid"));
        assertEquals(user.getToken(), r.header("authorization_token"));
        assertEquals("app", r.header("platform"));
        assertFalse(r.header("equipment_no").isEmpty());
        assertEquals("en", r.header("lan"));

        assertEquals(ApiServiceModule.PLATFORM_URL + "api/checkappversion",
                send("http://127.0.0.1:1/api/checkappversion", "platform").url().toString());
        assertEquals(ApiServiceModule.RATE_URL + "public/v1/rate",
                send("http://127.0.0.1:1/public/v1/rate", "rate").url().toString());
        assertEquals(ApiServiceModule.API_URL + "public/v1/availableUrl",
                send("http://127.0.0.1:1/public/v1/availableUrl", "yuming").url().toString());
        // A host with a path of its own keeps it before the call's path.
        ApiServiceModule.ASSET_URL = "https://gw.example:8443/v2/asset/";
        assertEquals("https://gw.example:8443/v2/asset/api/dw/deposits?page=2",
                send("http://127.0.0.1:1/api/dw/deposits?page=2", "asset").url().toString());

        // Signed out the session headers go empty; the language follows the setting.
        QuabevikApplication.clearUser();
        com.quabevik.db.ExUserDao.clearUser();
        SharedPreferencesUtil.putString("languge_abbreviation", "en");
        r = send("http://127.0.0.1:1/api/coin/coinMarketDecimal", "asset");
        // Signed out, the session headers are sent empty rather than left off.
        assertEquals("", r.header("authorization_token"));
        assertEquals("", r.header("authorization_username"));
        assertEquals("en", r.header("lan"));

        // Without the marker header the request goes out untouched.
        r = send("http://127.0.0.1:1/other/path", null);
        assertEquals("http://127.0.0.1:1/other/path", r.url().toString());
        assertNull(r.header("platform"));
    }

    @Test
    public void serverRefusalShowsTheMappedText() throws IOException {
        ApiService api = QuabevikApplication.getInstance().getAppComponent().getApiService();
        // The notices need a signed-in user: refused with 3002.
        retrofit2.Response<C2cNotice> refused = api.getC2cNotice(new int[]{0, 1}, 1).execute();
        assertFalse(refused.isSuccessful());
        String code = Utils.doErrorBody(refused.errorBody());
        assertEquals("3002", code);
        // The code alone is passed; the toast shows the text mapped to it.
        ToastUtils.showMessage(code);
        assertEquals(Utils.getResourceString(R.string.deng_lu_guo_qi), ShadowToast.getTextOfLatestToast());

        signIn("demo@quabevik.example");
        assertTrue(api.getC2cNotice(new int[]{0, 1}, 1).execute().isSuccessful());
    }
}
