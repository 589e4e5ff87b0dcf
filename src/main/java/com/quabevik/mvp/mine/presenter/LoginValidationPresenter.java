/*
 * Runs the bottom popup in which the user types a verification code before turning one of three
 * login checks on or off, and passes model results to the settings view. jumpCheckDialoh shows and
 * fills the popup for type 1, 2 or 3 and wires its buttons. Confirming a non-empty code sets
 * iscomplete and tells the view. switchVerification reads that same edit text and sends the code,
 * with a 1/0 switch flag, to the model, which answers through switchStatusSuccess or
 * switchStatusFail. The resend label asks the model for captcha parameters, sendCode requests a
 * code, and sendCodeSuccess starts a one-second countdown on that label through the handler.
 */
package com.quabevik.mvp.mine.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.model.ILoginValidationModel;
import com.quabevik.mvp.mine.model.LoginValidationModel;
import com.quabevik.mvp.mine.view.ILoginValidationView;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.LoginBottomPopupWindow;

import org.json.JSONObject;

public class LoginValidationPresenter implements ILoginValidationPresenter {
    /**
     * Countdown value shown on the resend label; the handler lowers it once per tick and puts it
     * back to 60 when it reaches zero, so the next countdown starts full.
     */
    private int second = 60;
    private ApiService apiService;
    private ILoginValidationModel iLoginValidationModel;
    private TextView tvLoginSecondVerificationSecond;
    private ILoginValidationView iLoginValidationView;
    private final LoginBottomPopupWindow loginBottomPopupWindow;
    /**
     * True only between a confirm with a non-empty code and a failed switch or the next
     * jumpCheckDialoh; while it is true, closing the popup does not report a cancel to the view.
     */
    private boolean iscomplete;

    public LoginValidationPresenter(ApiService apiService, LoginValidationSettingActivity iLoginValidationView) {
        this.apiService = apiService;
        this.iLoginValidationView = iLoginValidationView;
        iLoginValidationModel = new LoginValidationModel();
        // Built once and reused by every jumpCheckDialoh call, so switchVerification reads the
        // code from the same edit text that the confirm button checked.
        loginBottomPopupWindow = new LoginBottomPopupWindow(iLoginValidationView, false);
    }

    /**
     * Type 1, 2 or 3 picks the phone, Google or email switch on the model, and isOpen becomes 1 or
     * 0; any other type sends nothing. The code is read as typed and is not checked for emptiness
     * here, so an empty string reaches the model if the popup was never confirmed.
     */
    @Override
    public void switchVerification(int type, boolean isOpen) {
        EditText etLoginSecondVerificatiionCode = loginBottomPopupWindow.getEtLoginSecondVerificatiionCode();
        String code = String.valueOf(etLoginSecondVerificatiionCode.getText());
        switch (type) {
            case 1:
                iLoginValidationModel.switchPhoneStatus(apiService, isOpen ? 1 : 0, code, this);
                break;
            case 2:
                iLoginValidationModel.switchGoogleStatus(apiService, isOpen ? 1 : 0, code, this);
                break;
            case 3:
                iLoginValidationModel.switchEmailStatus(apiService, isOpen ? 1 : 0, code, this);
                break;
        }
    }

    /**
     * At this point iscomplete is normally true from the confirm click, so the dismiss listener
     * hides the keyboard but skips dialogDismiss.
     */
    @Override
    public void switchStatusSuccess() {
        iLoginValidationView.switchStatusSuccess();
        loginBottomPopupWindow.dimss();
    }

    /**
     * Clearing the flag means that closing the popup after a failed switch is reported to the view
     * as a cancel.
     */
    @Override
    public void switchStatusFail(String message) {
        iLoginValidationView.switchStatusFail(message);
        iscomplete = false;
    }

