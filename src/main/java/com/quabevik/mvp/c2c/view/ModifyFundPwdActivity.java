/*
 * Lets the logged-in user set a new fund password after confirming a verification code. Tapping
 * the code button asks the injected presenter for Geetest setup data. getGTCodeSuccess feeds that
 * data into the Geetest helper and opens its dialog, and a successful dialog result goes back to
 * the presenter as sendCode. sendCodeSuccess then starts a 60-second resend countdown driven by
 * the handler. Saving checks the three fields locally before calling modifyFundPwd, and any
 * presenter failure arrives in fail, which closes the dialog. Views are bound in initData and the
 * presenter is injected in setupActivityComponent; every click path depends on both having run.
 */
package com.quabevik.mvp.c2c.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.dagger2.DaggerModifyFundPwdComponent;
import com.quabevik.mvp.c2c.dagger2.ModifyFundPwdModule;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdVIew;
import com.quabevik.utils.EditTextSoftKeyboardUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;

import javax.inject.Inject;

import org.json.JSONObject;

public class ModifyFundPwdActivity extends BaseActivity implements IModifyFundPwdVIew {
    @BindView(R.id.et_modify_fund_pwd)
    EditText etModifyFundPwd;
    @BindView(R.id.et_modify_fund_pwd_confirm)
    EditText etModifyFUndPwdConfirm;
    @BindView(R.id.et_modify_fund_pwd_verification_code)
    EditText etModifyFundPwdVerificationCode;
    @BindView(R.id.tv_modift_fund_pwd_verification_code)
    TextView tvModifyFundPwdVerificationCode;
    @BindView(R.id.tv_modify_fund_pwd_phone)
    TextView tvModifyFundPwdPhone;
    @BindView(R.id.ll_modify_fund_pwd_parent)
    LinearLayout llModifyFundPwdParent;

    /**
     * Created in initData and used by fail, getGTCodeSuccess and sendCodeSuccess, so those
     * callbacks assume initData has already run.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;
    @Inject
    IModifyFundPwdPresenter iModifyFundPwdPresenter;

    /**
     * Each message redraws the label with the current value of second and then decrements it.
     * While the value stays above zero, the label stays unclickable and the next tick is scheduled
     * one second later. When it reaches zero, second goes back to 60 and the button is restored.
     * For example, starting from 60 the labels run from (60)s down to (1)s; that last tick takes
     * second to 0 and restores the original text in the same call.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After unbind the bound views are null, so a late message ends the chain here instead
            // of scheduling another tick.
            if (tvModifyFundPwdVerificationCode == null) return false;
            tvModifyFundPwdVerificationCode.setText("(" + String.valueOf(second) + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
            tvModifyFundPwdVerificationCode.setTextColor(Utils.getResourceColor(ModifyFundPwdActivity.this, R.color.bd4d6d5_33ffffff));
            second--;
            if (second > 0) {
                tvModifyFundPwdVerificationCode.setClickable(false);
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                second = 60;
                tvModifyFundPwdVerificationCode.setClickable(true);
                tvModifyFundPwdVerificationCode.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvModifyFundPwdVerificationCode.setTextColor(Utils.getResourceColor(ModifyFundPwdActivity.this, R.color.f50b577));
            }
            return false;
        }
    });
    /**
     * Seconds left in the resend countdown, counting from 60 down to 1 and reset to 60 when a
     * countdown ends.
     */
    private int second = 60;

    @Override
    protected void initData() {
        // The layout must be set before binding, because the binder looks the required views up in
        // it.
        setContentView(R.layout.activity_modify_fund_pwd);
        ButterKnife.bind(this);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        String tel = QuabevikApplication.getLoginUser().getTel();
        tvModifyFundPwdPhone.setText(tel);
        new EditTextSoftKeyboardUtils(llModifyFundPwdParent, etModifyFundPwdVerificationCode);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this activity as the view, then fills the
        // injected presenter field.
        DaggerModifyFundPwdComponent.builder().appComponent(appComponent).modifyFundPwdModule(new ModifyFundPwdModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_c2c_modify_fund_pwd_save, R.id.tv_modift_fund_pwd_verification_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_modift_fund_pwd_verification_code:
                // Only starts the Geetest step; the countdown does not begin until
                // sendCodeSuccess.
                iModifyFundPwdPresenter.getGTCode();
                break;
            case R.id.tv_c2c_modify_fund_pwd_save:
                // The checks run in order: all fields filled, then the new password passes
                // Utils.checkPwd, then both entries match. The first check that fails shows its
                // message and returns without calling the presenter. The confirmation entry is
                // used only for this local comparison.
                if (TextUtils.isEmpty(etModifyFundPwdVerificationCode.getText()) || TextUtils.isEmpty(etModifyFundPwd.getText())
                        || TextUtils.isEmpty(etModifyFUndPwdConfirm.getText())) {
                    ToastUtils.showMessage(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                if (!Utils.checkPwd(etModifyFundPwd.getText().toString())) {
                    ToastUtils.showMessage(Utils.getResourceString(R.string.zi_jin_mi_ma_xu_zai_ba_dao_shi_liu));
                    return;
                }
                if (!etModifyFundPwd.getText().toString().equals(etModifyFUndPwdConfirm.getText().toString())) {
                    ToastUtils.showMessage(Utils.getResourceString(R.string.liang_ci_mi_ma_bu_tong));
                    return;
                }
                iModifyFundPwdPresenter.modifyFundPwd(etModifyFundPwdVerificationCode.getText().toString(), etModifyFundPwd.getText().toString());
                break;
        }
    }

    @Override
    public void modifyFundPwdSuccess() {
        ToastUtils.showMessage(Utils.getResourceString(R.string.xiu_gai_cheng_gong));
        finish();
    }

    @Override
    public void fail(String failMessage) {
        // Closing the dialog here means a failure at any step of the flow leaves no Geetest dialog
        // open.
        gt3GeetestUtils.gt3TestClose();
        ToastUtils.showMessage(failMessage);
    }

    @Override
    public void getGTCodeSuccess(JSONObject jsonObject) {
        // The setup JSON from the presenter must be handed to the helper before the dialog is
        // requested.
        gt3GeetestUtils.gtSetApi1Json(jsonObject);
        gt3GeetestUtils.getGeetest(this, null, null, null, new GT3GeetestBindListener() {
            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", error);
                gt3GeetestUtils.gt3TestClose();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
                Log.e("TAG", "gt3DialogReady");
            }

            @Override
            public boolean gt3SetIsCustom() {
                Log.e("TAG", "gt3SetIsCustom");
                return true;
            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                super.gt3GetDialogResult(status, result);
                // A successful result string is parsed as JSON and passed to the presenter. A
                // parse error or a false status closes the dialog without sending anything.
                if (status) {
                    try {
                        JSONObject res_json = new JSONObject(result);
                        iModifyFundPwdPresenter.sendCode(res_json);
                    } catch (Exception e) {
                        gt3GeetestUtils.gt3TestClose();
                    }

                } else {
                    gt3GeetestUtils.gt3TestClose();
                }
            }
        });
    }

    @Override
    public void sendCodeSuccess() {
        // An immediate message starts the countdown, and then the Geetest dialog is marked
        // finished.
        handler.sendEmptyMessage(0);
        gt3GeetestUtils.gt3TestFinish();
    }
}
