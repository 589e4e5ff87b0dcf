package com.quabevik.mvp.user.presenter;

import android.util.Log;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVerifyVO;
import com.quabevik.mvp.user.model.ISetPwdModel;
import com.quabevik.mvp.user.model.SetPwdModel;
import com.quabevik.mvp.user.view.ISetPwdView;
import com.quabevik.mvp.user.view.SetPwdActivity;
import com.quabevik.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Relays the set-password screen's requests to SetPwdModel. Passwords are md5 hashed here, and a
 * null error code becomes the generic failure text.
 */
public class SetPwdPresenter implements ISetPwdPresenter {
    private ApiService apiService;
    private ISetPwdModel iSetPwdModel;
    private ISetPwdView iSetPwdView;

    public SetPwdPresenter(ApiService apiService, SetPwdActivity iSetPwdView) {
        this.apiService = apiService;
        this.iSetPwdView = iSetPwdView;
        iSetPwdModel = new SetPwdModel();
    }

    @Override
    public void getCountery() {
        iSetPwdModel.getPhoneCountry(apiService, this);
    }

    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list) {
        iSetPwdView.getPhoneCountrySuccess(list);
    }

    @Override
    public void getGTCode(String account) {
        iSetPwdModel.getGTCode(apiService, account, this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        try {
            JSONObject object = new JSONObject();
            object.put("success", 1);
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            iSetPwdView.getGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            // A malformed captcha answer is shown as the generic failure text.
            iSetPwdView.failMessage(Utils.getResourceString(R.string.shi_bai));
        }
    }

    @Override
    public void checkUser(UserDTO userDTO) {
        iSetPwdModel.checkUser(apiService, userDTO, this);
    }

    /**
     * The reset token and the account go into the auth headers for the steps that follow; the
     * screen clears them again when it closes.
     */
    @Override
    public void checkUserSuccess(UserVerifyVO.DataBean data) {
        QuabevikApplication.setToken(data.getToken());
        QuabevikApplication.setUsername(data.getUsername());
        iSetPwdView.checkUserSuccess(data);
    }

    @Override
    public void sendEmail(SendCodeDTO sendCodeDTO) {
        iSetPwdModel.sendEmail(apiService, sendCodeDTO, this);
    }

    @Override
    public void sendEmailSuccess() {
        iSetPwdView.sendEmailSuccess();
    }

    @Override
    public void sendEmailError(String code) {
        // The generic failure text stands in for a null code; the same rule holds in the error
        // callbacks below.
        iSetPwdView.sendEmailError(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
    }

    @Override
    public void forgetPwdComplete(UserVerifyVO.DataBean user, String pwd, String code) {
        UserDTO userDTO = new UserDTO();
        // With no user, the request goes out without username and token.
        if (user != null) {
            userDTO.setUsername(user.getUsername());
            userDTO.setToken(user.getToken());
        }
        userDTO.setPassword(Utils.md5(pwd));
        // Both password fields get the same hash, so they always match here.
        userDTO.setRe_password(userDTO.getPassword());
        userDTO.setPass_code(code);
        iSetPwdModel.forgetPwdComplete(apiService, userDTO, this);
    }

    @Override
    public void forgetPwdCompleteSuccess() {
        iSetPwdView.forgetPwdCompleteSuccess();
    }

    @Override
    public void forgetPwdCompleteError(String code) {
        iSetPwdView.forgetPwdCompleteError(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
    }

    @Override
    public void confirmResetPwd(String oldPwd, String newPwd, String confirmPwd) {
        UserDTO userDTO = new UserDTO();
        // The username is the one in the application: set by login, or by checkUserSuccess in the
        // forgot flow.
        userDTO.setUsername(QuabevikApplication.getUsername());
        userDTO.setOld_password(Utils.md5(oldPwd));
        userDTO.setPassword(Utils.md5(newPwd));
        // The new and confirm passwords are hashed separately and not compared here. A mismatch
        // reaches the server as two different hashes.
        userDTO.setRe_password(Utils.md5(confirmPwd));
        iSetPwdModel.confirmResetPwd(apiService, userDTO, this);
    }

    @Override
    public void confirmResetPwdSuccess() {
        iSetPwdView.confirmResetPwdSuccess();
    }

    @Override
    public void confirmResetPwdError(String code) {
        iSetPwdView.confirmResetPwdError(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
    }

    @Override
    public void failMessage(String code) {
        iSetPwdView.failMessage(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
    }
}
