package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.dagger2.DaggerLoginValidationComponent;
import com.quabevik.mvp.mine.dagger2.LoginValidationModule;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.ToastUtils;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Turns the login second verification by phone, Google authenticator or e-mail on and off. A tap on
 * a switch opens the presenter's code popup (phone and e-mail codes come through the captcha and
 * the code sender; the Google code from the app); the switch changes once the server took the code.
 * A method not bound yet leads to the binding page instead.
 */
public class LoginValidationSettingActivity extends BaseActivity implements ILoginValidationView, View.OnClickListener {
    /**
     * These values go to the presenter and to switchVerification. The binding page is opened with
     * BindingPageActivity's own constants instead.
     */
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_GOOGLE = 2;
    private static final int TYPE_EMAIL = 3;

    @Inject
    ILoginValidationPresenter iLoginValidationPresenter;

    private FSwitchButton fbPhone;
    private FSwitchButton fbGoogle;
    private FSwitchButton fbEmail;
    private TextView tvPhoneAccount;
    private TextView tvGoogleAccount;
    private TextView tvEmailAccount;

    private GT3GeetestUtilsBind gt3GeetestUtils;
    /** The switch of the popup now open, and the state it asks for. */
    private int currType;
    /**
     * Both are set together in ask(). The captcha, code and result callbacks that follow all read
     * them.
     */
    private boolean currOpen;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginValidationComponent.builder()
                .appComponent(appComponent)
                .loginValidationModule(new LoginValidationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_login_validation_setting);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.mine_login_validation);
        fbPhone = findViewById(R.id.fb_login_validation_phone);
        fbGoogle = findViewById(R.id.fb_login_validation_google);
        fbEmail = findViewById(R.id.fb_login_validation_email);
        tvPhoneAccount = findViewById(R.id.tv_login_validation_phone_account);
        tvGoogleAccount = findViewById(R.id.tv_login_validation_google_account);
        tvEmailAccount = findViewById(R.id.tv_login_validation_email_account);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(this);
        fbPhone.setOnClickListener(this);
        fbGoogle.setOnClickListener(this);
        fbEmail.setOnClickListener(this);
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.getISonto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, so a binding made on the binding page shows at once.
        showState();
    }

    /** The switches and accounts as the logged-in user has them. */
    private void showState() {
        UserDO user = QuabevikApplication.getLoginUser();
        // Without a logged-in user the screen closes.
        if (user == null) {
            finish();
            return;
        }
        fbPhone.setOpened(user.getTel_status());
        fbGoogle.setOpened(user.getGoogle_status());
        fbEmail.setOpened(user.getEmail_status());
        tvPhoneAccount.setText(TextUtils.isEmpty(user.getTel()) ? getString(R.string.mine_not_bound) : user.getTel());
        tvGoogleAccount.setText(user.getIs_google_authed() == 1 ? getString(R.string.mine_bound) : getString(R.string.mine_not_bound));
        tvEmailAccount.setText(TextUtils.isEmpty(user.getEmail()) ? getString(R.string.mine_not_bound) : user.getEmail());
    }

    @Override
    public void onClick(View view) {
        UserDO user = QuabevikApplication.getLoginUser();
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.fb_login_validation_phone:
                if (user != null && TextUtils.isEmpty(user.getTel())) {
                    ToastUtils.showMessage("US32");
                    openBinding(BindingPageActivity.TYPE_PHONE);
                } else {
                    // Asks for the opposite of the switch's present state.
                    ask(TYPE_PHONE, !fbPhone.isOpened());
                }
                break;
            case R.id.fb_login_validation_google:
                if (user != null && user.getIs_google_authed() != 1) {
                    ToastUtils.showMessage("US30");
                    openBinding(BindingPageActivity.TYPE_GOOGLE);
                } else {
                    ask(TYPE_GOOGLE, !fbGoogle.isOpened());
                }
                break;
            case R.id.fb_login_validation_email:
                if (user != null && TextUtils.isEmpty(user.getEmail())) {
                    ToastUtils.showMessage("US39");
                    openBinding(BindingPageActivity.TYPE_EMAIL);
                } else {
                    ask(TYPE_EMAIL, !fbEmail.isOpened());
                }
                break;
        }
    }

    private void openBinding(int type) {
        Intent intent = new Intent(this, BindingPageActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /** Shows the asked state at once and opens the code popup; a cancel puts it back. */
    private void ask(int type, boolean open) {
        currType = type;
        currOpen = open;
        // The switch flips before the server answers. dialogDismiss redraws from the stored user,
        // so a cancel snaps it back unless switchStatusSuccess updated the user first.
        switchOf(type).setOpened(open);
        iLoginValidationPresenter.jumpCheckDialoh(type);
    }

    private FSwitchButton switchOf(int type) {
        switch (type) {
            case TYPE_GOOGLE:
                return fbGoogle;
            case TYPE_EMAIL:
                return fbEmail;
            default:
                // Any unknown type maps to the phone switch.
                return fbPhone;
        }
    }

    @Override
    public void keyboardDiss() {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideInputMethod(this, focus);
        }
    }

    @Override
    public void dialogDismiss() {
        showState();
    }

    @Override
    public void getGTCodeSuccess(JSONObject jsonObject) {
        // The captcha data from the server must be set before the captcha opens.
        gt3GeetestUtils.gtSetApi1Json(jsonObject);
        gt3GeetestUtils.getGeetest(this, null, null, null, new GT3GeetestBindListener() {
            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                super.gt3GetDialogResult(status, result);
                if (status) {
                    try {
                        JSONObject json = new JSONObject(result);
                        UserDO user = QuabevikApplication.getLoginUser();
                        SendCodeDTO sendCodeDTO = new SendCodeDTO();
                        sendCodeDTO.setChallenge(json.getString("geetest_challenge"));
                        sendCodeDTO.setValidate(json.getString("geetest_validate"));
                        sendCodeDTO.setSeccode(json.getString("geetest_seccode"));
                        sendCodeDTO.setStatus(1);
                        sendCodeDTO.setCode_type(GtCodeTypeEnum.SWITCH_VERIFICATION);
                        // Any type other than e-mail is sent by phone.
                        if (currType == TYPE_EMAIL) {
                            sendCodeDTO.setCarrier("EMAIL");
                            sendCodeDTO.setUsername(user.getEmail());
                        } else {
                            sendCodeDTO.setCarrier("TEL");
                            sendCodeDTO.setUsername(user.getTel());
                        }
                        iLoginValidationPresenter.sendCode(sendCodeDTO);
                    } catch (Exception e) {
                        // A result missing one of the three fields makes getString throw. The
                        // captcha then closes and nothing is sent.
                        gt3GeetestUtils.gt3TestClose();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                }
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", String.valueOf(error));
                gt3GeetestUtils.gt3TestClose();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }
        });
    }

    @Override
    public void sendCodeSuccess() {
        // The captcha closes as finished only after the code was sent.
        gt3GeetestUtils.gt3TestFinish();
    }

    @Override
    public void inputCodeComplete() {
        // Uses the type and state stored by ask(), not the switch as it is shown.
        iLoginValidationPresenter.switchVerification(currType, currOpen);
    }

    @Override
    public void switchStatusSuccess() {
        UserDO user = QuabevikApplication.getLoginUser();
        if (user != null) {
            switch (currType) {
                case TYPE_PHONE:
                    user.setTel_status(currOpen);
                    break;
                case TYPE_GOOGLE:
                    user.setGoogle_status(currOpen);
                    break;
                case TYPE_EMAIL:
                    user.setEmail_status(currOpen);
                    break;
            }
            // Rebuilt from the three statuses in the order tel, google, email, joined by commas.
            // For example, phone and e-mail on gives "tel,email", and none on gives "".
            StringBuilder way = new StringBuilder();
            if (user.getTel_status()) way.append("tel");
            if (user.getGoogle_status()) way.append(way.length() > 0 ? "," : "").append("google");
            if (user.getEmail_status()) way.append(way.length() > 0 ? "," : "").append("email");
            user.setTwice_auth_way(way.toString());
        }
        // Redraws from the updated user.
        showState();
    }

    @Override
    public void switchStatusFail(String msg) {
        // An empty or null message shows the key "0".
        ToastUtils.showMessage(TextUtils.isEmpty(msg) ? "0" : msg);
    }

    @Override
    public void failMessage(String msg) {
        // Any failure also closes the captcha.
        gt3GeetestUtils.gt3Dismiss();
        ToastUtils.showMessage(TextUtils.isEmpty(msg) ? "0" : msg);
    }
}
