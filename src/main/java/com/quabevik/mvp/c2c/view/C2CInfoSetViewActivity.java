/*
 * Screen for entering a C2C nickname and a fund password twice. On save, three checks run in
 * order: all fields filled, the password passes Utils.checkPwd, and the two entries match. A user
 * with a phone number is saved through the injected presenter. A user without one is sent to
 * BindingPageActivity with the entered values, and a result of 200 from there closes this screen.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.dagger2.C2cInfoSetModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cInfoSetComponent;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.utils.EditTextSoftKeyboardUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import javax.inject.Inject;

/*
 * 设置C2C个人信息（昵称与资金密码）；未绑定手机的用户先跳转绑定页面。
 */
public class C2CInfoSetViewActivity extends BaseActivity implements IC2cInfoSetView {

    /**
     * The five view fields are package-private because the view binding class in this package
     * assigns them directly.
     */
    EditText etC2cInfoSetName;
    EditText etC2cInfoSetPwd;
    EditText etC2cInfoSetPwd2;
    RelativeLayout rlC2cInfoSetParent;
    TextView tvC2cInfoSetSave;
    /**
     * Set by the members injector during setupActivityComponent, so it must not be private.
     */
    @Inject
    IC2cInfoSetPresenter ic2cInfoSetPresenter;

    @Override
    protected void initData() {
        // The layout has to be set before ButterKnife.bind, because binding looks views up in the
        // current window.
        setContentView(R.layout.activity_c2c_info_set);
        ButterKnife.bind(this);
        // Links the parent layout and the second password field in the soft keyboard helper.
        new EditTextSoftKeyboardUtils(rlC2cInfoSetParent, etC2cInfoSetPwd2);
        UserDO userDO = QuabevikApplication.getLoginUser();
        // A null login user keeps the default button label. Only a non-null user with an empty
        // phone number gets the alternate label.
        if (userDO != null && TextUtils.isEmpty(userDO.getTel())) {
            tvC2cInfoSetSave.setText(Utils.getResourceString(R.string.xia_yi_bu));
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a C2cInfoSetModule holding this activity as the view, then
        // injects the presenter field.
        DaggerC2cInfoSetComponent.builder().appComponent(appComponent).c2cInfoSetModule(new C2cInfoSetModule(this)).build().inject(this);
    }

    /**
     * Called by the binding class for both the save button and the toolbar back icon. Other ids
     * fall through the switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_c2c_info_set_save:
                // Checks run in order, and each failure shows a toast and returns. Example: name
                // "a" with passwords "x" and "y" reaches checkPwd before the mismatch check, so a
                // password that fails checkPwd gets that message rather than "different".
                if (TextUtils.isEmpty(etC2cInfoSetName.getText()) || TextUtils.isEmpty(etC2cInfoSetPwd.getText()) || TextUtils.isEmpty(etC2cInfoSetPwd2.getText())) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                if (!Utils.checkPwd(etC2cInfoSetPwd.getText().toString())) {
                    ToastUtils.showMessage(Utils.getResourceString(R.string.zi_jin_mi_ma_xu_zai_ba_dao_shi_liu));
                    return;
                }
                if (!etC2cInfoSetPwd.getText().toString().equals(etC2cInfoSetPwd2.getText().toString())) {
                    ToastUtils.show(Utils.getResourceString(R.string.liang_ci_mi_ma_bu_tong));
                    return;
                }

                // The user is read again at click time. As in initData, a null user takes the
                // presenter branch, not the binding page.
                UserDO userDO = QuabevikApplication.getLoginUser();
                if (userDO != null && TextUtils.isEmpty(userDO.getTel())) {
                    Intent intent = new Intent(this, BindingPageActivity.class);
                    // Sends the entered name and plain password as extras with type 4, so the
                    // binding page can finish the setup.
                    intent.putExtra("type", 4);
                    intent.putExtra("username", etC2cInfoSetName.getText().toString());
                    intent.putExtra("password", etC2cInfoSetPwd.getText().toString());
                    // Request code 199 must match the check in onActivityResult.
                    startActivityForResult(intent, 199);
                } else {
                    // Passes the Editable objects themselves, not strings, so the presenter reads
                    // the current text.
                    ic2cInfoSetPresenter.c2cUserInfoSave(etC2cInfoSetName.getText(), etC2cInfoSetPwd.getText(), etC2cInfoSetPwd2.getText());
                }
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 199 with result code 200 closes this screen. A cancel or any other code
        // leaves the form as it is.
        if (requestCode == 199 && resultCode == 200) {
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void c2cUserInfoSaveSuccess() {
        finish();
    }
}
