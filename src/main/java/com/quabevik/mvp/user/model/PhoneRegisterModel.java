package com.quabevik.mvp.user.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Phone register requests; every refusal goes to failMessage with the error body's code (null
 * after a network failure).
 */
public class PhoneRegisterModel implements IPhoneRegisterModel {

    @Override
    public void register(ApiService apiService, UserDTO userDTO, IPhoneRegisterPresenter presenter) {
        apiService.register(userDTO).enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                if (response.code() == 200) {
                    presenter.registerSuccess();
                } else {
                    // All failures in this class use this same channel, so the presenter cannot
                    // tell from it which request failed.
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {
                // null after a network failure; no Throwable reaches the presenter.
                presenter.failMessage(null);
            }
        });
    }

    @Override
    public void getPhoneCountry(ApiService apiService, IPhoneRegisterPresenter presenter) {
        apiService.getPhoneCountry().enqueue(new Callback<PhoneCountryNumVO>() {
            @Override
            public void onResponse(Call<PhoneCountryNumVO> call, Response<PhoneCountryNumVO> response) {
                // A 200 without a body or data also lands in failMessage.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    // Only a non-null list reaches getPhoneCountrySuccess.
                    presenter.getPhoneCountrySuccess(response.body().getData());
                } else {
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PhoneCountryNumVO> call, Throwable t) {
                // A failed country list goes to failMessage here, whereas SetPwdModel only logs
                // it.
                presenter.failMessage(null);
            }
        });
    }

    /**
     * The phone code goes through the SMS sender.
     */
    @Override
    public void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IPhoneRegisterPresenter presenter) {
        // Uses the same SendCodeDTO as the e-mail senders. Carrier "TEL" is what makes
        // country_code apply.
        apiService.sendTelCode(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // The presenter callback keeps the e-mail name even though an SMS was sent.
                    presenter.sendEmailSuccess();
                } else {
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.failMessage(null);
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, String account, IPhoneRegisterPresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // The body is passed on unchecked and may be null.
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                presenter.failMessage(null);
            }
        });
    }
}
