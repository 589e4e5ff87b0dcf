/*
 * Asks for the account password before the security settings let the user change verification
 * methods. checkPassword builds a fresh popup each time, turns it into a password field and wires
 * confirm and cancel. A non-empty password goes to the model, which answers through
 * checkPasswordSuccess or checkPasswordFail, both passed on to the view. Cancelling closes the
 * popup through the dismiss listener, which tells the view popupWindowDismiss.
 */
package com.quabevik.mvp.mine.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.model.ISecurityCertificationModel;
import com.quabevik.mvp.mine.model.SecurityCertificationModel;
import com.quabevik.mvp.mine.view.ISecurityCertificationView;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.LoginBottomPopupWindow;

public class SecurityCertificationPresenter implements ISecurityCertificationPresenter {
    private ApiService apiService;
    private ISecurityCertificationModel iSecurityCertificationModel;
    private ISecurityCertificationView iSecurityCertificationView;
    private Context context;
    /**
     * Replaced on every checkPassword call, so buttons and listeners only act on the newest popup.
     */
    private LoginBottomPopupWindow loginBottomPopupWindow;

    public SecurityCertificationPresenter(ApiService apiService, SetCenterActivity iSecurityCertificationView) {
        this.apiService = apiService;
        this.iSecurityCertificationView = iSecurityCertificationView;
        this.context = iSecurityCertificationView;
        iSecurityCertificationModel = new SecurityCertificationModel();


    }

    @Override
    public void checkPassword(int type) {
        loginBottomPopupWindow = new LoginBottomPopupWindow(context);
        TextView tvLoginSecondVerificationTitle = loginBottomPopupWindow.getTvLoginSecondVerificationTitle();
        TextView tvLoginSecondVerificationTip = loginBottomPopupWindow.getTvLoginSecondVerificationTip();
        EditText etLoginSecondVerificatiionCode = loginBottomPopupWindow.getEtLoginSecondVerificatiionCode();
        TextView tvLoginSecondVerificationSecond = loginBottomPopupWindow.getTvLoginSecondVerificationSecond();
        tvLoginSecondVerificationTitle.setText(Utils.getResourceString(R.string.jie_suo_qie_huan_yan_zheng));
        // The tip and the resend label are hidden because a password has no code to send.
        tvLoginSecondVerificationTip.setVisibility(View.GONE);
        etLoginSecondVerificatiionCode.setHint(Utils.getResourceString(R.string.mi_ma));
        tvLoginSecondVerificationSecond.setVisibility(View.GONE);
        // An empty password is not sent, but the popup still closes without a cancel report, so
        // the view gets neither a result nor popupWindowDismiss.
        loginBottomPopupWindow.getTvLoginSecondVerificationComplete().setOnClickListener(view -> {
            if (!TextUtils.isEmpty(loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().getText())) {
                iSecurityCertificationModel.checkPassword(apiService, loginBottomPopupWindow.getEtLoginSecondVerificatiionCode().getText().toString(), this);
            }
            // The dismiss listener is removed before the dismiss so that confirming does not
            // report a cancel to the view.
            loginBottomPopupWindow.setLoginBottomListener(null);
            loginBottomPopupWindow.dimss();
            iSecurityCertificationView.keyboardDiss();
        });
        // The dismiss listener is still set here, so cancelling reaches popupWindowDismiss.
        loginBottomPopupWindow.getTvLoginSecondVerificatiionCannel().setOnClickListener(view -> loginBottomPopupWindow.dimss());
        loginBottomPopupWindow.setLoginBottomListener(new LoginBottomPopupWindow.LoginBottomListener() {
            @Override
            public void onDismiss() {
                iSecurityCertificationView.popupWindowDismiss();
            }@Override
            public void onclick(int which) {
            }
        });

    }


    /**
     * Both results are only passed on; the popup is already closed when they arrive.
     */
    @Override
    public void checkPasswordFail() {
        iSecurityCertificationView.checkPasswordFail();
    }

    @Override
    public void checkPasswordSuccess() {
        iSecurityCertificationView.checkPasswordSuccess();
    }
}
