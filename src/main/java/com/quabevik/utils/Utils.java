package com.quabevik.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * Static helpers used all over the app: resources, error bodies, number and time formats.
 */
public class Utils {

    /** Decimals shown for a price when the pair is unknown. */
    private static final int DEFAULT_SCALE = 8;

    /** A string of the application, in the language it was set to. */
    public static String getResourceString(int resId) {
        // Uses the application's resources, so the application's configured language applies, not
        // the activity's.
        return QuabevikApplication.getInstance().getResources().getString(resId);
    }

    /** A colour as the given context resolves it (so day and night variants follow the screen). */
    public static int getResourceColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int getResourceDimen(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * The code of a server error body, {"code":"US19","message":...}; null when the body is
     * missing or not such JSON.
     */
    public static String doErrorBody(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // string() consumes the body; it can't be read again after this call.
            String text = errorBody.string();
            JSONObject json = JSON.parseObject(text);
            return json == null ? null : json.getString("code");
        } catch (Exception e) {
            return null;
        }
    }

    /** The size of a list, 0 for null. */
    public static int checkList(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** The number in plain notation without trailing zeros: 1.50 -> "1.5", 2.0 -> "2". */
    public static String eliminateZero(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // valueOf goes through Double.toString, so 0.1 stays "0.1" rather than its binary
        // expansion.
        BigDecimal decimal = BigDecimal.valueOf(value).stripTrailingZeros();
        // Zero is handled on its own so it always prints "0".
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /**
     * The number in plain notation (never "1.0E-5") with exactly {@code scale} decimals, the rest
     * cut off.
     */
    public static String getScientificCountingMethodAfterData(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // DOWN truncates toward zero, and a negative scale counts as 0. For example, 1.239 at
        // scale 2 gives "1.23", -1.239 gives "-1.23", and 0.00001 at scale 8 gives "0.00001000".
        return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.DOWN).toPlainString();
    }

    /** As {@link #getScientificCountingMethodAfterData(double, int)}, the scale given as text. */
    public static String getScientificCountingMethodAfterData(double value, String scale) {
        return getScientificCountingMethodAfterData(value, parseScale(scale));
    }

    /** The number of price decimals of a pair (its money_decimal), 8 when unknown. */
    public static int getTickerShowScale(TickerDo tickerDo) {
        return tickerDo == null ? DEFAULT_SCALE : parseScale(tickerDo.getMoney_decimal());
    }

    private static int parseScale(String scale) {
        try {
            // Null (caught as an exception), blank or non-numeric text gives 8; a negative number
            // is returned as is.
            return Integer.parseInt(scale.trim());
        } catch (Exception e) {
            return DEFAULT_SCALE;
        }
    }

    /**
     * A time in milliseconds as text; "" for 0 or less. Styles: 1 yyyyMMddHHmmss, 2 HH:mm:ss,
     * 3 yyyy-MM-dd HH:mm:ss, 4 yyyy-MM-dd, 5 HH:mm, 6 yyyy.MM.dd HH:mm, 7 yyyy/MM/dd,
     * 8 MM-dd HH:mm:ss, 9 HH:mm MM/dd, 10 MM-dd HH:mm; any other style as 3.
     */
    public static String long2String(long millis, int style) {
        if (millis <= 0) {
            return "";
        }
        String pattern;
        switch (style) {
            case 1:
                pattern = "yyyyMMddHHmmss";
                break;
            case 2:
                pattern = "HH:mm:ss";
                break;
            case 4:
                pattern = "yyyy-MM-dd";
                break;
            case 5:
                pattern = "HH:mm";
                break;
            case 6:
                pattern = "yyyy.MM.dd HH:mm";
                break;
            case 7:
                pattern = "yyyy/MM/dd";
                break;
            case 8:
                pattern = "MM-dd HH:mm:ss";
                break;
            case 9:
                pattern = "HH:mm MM/dd";
                break;
            case 10:
                pattern = "MM-dd HH:mm";
                break;
            case 3:
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A duration in seconds: style 1 "mm:ss" (minutes may pass 59), style 2 "HH:mm:ss".
     * Negative durations count as 0.
     */
    public static String doTimeFormat(int seconds, int style) {
        int s = Math.max(seconds, 0);
        if (style == 2) {
            // For example, 3725 s gives "01:02:05" in style 2 and "62:05" in style 1.
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Sets the parts one after another as the view's text, part i in colour resource i (a part
     * without a colour keeps the view's own).
     */
    public static void setFontSpan(TextView textView, String[] parts, int... colorResIds) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // A null part is drawn as empty text.
            String part = parts[i] == null ? "" : parts[i];
            int start = builder.length();
            builder.append(part);
            if (colorResIds != null && i < colorResIds.length) {
                // Exclusive bounds keep the colour from spreading to text added later at the
                // edges.
                builder.setSpan(new ForegroundColorSpan(getResourceColor(textView.getContext(), colorResIds[i])),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /** 32 lower-case hex digits of the MD5 of the UTF-8 text; "" for empty text. */
    public static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes to two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A login or fund password: 8 to 16 characters, letters and digits only, at least one of each. */
    public static boolean checkPwd(String pwd) {
        // The lookaheads require a digit and a letter; the class and {8,16} limit the set and the
        // length.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$");
    }

    /** The suffix after a fiat value: " " and the chosen valuation currency (default USD). */
    public static String getCurrency() {
        // The key is spelled as stored; changing it drops the saved choice.
        return " " + SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD").toUpperCase();
    }

    /** The help centre's locale in its paths, after the app language (0 zh-cn, 1 en-us, 2 zh-tw, 3 ja). */
    public static String getZendaskLangugeCountry() {
        // The key is spelled as stored; changing it resets the language to 0.
        switch (SharedPreferencesUtil.getInteger("languge_position", 0)) {
            case 1:
                return "en-us";
            case 2:
                return "zh-tw";
            case 3:
                return "ja";
            case 0:
            default:
                return "zh-cn";
        }
    }

    /**
     * The device number sent with every call: the Android id, or, where there is none, an id
     * made once and kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceNo() {
        String id = Settings.Secure.getString(QuabevikApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // With no Android id, a random id is made once and kept until the app's data is cleared.
        if (TextUtils.isEmpty(id)) {
            id = SharedPreferencesUtil.getString("device_no", null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SharedPreferencesUtil.putString("device_no", id);
            }
        }
        return id;
    }
}
