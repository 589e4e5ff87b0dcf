/*
 * Handles the payment-method settings screen: it fetches upload credentials and creates or edits
 * payment methods, with separate variants for bank accounts. Saving and editing build a
 * SavePayTypeDTO and send it to savePayType, or to modifyPayType together with the record id. The
 * account-and-image kind uses the five-argument constructor, and the bank kind uses the
 * six-argument one. All four save and edit paths report success through savePayTypeSuccess,
 * passing the account for the non-bank variants and an empty string for the bank ones. Each
 * non-200 response goes to fail with the parsed error text, and each transport failure goes to
 * fail with an empty string.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SavePayTypeDTO;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cPaySetModel implements IC2cPaySetModel {
    @Override
    public void getAppOSSParam(ApiService apiService, final IC2cPaySetPresenter ic2cPaySetPresenter) {

        Call<JSONObject> call = apiService.getAppOSSParam();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    // The data field is read as a string and parsed again as JSON to reach the
                    // credential fields inside it.
                    JSONObject jsonObject = JSON.parseObject(response.body().getString("data"), JSONObject.class);
                    String expiration = jsonObject.getString("Expiration");
                    String accessKeyId = jsonObject.getString("AccessKeyId");
                    String securityToken = jsonObject.getString("SecurityToken");
                    String accessKeySecret = jsonObject.getString("AccessKeySecret");
                    // The presenter takes the values in a different order from the one they are
                    // read in: AccessKeyId, SecurityToken, AccessKeySecret, then Expiration.
                    ic2cPaySetPresenter.getAppOSSParamSuccess(accessKeyId,securityToken,accessKeySecret,expiration);
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cPaySetPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cPaySetPresenter.fail("");
            }
        });
    }

    @Override
    public void savePayType(ApiService apiService, int payType, String webTitle, String account, String image, String remark, final IC2cPaySetPresenter ic2cPaySetPresenter) {
        // The five-argument constructor takes image first, then payType, webTitle, account and
        // remark, which differs from this method's own parameter order.
        SavePayTypeDTO c2cPayset = new SavePayTypeDTO(image,payType,webTitle,account,remark);
        Call<JSONObject> call = apiService.savePayType(c2cPayset);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    // The account passed in is handed back on success; the response body is not
                    // read.
                    ic2cPaySetPresenter.savePayTypeSuccess(account);
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cPaySetPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cPaySetPresenter.fail("");
            }
        });
    }

    @Override
    public void saveBankPayType(ApiService apiService, int payType, String webTitle, String userName, String bankName, String bankWorkName,String remark, final IC2cPaySetPresenter ic2cPaySetPresenter) {
        // The six-argument constructor takes webTitle, payType, userName, bankName, bankWorkName
        // and remark in that order.
        SavePayTypeDTO c2cPayset = new SavePayTypeDTO(webTitle, payType, userName, bankName, bankWorkName,remark);
        Call<JSONObject> call = apiService.savePayType(c2cPayset);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    // This variant has no account parameter, so success hands back an empty
                    // string.
                    ic2cPaySetPresenter.savePayTypeSuccess("");
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cPaySetPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cPaySetPresenter.fail("");
            }
        });
    }

    @Override
    public void modifyPayType(ApiService apiService, String account, int payType, String title, String name, String img, int id,
                              final IC2cPaySetPresenter ic2cPaySetPresenter) {
        // The arguments go to the five-argument constructor in the order title, payType, img,
        // account, name.
        SavePayTypeDTO bean=new SavePayTypeDTO(title,payType,img,account,name);
        // The record id is passed beside the body, and both edit variants call this same
        // modifyPayType endpoint.
        Call<JSONObject> call = apiService.modifyPayType(id, bean);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cPaySetPresenter.savePayTypeSuccess(account);
                }else {
                    String safetyError = Utils.doErrorBody(response.errorBody());
                    ic2cPaySetPresenter.fail(safetyError);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cPaySetPresenter.fail("");
            }
        });
    }

    @Override
    public void modifyBankPayType(ApiService apiService, int id, int payType, String title, String name, String bankName,
                                  String bankBrandName, String remark, final IC2cPaySetPresenter ic2cPaySetPresenter) {
        // The bank edit builds its body with the six-argument constructor, in the same order as
        // saveBankPayType, and only the id call differs.
        SavePayTypeDTO bean=new SavePayTypeDTO(title, payType,name,bankName,bankBrandName,remark);
        Call<JSONObject> call = apiService.modifyPayType(id, bean);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cPaySetPresenter.savePayTypeSuccess("");
                }else {
                    String safetyError = Utils.doErrorBody(response.errorBody());
                    ic2cPaySetPresenter.fail(safetyError);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cPaySetPresenter.fail("");
            }
        });
    }
}
