package com.quabevik.mvp.user.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.dagger2.ActivateModule;
import com.quabevik.mvp.user.dagger2.DaggerActivateComponent;
import com.quabevik.mvp.user.presenter.IActivatePresenter;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.CodeInputView;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Activates the account of extra "account" (opened by the login screen when prelogin says it is
 * not activated): send the code, type it into the code boxes, and the account is activated once
 * all six digits are in. Back to the login screen then.
 */
public class ActivateActivity extends BaseActivity implements IActivateView, SecondTask.SecondListener {

    TextView tvToolbarTitle;
    TextView tvActivateSend;
    CodeInputView civActivate;

    @Inject
    IActivatePresenter iActivatePresenter;

    /**
     * Made in initData; the send button, the answer callbacks and the failure path all use it.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;
    private String account;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivateComponent.builder()
                .appComponent(appComponent)
                .activateModule(new ActivateModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_activate);
        ButterKnife.bind(this);
        // May be null or empty. The send button checks for that before the captcha, but the code
        // input listener does not.
        account = getIntent().getStringExtra("account");
        tvToolbarTitle.setText(Utils.getResourceString(R.string.ji_huo_zhang_hao));
        TextView tvActivateAccount = findViewById(R.id.tv_activate_account);
        tvActivateAccount.setText(account);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.getISonto();
        // This screen receives the countdown, replacing any listener set before.
        SecondTask.setListener(this);
        // Fires once all six digits are in and sends the activation straight away, without a
        // captcha.
        civActivate.setOnInputCompleteListener(code -> iActivatePresenter.activate(account, code));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_activate_send:
                if (TextUtils.isEmpty(account)) {
                    // An empty account stops here, before any captcha request; the message is
                    // shown by its code.
                    ToastUtils.showMessage("1106");
                    return;
                }
                iActivatePresenter.getGTCode(account);
                // The loading dialog opens at once; the captcha answer fills it through
                // gtSetApi1Json.
                gt3GeetestUtils.showLoadingDialog(this, null);
                break;
        }
    }

    @Override
    public void getGTCodeSuccess(JSONObject responseObj) {
        gt3GeetestUtils.gtSetApi1Json(responseObj);
        gt3GeetestUtils.getGeetest(this, null, null, null, new GT3GeetestBindListener() {
            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3GetDialogResult(boolean success, String result) {
                super.gt3GetDialogResult(success, result);
                if (success) {
                    try {
                        // A result without one of the three geetest keys throws JSONException and
                        // closes the captcha.
                        JSONObject jsonObject = new JSONObject(result);
                        SendCodeDTO sendCodeDTO = new SendCodeDTO();
                        sendCodeDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                        sendCodeDTO.setValidate(jsonObject.getString("geetest_validate"));
                        sendCodeDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                        sendCodeDTO.setCode_type(GtCodeTypeEnum.ACTIVATE);
                        sendCodeDTO.setStatus(1);
                        sendCodeDTO.setUsername(account);
                        // An account containing "@" is sent as EMAIL; anything else, for example
                        // 13800000000, is sent as TEL.
                        sendCodeDTO.setCarrier(account.contains("@") ? "EMAIL" : "TEL");
                        iActivatePresenter.sendEmail(sendCodeDTO);
                    } catch (Exception e) {
                        gt3GeetestUtils.gt3TestClose();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                }
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", error);
                gt3GeetestUtils.gt3TestClose();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }
        });
        gt3GeetestUtils.setDialogTouch(false);
    }

    @Override
    public void sendEmailSuccess() {
        // The captcha is finished only after the code was sent. The countdown then reaches this
        // screen through the listener set in initData.
        gt3GeetestUtils.gt3TestFinish();
        SecondTask.startTask(2);
    }

    @Override
    public void activateSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.ji_huo_cheng_gong));
        finish();
    }

    /**
     * The refusal was shown already; the code boxes start over.
     */
    @Override
    public void iActivateFail() {
        // Closes any captcha dialog left open. The code boxes are cleared so that six new digits
        // fire the listener again.
        gt3GeetestUtils.gt3Dismiss();
        civActivate.clear();
    }

    /**
     * Of the countdown callbacks, only upDateActivateView acts on this screen.
     */
    @Override
    public void upDateView(int time) {

    }

    @Override
    public void upDateActivateView(int time) {
        if (tvActivateSend != null) {
            // While time is above 0, the button shows, for example, "(30)s" plus the resend text
            // and cannot be tapped. At 0, the send text and the tap come back.
            if (time > 0) {
                tvActivateSend.setText("(" + time + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
                tvActivateSend.setTextColor(Utils.getResourceColor(this, R.color.bcccccc_4cffffff));
                tvActivateSend.setClickable(false);
            } else {
                tvActivateSend.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvActivateSend.setTextColor(Utils.getResourceColor(this, R.color.f398155));
                tvActivateSend.setClickable(true);
            }
        }
    }

    @Override
    public void upDateForgetPwdView(int time) {

    }

    @Override
    public void upDateBindPhoneView(int time) {

    }
}
