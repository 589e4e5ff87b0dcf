package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.mine.dagger2.DaggerSecurityCertificationComponent;
import com.quabevik.mvp.mine.dagger2.SecurityCertificationModule;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;
import com.quabevik.mvp.user.view.SetPwdActivity;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

import javax.inject.Inject;

/**
 * Settings and security centre: change password, bind phone / Google / e-mail (bound ones lead to
 * the login second verification switches), language and valuation, the two password-guarded
 * switches (fingerprint and pattern unlock, kept on this device only) and log out. Without a
 * logged-in user only the general settings show.
 */
public class SetCenterActivity extends BaseActivity implements ISecurityCertificationView {
    /** The two guarded switches, as checkPassword's type. */
    private static final int TYPE_FINGERPRINT = 1;
    /**
     * These preference keys hold 1 for on and 0 for off. They are stored on this device only.
     */
    private static final int TYPE_IMAGE = 2;
    private static final String KEY_FINGERPRINT = "mine_fingerprint_switch";
    private static final String KEY_IMAGE = "mine_image_switch";

    TextView tvToolbarTitle;
    FSwitchButton fbSecuityFingerprint;
    FSwitchButton fbSecuityImage;
    TextView tvSecurityCertificationPhone;
    TextView tvSecurityCertificationGoogle;
    RelativeLayout rlSecurityFingerprint;
    RelativeLayout rlSecurityCertificationModifyPwd;
    RelativeLayout rlSecurityCertificationPhone;
    RelativeLayout rlSecurityCertificationGoogle;
    RelativeLayout rlSecurityCertificationImage;
    TextView tvAboutUsQuite;
    TextView tvSetCenterLanguageLabel;
    TextView tvSetCenterValuationLabel;
    LinearLayout llSetCenterTitp1;
    LinearLayout llSetCenterTitp2;
    TextView tvSetCenterBindEmail;
    RelativeLayout rlSetCenterBindEmailParent;
    private View llSetCenterSecurity;

    @Inject
    ISecurityCertificationPresenter iSecurityCertificationPresenter;

    /** The switch whose password check is under way (0 none). */
    private int checkingType;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSecurityCertificationComponent.builder()
                .appComponent(appComponent)
                .securityCertificationModule(new SecurityCertificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_set_center);
        ButterKnife.bind(this);
        llSetCenterSecurity = findViewById(R.id.ll_set_center_security);
        // The login second-verification row is wired here. openLoginValidation does nothing
        // without a user.
        findViewById(R.id.rl_set_center_login_validation).setOnClickListener(v -> openLoginValidation());
        tvToolbarTitle.setText(Utils.getResourceString(R.string.mine_settings));
        // A missing key reads as 0, so a switch that was never set shows off.
        fbSecuityFingerprint.setOpened(SharedPreferencesUtil.getInteger(KEY_FINGERPRINT, 0) == 1);
        fbSecuityImage.setOpened(SharedPreferencesUtil.getInteger(KEY_IMAGE, 0) == 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so a binding or language change made on a later screen shows
        // when coming back.
        showState();
    }

