package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;

import java.util.ArrayList;

/**
 * Both directions in one interface: requests from the binding screen, and the model's answers back
 * to it.
 */
public interface IBindingPagePresenter {

    void getGoogleBindInfo();

    void getGoogleBindInfoSuccess(GoogleVO googleVO);

    void getGTCode();

    void getGTCodeSuccess(GTCodeVO vo);

    void getGTCodeFail(String message);

    void sendTelCode(SendCodeDTO sendCodeDTO);

    void sendTelCodeSuccess();

    void confirmBindPhone(String phone, String countryCode, String teleCode);

    void confirmBindPhoneSuccess();

    void confirmBindPhoneFail(String message);

    void getPhoneCountry();

    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list);

    /**
     * BindingPageActivity passes the Google secret key as pwd.
     */
    void bindGoogle(String pwd, String code);

    void bindGoogleSuccess();

    void bindGoogleFail();

    /**
     * BindingPageActivity passes the e-mail address being bound as pwd.
     */
    void bindEmail(String pwd, String code);

    void bindEmailSuccess();

    void failMessage(String message);

    /**
     * BindingPageActivity passes an empty invite code.
     */
    void saveC2cNickAndPwd(String nickName, String c2cPwd, String countryCode, String phone, String inviteCode);

    void saveC2cNickAndPwdSuccess();
}
