/*
 * Wraps the binding-page requests to ApiService: Google binding info, the GT code, SMS codes,
 * phone binding, the phone country list, Google binding, email binding and saving the C2C nickname
 * and password. Each method enqueues one Retrofit call. In its callback, only status 200 counts as
 * success and triggers the presenter's matching success method, while most error statuses are
 * turned into text by Utils.doErrorBody. Failures reach the presenter through several methods:
 * sendTelCode, bindGoogle and getGTCode use getGTCodeFail, phone binding uses
 * confirmBindPhoneFail, and the email and C2C saves use failMessage. The class keeps no state, so
 * overlapping calls answer in whatever order the server replies.
 */
package com.quabevik.mvp.mine.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.mine.bean.BindGoogleDTO;
import com.quabevik.mvp.mine.bean.BindTelDTO;
import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindingPageModel implements IBindingPageModel {

    /**
     * Only a 200 response reaches the presenter, with the whole GoogleVO body. Other statuses and
     * network failures make no callback.
     */
    @Override
    public void getGoogleBindInfo(ApiService apiService, IBindingPagePresenter iBindingPagePresenter) {
        apiService.getGoogleBindInfo().enqueue(new Callback<GoogleVO>() {
            @Override
            public void onResponse(Call<GoogleVO> call, Response<GoogleVO> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.getGoogleBindInfoSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<GoogleVO> call, Throwable t) {

            }
        });
    }

    /**
     * Wraps the account in a GtCodeDTO. A non-200 status and a network failure both call
     * getGTCodeFail with the same fixed argument, so the presenter sees one outcome for both.
     */
    @Override
    public void getGTCode(ApiService apiService, String account, IBindingPagePresenter iBindingPagePresenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.getGTCodeSuccess(response.body());
                } else {
                    iBindingPagePresenter.getGTCodeFail("0");
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                iBindingPagePresenter.getGTCodeFail("0");
            }
        });
    }

    /**
     * The caller builds the SendCodeDTO. A non-200 status sends the server's parsed error text to
     * getGTCodeFail, while a network failure sends the same fixed argument that getGTCode uses.
     */
    @Override
    public void sendTelCode(ApiService apiService, SendCodeDTO dto, IBindingPagePresenter iBindingPagePresenter) {
        apiService.sendCode(dto).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.sendTelCodeSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    iBindingPagePresenter.getGTCodeFail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iBindingPagePresenter.getGTCodeFail("0");
            }
        });
    }

    /**
     * Packs phone, SMS code and GT code into one BindTelDTO. A non-200 status sends the parsed
     * error text to confirmBindPhoneFail, and a network failure calls it too.
     */
    @Override
    public void confirmBindPhone(ApiService apiService, String phone, String code, String gtCode, IBindingPagePresenter iBindingPagePresenter) {
        apiService.confirmBindPhone(new BindTelDTO(phone, code, gtCode)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.confirmBindPhoneSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    iBindingPagePresenter.confirmBindPhoneFail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iBindingPagePresenter.confirmBindPhoneFail("");
            }
        });
    }

    /**
     * Only a 200 response reaches the presenter, with the body's getData result. Any other status
     * or a network failure produces no callback, so the presenter hears nothing in those cases.
     */
    @Override
    public void getPhoneCountry(ApiService apiService, IBindingPagePresenter iBindingPagePresenter) {
        apiService.getPhoneCountry().enqueue(new Callback<PhoneCountryNumVO>() {
            @Override
            public void onResponse(Call<PhoneCountryNumVO> call, Response<PhoneCountryNumVO> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.getPhoneCountrySuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PhoneCountryNumVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void bindGoogle(ApiService apiService, String code, String gtCode, IBindingPagePresenter iBindingPagePresenter) {
        // BindGoogleDTO receives gtCode first and code second, the reverse of this method's
        // parameter order.
        apiService.bindGoogle(new BindGoogleDTO(gtCode, code)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.bindGoogleSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    iBindingPagePresenter.getGTCodeFail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iBindingPagePresenter.getGTCodeFail("0");
            }
        });
    }

    @Override
    public void bindEmail(ApiService apiService, String email, String code, IBindingPagePresenter iBindingPagePresenter) {
        // The body is a fastjson JSONObject with the keys email and pass_code. Changing either key
        // changes the field names the server receives.
        JSONObject json = new JSONObject();
        json.put("email", email);
        json.put("pass_code", code);
        apiService.bindEmail(json).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.bindEmailSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    iBindingPagePresenter.failMessage(error);
                }
            }

            // A network failure is reported to the presenter through failMessage.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iBindingPagePresenter.failMessage("");
            }
        });
    }

    /**
     * Posts the caller's SaveUserDTO to the C2C user-info save endpoint and reports
     * saveC2cNickAndPwdSuccess on 200, otherwise the parsed error through failMessage.
     */
    @Override
    public void saveC2cNickAndPwd(ApiService apiService, SaveUserDTO dto, IBindingPagePresenter iBindingPagePresenter) {
        apiService.c2cUserInfoSave(dto).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iBindingPagePresenter.saveC2cNickAndPwdSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    iBindingPagePresenter.failMessage(error);
                }
            }

            // A network failure is reported to the presenter through failMessage.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iBindingPagePresenter.failMessage("");
            }
        });
    }
}
