package com.quabevik.mvp.mine.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the account password (md5, as every password the app sends) with api/user/checkpassword.
 */
public class SecurityCertificationModel implements ISecurityCertificationModel {
    /**
     * The caller passes the plain password, and it is hashed here. A rejected password and a
     * network failure both end in checkPasswordFail, with no message to tell them apart.
     */
    @Override
    public void checkPassword(ApiService apiService, String password, ISecurityCertificationPresenter iSecurityCertificationPresenter) {
        UserDTO userDTO = new UserDTO();
        userDTO.setPassword(Utils.md5(password));
        apiService.checkPassword(userDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iSecurityCertificationPresenter.checkPasswordSuccess();
                } else {
                    iSecurityCertificationPresenter.checkPasswordFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iSecurityCertificationPresenter.checkPasswordFail();
            }
        });
    }
}