    /** The bindings of the logged-in user and the current language and valuation. */
    private void showState() {
        UserDO user = QuabevikApplication.getLoginUser();
        // The security section and log out are hidden without a logged-in user.
        int security = user == null ? View.GONE : View.VISIBLE;
        llSetCenterTitp1.setVisibility(security);
        llSetCenterSecurity.setVisibility(security);
        tvAboutUsQuite.setVisibility(security);
        if (user != null) {
            tvSecurityCertificationPhone.setText(TextUtils.isEmpty(user.getTel())
                    ? Utils.getResourceString(R.string.mine_not_bound) : user.getTel());
            tvSecurityCertificationGoogle.setText(Utils.getResourceString(user.getIs_google_authed() == 1
                    ? R.string.mine_bound : R.string.mine_not_bound));
            tvSetCenterBindEmail.setText(TextUtils.isEmpty(user.getEmail())
                    ? Utils.getResourceString(R.string.mine_not_bound) : user.getEmail());
        }
        int[] languages = {R.string.jian_ti_zhong_wen, R.string.ying_wen, R.string.fan_ti_zhong_wen, R.string.ri_wen};
        int position = SharedPreferencesUtil.getInteger("languge_position", 0);
        // The order must match languge_position (0 zh-CN, 1 en, 2 zh-TW, 3 ja). A position out of
        // range shows the first.
        tvSetCenterLanguageLabel.setText(Utils.getResourceString(languages[position >= 0 && position < languages.length ? position : 0]));
        tvSetCenterValuationLabel.setText(SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD"));
    }

    public void onClick(View view) {
        UserDO user = QuabevikApplication.getLoginUser();
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_security_certification_modify_pwd:
                intent = new Intent(this, SetPwdActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_security_certification_phone:
                // Binding is offered only while unbound. Once bound, the row leads to the
                // verification switches.
                if (user != null && TextUtils.isEmpty(user.getTel())) {
                    openBinding(1);
                } else {
                    openLoginValidation();
                }
                break;
            case R.id.rl_security_certification_google:
                if (user != null && user.getIs_google_authed() != 1) {
                    openBinding(2);
                } else {
                    openLoginValidation();
                }
                break;
            case R.id.rl_set_center_bind_email_parent:
                if (user != null && TextUtils.isEmpty(user.getEmail())) {
                    openBinding(3);
                } else {
                    openLoginValidation();
                }
                break;
            case R.id.rl_set_center_language:
                intent = new Intent(this, SysSetLanguageValuationActivity.class);
                intent.putExtra("type", SysSetLanguageValuationActivity.TYPE_LANGUAGE);
                startActivity(intent);
                break;
            case R.id.rl_set_center_valuation:
                intent = new Intent(this, SysSetLanguageValuationActivity.class);
                intent.putExtra("type", SysSetLanguageValuationActivity.TYPE_VALUATION);
                startActivity(intent);
                break;
            case R.id.fb_secuity_fingerprint:
                // The stored state changes only in checkPasswordSuccess, whatever the switch shows
                // after the tap. checkingType tells that answer which switch was tapped.
                checkingType = TYPE_FINGERPRINT;
                iSecurityCertificationPresenter.checkPassword(TYPE_FINGERPRINT);
                break;
            case R.id.fb_secuity_image:
                checkingType = TYPE_IMAGE;
                iSecurityCertificationPresenter.checkPassword(TYPE_IMAGE);
                break;
            case R.id.tv_about_us_quite:
                logout();
                break;
        }
    }

    private void openBinding(int type) {
        Intent intent = new Intent(this, BindingPageActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void openLoginValidation() {
        if (QuabevikApplication.getLoginUser() != null) {
            startActivity(new Intent(this, LoginValidationSettingActivity.class));
        }
    }

    /** Forgets the stored user, the session (also in the order socket service) and the favourites. */
    private void logout() {
        ExUserDao.clearUser();
        QuabevikApplication.clearUser();
        QuabevikApplication.setToken(null);
        ExTickerDao.clearOption();
        finish();
    }

    @Override
    public void keyboardDiss() {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideInputMethod(this, focus);
        }
    }

    /** The password popup was closed without a check: the switches keep their stored state. */
    @Override
    public void popupWindowDismiss() {
        // Puts both switches back to the stored state, undoing whatever the tap showed.
        checkingType = 0;
        fbSecuityFingerprint.setOpened(SharedPreferencesUtil.getInteger(KEY_FINGERPRINT, 0) == 1);
        fbSecuityImage.setOpened(SharedPreferencesUtil.getInteger(KEY_IMAGE, 0) == 1);
    }

    @Override
    public void checkPasswordSuccess() {
        // With checkingType 0 (no check under way) a success changes nothing.
        switch (checkingType) {
            case TYPE_FINGERPRINT:
                // Toggled first, then stored from the new state. Swapping these two lines would
                // store the old state.
                fbSecuityFingerprint.setOpened(!fbSecuityFingerprint.isOpened());
                SharedPreferencesUtil.putInteger(KEY_FINGERPRINT, fbSecuityFingerprint.isOpened() ? 1 : 0);
                break;
            case TYPE_IMAGE:
                fbSecuityImage.setOpened(!fbSecuityImage.isOpened());
                SharedPreferencesUtil.putInteger(KEY_IMAGE, fbSecuityImage.isOpened() ? 1 : 0);
                break;
        }
        checkingType = 0;
    }

    @Override
    public void checkPasswordFail() {
        // Shows the "US18" message, then restores the switches as a dismissal would.
        ToastUtils.showMessage("US18");
        popupWindowDismiss();
    }
}
