package com.quabevik.mvp.user.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.presenter.IActivatePresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activation requests. IActivatePresenter's one failure callback carries no code, so a refusal's
 * code is shown here before it is called.
 */
public class ActivateModel implements IActivateModel {

    @Override
    public void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IActivatePresenter presenter) {
        apiService.sendActivateEmail(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only 200 counts as sent. Any other status, including other 2xx codes, takes the
                // failure path.
                if (response.code() == 200) {
                    presenter.sendEmailSuccess();
                } else {
                    fail(Utils.doErrorBody(response.errorBody()), presenter);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // There is no response and so no code, and fail shows the generic string.
                fail(null, presenter);
            }
        });
    }

    @Override
    public void activate(ApiService apiService, String account, String code, IActivatePresenter presenter) {
        // Only username and pass_code are set; every other field stays null.
        UserDTO userDTO = new UserDTO();
        userDTO.setUsername(account);
        userDTO.setPass_code(code);
        apiService.activate(userDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.activateSuccess();
                } else {
                    fail(Utils.doErrorBody(response.errorBody()), presenter);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                fail(null, presenter);
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, String account, IActivatePresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // The body goes on unchecked and may be null.
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    fail(Utils.doErrorBody(response.errorBody()), presenter);
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                fail(null, presenter);
            }
        });
    }

    /**
     * Every failure path in this class ends here: the toast first, then iActivateFail.
     */
    private void fail(String code, IActivatePresenter presenter) {
        // A null code means no response was read and shows R.string.shi_bai. Any other code is
        // shown as it came from the error body.
        ToastUtils.showMessage(code == null ? Utils.getResourceString(R.string.shi_bai) : code);
        // Runs after the toast on every failure path of this class.
        presenter.iActivateFail();
    }
}
