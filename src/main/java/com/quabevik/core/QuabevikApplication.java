/*
 * Sets up the whole process when it starts and then keeps process-wide state in static fields that
 * any screen can read. onCreate runs the setup in a fixed order: push and analytics, saved locale,
 * saved night mode, database, background services, storage folders, QR scanner and X5 web kernel.
 * The logged-in user, token, open activities, exchange rates, pay types, update info and the two
 * AIDL proxies are all static, so they hold values only after onCreate has run. A new token flows
 * from setLoginUser or setToken to the order service through its AIDL proxy, once that service is
 * bound.
 */
package com.quabevik.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.common.SDUrl;
import com.quabevik.db.DaoMaster;
import com.quabevik.db.DaoSession;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.hometab.bean.CheckAppVersionVO;
import com.quabevik.service.OrderSocketService;
import com.quabevik.service.ScreenService;
import com.quabevik.service.TickerSocketService;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.footer.ClassicsFooter;
import com.quabevik.widget.smartrefresh.layout.header.ClassicsHeader;
import com.quintar.IMarketAidlInterface;
import com.quintar.IScreenAidlInterface;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * The manifest must name this class as the application so that getInstance and the static state
 * are filled before any activity starts.
 */
public class QuabevikApplication extends Application {

    private AppComponent appComponent;

    /**
     * Assigned first in onCreate, so getInstance returns null only before the process has finished
     * starting.
     */
    private static QuabevikApplication instance;
    private static DaoSession mDaoSession;

    private static UserDO user;
    private static String username;
    private static String uid;
    private static String token;

    /**
     * Registered screens that activityFinish can close together; addActivity prunes finishing or
     * destroyed entries on each call.
     */
    private static List<BaseActivity> activities;

    private static CheckAppVersionVO.DataBean newVersionData;// 版本更新

    private static JSONObject rate;

    private static Activity HomeActivity;

    private static BaseActivity currShowActivity;

    /**
     * Pay types keyed by an integer id; null until setC2cPayType is called.
     */
    private static Map<Integer,PayTypeVO.DataBean> c2cPayTypeMap;

    /**
     * The three start intents are kept so onTerminate can pass the same intent to stopService.
     */
    private Intent tickerServie;

    private Intent screenService;

    private Intent orderService;

    /**
     * Both proxies are filled asynchronously by the ServiceConnection callbacks and stay null
     * until the bound service connects.
     */
    private static IScreenAidlInterface mScreenAidl;

    private static IMarketAidlInterface mOrderAidl;

    static {
        // 设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The static block runs once when the class loads, so every SmartRefreshLayout created
            // later uses these header and footer defaults.
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {//底部
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Each override logs the message and then calls super, so the library's default launch, URL or
     * activity action still runs; dealWithCustomAction only logs.
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            Log.e("Hello123456","56789");
        }

        @Override
        public void launchApp(Context context, UMessage msg) {
            Log.e("Hello123456","launchApp msg=" + msg.getRaw() +", msg.custom=" + msg.custom);
            super.launchApp(context, msg);
        }

        @Override
        public void openUrl(Context context, UMessage msg) {
            Log.e("Hello123456","openUrl msg=" + msg.getRaw() +", msg.custom=" + msg.custom);
            super.openUrl(context, msg);
        }

        @Override
        public void openActivity(Context context, UMessage msg) {
            Log.e("Hello123456","openActivity msg=" + msg.getRaw() +", msg.custom=" + msg.custom);
            super.openActivity(context, msg);
        }
    };

    UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public void dealWithNotificationMessage(Context context, UMessage msg) {
            super.dealWithNotificationMessage(context, msg);
            Log.e("Hello123456","123456");
        }
    };

    public static QuabevikApplication getInstance() {
        return instance;
    }

    public static int getCurrLanguage(){
        // Reads the saved language index, defaulting to 0; initLanguage maps 0, 1, 2 and 3 to
        // locales.
        return SharedPreferencesUtil.getInteger("languge_position",0);
    }

    public static boolean isZhLanguage(){
        // True for index 0 (Locale.CHINA) and 2 (Locale.TAIWAN); for example index 1 (English)
        // returns false.
        return getCurrLanguage() == 0 || getCurrLanguage() == 2;
    }

    public static void setCurrShowActivity(BaseActivity currShowActivity) {
        QuabevikApplication.currShowActivity = currShowActivity;
    }

    public static BaseActivity getCurrShowActivity() {
        return currShowActivity;
    }

    public static void setC2cPayType(Map<Integer,PayTypeVO.DataBean> map){
        c2cPayTypeMap = map;
    }

    public static Map<Integer, PayTypeVO.DataBean> getC2cPayType() {
        return c2cPayTypeMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        activities = new ArrayList<>();
        // Built before the other init steps so getAppComponent works for any code they trigger.
        initAppComponent();


        // The policy is applied to the VM with setVmPolicy before the detectFileUriExposure call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

        initUM();// 注册友盟
        initLanguage();// 加载语言
        initLightDark();// 加载主题
        initDb();// 数据库
        initService();// 启动服务
        generateFolder();// 生成文件夹

        // Runs after initDb and initService, so the database and services are already being set up
        // before the scanner and web kernel are prepared.
        ZXingLibrary.initDisplayOpinion(this);//初始化sdk

        closeAndroidPDialog();

        // Lets the X5 web kernel download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);

        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Initialisation is asynchronous; onViewInitFinished reports whether X5 loaded, and on
        // false the system WebView kernel is used.
        QbSdk.initX5Environment(getApplicationContext(),  cb);

    }

    // 通过反射关闭 Android P 的隐藏 API 警告弹窗
    private void closeAndroidPDialog(){
        try {
            // Makes the hidden PackageParser$Package constructor accessible; any failure is only
            // printed.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke gets null as its receiver; setting
            // mHiddenApiWarningShown to true on that object stops the hidden-API warning dialog
            // from being shown. If any lookup fails, the exception is printed and startup goes on.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addActivity(BaseActivity activity) {
        // The list can still be null if an activity registers before onCreate has run, so it is
        // created here on demand.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // Walking backwards keeps indexes valid while removing: with [A, B(finishing), C], index 2
        // keeps C, index 1 removes B, and index 0 keeps A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity ac = activities.get(i);
            if (ac.isFinishing() || ac.isDestroyed()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    /**
     * Finishes every activity that was registered, and then clears the list.
     */
    public static void activityFinish() {
        // Does nothing when the list was never created; clearing after the loop drops the
        // references so finished screens are not held.
        if(activities != null){
            for (BaseActivity ac : activities) {
                ac.finish();
            }
            activities.clear();
        }
    }

    /**================================================================================
     *                                    UMengConfig
     * ================================================================================**/
    private void initUM() {
        // Analytics with uncaught exception capture, share-platform keys and vendor push channels
        // are set up before PushAgent registers, so the vendor channels are in place when
        // registration runs.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "xxxxxxxx");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);

        PlatformConfig.setSinaWeibo("xxxxxxxx", "xxxxxxxx", "http://sns.whalecloud.com");
        PlatformConfig.setWeixin("xxxxxxxx", "xxxxxxxx");
        PlatformConfig.setQQZone("xxxxxxxx", "xxxxxxxx");

        //第一个参数：上下文，必选
        //第二个参数：魅族推送提供的app id，必选
        //第三个参数：魅族推送提供的app key，必选
        MeizuRegister.register(this, "xxxxxxxx", "xxxxxxxx");
        HuaWeiRegister.register(this);
        MiPushRegistar.register(this, "xxxxxxxx", "xxxxxxxx");


        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous; the callback only logs the device token or the failure
        // codes.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e("Hello123456",deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e("Hello123456",s);
            }
        });

        // Installs the field handlers declared above; setNotificationClickHandler can replace the
        // click handler later.
        mPushAgent.setMessageHandler(messageHandler);//消息处理
        mPushAgent.setNotificationClickHandler(notificationClickHandler);//消息点击处理
    }

    /**
     * Replaces the click handler installed by initUM with one whose custom action only logs the
     * message and its custom data.
     */
    public void setNotificationClickHandler() {
        UmengNotificationClickHandler notificationClickHandler
                = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("msg_id", msg.msg_id);
                Log.e("Hello123456","dealWithCustomAction msg=" + msg.toString() +", msg.custom=" + msg.custom);
            }
        };
        PushAgent.getInstance(this).setNotificationClickHandler(notificationClickHandler);
    }
    /**================================================================================
     *                                    end  UMengConfig
     * ================================================================================**/

    /**================================================================================
     *                                    LightDark
     * ================================================================================**/
    private void initLightDark() {
        // Missing value defaults to 1, light mode; 2 forces night mode; any other number leaves
        // the default night mode unchanged.
        int id = SharedPreferencesUtil.getInteger("light_dark",1);// 默认老主题
        switch (id){
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }


    /**================================================================================
     *                                    end LightDark
     * ================================================================================**/

    /**================================================================================
     *                                    generateFolder
     * ================================================================================**/

    private void generateFolder() {
        // mkdirs also creates missing parent folders; its result is ignored, so a failed create
        // surfaces only when a file is later written.
        File folder = new File(SDUrl.picPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File apkfolder = new File(SDUrl.apkPath);
        if (!apkfolder.exists()) {
            apkfolder.mkdirs();
        }
    }
    /**================================================================================
     *                                    end generateFolder
     * ================================================================================**/


    /**================================================================================
     *                                   start Service
     * ================================================================================**/

    private void initService() {
        tickerServie = new Intent(QuabevikApplication.this, TickerSocketService.class);
        // startService keeps each service running on its own, apart from the bindings made below.
        startService(tickerServie);

        orderService = new Intent(QuabevikApplication.this,OrderSocketService.class);
        startService(orderService);

        screenService = new Intent(this,ScreenService.class);
        startService(screenService);
        Intent intent = new Intent(this,ScreenService.class);
        // BIND_AUTO_CREATE starts the service if needed; conn fills mScreenAidl when the binding
        // connects, after initService has returned.
        bindService(intent,conn,BIND_AUTO_CREATE);

        Intent intent2 = new Intent(this,OrderSocketService.class);
        // orderConn fills mOrderAidl, which setToken uses to push the token to the order service.
        bindService(intent2,orderConn,BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in the same process.
            mScreenAidl = IScreenAidlInterface.Stub.asInterface(service);
            Log.e("demo","screen aidl connet");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private ServiceConnection orderConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mOrderAidl = IMarketAidlInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    public void onTerminate() {
        try {
            if(conn != null){
                // Unbinding and stopping are wrapped together, so an exception from any of them
                // skips the remaining steps but still lets super.onTerminate run.
                unbindService(conn);
            }
            if(screenService != null){
                stopService(screenService);
            }
            if(orderService != null){
                stopService(orderService);
            }
        } catch (Exception e) {

        }
        super.onTerminate();
    }

    public static void screenStart(){
        try {
            // If the service has not connected yet, mScreenAidl is null and the resulting
            // exception is caught and logged like a remote failure.
            mScreenAidl.start();
        } catch (Exception e) {
            Log.e("demo","kaiqi error");
        }
    }

    public static void screenPause(){
        try {
            mScreenAidl.pause();
        } catch (Exception e) {
            Log.e("demo","zanting error");
        }
    }
    /**================================================================================
     *                                   end Service
     * ================================================================================**/


    private void initDb() {
        // Opens, or creates, the "quabevik" database and keeps a single DaoSession for the whole
        // process.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this,"quabevik",null);
        // getWritableDatabase creates the file and schema on first run; greenDAO's DevOpenHelper
        // drops and recreates all tables when the schema version rises.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession();
    }


    public static DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    private void initLanguage() {
        // Uses the same key and default as getCurrLanguage, so a fresh install starts with index
        // 0, Locale.CHINA.
        int language = SharedPreferencesUtil.getInteger("languge_position",0);

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        switch (language){
            case 0:
                configuration.locale = Locale.CHINA;
                break;
            case 1:
                configuration.locale = Locale.ENGLISH;
                break;
            case 2:
                configuration.locale = Locale.TAIWAN;
                break;
            case 3:
                configuration.locale = Locale.JAPAN;
                break;
        }
        // Index values other than 0 to 3 leave the current locale as it is; updateConfiguration is
        // still called in that case.
        resources.updateConfiguration(configuration,displayMetrics);
    }

    public static void setLoginUser(UserDO user) {
        QuabevikApplication.user = user;
        // A null user clears only the user field; username, uid and token keep their previous
        // values until clearUser is called.
        if(QuabevikApplication.user != null) {
            username = user.getUsername();
            uid = String.valueOf(QuabevikApplication.user.getUid());
            // Going through setToken rather than the field also forwards the token to the order
            // service if it is bound.
            setToken(QuabevikApplication.user.getToken());
        }
    }

    public static UserDO getLoginUser() {
        return user;
    }


    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        QuabevikApplication.username = username;
    }

    public static String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        QuabevikApplication.uid = uid;
    }

    public static String getToken(){
        try {
            // Lazily restores the token from the stored user when it is not in memory; query is
            // called a second time to read it, and any database error just leaves token null.
            if(token == null && ExUserDao.query() != null){
                setToken(ExUserDao.query().getToken());
            }
        } catch (Exception e) {

        }
        return token;
    }

    public static void setToken(String t){
        token = t;
        // Before orderConn connects, the token is only kept in memory and is not forwarded to the
        // order service.
        if(mOrderAidl != null) {
            try {
                mOrderAidl.bindToken(t);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearUser(){
        user = null;
        username = null;
        uid = null;
        token = null;
    }

    public static void setNewData(CheckAppVersionVO.DataBean newVersionData) {
        QuabevikApplication.newVersionData = newVersionData;
    }

    public static CheckAppVersionVO.DataBean getNewVersionData() {
        return newVersionData;
    }


    public static void setRate(JSONObject js){
        rate = js;
    }

    public static double getRate(String ticker){
        // The key is the upper-cased ticker and pricing currency joined by an underscore: ticker
        // "btc" with the saved "usd" reads "BTC_USD", and the default currency is USD.
        String valuat = SharedPreferencesUtil.getString("PALTFORM_VALUAT","USD");
        try {
            if(rate != null){
                // A null ticker, a missing key or an unparsable value throws inside the try, so
                // the method returns 0, as it does when no rates have been set.
                return Double.parseDouble(rate.getString(ticker.toUpperCase()+"_"+valuat.toUpperCase()));
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static Activity getHomeActivity() {
        return HomeActivity;
    }

    public static void setHomeActivity(Activity homeActivity) {
        HomeActivity = homeActivity;
    }
}
