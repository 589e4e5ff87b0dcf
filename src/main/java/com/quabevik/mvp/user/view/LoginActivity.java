package com.quabevik.mvp.user.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.dagger2.DaggerLoginComponent;
import com.quabevik.mvp.user.dagger2.LoginModule;
import com.quabevik.mvp.user.presenter.ILoginPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.LoginBottomPopupWindow;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.geetest.sdk.Bind.O0000O0o;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Login with account (e-mail or phone) and password: captcha, prelogin, the second verification
 * popup when the account has one, then login. Ends with result 200, after a login and after back
 * alike (the callers look at the login user to tell them apart).
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    TextView tvToolbarTitle;
    EditText etLoginAccount;
    EditText etLoginPwd;
    TextView tvLogin;
    LottieAnimationView animationLogin;

    @Inject
    ILoginPresenter iLoginPresenter;

    private GT3GeetestUtilsBind gt3GeetestUtils;
    private LoginBottomPopupWindow loginBottomPopupWindow;
    /**
     * True while the password is masked, so the next tap on the eye reveals it. It starts true to
     * match the masked field.
     */
    private boolean isPwdShow = true;
    /** The account and md5 password of the login under way. */
    private String account;
    private String pwdMd5;
    /** True once the captcha of the current attempt was passed; its dialog then closes by itself. */
    private boolean gtPassed;
    /** True while the login request of the second verification popup is under way. */
    private boolean isLogging;

    /**
     * The resend countdown changes views, so its ticks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left on the resend countdown. At 0 the resend button is enabled.
     */
    private int second;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_login);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        etLoginAccount = findViewById(R.id.et_login_account);
        etLoginPwd = findViewById(R.id.et_login_pwd);
        tvLogin = findViewById(R.id.tv_login);
        animationLogin = findViewById(R.id.animation_login);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_forget_pwd).setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvToolbarTitle.setText(Utils.getResourceString(R.string.deng_lu));

        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.getISonto();
        loginBottomPopupWindow = new LoginBottomPopupWindow(this, false);

        etLoginAccount.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isEdTextEmpty();
            }
        });
        etLoginPwd.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isEdTextEmpty();
            }
        });
        // The eye icon on the right of the password shows or hides it.
        etLoginPwd.setOnTouchListener((v, event) -> {
            // Index 2 of the compound drawables is the right one, the eye. Only a finger lift
            // counts. Returning false lets the field still handle the touch for focus and cursor.
            Drawable drawable = etLoginPwd.getCompoundDrawables()[2];
            if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The hit area is a strip as wide as the icon, just inside the right padding. For
            // example, width 600, padding 20 and icon 48 give x > 532.
            if (event.getX() > etLoginPwd.getWidth() - etLoginPwd.getPaddingRight() - drawable.getIntrinsicWidth()) {
                Drawable line = getResources().getDrawable(R.drawable.shape_login_et_bottom_line_bg);
                line.setBounds(0, 0, line.getMinimumWidth(), line.getMinimumHeight());
                Drawable eye;
                if (isPwdShow) {
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPwdShow = false;
                    eye = getResources().getDrawable(R.drawable.login_icon_show);
                } else {
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPwdShow = true;
                    eye = getResources().getDrawable(R.drawable.login_icon_hide);
                }
                eye.setBounds(0, 0, eye.getMinimumWidth(), eye.getMinimumHeight());
                // This call replaces all four drawables, so the bottom line is set again or it
                // would vanish. Both need bounds set, because this call uses them as given.
                etLoginPwd.setCompoundDrawables(null, null, eye, line);
            }
            return false;
        });
        // Styles the button for the empty fields at start.
        isEdTextEmpty();
    }

    /**
     * Only restyles the button and never disables it, so the login click checks for empty fields
     * again.
     */
    private void isEdTextEmpty() {
        if (!TextUtils.isEmpty(etLoginAccount.getText()) && !TextUtils.isEmpty(etLoginPwd.getText())) {
            tvLogin.setBackgroundResource(R.drawable.login_selector);
        } else {
            tvLogin.setBackgroundColor(Utils.getResourceColor(this, R.color.bd4d6d5_33ffffff));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget_pwd:
                Intent intent = new Intent(this, SetPwdActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_login:
                if (TextUtils.isEmpty(etLoginAccount.getText()) || TextUtils.isEmpty(etLoginPwd.getText())) {
                    ToastUtils.showMessage("1106");
                    return;
                }
                // The account is trimmed but the password is not, so spaces count as part of it.
                // Both are kept because the captcha and prelogin callbacks run later and need
                // them.
                account = etLoginAccount.getText().toString().trim();
                pwdMd5 = Utils.md5(etLoginPwd.getText().toString());
                // Cleared for each attempt. A pass left over from the previous attempt would stop
                // the dismiss listener from giving the button back.
                gtPassed = false;
                // Blocks a second submit until loginPageReset.
                tvLogin.setClickable(false);
                tvLogin.setText("");
                animationLogin.setVisibility(View.VISIBLE);
                iLoginPresenter.getGTCode(account);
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
            public void gt3GetDialogResult(boolean status, String result) {
                super.gt3GetDialogResult(status, result);
                if (status) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        LoginPreDTO loginPreDTO = new LoginPreDTO();
                        loginPreDTO.setUsername(account);
                        loginPreDTO.setPassword(pwdMd5);
                        // getString throws if a key is missing. The catch then closes the captcha
                        // and gives the button back.
                        loginPreDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                        loginPreDTO.setValidate(jsonObject.getString("geetest_validate"));
                        loginPreDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                        loginPreDTO.setStatus(1);
                        // Set before prelogin because the captcha dialog closes on its own after a
                        // pass. Its dismiss listener must then leave the button busy.
                        gtPassed = true;
                        iLoginPresenter.loginPre(loginPreDTO);
                    } catch (Exception e) {
                        gt3GeetestUtils.gt3TestClose();
                        loginPageReset();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                    loginPageReset();
                }
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", error);
                gt3GeetestUtils.gt3TestClose();
                loginPageReset();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }
        });
        gt3GeetestUtils.setDialogTouch(false);
        // With no dialog, closing the captcha does not reset the page.
        O0000O0o dialog = gt3GeetestUtils.getDialog();
        if (dialog != null) {
            // Closing the captcha without passing it gives the button back.
            dialog.setOnDismissListener(d -> {
                if (!gtPassed) {
                    loginPageReset();
                }
            });
            // Dismiss and cancel may both fire. Resetting twice does no harm.
            dialog.setOnCancelListener(d -> {
                if (!gtPassed) {
                    loginPageReset();
                }
            });
        }
    }

    /**
     * Not activated: to the activation screen. A second verification: the popup. Else login.
     */
    @Override
    public void loginPreSuccess(UserVO userVO) {
        // The captcha is finished whatever prelogin answers.
        gt3GeetestUtils.gt3TestFinish();
        UserDO user = userVO == null ? null : userVO.getData();
        // An answer without user data is handled like a refused login with the generic failure
        // text.
        if (user == null) {
            loginError(null);
            return;
        }
        // 0 means not activated. The button is reset first, because this screen stays under the
        // activation screen.
        if (user.getIs_activated() == 0) {
            ToastUtils.showMessage("1004");
            loginPageReset();
            Intent intent = new Intent(this, ActivateActivity.class);
            intent.putExtra("account", account);
            startActivity(intent);
            return;
        }
        // Only the first listed way is used, so "email,tel" gives "email". No way at all logs in
        // with an empty code.
        String way = TextUtils.isEmpty(user.getTwice_auth_way()) ? "" : user.getTwice_auth_way().split(",")[0].trim();
        if (TextUtils.isEmpty(way)) {
            iLoginPresenter.login(account, pwdMd5, "");
        } else {
            showSecondVerification(way, user);
        }
    }

    @Override
    public void loginPreError(String result) {
        ToastUtils.showMessage(result == null ? Utils.getResourceString(R.string.shi_bai) : result);
        gt3GeetestUtils.gt3Dismiss();
        loginPageReset();
    }

    /**
     * way is "tel", "google" or "email", the first of the account's twice_auth_way.
     */
    private void showSecondVerification(String way, UserDO user) {
        // The code sender names no account: the server takes it from the auth headers.
        QuabevikApplication.setUsername(account);
        // A new popup starts with no login running, so closing it gives the page back.
        isLogging = false;
        loginBottomPopupWindow.show();
        TextView tvSecond = loginBottomPopupWindow.getTvLoginSecondVerificationSecond();
        EditText etCode = loginBottomPopupWindow.getEtLoginSecondVerificatiionCode();
        // The popup is reused across attempts, so the old code and countdown are cleared.
        etCode.setText("");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginBottomPopupWindow.getTvLoginSecondVerificationTitle().setText(Utils.getResourceString(R.string.deng_lu_er_ci_yan_zheng));
        stopCountDown();
        // Any way other than "google" or "email", "tel" included, is treated as SMS.
        switch (way) {
            case "google":
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.nin_yi_kai_qi_gu_ge_yan_zheng_qing_tian_xie_yan_zheng_ma));
                // A Google code is read from the user's authenticator, not sent, so the resend
                // button is hidden.
                tvSecond.setVisibility(View.GONE);
                etCode.setHint(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));
                break;
            case "email":
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.ru_guo_chang_shi_jian_wei_shou_dao_qing_chang_shi_la_ji_xiang));
                tvSecond.setVisibility(View.VISIBLE);
                etCode.setHint(Utils.getResourceString(R.string.you_xiang_yanzheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(user.getEmail());
                break;
            default:
                loginBottomPopupWindow.getTvLoginSecondVerificationTip().setText(Utils.getResourceString(R.string.nin_yi_kai_qi_shou_ji_yan_zheng_qing_tian_xie_yan_zheng_ma));
                tvSecond.setVisibility(View.VISIBLE);
                etCode.setHint(Utils.getResourceString(R.string.duan_xin_yan_zheng_ma));
                loginBottomPopupWindow.getTvLoginSecondVerificationAccount().setText(user.getTel());
                break;
        }
        // The listeners are set again on each show. They replace the earlier ones and use this
        // attempt's fields.
        tvSecond.setOnClickListener(v -> iLoginPresenter.sendLoginCode());
        loginBottomPopupWindow.getTvLoginSecondVerificationComplete().setOnClickListener(v -> {
            if (TextUtils.isEmpty(etCode.getText())) {
                ToastUtils.show(Utils.getResourceString(R.string.yan_zheng_ma_bu_de_wei_kong));
                return;
            }
            // Set before the request so that the popup closing after a successful login neither
            // resets the page nor clears the username.
            isLogging = true;
            iLoginPresenter.login(account, pwdMd5, etCode.getText().toString().trim());
        });
        loginBottomPopupWindow.getTvLoginSecondVerificatiionCannel().setOnClickListener(v -> loginBottomPopupWindow.dimss());
        loginBottomPopupWindow.setLoginBottomListener(new LoginBottomPopupWindow.LoginBottomListener() {
            @Override
            public void onDismiss() {
                keyboardDiss();
                stopCountDown();
                if (!isLogging) {
                    // Given up: the account named for the code sender is nobody's session.
                    if (QuabevikApplication.getLoginUser() == null) {
                        QuabevikApplication.setUsername(null);
                    }
                    loginPageReset();
                }
            }

            @Override
            public void onclick(int which) {
            }
        });
    }

    /**
     * The resend button counts down 60 s.
     */
    public void sendLoginCodeSuccess() {
        // Shows 60 down to 1, then enables resend at 0. Removing first stops a repeated success
        // from running two tickers that would count twice a second.
        second = 60;
        handler.removeCallbacks(countDown);
        handler.post(countDown);
    }

    public void sendLoginCodeFail(String code) {
        ToastUtils.showMessage(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the count, lowers it and posts itself again 1000 ms later. Starting
            // at 60, the button comes back after about 60 s.
            TextView tvSecond = loginBottomPopupWindow.getTvLoginSecondVerificationSecond();
            if (second > 0) {
                tvSecond.setText("(" + second + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
                tvSecond.setTextColor(Utils.getResourceColor(LoginActivity.this, R.color.bcccccc_4cffffff));
                tvSecond.setClickable(false);
                second--;
                handler.postDelayed(this, 1000);
            } else {
                tvSecond.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvSecond.setTextColor(Utils.getResourceColor(LoginActivity.this, R.color.f398155));
                tvSecond.setClickable(true);
            }
        }
    };

    /**
     * Runs one tick with 0 so the resend button is enabled again at once.
     */
    private void stopCountDown() {
        handler.removeCallbacks(countDown);
        second = 0;
        countDown.run();
    }

    @Override
    public void loginSuccess() {
        setResult(200);
        finish();
    }

    @Override
    public void popwindowDiss() {
        loginBottomPopupWindow.dimss();
    }

    @Override
    public void keyboardDiss() {
        // The code field sits in the popup's own window, so the activity's focused view may not be
        // it. A field with no window token is not attached.
        View focus = getCurrentFocus();
        if (focus != null) {
            hideInputMethod(this, focus);
        }
        EditText etCode = loginBottomPopupWindow.getEtLoginSecondVerificatiionCode();
        if (etCode != null && etCode.getWindowToken() != null) {
            hideInputMethod(this, etCode);
        }
    }

    @Override
    public void getOptionComplete() {
    }

    @Override
    public void getUserInfoSuccess() {
    }

    @Override
    public void getUserInfoFail() {
        loginPageReset();
    }

    /**
     * A wrong second verification code leaves the popup open for another try; any other refusal
     * closes it.
     */
    @Override
    public void loginError(String errorCode) {
        ToastUtils.showMessage(errorCode == null ? Utils.getResourceString(R.string.shi_bai) : errorCode);
        isLogging = false;
        if (!"2003".equals(errorCode) && !"US28".equals(errorCode)) {
            loginBottomPopupWindow.dimss();
        }
        loginPageReset();
    }

    @Override
    public void requestTokenFail() {
        loginPageReset();
    }

    @Override
    public void requestTokenSuccess() {
    }

    @Override
    public void loginPageReset() {
        animationLogin.setVisibility(View.GONE);
        tvLogin.setText(Utils.getResourceString(R.string.deng_lu));
        tvLogin.setClickable(true);
    }

    @Override
    public void closeGt() {
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void onBackPressed() {
        // Must come before super, which finishes the activity.
        setResult(200);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks that would touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        if (loginBottomPopupWindow != null) {
            // The listener is removed before dismissing, so onDismiss does not reset views or
            // clear the username while the activity goes away.
            loginBottomPopupWindow.setLoginBottomListener(null);
            loginBottomPopupWindow.dimss();
        }
        super.onDestroy();
    }
}
