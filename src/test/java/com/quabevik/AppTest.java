package com.quabevik;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppStatusManager;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Exchange;
import com.quabevik.stubserver.StubServer;
import com.quabevik.utils.SharedPreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base of the app's tests: one fresh stand-in server per test class, the application created by
 * Robolectric from the manifest with its services started as Android would, and nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected StubServer server;
    protected Exchange exchange;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.newServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        AppHost.server().shutdown();
    }

    @Before
    public void bootApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppHost.server();
        exchange = server.exchange();
        // This runs for every test, because ApiServiceModule's addresses are static and may still
        // point at an earlier class's server.
        AppHost.pointAppAtServer();
        QuabevikApplication.clearUser();
        // The process has been through the splash screen (a test that starts there resets it).
        AppStatusManager.getInstance().setAppStatus(1);
        // Static state a fresh process starts with, which an earlier test may have left changed:
        // ButterKnife ignores clicks until the looper runs the re-enabling a click posted (a test
        // that ended right after a click took that post with its looper), and a buy or sell jump
        // clears HomeFragment.isHomePage.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a static field, so it is set on null through reflection.
        enabled.setBoolean(null, true);
        HomeFragment.isHomePage = true;
        // The tests read English texts: English as the settings screen stores it, applied to the
        // application as at its start (the screens take it from the setting as they open).
        SharedPreferencesUtil.putInteger("languge_position", 1);
        SharedPreferencesUtil.putString("languge_abbreviation", "en");
        // initLanguage is private, so reflection reaches it; it applies the language stored just
        // above.
        Method initLanguage = QuabevikApplication.class.getDeclaredMethod("initLanguage");
        initLanguage.setAccessible(true);
        initLanguage.invoke(app);
        // This runs last, so the services created here see the signed-out user and the English
        // setting.
        AppHost.bootServices(app);
    }

    @After
    public void stopApp() {
        // Services are stopped after each test, so their sockets do not last into the next one.
        AppHost.stopServices();
    }

    /**
     * Signs the account in as a finished login leaves it (a new session token from the server,
     * the user stored and handed to the application); the login screen itself has its own test.
     */
    protected UserDO signIn(String username) {
        Account account;
        // Finding the account and issuing its token happen under the exchange's lock, as one step
        // for others that lock it.
        synchronized (exchange) {
            account = exchange.accounts.find(username);
            exchange.accounts.newToken(account);
        }
        // The account's JSON is written with fastjson and read back into UserDO with Gson.
        UserDO user = new Gson().fromJson(JSON.toJSONString(account.toUserJson()), UserDO.class);
        ExUserDao.insertUser(user);
        QuabevikApplication.setLoginUser(user);
        return user;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // The intent names only the class and carries no extras.
        return AppHost.launch(type, new android.content.Intent(app, type));
    }
}
