package com.quabevik.mvp.mine.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.IdentitySumbitDTO;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The upload credentials (api/app/oss, whose data is a JSON string) and the two identity
 * submissions.
 */
public class IdentityInputModel implements IIdentityInputModel {
    /**
     * The response's data field holds the credentials as a JSON string, not as an object. Any
     * non-200 status reports identityFail and then the server's error text. A network failure
     * reports identityFail only, with no message.
     */
    @Override
    public void getAppOSSParam(ApiService apiService, IIdentityInputPresenter iIdentityInputPresenter) {
        apiService.getAppOSSParam().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // data is a string, so it is parsed a second time to reach Expiration,
                    // AccessKeyId, SecurityToken and AccessKeySecret.
                    JSONObject jsonObject = JSON.parseObject(response.body().getString("data"), JSONObject.class);
                    String expiration = jsonObject.getString("Expiration");
                    String accessKeyId = jsonObject.getString("AccessKeyId");
                    String securityToken = jsonObject.getString("SecurityToken");
                    String accessKeySecret = jsonObject.getString("AccessKeySecret");
                    // Same order as the C2C models: the presenter hands (p1, p3, p2) to
                    // OssUploadFile.init, i.e. (AccessKeyId, AccessKeySecret, SecurityToken).
                    iIdentityInputPresenter.getAppOSSParamSuccess(accessKeyId, securityToken, accessKeySecret, expiration);
                } else {
                    // identityFail comes before fail, so the screen leaves its waiting state
                    // before the message shows.
                    iIdentityInputPresenter.identityFail();
                    iIdentityInputPresenter.fail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iIdentityInputPresenter.identityFail();
            }
        });
    }

    @Override
    public void chinaSumbit(ApiService apiService, List<String> listImg, String realName, String cardNo, IIdentityInputPresenter iIdentityInputPresenter) {
        // The DTO gets its own copy of the image list, so later changes to the caller's list do
        // not reach the request. A null listImg throws here.
        IdentitySumbitDTO dto = new IdentitySumbitDTO(new ArrayList<>(listImg), realName, cardNo);
        apiService.chinaSumbit(dto).enqueue(submitCallback(iIdentityInputPresenter));
    }

    @Override
    public void otherCountrySumbit(ApiService apiService, List<String> listImg, String realName, String cardNo, String provinceName, String cityName, IIdentityInputPresenter iIdentityInputPresenter) {
        // Same request as the China submission, with the province and city added.
        IdentitySumbitDTO dto = new IdentitySumbitDTO(new ArrayList<>(listImg), realName, cardNo, provinceName, cityName);
        apiService.otherCountrySumbit(dto).enqueue(submitCallback(iIdentityInputPresenter));
    }

    /**
     * One callback shape shared by both submissions. Only status 200 counts as success.
     */
    private Callback<JSONObject> submitCallback(IIdentityInputPresenter iIdentityInputPresenter) {
        return new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iIdentityInputPresenter.identitySuccess();
                } else {
                    iIdentityInputPresenter.identityFail();
                    iIdentityInputPresenter.fail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iIdentityInputPresenter.identityFail();
            }
        };
    }
}
