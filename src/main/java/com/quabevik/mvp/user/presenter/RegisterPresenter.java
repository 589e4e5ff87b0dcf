package com.quabevik.mvp.user.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.model.IRegisterModel;
import com.quabevik.mvp.user.model.RegisterModel;
import com.quabevik.mvp.user.view.EmailRegisterFragment;
import com.quabevik.mvp.user.view.IRegisterView;
import com.quabevik.mvp.user.view.PhoneRegisterFragment;
import com.quabevik.mvp.user.view.RegisterActivity;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.Utils;

import retrofit2.Response;

/**
 * Hosts the two register pages, 0 e-mail and 1 phone, in fl_register_parent. The code, register
 * and captcha calls are the host's own; the fragments do that work themselves.
 */
public class RegisterPresenter implements IRegisterPresenter {
    private ApiService apiService;
    private IRegisterModel iRegisterModel;
    private IRegisterView iRegisterView;
    private RegisterActivity activity;
    /**
     * Index 0 is the e-mail page and 1 the phone page; a slot stays null until that page is first
     * shown.
     */
    private final BaseFragment[] fragments = new BaseFragment[2];
    /**
     * -1 means no page is shown yet, so the first switch to 0 or 1 always goes through.
     */
    private int currIndex = -1;

    public RegisterPresenter(ApiService apiService, RegisterActivity iRegisterView) {
        this.apiService = apiService;
        this.iRegisterView = iRegisterView;
        this.activity = iRegisterView;
        iRegisterModel = new RegisterModel();
    }

    @Override
    public void sendEmail(SendCodeDTO sendCodeDTO) {
        iRegisterModel.sendEmail(apiService, sendCodeDTO, this);
    }

    @Override
    public void sendEmailSuccess(Response<JSONObject> jsonObject) {
        // Only HTTP 200 counts as sent. Any other status is turned into a message from the error
        // body and reported as registerFail, even for code sending.
        if (jsonObject.code() == 200) {
            iRegisterView.sendEmailSuccess();
        } else {
            iRegisterView.registerFail(Utils.doErrorBody(jsonObject.errorBody()));
        }
    }

    @Override
    public void sendEmailError(Throwable throwable) {
        iRegisterView.sendEmailError(throwable);
    }

    @Override
    public void registerSuccess(Response<UserVO> jsonObject) {
        // The whole response goes to the view on 200; other statuses are handled as in
        // sendEmailSuccess.
        if (jsonObject.code() == 200) {
            iRegisterView.registerSuccess(jsonObject);
        } else {
            iRegisterView.registerFail(Utils.doErrorBody(jsonObject.errorBody()));
        }
    }

    @Override
    public void register(UserDTO UserDTO) {
        iRegisterModel.register(apiService, UserDTO, this);
    }

    @Override
    public void setFragment(RegisterActivity main, int index) {
        // The fragment manager in switchPage comes from this activity, so it is replaced before
        // switching.
        this.activity = main;
        switchPage(index);
    }

    /**
     * nextId is the page index. A page is made the first time it is shown and kept afterwards;
     * the countdown (one static listener) goes to the page shown.
     */
    @Override
    public void switchPage(int nextId) {
        // An index out of range, or the page already shown, is ignored, so repeated taps do not
        // add a second fragment.
        if (nextId < 0 || nextId >= fragments.length || nextId == currIndex) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currIndex >= 0 && fragments[currIndex] != null) {
            transaction.hide(fragments[currIndex]);
        }
        if (fragments[nextId] == null) {
            // Any index other than 0 here is 1, given the range check above.
            fragments[nextId] = nextId == 0 ? new EmailRegisterFragment() : new PhoneRegisterFragment();
            // Tags are "register_0" and "register_1".
            transaction.add(R.id.fl_register_parent, fragments[nextId], "register_" + nextId);
        } else {
            transaction.show(fragments[nextId]);
        }
        // commitNow runs synchronously, so the page is attached before it becomes the listener.
        // Allowing state loss avoids the exception a commit throws after the state was saved.
        transaction.commitNowAllowingStateLoss();
        // currIndex moves only after the commit, so an early return leaves it pointing at the page
        // still shown.
        currIndex = nextId;
        // Both page classes must implement SecondTask.SecondListener or this cast throws. Setting
        // the listener replaces the one before it.
        SecondTask.setListener((SecondTask.SecondListener) fragments[nextId]);
    }

    @Override
    public void getGTCode(String phone) {
        iRegisterModel.getGTCode(apiService, phone, this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("success", 1);
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            iRegisterView.getEmailGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            iRegisterView.getGTCodeFail();
        }
    }

    @Override
    public void getGTCodeFail() {
        iRegisterView.getGTCodeFail();
    }
}
