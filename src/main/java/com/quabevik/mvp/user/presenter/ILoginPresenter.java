package com.quabevik.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.bean.UserDO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.bean.OptionVO;
import com.quabevik.mvp.user.bean.UserVO;

import java.util.List;

/**
 * Login: captcha, prelogin, the optional second verification, login, the app token, the user info
 * and the favourites, in this order.
 */
public interface ILoginPresenter {

    void getGTCode(String account);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);
    /**
     * code is an error code and goes on to the view's loginError.
     */
    void getGTCodeFail(String code);

    /**
     * Checks account, password and captcha; the answer says whether the account is activated and
     * which second verification it has.
     */
    void loginPre(LoginPreDTO loginPreDTO);
    void loginPreSuccess(UserVO userVO);
    void loginPreError(String code);

    /**
     * Sends the second verification code of the account named by QuabevikApplication.getUsername().
     */
    void sendLoginCode();
    void sendLoginCodeSuccess();
    void sendLoginCodeFail(String code);

    /**
     * pwd is already md5 hashed; code is "" when the account has no second verification.
     */
    void login(String account, String pwd, String code);
    /**
     * A fastjson object whose "data" block carries username, uid and token. It counts as failed
     * when the block or the token is missing.
     */
    void loginSuccess(JSONObject jsonObject);
    void loginError(String code);

    /**
     * Its "data" token, when present, replaces the session token. An answer without one still lets
     * the chain go on.
     */
    void requestTokenSuccess(JSONObject jsonObject);
    void requestTokenFail(String code);

    void getUserInfoSuccess(UserDO userDO);
    void getUserInfoFail(String code);

    /**
     * Only stores the favourites; the view hears of the finished login from getOptionComplete.
     */
    void getOptionSuccess(List<OptionVO.DataBean> list);
    void getOptionComplete();
}