    /**
     * Resets the flag and clears the previous code on each call. The tip, hint and account line
     * depend on the type. Phone and email show the logged-in user's number or address, which needs
     * a logged-in user. The click listeners are set again on every call, so each call replaces the
     * ones set before.
     */
    @Override
    public void jumpCheckDialoh(int type) {
        iscomplete = false;
        loginBottomPopupWindow.show();
        tvLoginSecondVerificationSecond = loginBottomPopupWindow.getTvLoginSecondVerificationSecond();
        loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().setText("");
        switch (type) {
            case 1:
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.nin_yi_kai_qi_shou_ji_yan_zheng_qing_tian_xie_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationSecond().setVisibility(View.VISIBLE);
                loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().setHint(Utils.getResourceString(R.string.duan_xin_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(QuabevikApplication.getLoginUser().getTel());
                break;
            // Google codes are not sent by the server, so the resend label is hidden and the
            // account line shows the hint text instead of an address.
            case 2:
                Log.e("TAG", "google");
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.nin_yi_kai_qi_gu_ge_yan_zheng_qing_tian_xie_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationSecond().setVisibility(View.GONE);
                loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().setHint(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));

                break;
            case 3:
                Log.e("TAG", "email");
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.ru_guo_chang_shi_jian_wei_shou_dao_qing_chang_shi_la_ji_xiang));
                loginBottomPopupWindow.getTvLoginSecondVerificationSecond().setVisibility(View.VISIBLE);
                loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().setHint(Utils.getResourceString(R.string.you_xiang_yanzheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(QuabevikApplication.getLoginUser().getEmail());
                break;
        }
        // With an empty field this only shows a toast and leaves the popup open and iscomplete
        // unchanged.
        loginBottomPopupWindow.getTvLoginSecondVerificationComplete().setOnClickListener(view -> {
            EditText etLoginSecondVerificatiionCode2 = loginBottomPopupWindow.getEtLoginSecondVerificatiionCode();
            if (TextUtils.isEmpty(etLoginSecondVerificatiionCode2.getText())) {
                ToastUtils.show(Utils.getResourceString(R.string.yan_zheng_ma_bu_de_wei_kong));
            }else {
                iscomplete = true;
                iLoginValidationView.inputCodeComplete();
            }

        });
        // Clicks are ignored while the countdown has the label set to not clickable, so a new
        // captcha cannot be fetched until it ends.
        loginBottomPopupWindow.getTvLoginSecondVerificationSecond().setOnClickListener(view -> iLoginValidationModel.getGTCode(apiService, this));
        loginBottomPopupWindow.getTvLoginSecondVerificatiionCannel().setOnClickListener(view -> loginBottomPopupWindow.dimss());
        // The keyboard is always hidden on close, but dialogDismiss only fires when no code was
        // confirmed, which lets the view undo the toggle it showed.
        loginBottomPopupWindow.setLoginBottomListener(new LoginBottomPopupWindow.LoginBottomListener() {
            @Override
            public void onDismiss() {
                 iLoginValidationView.keyboardDiss();
                if(!iscomplete){
                    iLoginValidationView.dialogDismiss();
                }

            }

            @Override
            public void onclick(int which) {

            }
        });
    }

    /**
     * Wraps the server's challenge and gt values, with a success flag of 1 and new_captcha true,
     * into the JSON the view's captcha step takes. Any exception, such as a response without data,
     * is only logged, and the view is not called.
     */
    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        try {
            //拼接极验验证参数，交给界面处理
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("success", 1);
            jsonObj.put("challenge", gtCodeVO.getData().getChallenge());
            jsonObj.put("gt", gtCodeVO.getData().getGt());
            jsonObj.put("new_captcha", true);
            iLoginValidationView.getGTCodeSuccess(jsonObj);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
        }
    }

    @Override
    public void sendCode(SendCodeDTO sendCodeDTO) {
        iLoginValidationModel.sendCode(apiService, sendCodeDTO, this);
    }

    /**
     * The first message is handled right away, so the label shows (60)s at once, before the view
     * is told that the code was sent.
     */
    @Override
    public void sendCodeSuccess() {
        handler.sendEmptyMessage(0);
        iLoginValidationView.sendCodeSuccess();
    }

    @Override
    public void failMessage(String message) {
        iLoginValidationView.failMessage(message);
    }

    /**
     * Created without a Looper, so it runs on the thread that built the presenter. For example,
     * second=60 shows (60)s and reschedules with 59; the tick that shows (1)s drops second to 0
     * and at once resets it to 60, makes the label clickable and shows the send text again, about
     * 59 seconds after the start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The label is only set once jumpCheckDialoh has run; until then, ticks do nothing and
            // stop the chain.
            if (tvLoginSecondVerificationSecond == null) {
                return;
            }
            tvLoginSecondVerificationSecond.setText("(" + String.valueOf(second) + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
            // The cast relies on the view being a Context, which holds for the activity the
            // constructor takes.
            tvLoginSecondVerificationSecond.setTextColor(Utils.getResourceColor((Context) iLoginValidationView, R.color.bd4d6d5_33ffffff));
            second--;
            if (second > 0) {
                tvLoginSecondVerificationSecond.setClickable(false);
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                second = 60;
                tvLoginSecondVerificationSecond.setClickable(true);
                tvLoginSecondVerificationSecond.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvLoginSecondVerificationSecond.setTextColor(Utils.getResourceColor((Context) iLoginValidationView, R.color.f50b577));
            }
        }
    };
}
