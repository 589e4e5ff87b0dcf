package com.quabevik.mvp.user.view;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.dagger2.DaggerRegisterComponent;
import com.quabevik.mvp.user.dagger2.RegisterModule;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Register host, opened from the login screen: two tabs, by e-mail (EmailRegisterFragment) and
 * by phone (PhoneRegisterFragment). A page that registers finishes this screen.
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, View.OnClickListener {

    /**
     * Looked up by hand in initData. They are null before initData runs.
     */
    TextView tvToolbarTitle;
    TextView tvRegisterEmailTab;
    TextView tvRegisterPhoneTab;

    @Inject
    IRegisterPresenter iRegisterPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // initData calls iRegisterPresenter, so this injection has to have run before it.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        // The layout has to be set first, or the findViewById calls below return null.
        setContentView(R.layout.activity_register);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvRegisterEmailTab = findViewById(R.id.tv_register_email_tab);
        tvRegisterPhoneTab = findViewById(R.id.tv_register_phone_tab);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(this);
        tvRegisterEmailTab.setOnClickListener(this);
        tvRegisterPhoneTab.setOnClickListener(this);
        tvToolbarTitle.setText(Utils.getResourceString(R.string.zhu_ce));
        // Page 0 (e-mail) is shown first, and selectTab(0) keeps the highlight in step with it.
        iRegisterPresenter.setFragment(this, 0);
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_register_email_tab:
                // Page and tab share one numbering: 0 is e-mail and 1 is phone. switchPage and
                // selectTab must always get the same value, or the highlight and the page
                // disagree.
                iRegisterPresenter.switchPage(0);
                selectTab(0);
                break;
            case R.id.tv_register_phone_tab:
                iRegisterPresenter.switchPage(1);
                selectTab(1);
                break;
        }
    }

    /**
     * Only 0 and 1 are known. Any other index leaves both tabs deselected and greyed.
     */
    private void selectTab(int index) {
        tvRegisterEmailTab.setSelected(index == 0);
        tvRegisterPhoneTab.setSelected(index == 1);
        tvRegisterEmailTab.setTextColor(Utils.getResourceColor(this, index == 0 ? R.color.f398155 : R.color.b999999_e6ffffff));
        tvRegisterPhoneTab.setTextColor(Utils.getResourceColor(this, index == 1 ? R.color.f398155 : R.color.b999999_e6ffffff));
    }

    @Override
    public void getEmailGTCodeSuccess(JSONObject responseObj) {
        // The pages run their own captcha; the host never asks for one.
        Log.e("TAG", "register host captcha: " + responseObj);
    }

    @Override
    public void sendEmailSuccess() {
    }

    @Override
    public void sendEmailError(Throwable throwable) {
        ToastUtils.show(Utils.getResourceString(R.string.shi_bai));
    }

    @Override
    public void registerSuccess(Response<UserVO> responseUserVO) {
        ToastUtils.show(Utils.getResourceString(R.string.zhu_ce_cheng_gong));
        finish();
    }

    @Override
    public void registerFail(String errorCode) {
        // A null code falls back to the generic failure text. Any other code string is shown as it
        // stands.
        ToastUtils.showMessage(errorCode == null ? Utils.getResourceString(R.string.shi_bai) : errorCode);
    }

    @Override
    public void getGTCodeFail() {
    }
}
