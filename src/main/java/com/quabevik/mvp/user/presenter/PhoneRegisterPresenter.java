package com.quabevik.mvp.user.presenter;

import android.util.Log;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.model.IPhoneRegisterModel;
import com.quabevik.mvp.user.model.PhoneRegisterModel;
import com.quabevik.mvp.user.view.IPhoneRegisterView;
import com.quabevik.mvp.user.view.PhoneRegisterFragment;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Passes the phone register page's requests to PhoneRegisterModel and its answers to the fragment.
 * Every failure goes out through failMessage.
 */
public class PhoneRegisterPresenter implements IPhoneRegisterPresenter {
    private ApiService apiService;
    private IPhoneRegisterModel iPhoneRegisterModel;
    private IPhoneRegisterView iPhoneRegisterView;

    public PhoneRegisterPresenter(ApiService apiService, PhoneRegisterFragment iPhoneRegisterView) {
        this.apiService = apiService;
        this.iPhoneRegisterView = iPhoneRegisterView;
        iPhoneRegisterModel = new PhoneRegisterModel();
    }

    @Override
    public void sendEmail(SendCodeDTO sendCodeDTO) {
        iPhoneRegisterModel.sendEmail(apiService, sendCodeDTO, this);
    }

    @Override
    public void sendEmailSuccess() {
        iPhoneRegisterView.sendEmailSuccess();
    }

    @Override
    public void registerSuccess() {
        iPhoneRegisterView.registerSuccess();
    }

    @Override
    public void failMessage(String code) {
        iPhoneRegisterView.failMessage(code);
    }

    @Override
    public void register(UserDTO UserDTO) {
        iPhoneRegisterModel.register(apiService, UserDTO, this);
    }

    @Override
    public void getPhoneCountry() {
        iPhoneRegisterModel.getPhoneCountry(apiService, this);
    }

    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> listData) {
        // The country list is passed on as received, including null or empty.
        iPhoneRegisterView.getPhoneCountrySuccess(listData);
    }

    @Override
    public void getGTCode(String phone) {
        iPhoneRegisterModel.getGTCode(apiService, phone, this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        // Only challenge and gt come from the server. A missing data block throws and is reported
        // as failMessage with a null code, so the view chooses the text.
        try {
            JSONObject object = new JSONObject();
            object.put("success", 1);
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            // The view method is named for e-mail, but it receives the phone page's captcha data.
            iPhoneRegisterView.getEmailGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            iPhoneRegisterView.failMessage(null);
        }
    }
}
