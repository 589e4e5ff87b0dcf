package com.quabevik.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.quabevik.data.ApiServiceModule;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures (identity documents, payment QR codes, appeal proofs) to the object store at
 * ApiServiceModule.OSS_URL with the temporary credentials that GET api/app/oss hands out, signed
 * as OSS signs a PUT: "Authorization: OSS keyId:base64(hmac-sha1(secret, string to sign))" plus the
 * security token. Each upload that succeeds reports the file's URL; the listener is called on the
 * main thread, once per file.
 */
public class OssUploadFile {

    /**
     * One client shared by all uploads, so connections and threads are reused instead of made per
     * file.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private OssUploadFileListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OssUploadFileListener {
        /** The uploaded file's URL. */
        void onSuccess(String url);

        void onFailure();
    }

    public OssUploadFile() {
    }

    /**
     * Must be called before upLoadFile; without a key id and secret every upload reports
     * onFailure.
     */
    public void init(Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setOssUploadFileListener(OssUploadFileListener listener) {
        this.listener = listener;
    }

    /** Uploads the local file under a new object key; the result goes to the listener. */
    public void upLoadFile(String localPath) {
        File file = localPath == null ? null : new File(localPath);
        // Bad input or missing credentials never throw; the failure still reaches the listener
        // later, posted to the main thread like a network result.
        if (file == null || !file.isFile() || accessKeyId == null || accessKeySecret == null) {
            failure();
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Random key keeping the lower-cased extension: "scan.PNG" gives 32 hex digits plus
        // ".png"; a name without a dot gets no extension.
        String objectKey = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.US));
        // Anything not ending in ".png", including other or no extensions, is sent and signed as
        // image/jpeg.
        String contentType = objectKey.endsWith(".png") ? "image/png" : "image/jpeg";
        String date = httpDate();
        String url = ApiServiceModule.OSS_URL + objectKey;
        // Verb, empty Content-MD5 line, Content-Type, Date, then the signed headers and resource.
        // Each must equal what is actually sent, or the signature won't match.
        StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append('\n').append(date).append('\n');
        // The token is signed only when it is also sent as a header below; keep these two checks
        // in step.
        if (securityToken != null) {
            toSign.append("x-oss-security-token:").append(securityToken).append('\n');
        }
        toSign.append('/').append(objectKey);

        Request.Builder request = new Request.Builder()
                .url(url)
                .header("Date", date)
                .header("Authorization", "OSS " + accessKeyId + ":" + sign(toSign.toString()))
                .put(RequestBody.create(MediaType.parse(contentType), file));
        if (securityToken != null) {
            request.header("x-oss-security-token", securityToken);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is needed, so the response is closed at once to free its
                // connection.
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(url);
                        }
                    });
                } else {
                    failure();
                }
            }
        });
    }

    private void failure() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onFailure();
            }
        });
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A new formatter per call because SimpleDateFormat is not thread-safe. US locale and GMT give
     * the HTTP date that is both sent and signed.
     */
    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
