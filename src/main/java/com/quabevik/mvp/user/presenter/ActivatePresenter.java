package com.quabevik.mvp.user.presenter;

import android.util.Log;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.model.ActivateModel;
import com.quabevik.mvp.user.model.IActivateModel;
import com.quabevik.mvp.user.view.ActivateActivity;
import com.quabevik.mvp.user.view.IActivateView;

import org.json.JSONObject;

/**
 * Passes the activation screen's requests to ActivateModel and hands its answers back to the view.
 * It keeps no state beyond the three collaborators.
 */
public class ActivatePresenter implements IActivatePresenter {
    private ApiService apiService;
    private IActivateModel iActivateModel;
    private IActivateView iActivateView;

    public ActivatePresenter(ApiService apiService, ActivateActivity iActivateView) {
        this.apiService = apiService;
        this.iActivateView = iActivateView;
        iActivateModel = new ActivateModel();
    }

    @Override
    public void sendEmail(SendCodeDTO sendCodeDTO) {
        iActivateModel.sendEmail(apiService, sendCodeDTO, this);
    }

    @Override
    public void sendEmailSuccess() {
        iActivateView.sendEmailSuccess();
    }

    @Override
    public void activate(String account, String code) {
        iActivateModel.activate(apiService, account, code, this);
    }

    @Override
    public void activateSuccess() {
        iActivateView.activateSuccess();
    }

    @Override
    public void iActivateFail() {
        iActivateView.iActivateFail();
    }

    @Override
    public void getGTCode(String account) {
        iActivateModel.getGTCode(apiService, account, this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        // Only challenge and gt come from the server; "success" 1 and "new_captcha" true are
        // fixed. A missing data block throws here and ends in iActivateFail, which also clears the
        // code boxes.
        try {
            JSONObject object = new JSONObject();
            object.put("success", 1);
            // org.json's put removes the key when the value is null, so a null challenge or gt
            // leaves that key out instead of failing.
            object.put("challenge", gtCodeVO.getData().getChallenge());
            object.put("gt", gtCodeVO.getData().getGt());
            object.put("new_captcha", true);
            iActivateView.getGTCodeSuccess(object);
        } catch (Exception e) {
            Log.e("TAG", "cause:" + e.getMessage());
            iActivateView.iActivateFail();
        }
    }
}
