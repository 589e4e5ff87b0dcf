package com.quabevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The object store the app uploads pictures to (identity documents, payment QR codes, appeal
 * proofs), in memory:
 * GET user/api/app/oss hands a logged-in user temporary credentials (an hour) as a JSON string
 * {AccessKeyId, AccessKeySecret, SecurityToken, Expiration};
 * PUT oss/{key} stores the bytes when signed with live credentials, as OSS signs a PUT
 * ("Authorization: OSS keyId:base64(hmac-sha1(secret, "PUT\n\n" + type + "\n" + date + "\n" +
 * "x-oss-security-token:" + token + "\n/" + key))");
 * GET oss/{key} serves a stored file.
 */
final class OssRoutes {
    static final long CREDENTIAL_LIFETIME_MS = 60 * 60 * 1000L;

    private static final class Credential {
        final String secret;
        final String securityToken;
        final long expiresAt;

        Credential(String secret, String securityToken, long expiresAt) {
            this.secret = secret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Exchange x;
    private final Map<String, Credential> credentials = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private OssRoutes(Exchange x) {
        this.x = x;
    }

    static void register(Router router, Exchange x) {
        OssRoutes oss = new OssRoutes(x);
        router.get("user/api/app/oss", oss::issue);
        router.put("oss/{key}", oss::upload);
        router.get("oss/{key}", oss::download);
    }

    private Object issue(Req req) {
        req.login();
        String keyId = "STS." + randomText(16);
        Credential credential = new Credential(randomText(30), randomText(40),
                x.now() + CREDENTIAL_LIFETIME_MS);
        credentials.put(keyId, credential);
        JSONObject data = new JSONObject(true);
        data.put("AccessKeyId", keyId);
        data.put("AccessKeySecret", credential.secret);
        data.put("SecurityToken", credential.securityToken);
        data.put("Expiration", iso8601(credential.expiresAt));
        // The app parses "data" again as JSON: it is sent as a string.
        return JSON.toJSONString(data);
    }

    private Object upload(Req req) {
        String key = req.param("key");
        String authorization = req.header("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || authorization.indexOf(':') < 0) {
            throw new ApiError("AccessDenied", 403, "missing signature");
        }
        String keyId = authorization.substring(4, authorization.lastIndexOf(':'));
        String signature = authorization.substring(authorization.lastIndexOf(':') + 1);
        Credential credential = credentials.get(keyId);
        if (credential == null) {
            throw new ApiError("InvalidAccessKeyId", 403, "unknown access key");
        }
        // The Date header is never compared with the clock here, unlike OSS, which refuses a
        // request more than 15 minutes off.
        if (x.now() > credential.expiresAt) {
            throw new ApiError("SecurityTokenExpired", 403, "the credentials have expired");
        }
        String token = req.header("x-oss-security-token");
        if (!credential.securityToken.equals(token)) {
            throw new ApiError("InvalidSecurityToken", 403, "wrong security token");
        }
        String contentType = req.header("Content-Type") == null ? "" : req.header("Content-Type");
        // Only the security token is signed as an x-oss- header, and the Content-MD5 line is
        // always empty. OSS signs every x-oss- header and any Content-MD5 sent, and signs the
        // resource as /bucket/key.
        String toSign = "PUT\n\n" + contentType + "\n" + req.header("Date") + "\n"
                + "x-oss-security-token:" + token + "\n/" + key;
        if (!sign(credential.secret, toSign).equals(signature)) {
            throw new ApiError("SignatureDoesNotMatch", 403, "the signature does not match");
        }
        files.put(key, new StoredFile(req.bytes(), contentType.isEmpty() ? "application/octet-stream" : contentType));
        return Router.Reply.raw(new MockResponse().setResponseCode(200));
    }

    private Object download(Req req) {
        StoredFile file = files.get(req.param("key"));
        if (file == null) {
            throw new ApiError("NoSuchKey", 404, "no such file");
        }
        return Router.Reply.raw(new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", file.contentType)
                .setBody(new Buffer().write(file.bytes)));
    }

    private String randomText(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    private static String iso8601(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
