// Stand-in for the Geetest SDK's captcha dialog (com.geetest.sdk.Bind.GT3Dialog), which no registry
// serves: a framework dialog that says it is verifying, shows an error with a close button, and
// closes when the app finishes the test. Its interactive test has no puzzle to show: started with a
// request, it answers for that request's challenge as the captcha service answers a passed test
// (validate = md5(challenge)); the app's server then decides whether the answer holds.
package com.geetest.sdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabevik.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;

public class GT3Dialog extends O0000O0o {

    /** Events of the dialog and its test. */
    public interface DialogListener {
        void onStart();

        void onTick();

        void onRetry();

        void onResult(boolean success, String result);

        void onReady(String message, Boolean isReady);

        void onClose();

        void onShow();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView message;
    private final TextView close;
    private DialogListener listener;
    private String language;
    private GT3DialogRequest request;

    public GT3Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.gt3_verifying);
        root.addView(message);
        close = new TextView(context);
        close.setText(R.string.gt3_close);
        close.setPadding(pad, pad / 2, pad, 0);
        close.setVisibility(View.GONE);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        });
        root.addView(close);
        setContentView(root);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setGtListener(DialogListener listener) {
        this.listener = listener;
    }

    /** Back to the verifying state; a started test runs again. */
    public void refresh() {
        message.setText(R.string.gt3_verifying);
        close.setVisibility(View.GONE);
        if (request != null) {
            if (listener != null) {
                listener.onRetry();
            }
            answer(request);
        }
    }

    public void showError(String text, String code) {
        message.setText(TextUtils.isEmpty(code) ? text : text + " (" + code + ")");
        close.setVisibility(View.VISIBLE);
    }

    public void changeLayout() {
        message.requestLayout();
    }

    public void startTest(GT3DialogRequest request, int timeout, CookieManager cookieManager) {
        this.request = request;
        if (listener != null) {
            listener.onStart();
            listener.onShow();
            listener.onReady("", true);
        }
        answer(request);
    }

    private void answer(final GT3DialogRequest request) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            String challenge = request.getChallenge();
            String validate = GT3GeetestUtilsBind.md5(challenge);
            JSONObject result = new JSONObject();
            try {
                result.put("geetest_challenge", challenge);
                result.put("geetest_validate", validate);
                result.put("geetest_seccode", validate + "|jordan");
            } catch (JSONException e) {
                listener.onResult(false, "");
                return;
            }
            listener.onResult(true, result.toString());
        });
    }

    /** The app accepted the result: the dialog closes. */
    public void finish() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        if (isShowing()) {
            dismiss();
        }
    }
}
