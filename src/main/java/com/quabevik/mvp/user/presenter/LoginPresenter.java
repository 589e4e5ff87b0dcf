package com.quabevik.mvp.user.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.bean.OptionVO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.model.ILoginModel;
import com.quabevik.mvp.user.model.LoginModel;
import com.quabevik.mvp.user.view.ILoginView;
import com.quabevik.mvp.user.view.LoginActivity;

import java.util.List;

/**
 * Runs the login chain: login, then the app token, then the user info (stored through ExUserDao
 * and QuabevikApplication.setLoginUser), then the favourites (into ExTickerDao), then
 * loginSuccess on the view.
 */
public class LoginPresenter implements ILoginPresenter {
    private ApiService apiService;
    private ILoginModel iLoginModel;
    private ILoginView iLoginView;
    /**
     * The code-sent callbacks of the second verification popup have no ILoginView method.
     */
    private LoginActivity loginActivity;

    /**
     * The same activity is kept twice: as ILoginView for the chain, and as LoginActivity for the
     * code callbacks.
     */
    public LoginPresenter(ApiService apiService, LoginActivity iLoginView) {
        this.apiService = apiService;
        this.iLoginView = iLoginView;
        this.loginActivity = iLoginView;
        iLoginModel = new LoginModel();
    }

    @Override
    public void getGTCode(String account) {
        iLoginModel.getGTCode(apiService, account, this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        // A malformed captcha answer closes the captcha and resets the page without an error
        // message. A failed request (getGTCodeFail) shows one.
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("success", 1);
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            iLoginView.getGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            iLoginView.closeGt();
            iLoginView.loginPageReset();
        }
    }

    @Override
    public void getGTCodeFail(String code) {
        iLoginView.closeGt();
        iLoginView.loginError(code);
    }

    @Override
    public void loginPre(LoginPreDTO loginPreDTO) {
        iLoginModel.loginPre(apiService, loginPreDTO, this);
    }

    @Override
    public void loginPreSuccess(UserVO userVO) {
        iLoginView.loginPreSuccess(userVO);
    }

    @Override
    public void loginPreError(String code) {
        iLoginView.loginPreError(code);
    }

    @Override
    public void sendLoginCode() {
        iLoginModel.sendLoginCode(apiService, this);
    }

    @Override
    public void sendLoginCodeSuccess() {
        loginActivity.sendLoginCodeSuccess();
    }

    @Override
    public void sendLoginCodeFail(String code) {
        loginActivity.sendLoginCodeFail(code);
    }

    @Override
    public void login(String account, String pwd, String code) {
        // A null code becomes "", the value for an account without second verification.
        iLoginModel.login(apiService, account, pwd, code == null ? "" : code, this);
    }

    /**
     * The session of the answer goes into the auth headers before the app token is asked for.
     */
    @Override
    public void loginSuccess(JSONObject jsonObject) {
        // A missing answer, data block or token counts as a failed login with a null code. Nothing
        // is stored in that case.
        JSONObject data = jsonObject == null ? null : jsonObject.getJSONObject("data");
        if (data == null || TextUtils.isEmpty(data.getString("token"))) {
            loginError(null);
            return;
        }
        QuabevikApplication.setUsername(data.getString("username"));
        QuabevikApplication.getInstance().setUid(data.getString("uid"));
        QuabevikApplication.setToken(data.getString("token"));
        // The verification popup and the keyboard are closed before the slower token and user info
        // steps.
        iLoginView.popwindowDiss();
        iLoginView.keyboardDiss();
        iLoginModel.requestToken(apiService, this);
    }

    @Override
    public void loginError(String code) {
        iLoginView.loginError(code);
    }

    @Override
    public void requestTokenSuccess(JSONObject jsonObject) {
        // Without a token in the answer, the session token from login stays in use.
        JSONObject data = jsonObject == null ? null : jsonObject.getJSONObject("data");
        if (data != null && !TextUtils.isEmpty(data.getString("token"))) {
            QuabevikApplication.setToken(data.getString("token"));
        }
        iLoginView.requestTokenSuccess();
        iLoginModel.getUserInfo(apiService, this);
    }

    /**
     * Nothing is stored yet, so the half-made session is dropped again.
     */
    @Override
    public void requestTokenFail(String code) {
        // The login user and session are cleared so that a later attempt starts from nothing.
        QuabevikApplication.clearUser();
        iLoginView.requestTokenFail();
        iLoginView.loginError(code);
    }

    /**
     * Saved to the database first, then made the login user, as C2cModel.getUserInfo does; the
     * token is the session's when the answer carries none.
     */
    @Override
    public void getUserInfoSuccess(UserDO userDO) {
        if (TextUtils.isEmpty(userDO.getToken())) {
            userDO.setToken(QuabevikApplication.getToken());
        }
        if (TextUtils.isEmpty(userDO.getUsername())) {
            userDO.setUsername(QuabevikApplication.getUsername());
        }
        ExUserDao.insertUser(userDO);
        QuabevikApplication.setLoginUser(userDO);
        iLoginView.getUserInfoSuccess();
        iLoginModel.getOption(apiService, this);
    }

    @Override
    public void getUserInfoFail(String code) {
        // The user info was never inserted, so only the session from login has to be dropped.
        QuabevikApplication.clearUser();
        iLoginView.getUserInfoFail();
        iLoginView.loginError(code);
    }

    /**
     * changeOption toggles, so every mark is cleared first.
     */
    @Override
    public void getOptionSuccess(List<OptionVO.DataBean> list) {
        ExTickerDao.clearOption();
        // A null list leaves no favourite marked.
        if (list != null) {
            for (OptionVO.DataBean bean : list) {
                ExTickerDao.changeOption(bean.getCoin_market_code());
            }
        }
    }

    @Override
    public void getOptionComplete() {
        iLoginView.getOptionComplete();
        // This is the only place the view hears loginSuccess, after the favourites step.
        iLoginView.loginSuccess();
    }
}
