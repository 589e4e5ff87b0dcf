/*
 * Mediates the account-binding screen. Each request method passes the API service and this
 * presenter to a model the presenter creates itself. The model answers through the matching
 * success or fail callback, which is forwarded to the view. Covered actions are Google binding,
 * email binding, phone binding with a country list and a telephone code, a challenge fetch whose
 * result is repackaged as JSON, and saving a C2C nickname and password. No state is kept between
 * calls beyond the three references set in the constructor.
 */
package com.quabevik.mvp.mine.presenter;

import android.util.Log;

import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.model.BindingPageModel;
import com.quabevik.mvp.mine.model.IBindingPageModel;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.IBindingPageView;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class BindingPagePresenter implements IBindingPagePresenter {
    private IBindingPageView iBindingPageView;
    private ApiService apiService;
    private IBindingPageModel iBindingPageModel;

    public BindingPagePresenter(ApiService apiService, BindingPageActivity iBindingPageView) {
        this.apiService = apiService;
        this.iBindingPageView = iBindingPageView;
        iBindingPageModel = new BindingPageModel();
    }


    @Override
    public void getGoogleBindInfo() {
        iBindingPageModel.getGoogleBindInfo(apiService, this);
    }


    @Override
    public void getGoogleBindInfoSuccess(GoogleVO googleVO) {

        iBindingPageView.getGoogleBindInfoSuccess(googleVO);
    }


    @Override
    public void getGTCode() {
        // The challenge is requested for the user name the application currently holds, not one
        // supplied by the view.
        iBindingPageModel.getGTCode(apiService, QuabevikApplication.getUsername(), this);
    }


    @Override
    public void getGTCodeSuccess(GTCodeVO vo) {

        // Packs the challenge and gt values into a JSON object with success set to 1 and
        // new_captcha set to true, then hands it to the view's email callback. Any exception here,
        // such as a null data field, is only logged, so the view then gets no callback at all.
        try {
            JSONObject object = new JSONObject();
            object.put("success", 1);
            object.put("challenge", vo.getData().getChallenge());
            object.put("gt", vo.getData().getGt());
            object.put("new_captcha", true);

            iBindingPageView.getEmailGTCodeSuccess(object);
        } catch (Exception e) {

            Log.e("TAG", "cause:" + e.getMessage());
        }
    }


    @Override
    public void sendTelCode(SendCodeDTO sendCodeDTO) {
        iBindingPageModel.sendTelCode(apiService, sendCodeDTO, this);
    }


    @Override
    public void sendTelCodeSuccess() {
        iBindingPageView.sendTelCodeSuccess();
    }


    @Override
    public void confirmBindPhone(String phone, String countryCode, String teleCode) {
        // The model receives the telephone code before the country code, the reverse of this
        // method's parameter order.
        iBindingPageModel.confirmBindPhone(apiService, phone, teleCode, countryCode, this);

    }


    @Override
    public void confirmBindPhoneSuccess() {
        iBindingPageView.confirmBindPhoneSuccess();
    }


    @Override
    public void confirmBindPhoneFail(String message) {
        iBindingPageView.confirmBindPhoneFail(message);
    }


    @Override
    public void getPhoneCountry() {

        iBindingPageModel.getPhoneCountry(apiService, this);

    }


    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list) {
        iBindingPageView.getPhoneCountrySuccess(list);

    }


    @Override
    public void getGTCodeFail(String message) {
        iBindingPageView.getGTCodeFail(message);
    }


    @Override
    public void bindGoogle(String pwd, String code) {
        iBindingPageModel.bindGoogle(apiService, pwd, code, this);
    }


    @Override
    public void bindGoogleSuccess() {
        iBindingPageView.bindGoogleSuccess();
    }


    @Override
    public void bindGoogleFail() {
        iBindingPageView.bindGoogleFail();
    }


    @Override
    public void bindEmail(String pwd, String code) {
        iBindingPageModel.bindEmail(apiService, pwd, code, this);
    }


    @Override
    public void bindEmailSuccess() {
        iBindingPageView.bindEmailSuccess();
    }


    @Override
    public void failMessage(String message) {

        iBindingPageView.failMessage(message);
    }


    @Override
    public void saveC2cNickAndPwd(String nickName, String c2cPwd, String countryCode, String phone, String inviteCode) {

        // The C2C password is hashed with Utils.md5 before the DTO is built, so the model and API
        // only receive the digest.
        SaveUserDTO c2cDTO = new SaveUserDTO(nickName, Utils.md5(c2cPwd), countryCode, phone, inviteCode);

        iBindingPageModel.saveC2cNickAndPwd(apiService, c2cDTO, this);

    }


    @Override
    public void saveC2cNickAndPwdSuccess() {
        iBindingPageView.saveC2cNickAndPwdSuccess();
    }

}
