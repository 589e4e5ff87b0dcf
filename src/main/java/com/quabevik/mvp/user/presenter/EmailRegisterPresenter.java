package com.quabevik.mvp.user.presenter;

import android.util.Log;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.model.EmailRegisterModel;
import com.quabevik.mvp.user.model.IEmailRegisterModel;
import com.quabevik.mvp.user.view.EmailRegisterFragment;
import com.quabevik.mvp.user.view.IEmailRegisterView;

import org.json.JSONObject;

/**
 * Passes the e-mail register page's requests to EmailRegisterModel and relays every answer to the
 * fragment unchanged.
 */
public class EmailRegisterPresenter implements IEmailRegisterPresenter {
    private ApiService apiService;
    private IEmailRegisterModel iEmailRegisterModel;
    private IEmailRegisterView iEmailRegisterView;

    public EmailRegisterPresenter(ApiService apiService, EmailRegisterFragment iEmailRegisterView) {
        this.apiService = apiService;
        this.iEmailRegisterView = iEmailRegisterView;
        iEmailRegisterModel = new EmailRegisterModel();
    }

    @Override
    public void sendEmail(SendCodeDTO sendCodeDTO) {
        iEmailRegisterModel.sendEmail(apiService, sendCodeDTO, this);
    }

    @Override
    public void sendEmailSuccess() {
        iEmailRegisterView.sendEmailSuccess();
    }

    @Override
    public void sendEmailError(Throwable throwable) {
        iEmailRegisterView.sendEmailError(throwable);
    }

    @Override
    public void registerSuccess() {
        iEmailRegisterView.registerSuccess();
    }

    @Override
    public void registerFail(String string) {
        iEmailRegisterView.registerFail(string);
    }

    @Override
    public void register(UserDTO UserDTO) {
        iEmailRegisterModel.register(apiService, UserDTO, this);
    }

    @Override
    public void getGTCode(String phone) {
        iEmailRegisterModel.getGTCode(apiService, phone, this);
    }

    /**
     * The captcha's first-step data, built here as the captcha service would answer it.
     */
    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        // A null data block throws a NullPointerException that lands in the catch. A null
        // challenge or gt is not an error: org.json's put drops that key instead.
        try {
            JSONObject object = new JSONObject();
            object.put("success", 1);
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            // The view method carries "Email" in its name, but it takes the same first-step
            // captcha data as every other screen.
            iEmailRegisterView.getEmailGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            // A malformed captcha answer is reported like a failed captcha request, so the view
            // has one failure path.
            iEmailRegisterView.getGTCodeFail();
        }
    }

    @Override
    public void getGTCodeFail() {
        iEmailRegisterView.getGTCodeFail();
    }
}
