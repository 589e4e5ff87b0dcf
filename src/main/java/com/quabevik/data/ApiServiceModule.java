package com.quabevik.data;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the single ApiService and holds the base URLs of the exchange's hosts.
 * ReadCookiesInterceptor sends each call to the host its "baseUrl" header names, and
 * SplashModel replaces the defaults with the hosts that availableUrl reports.
 * Every default comes from one setting, the system property {@code quabevik.server}
 * (default {@code http://127.0.0.1:8080/}), read when this class is loaded.
 */
@Module
public class ApiServiceModule {

    /** The setting that names the server, "http://host:port/". */
    public static final String SERVER_SETTING = "quabevik.server";

    /**
     * Read once, when the class loads; setting the property after that changes nothing.
     */
    private static final String SERVER = server();
    private static final String SERVER_WS = SERVER.replaceFirst("^http", "ws");

    /**
     * Not final, so SplashModel can swap the hosts; a value copied before the swap keeps pointing
     * at the old host.
     */
    public static String PLATFORM_URL = SERVER + "platform/";
    public static String USER_URL = SERVER + "user/";
    public static String ASSET_URL = SERVER + "asset/";
    public static String RATE_URL = SERVER + "rate/";
    /** The domain-name host ("yuming" group) that answers availableUrl. */
    public static String API_URL = SERVER + "api/";
    /** Where OssUploadFile puts uploaded files, one object key after it. */
    public static String OSS_URL = SERVER + "oss/";
    /** The order socket; the token query follows the "?". */
    public static String ORDER_WEBSOCKET = SERVER_WS + "notify/websocket?";
    public static String TICKER_WEBSOCKET = SERVER_WS + "quote/";
    /**
     * Built from the default USER_URL when the class loads; replacing USER_URL later does not
     * change it.
     */
    public static String ZENDESK_LOGIN = USER_URL + "api/user/zendesk/";

    private static String server() {
        String server = System.getProperty(SERVER_SETTING, "http://127.0.0.1:8080/");
        return server.endsWith("/") ? server : server + "/";
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new ReadCookiesInterceptor())
                .build();
    }

    /**
     * The base URL only has to be valid: every call carries a "baseUrl" header and the
     * interceptor moves it to its host. Gson reads and writes fields, so beans without getters
     * (CheckAppVersionDTO, OrderDTo) are sent whole.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(SERVER)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
