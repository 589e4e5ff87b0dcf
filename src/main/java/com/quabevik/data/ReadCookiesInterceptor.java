/*
 * Rewrites outgoing OkHttp requests that carry a baseUrl header. It adds authentication, platform,
 * device and language headers, picks one of ApiServiceModule's URLs from the header value, and
 * rebuilds the URL from that base's scheme, host, port and path, followed by the request's own
 * path and query. Requests without the header go to chain.proceed as they arrived.
 */
package com.quabevik.data;

import android.util.Log;

import com.quabevik.core.QuabevikApplication;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReadCookiesInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl oldUrl = originalRequest.url();
        Request.Builder builder = originalRequest.newBuilder();
        String username=QuabevikApplication.getUsername();
        // A null credential from QuabevikApplication becomes an empty string, so each
        // authorization header is added with an empty value instead of a null one, which addHeader
        // rejects.
        builder.addHeader("authorization_username", username==null?"":QuabevikApplication.getUsername());
        builder.addHeader("authorization_uid", QuabevikApplication.getUid()==null?"":QuabevikApplication.getUid());
        builder.addHeader("authorization_token", QuabevikApplication.getToken()==null?"":QuabevikApplication.getToken());
        builder.addHeader("platform", "app");

        // If reading or logging the device number throws, equipment_no is left off and the request
        // still goes ahead.
        try {
            Log.e("quabevik-equipment_no", Utils.getDeviceNo());
            builder.addHeader("equipment_no", Utils.getDeviceNo());
        }catch (Exception e){

        }
        // The language falls back to "tw" when no abbreviation has been saved.
        builder.addHeader("lan", SharedPreferencesUtil.getString("languge_abbreviation","tw"));

        List<String> headerValues = originalRequest.headers("baseUrl");
        if (headerValues != null && headerValues.size() > 0) {

            //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用

            //匹配获得新的BaseUrl
            builder.removeHeader("baseUrl");
            // Only the first baseUrl value decides the target host.
            String headerValue = headerValues.get(0);
            HttpUrl newBaseUrl;
            if ("platform".equals(headerValue)) {
                newBaseUrl = HttpUrl.parse(ApiServiceModule.PLATFORM_URL);
            }else if("user".equals(headerValue)){
                newBaseUrl = HttpUrl.parse(ApiServiceModule.USER_URL);
            }else if("asset".equals(headerValue)){
                newBaseUrl = HttpUrl.parse(ApiServiceModule.ASSET_URL);
            }else if("rate".equals(headerValue)){
                newBaseUrl = HttpUrl.parse(ApiServiceModule.RATE_URL);
            }else if("yuming".equals(headerValue)){
                newBaseUrl = HttpUrl.parse(ApiServiceModule.API_URL);
            }else{
                newBaseUrl = HttpUrl.parse("");
            }


            // Both paths lose their leading slash before joining, because addPathSegments splits
            // on "/". For example, base path "/api/" and request path "/v1/list" give
            // "api/v1/list".
            String newPath="";
            if(newBaseUrl.encodedPath()!=null) {
                if (newBaseUrl.encodedPath().trim().startsWith("/")) {
                    newPath += newBaseUrl.encodedPath().trim().substring(1);
                } else {
                    newPath += newBaseUrl.encodedPath().trim();
                }
            }
            if (oldUrl.encodedPath()!=null) {
                if (oldUrl.encodedPath().trim().startsWith("/")) {
                    newPath += oldUrl.encodedPath().substring(1);
                } else {
                    newPath += oldUrl.encodedPath().trim();
                }
            }
            // Scheme, host and port come from the chosen base, while the query string is carried
            // over from the original URL.
            HttpUrl newFullUrl = new HttpUrl.Builder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .addPathSegments(newPath)
                    .query(oldUrl.query())
                    .build();
            return chain.proceed(builder.url(newFullUrl).build());
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
