package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;

/**
 * Bottom popup asking for a code or a password: title, tip, the account the code went to, the
 * entry, a resend button, complete and cancel. The callers fill the texts and set the click
 * listeners; every dismiss, by dimss() or by the user, is reported to LoginBottomListener.onDismiss.
 */
public class LoginBottomPopupWindow {
    private PopupWindow popupWindow;
    View popupWindowView;
    private LoginBottomListener loginBottomListener;
    Context context;

    /**
     * Filled by ButterKnife.bind from the layout's ids, so these fields must not be private; they
     * stay null until initPopupWindow has run.
     */
    TextView tvLoginSecondVerificationTitle;
    TextView tvLoginSecondVerificationTip;
    TextView tvLoginSecondVerificationSecond;
    TextView tvLoginSecondVerificationComplete;
    EditText etLoginSecondVerificatiionCode;
    TextView tvLoginSecondVerificatiionCannel;
    TextView tvLoginSecondVerificationAccount;

    /**
     * Shows at once.
     */
    public LoginBottomPopupWindow(Context context) {
        this(context, true);
    }

    /**
     * The context must be an Activity; with show false, show() puts it up later.
     */
    public LoginBottomPopupWindow(Context context, boolean show) {
        this.context = context;
        initPopupWindow(R.layout.popup_login_bottom);
        if (show) {
            show();
        }
    }

    private void initPopupWindow(int viewLayoutRes) {
        popupWindowView = LayoutInflater.from(context).inflate(viewLayoutRes, null);
        ButterKnife.bind(this, popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background, even a transparent one, is what lets a touch outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // The keyboard resizes the popup instead of covering the code entry.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs on every dismissal, by dimss(), a touch outside or the back key: the host window
        // gets its full opacity back before the listener hears of it.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            if (loginBottomListener != null) {
                loginBottomListener.onDismiss();
            }
        });
    }

    public void show() {
        // A second call while the popup is up does nothing.
        if (popupWindow.isShowing()) {
            return;
        }
        try {
            // A non-Activity context throws here and the exception is caught: nothing is shown and
            // the window is not dimmed.
            View parent = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // Dimmed only once the popup is up, so a failed show leaves the window as it was.
            backgroundAlpha(0.4f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a showing popup is dismissed, so onDismiss fires once per show.
     */
    public void dimss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Dims the host window behind the popup.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Alpha of the whole host window: 0.4f while the popup is up, 1f restores it.
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public TextView getTvLoginSecondVerificationTitle() {
        return tvLoginSecondVerificationTitle;
    }

    public TextView getTvLoginSecondVerificationTip() {
        return tvLoginSecondVerificationTip;
    }

    public TextView getTvLoginSecondVerificationSecond() {
        return tvLoginSecondVerificationSecond;
    }

    public TextView getTvLoginSecondVerificationComplete() {
        return tvLoginSecondVerificationComplete;
    }

    public EditText getEtLoginSecondVerificatiionCode() {
        return etLoginSecondVerificatiionCode;
    }

    public TextView getTvLoginSecondVerificatiionCannel() {
        return tvLoginSecondVerificatiionCannel;
    }

    public TextView getTvLoginSecondVerificationAccount() {
        return tvLoginSecondVerificationAccount;
    }

    public interface LoginBottomListener {
        /**
         * The popup was dismissed, for whatever reason.
         */
        void onDismiss();

        /**
         * listener
         *
         * @param which tag
         */
        void onclick(int which);
    }

    public void setLoginBottomListener(LoginBottomListener loginBottomListener) {
        this.loginBottomListener = loginBottomListener;
    }
}
