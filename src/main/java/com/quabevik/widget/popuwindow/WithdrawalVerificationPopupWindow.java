package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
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
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

/**
 * The security check of a withdrawal: one row per code that the account's second verification
 * asks for (e-mail code, SMS code, Google code; the rows not asked for are hidden). The e-mail and
 * SMS rows have a send button with a 60 s countdown, started once the code was sent. Complete hands
 * the typed codes to the listener; the popup stays open until the caller closes it, so a refused
 * code can be typed again.
 */
public class WithdrawalVerificationPopupWindow {
    private static final long COUNT_DOWN_MILLIS = 60_000;

    TextView tvWithdrawalVerificationTitle;
    TextView tvWithdrawalVerificationTip;
    TextView tvWithdrawalEmailVerifcationAccount;
    EditText etWithdrawalEmailVerificationCode;
    TextView tvWithdrawalVerificationSecond;
    TextView tvWithdrawalSmsVerificationAccount;
    EditText etWithdrawalSmsVerificationCode;
    TextView tvWithdrawalSmsVerificationSecond;
    TextView tvWithdrawalGoogleVerificationAccount;
    EditText etWithdrawalGoogleVerificationCode;
    TextView tvWithdrawalComplete;
    TextView tvWithdrawalCannel;

    private final Context context;
    private final int parentLayoutRes;
    private final boolean isEmail;
    private final boolean isSms;
    private final boolean isGoogle;
    private PopupWindow popupWindow;
    private CountDownTimer emailTimer;
    private CountDownTimer smsTimer;
    private WithdrawalVerificationListener withdrawalVerificationListener;

    public interface WithdrawalVerificationListener {
        void sendEmailCode();

        void sendSmsCode();

        /**
         * The codes typed; a row that is hidden gives an empty code.
         */
        void complete(String emailCode, String smsCode, String googleCode);
    }

    /**
     * @param email the e-mail address the e-mail code goes to, or null when no e-mail code is asked
     * @param tel   the phone number the SMS code goes to, or null when no SMS code is asked
     */
    public WithdrawalVerificationPopupWindow(Context context, int parentLayoutRes, String email, String tel, boolean google) {
        this.context = context;
        this.parentLayoutRes = parentLayoutRes;
        this.isEmail = email != null;
        this.isSms = tel != null;
        this.isGoogle = google;
        initPopupWindow(R.layout.view_withdrawal_verification, email, tel);
    }

    private void initPopupWindow(int layoutId, String email, String tel) {
        View popupWindowView = LayoutInflater.from(context).inflate(layoutId, null);
        ButterKnife.bind(this, popupWindowView);
        tvWithdrawalVerificationTitle.setText(Utils.getResourceString(R.string.assets_security_verification));
        tvWithdrawalVerificationTip.setText(Utils.getResourceString(R.string.assets_withdrawal_verification_tip));
        showRow(tvWithdrawalEmailVerifcationAccount, isEmail);
        showRow(tvWithdrawalSmsVerificationAccount, isSms);
        showRow(tvWithdrawalGoogleVerificationAccount, isGoogle);
        if (isEmail) {
            tvWithdrawalEmailVerifcationAccount.setText(Utils.getResourceString(R.string.you_xiang_yanzheng_ma) + " (" + email + ")");
        }
        if (isSms) {
            tvWithdrawalSmsVerificationAccount.setText(Utils.getResourceString(R.string.duan_xin_yan_zheng_ma) + " (" + tel + ")");
        }
        tvWithdrawalGoogleVerificationAccount.setText(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));
        tvWithdrawalVerificationSecond.setOnClickListener(v -> {
            if (withdrawalVerificationListener != null) {
                withdrawalVerificationListener.sendEmailCode();
            }
        });
        tvWithdrawalSmsVerificationSecond.setOnClickListener(v -> {
            if (withdrawalVerificationListener != null) {
                withdrawalVerificationListener.sendSmsCode();
            }
        });
        tvWithdrawalComplete.setOnClickListener(v -> {
            String emailCode = text(etWithdrawalEmailVerificationCode);
            String smsCode = text(etWithdrawalSmsVerificationCode);
            String googleCode = text(etWithdrawalGoogleVerificationCode);
            if ((isEmail && emailCode.isEmpty()) || (isSms && smsCode.isEmpty()) || (isGoogle && googleCode.isEmpty())) {
                ToastUtils.showMessage("9001");
                return;
            }
            if (withdrawalVerificationListener != null) {
                withdrawalVerificationListener.complete(isEmail ? emailCode : "", isSms ? smsCode : "", isGoogle ? googleCode : "");
            }
        });
        tvWithdrawalCannel.setOnClickListener(v -> dimss());

        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x06600000));
        // The keyboard pushes the popup up instead of covering the code fields.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            cancelTimers();
        });
    }

    /**
     * Each row is the parent of its account text, so hiding the parent hides the whole row.
     */
    private static void showRow(TextView account, boolean show) {
        View row = (View) account.getParent();
        row.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public void show() {
        try {
            View parent = context instanceof Activity
                    ? ((Activity) context).getWindow().getDecorView()
                    : LayoutInflater.from(context).inflate(parentLayoutRes, null);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the e-mail row's countdown after its code was sent.
     */
    public void startEmailCountDown() {
        if (emailTimer != null) {
            emailTimer.cancel();
        }
        emailTimer = countDown(tvWithdrawalVerificationSecond);
    }

    /**
     * Starts the SMS row's countdown after its code was sent.
     */
    public void startSmsCountDown() {
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        smsTimer = countDown(tvWithdrawalSmsVerificationSecond);
    }

    private CountDownTimer countDown(final TextView button) {
        button.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + " s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(Utils.getResourceString(R.string.chong_xin_fa_song));
            }
        };
        timer.start();
        return timer;
    }

    private void cancelTimers() {
        if (emailTimer != null) {
            emailTimer.cancel();
        }
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dimss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setWithdrawalVerificationListener(WithdrawalVerificationListener withdrawalVerificationListener) {
        this.withdrawalVerificationListener = withdrawalVerificationListener;
    }
}
