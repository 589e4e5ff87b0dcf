/*
 * Drives two password flows chosen by the "type" extra: type 1 recovers a forgotten password
 * across panels one and two, and type 2 changes it on panel three. In recovery, the Next and
 * send-code buttons each set status and then call getGTCode. getGTCodeSuccess opens the captcha
 * dialog, and its result, branched on status, becomes a checkUser or a sendEmail request. A
 * successful checkUser stores the user and reveals panel two, whose Complete button sends that
 * user, the new password and the code. Presenter callbacks restore buttons, show errors or finish,
 * and onDestroy clears the application token and username after recovery.
 */
package com.quabevik.mvp.user.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.view.SysSetLanguageValuationActivity;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVerifyVO;
import com.quabevik.mvp.user.dagger2.DaggerSetPwdComponent;
import com.quabevik.mvp.user.dagger2.SetPwdModule;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.geetest.sdk.Bind.O0000O0o;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity implements ISetPwdView, SecondTask.SecondListener {
    /**
     * Read once in initData from the "type" extra, defaulting to 1. It selects the visible panel,
     * the listeners attached, the checks in changeBtnStatus and whether onDestroy clears the
     * session.
     */
    private int type;//找回密码时1, 修改密码时2
    /**
     * Set just before each getGTCode call so gt3GetDialogResult knows which request to build: 0
     * from the Next button leads to checkUser, and 1 from the send-code button leads to sendEmail.
     * No other value is assigned in this class.
     */
    private int status; //找回密码下，1发送验证码， 其他下一步
    @BindView(R.id.ll_forget_pwd_two_parent)
    LinearLayout llForgetPwdTwoParent;
    @BindView(R.id.ll_forget_pwd_one_parent)
    LinearLayout llForgetPwdOneParent;
    @BindView(R.id.ll_forget_pwd_three_parent)
    LinearLayout llForgetPwdThreeParent;

    @Inject
    ISetPwdPresenter iSetPwdPresenter;
    @BindView(R.id.et_forget_new_pwd)
    EditText etForgetNewPwd;
    @BindView(R.id.et_forget_confirm_new_pwd)
    EditText etForgetConfirmNewPwd;
    @BindView(R.id.tv_forget_confirm_reset)
    TextView tvForgetConfirmReset;

    @BindView(R.id.et_forget_pwd_email)
    EditText etForgetPwdEmail;
    @BindView(R.id.et_forget_pwd_code)
    EditText etForgetPwdCode;
    @BindView(R.id.tv_forget_pwd_code_send)
    TextView tvForgetPwdCodeSend;



    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.et_forget_pwd1)
    EditText etForgetPwd1;

    @BindView(R.id.animation_forget)
    LottieAnimationView animationForget;
    @BindView(R.id.animation_set_pwd)
    LottieAnimationView animationSetPwd;

    /**
     * Stored by checkUserSuccess and passed unchanged to forgetPwdComplete; it stays null until
     * the Next step's captcha and user check succeed.
     */
    private UserVerifyVO.DataBean user;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.et_forget_old_pwd)
    EditText etForgetOldPwd;
    /**
     * Created in initData. The same instance shows the captcha dialog in getGTCodeSuccess and is
     * finished, closed or dismissed by the presenter callbacks.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;//3.0验证码


    /**
     * Request code for the country picker; onActivityResult accepts a result only when it returns
     * with this code and result code 200.
     */
    private final int SELECT_PHONE = 199;
    /**
     * Filled by getPhoneCountrySuccess and handed to the picker screen; null until the presenter
     * delivers the list.
     */
    private ArrayList<PhoneCountryNumVO.DataBean> countryList;

    @BindView(R.id.tv_forget_pwd_country_type)
    TextView tvForgetPwdCountryType;
    /**
     * Supplies the area code when the code is sent to a phone number. getPhoneCountrySuccess
     * presets it to the entry named "China", and the picker's choice replaces it.
     */
    private PhoneCountryNumVO.DataBean currCountry;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // Only types 1 and 2 set panel visibility and attach listeners; any other value leaves the
        // layout as inflated.
        type = getIntent().getIntExtra("type", 1);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.getISonto();
        gt3GeetestUtils.setDialogTouch(true);


        switch (type) {
            case 2://修改密码
                llForgetPwdOneParent.setVisibility(View.GONE);
                llForgetPwdTwoParent.setVisibility(View.GONE);
                llForgetPwdThreeParent.setVisibility(View.VISIBLE);
                // Each of the three fields re-runs changeBtnStatus, so the reset button's
                // background tracks whether all three are filled.
                etForgetOldPwd.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        changeBtnStatus();
                    }
                });
                etForgetNewPwd.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        changeBtnStatus();
                    }
                });
                etForgetConfirmNewPwd.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        changeBtnStatus();
                    }
                });
                break;
            case 1://找回密码
                llForgetPwdOneParent.setVisibility(View.VISIBLE);
                llForgetPwdTwoParent.setVisibility(View.GONE);
                llForgetPwdThreeParent.setVisibility(View.GONE);
                // Starts the country list request, whose reply lands in getPhoneCountrySuccess;
                // iSetPwdPresenter must already be injected by setupActivityComponent when this
                // runs.
                iSetPwdPresenter.getCountery();
                etForgetPwdEmail.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        changeBtnStatus();
                        // The bottom-line drawable is always kept. The right-hand clear icon is
                        // added only while the field has text, and the touch listener below checks
                        // for that icon before clearing.
                        Drawable clearImage = getResources().getDrawable(R.drawable.shape_login_et_bottom_line_bg);
                        clearImage.setBounds(0, 0, clearImage.getMinimumWidth(), clearImage.getMinimumHeight());
                        if (TextUtils.isEmpty(etForgetPwdEmail.getText())) {
                            etForgetPwdEmail.setCompoundDrawables(null, null, null, clearImage);
                        } else {
                            Drawable clearImage1 = getResources().getDrawable(R.drawable.my_icon_ycx);
                            clearImage1.setBounds(0, 0, clearImage1.getMinimumWidth(), clearImage1.getMinimumHeight());
                            etForgetPwdEmail.setCompoundDrawables(null, null, clearImage1, clearImage);
                        }
                    }
                });
                // Complete becomes clickable only when both password fields and the code are
                // non-empty. The same check is repeated in the two password listeners, so typing
                // in any of the three updates it.
                etForgetPwdCode.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        if (!TextUtils.isEmpty(etForgetPwd.getText().toString()) && !TextUtils.isEmpty(etForgetPwd1.getText().toString()) && !TextUtils.isEmpty(etForgetPwdCode.getText().toString())){
                            tvComplete.setClickable(true);
                            tvComplete.setBackgroundResource(R.drawable.login_selector);
                        }else{
                            tvComplete.setClickable(false);
                            tvComplete.setBackgroundColor(Utils.getResourceColor(SetPwdActivity.this, R.color.bd4d6d5_33ffffff));
                        }
                    }
                });
                etForgetPwd.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        if (!TextUtils.isEmpty(etForgetPwd.getText().toString()) && !TextUtils.isEmpty(etForgetPwd1.getText().toString()) && !TextUtils.isEmpty(etForgetPwdCode.getText().toString())){
                            tvComplete.setClickable(true);
                            tvComplete.setBackgroundResource(R.drawable.login_selector);
                        }else{
                            tvComplete.setClickable(false);
                            tvComplete.setBackgroundColor(Utils.getResourceColor(SetPwdActivity.this, R.color.bd4d6d5_33ffffff));
                        }
                    }
                });
                etForgetPwd1.addTextChangedListener(new ETtextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        if (!TextUtils.isEmpty(etForgetPwd.getText().toString()) && !TextUtils.isEmpty(etForgetPwd1.getText().toString()) && !TextUtils.isEmpty(etForgetPwdCode.getText().toString())){
                            tvComplete.setClickable(true);
                            tvComplete.setBackgroundResource(R.drawable.login_selector);
                        }else{
                            tvComplete.setClickable(false);
                            tvComplete.setBackgroundColor(Utils.getResourceColor(SetPwdActivity.this, R.color.bd4d6d5_33ffffff));
                        }
                    }
                });
                // Registers this activity with SecondTask, which sendEmailSuccess later starts.
                SecondTask.setListener(this);
                etForgetPwdEmail.setOnTouchListener((v, event) -> {
                    // Index 2 is the right-hand compound drawable, which is present only while the
                    // field has text.
                    Drawable drawable = etForgetPwdEmail.getCompoundDrawables()[2];
                    //如果右边没有图片，不再处理
                    if (drawable == null)
                        return false;
                    //如果不是抬起事件，不再处理
                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;
                    // A tap counts as on the icon when it lands in the rightmost strip: width 600,
                    // right padding 20 and icon width 40 give a threshold of 540, so an up event
                    // at x 560 clears the text. Returning false still leaves the event to the
                    // EditText.
                    if (event.getX() > etForgetPwdEmail.getWidth()
                            - etForgetPwdEmail.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {
                        etForgetPwdEmail.setText("");
                    }
                    return false;
                });
                break;
            default:
                break;

        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a SetPwdModule bound to this
        // view, then injects iSetPwdPresenter.
        DaggerSetPwdComponent.builder().appComponent(appComponent).setPwdModule(new SetPwdModule(this)).build().inject(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_forget_confirm_reset, R.id.tv_forget_pwd_code_send, R.id.tv_complete, R.id.tv_next,R.id.tv_forget_pwd_country_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd_country_type:
                // Passes the current country list under the "countrylsit" key with type 2; the
                // choice comes back through onActivityResult.
                Intent intent = new Intent(SetPwdActivity.this, SysSetLanguageValuationActivity.class);
                intent.putExtra("countrylsit", countryList);
                intent.putExtra("type", 2);
                startActivityForResult(intent, SELECT_PHONE);
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_forget_pwd_code_send://找回密码，发送验证码
                // Marks this round as a code request and starts fetching captcha parameters. The
                // loading dialog stays up until getGTCodeSuccess opens the captcha.
                status = 1;
                iSetPwdPresenter.getGTCode(etForgetPwdEmail.getText().toString());
                gt3GeetestUtils.showLoadingDialog(this, null);
                break;
            case R.id.tv_forget_confirm_reset://修改密码，点击修改按钮
                // Checks run in order and stop at the first failure: all three fields filled, the
                // new password passing Utils.checkPwd, the new password matching its confirmation,
                // and the old password differing from the confirmation. Only then is the request
                // sent and the button blanked, disabled and covered by the animation until
                // reSetPwdPage restores it.
                if (!TextUtils.isEmpty(etForgetNewPwd.getText()) && !TextUtils.isEmpty(etForgetConfirmNewPwd.getText()) && !TextUtils.isEmpty(etForgetOldPwd.getText())) {
                    if (!Utils.checkPwd(etForgetNewPwd.getText().toString())) {
                        failMessage("1101");
                        break;
                    }
                    if (!etForgetNewPwd.getText().toString().equals(etForgetConfirmNewPwd.getText().toString())) {
                        failMessage("9006");
                        break;
                    }
                    if (etForgetOldPwd.getText().toString().equals(etForgetConfirmNewPwd.getText().toString())){
                        failMessage("9007");
                        break;
                    }
                        MobclickAgent.onEvent(this, "mine_setting_changepwd_page_done_btn");
                        iSetPwdPresenter.confirmResetPwd(etForgetOldPwd.getText().toString(), etForgetNewPwd.getText().toString(), etForgetConfirmNewPwd.getText().toString());
                        tvForgetConfirmReset.setText("");
                        tvForgetConfirmReset.setClickable(false);
                        animationSetPwd.setVisibility(View.VISIBLE);
                } else {
                    failMessage("1106");
                    break;
                }
                break;
            case R.id.tv_next:
                // An empty account field stops here; otherwise status 0 routes the captcha result
                // to checkUser.
                if (TextUtils.isEmpty(etForgetPwdEmail.getText())) {
                    failMessage("1106");
                    return;
                }
                status = 0;
                iSetPwdPresenter.getGTCode(etForgetPwdEmail.getText().toString());
                break;

            case R.id.tv_complete:
                // Empty password fields return without a message, since the text listeners keep
                // Complete unclickable in that case. The code check, the password rule and the
                // match check follow, each with its own message.
                if (TextUtils.isEmpty(etForgetPwd.getText()) || TextUtils.isEmpty(etForgetPwd1.getText())) {
                    return;
                }
                if (TextUtils.isEmpty(etForgetPwdCode.getText())) {
                    failMessage("9001");
                    return;
                }
                if (!Utils.checkPwd(etForgetPwd1.getText().toString())) {
                    failMessage("1101");
                    return;
                }
                if (!etForgetPwd1.getText().toString().equals(etForgetPwd.getText().toString())) {
                    failMessage("9006");
                    return;
                }
                // user is whatever checkUserSuccess stored after the Next step.
                iSetPwdPresenter.forgetPwdComplete(user, etForgetPwd.getText().toString(), etForgetPwdCode.getText().toString());
                tvComplete.setClickable(false);
                tvComplete.setText("");
                animationForget.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void failMessage(String errorMsg) {
        // Every local validation failure and confirmResetPwdError come through here, so each one
        // also calls gt3TestClose on the captcha helper.
        ToastUtils.showMessage(errorMsg);
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void upDateView(int count) {

    }

    @Override
    public void checkUserSuccess(UserVerifyVO.DataBean user) {
        // Keeps the verified user for the final step, finishes the captcha and swaps panel one for
        // panel two.
        this.user = user;
        gt3GeetestUtils.gt3TestFinish();
        llForgetPwdOneParent.setVisibility(View.GONE);
        llForgetPwdTwoParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void upDateForgetPwdView(int count) {
        // A positive count shows, for example, "(5)s" followed by the resend text, greyed and
        // unclickable. Zero or below restores the send text, its colour and clickability. The null
        // check skips the update while the bound view is null.
        if (tvForgetPwdCodeSend != null) {
            if (count > 0) {
                tvForgetPwdCodeSend.setText("(" + String.valueOf(count) + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
                tvForgetPwdCodeSend.setTextColor(Utils.getResourceColor(this, R.color.bcccccc_4cffffff));
                tvForgetPwdCodeSend.setClickable(false);
            } else {
                tvForgetPwdCodeSend.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvForgetPwdCodeSend.setTextColor(Utils.getResourceColor(this, R.color.f398155));
                tvForgetPwdCodeSend.setClickable(true);
            }
        }
    }

    @Override
    public void upDateActivateView(int count) {

    }

    @Override
    public void upDateBindPhoneView(int count) {

    }

    /**
     * Only recolours the action button and leaves clickability unchanged. Type 2 needs all three
     * change-password fields filled; type 1 needs only the account field.
     */
    private void changeBtnStatus() {
        switch (type) {
            case 2:
                if (TextUtils.isEmpty(etForgetOldPwd.getText().toString()) || TextUtils.isEmpty(etForgetNewPwd.getText().toString()) || TextUtils.isEmpty(etForgetConfirmNewPwd.getText().toString())) {
                    tvForgetConfirmReset.setBackgroundColor(Utils.getResourceColor(this, R.color.bd4d6d5_33ffffff));
                } else {
                    tvForgetConfirmReset.setBackgroundResource(R.drawable.login_selector);
                }
                break;
            case 1:
                if (TextUtils.isEmpty(etForgetPwdEmail.getText().toString())) {
                    tvNext.setBackgroundColor(Utils.getResourceColor(this, R.color.bd4d6d5_33ffffff));
                } else {
                    tvNext.setBackgroundResource(R.drawable.login_selector);
                }
                break;
        }
    }

    /**
     * Undoes the blanking done when a request is sent: it restores text and clickability and hides
     * the animation. Both error callbacks call this and reForgetPwdPage, because either flow may
     * be active.
     */
    private void reSetPwdPage() {
        tvForgetConfirmReset.setClickable(true);
        tvForgetConfirmReset.setText(Utils.getResourceString(R.string.que_ren_chong_zhi));
        animationSetPwd.setVisibility(View.GONE);
    }

    private void reForgetPwdPage() {
        tvComplete.setClickable(true);
        tvComplete.setText(Utils.getResourceString(R.string.que_ren_chong_zhi));
        animationForget.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when both codes match, so any other result code leaves currCountry
        // unchanged. The label is the English name plus area code, for example "Japan(+81)".
        if (requestCode == SELECT_PHONE && resultCode == 200) {
            currCountry = (PhoneCountryNumVO.DataBean) data.getSerializableExtra("country");
            tvForgetPwdCountryType.setText(currCountry.getName_en() + "(+" + currCountry.getArea_code() + ")");
        }
    }

    @Override
    public void getGTCodeSuccess(JSONObject object) {
        // Passes the server's captcha parameters to the SDK before the dialog is opened with them.
        gt3GeetestUtils.gtSetApi1Json(object);
        gt3GeetestUtils.getGeetest(SetPwdActivity.this, null, null, null, new GT3GeetestBindListener() {
            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3GetDialogResult(boolean success, String result) {
                super.gt3GetDialogResult(success, result);
                // On success, the three geetest fields of the SDK's result JSON are copied into
                // the request chosen by status. An exception or an unsuccessful result just closes
                // the dialog.
                if (success) {
                    // 验证成功，按当前步骤提交校验结果
                    try {
                        JSONObject result_json = new JSONObject(result);
                        switch (status) {
                            case 0:
                                UserDTO userDTO = new UserDTO();
                                userDTO.setUsername(etForgetPwdEmail.getText().toString());
                                userDTO.setChallenge(result_json.getString("geetest_challenge"));
                                userDTO.setValidate(result_json.getString("geetest_validate"));
                                userDTO.setSeccode(result_json.getString("geetest_seccode"));
                                userDTO.setStatus(1);
                                userDTO.setToken_type("FORGET_PASSWORD_TOKEN");
                                iSetPwdPresenter.checkUser(userDTO);
                                break;
                            case 1:
                                SendCodeDTO sendCodeDTO = new SendCodeDTO();
                                sendCodeDTO.setChallenge(result_json.getString("geetest_challenge"));
                                sendCodeDTO.setValidate(result_json.getString("geetest_validate"));
                                sendCodeDTO.setSeccode(result_json.getString("geetest_seccode"));
                                sendCodeDTO.setCode_type(GtCodeTypeEnum.FORGET_PASSWORD);
                                sendCodeDTO.setStatus(1);
                                sendCodeDTO.setUsername(etForgetPwdEmail.getText().toString());//发送的邮箱或者手机号
                                // An account containing "@" is sent as EMAIL. Anything else is
                                // sent as TEL with "+" and the selected area code, so area code 44
                                // gives "+44"; this needs currCountry set by
                                // getPhoneCountrySuccess or the picker.
                                if (etForgetPwdEmail.getText().toString().contains("@")) {
                                    sendCodeDTO.setCarrier("EMAIL");
                                } else {
                                    sendCodeDTO.setCarrier("TEL");
                                    sendCodeDTO.setCountry_code("+" + currCountry.getArea_code());
                                }
                                iSetPwdPresenter.sendEmail(sendCodeDTO);
                                break;
                        }
                    } catch (Exception e) {
                        gt3GeetestUtils.gt3TestClose();

                    }
                } else {
                    // 验证失败 直接关闭验证即可
                    gt3GeetestUtils.gt3TestClose();
                }
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", error);
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }

        });
        gt3GeetestUtils.setDialogTouch(true);
        // Dismissing or cancelling the captcha dialog both restore the Complete button through
        // reForgetPwdPage.
        O0000O0o geetestDialog = gt3GeetestUtils.getDialog();
        geetestDialog.setOnDismissListener(dialog -> reForgetPwdPage());
        geetestDialog.setOnCancelListener(dialog -> reForgetPwdPage());
    }

    @Override
    public void sendEmailSuccess() {
        gt3GeetestUtils.gt3TestFinish();
        // After finishing the captcha, starts SecondTask, whose listener was registered in
        // initData.
        SecondTask.startTask(1);
    }

    @Override
    public void sendEmailError(String error) {
        // A send failure dismisses the captcha and shows the server text. The send button was
        // never disabled for this request, so it stays usable.
        gt3GeetestUtils.gt3Dismiss();
        ToastUtils.showMessage(error);


    }

    @Override
    public void forgetPwdNextSuccess() {
        llForgetPwdOneParent.setVisibility(View.GONE);
        llForgetPwdTwoParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void forgetPwdCompleteSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.she_zhi_mi_ma_cheng_gong));
        reForgetPwdPage();
        finish();
    }

    @Override
    public void forgetPwdCompleteError(String error) {
        ToastUtils.showMessage(error);
        ToastUtils.show(Utils.getResourceString(R.string.she_zhi_mi_ma_shi_ba));
        reForgetPwdPage();
        reSetPwdPage();
    }


    @Override
    public void confirmResetPwdSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.she_zhi_mi_ma_cheng_gong));
        reSetPwdPage();
        finish();
    }

    @Override
    public void confirmResetPwdError(String error) {
        failMessage(error);
        reForgetPwdPage();
        reSetPwdPage();
    }

    @Override
    public void forgetPwdNextFail(String failMessage){
        ToastUtils.showMessage(failMessage);
    }
    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list) {
        this.countryList = list;
        // Scans the whole list with no early exit, so if several entries are named "China" the
        // last one wins. If none is, currCountry keeps its previous value.
        for (PhoneCountryNumVO.DataBean bean :
                list) {
            if (bean.getName_en().equals("China")){
                currCountry = bean;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the recovery flow clears the application's token and username when the screen is
        // destroyed; the change flow leaves them as they are.
        if (type == 1) {
            QuabevikApplication.setToken(null);
            QuabevikApplication.setUsername(null);
        }
    }
}
