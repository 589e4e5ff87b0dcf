/*
 * Declares phone registration as request methods paired with result callbacks: sending a code,
 * registering a UserDTO, loading phone country entries and fetching a GTCodeVO. The only failure
 * callback is failMessage, which takes a String code.
 */
package com.quabevik.mvp.user.presenter;

import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;

import java.util.ArrayList;

/**
 * 注册接口
 */

public interface IPhoneRegisterPresenter {

    void sendEmail(SendCodeDTO sendCodeDTO);
    void sendEmailSuccess();
    void registerSuccess();

    void failMessage(String code);//失败信息返回

    void register(UserDTO UserDTO);
    void getPhoneCountry();
    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> listData);

    void getGTCode(String phone);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);

}
