/*
 * Issues the C2C screen's ApiService requests one by one. Each 200 response body, or a part
 * unwrapped from it, is forwarded to the matching IC2cPresenter success method. The calls are
 * independent and asynchronous, so their callbacks can arrive in any order. Other statuses and
 * network failures produce no presenter call. getUserInfo does not call the presenter at all: it
 * merges the fetched user with the stored login user, then saves the result to ExUserDao and
 * QuabevikApplication.
 */
package com.quabevik.mvp.c2c.model;

import android.util.Log;

import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.bean.UserVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cModel implements IC2cModel {
    @Override
    public void getC2cTitle(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getC2cTitle().enqueue(new Callback<C2cTitleVO>() {
            @Override
            public void onResponse(Call<C2cTitleVO> call, Response<C2cTitleVO> response) {
                if (response.code() == 200) {
                    // The whole response body goes to the presenter, not just a data field as in
                    // getC2cAsset and getAllPayType.
                    ic2cPresenter.getC2cTitleSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<C2cTitleVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void getC2cUserInfo(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getC2cUserInfo().enqueue(new Callback<C2cUserVO>() {
            @Override
            public void onResponse(Call<C2cUserVO> call, Response<C2cUserVO> response) {
                if (response.code() == 200) {
                   ic2cPresenter.getC2cUserInfoSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<C2cUserVO> call, Throwable t) {
                // Of this class's failure handlers, only this one logs, and its message is empty.
                Log.e("tag","");
            }
        });
    }

    @Override
    public void getUserIdentifyInfo(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getIdentifyStatus().enqueue(new Callback<IdentifyStatus>() {
            @Override
            public void onResponse(Call<IdentifyStatus> call, Response<IdentifyStatus> response) {
                if (response.code() == 200) {
                    // The endpoint is getIdentifyStatus, and its full body is handed to
                    // getIdentifyStatusSuccess.
                    ic2cPresenter.getIdentifyStatusSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<IdentifyStatus> call, Throwable t) {

            }
        });
    }

    @Override
    public void getUserReceivablesType(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getUserReceivablesType().enqueue(new Callback<C2cUserReceivablesTypeVO>() {
            @Override
            public void onResponse(Call<C2cUserReceivablesTypeVO> call, Response<C2cUserReceivablesTypeVO> response) {
                if (response.code() == 200) {
                    ic2cPresenter.getUserReceivablesTypeSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<C2cUserReceivablesTypeVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void getUserInfo(ApiService apiService, IC2cPresenter presenter) {
        apiService.getUserInfo().enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                // Any exception in the merge, such as a null body or no stored login user, is
                // caught and discarded. If the exception happens after insertUser, the database
                // has been updated but the application state has not.
                try {
                    if (response.code() == 200) {
                        // The previously stored user supplies the token, email and username, which
                        // overwrite those fields in the fetched record before it is saved.
                        UserDO userTmp = QuabevikApplication.getLoginUser();
                        //保存到数据库
                        UserDO userDO = response.body().getData();
                        userDO.setToken(userTmp.getToken());
                        userDO.setEmail(userTmp.getEmail());
                        userDO.setUsername(userTmp.getUsername());
                        // The merged user is persisted first and then set in memory. setToken and
                        // setUsername therefore receive the values copied from the previous login
                        // user.
                        ExUserDao.insertUser(userDO);
                        QuabevikApplication.setLoginUser(userDO);
                        QuabevikApplication.setToken(userDO.getToken());
                        QuabevikApplication.setUsername(userDO.getUsername());
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void getC2cAsset(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getC2cAssetList().enqueue(new Callback<C2cAsset>() {
            @Override
            public void onResponse(Call<C2cAsset> call, Response<C2cAsset> response) {
                if (response.code() == 200) {
                    // Unwraps two levels, the data and then its C2C asset list, so the presenter
                    // receives only the list.
                    ic2cPresenter.getC2cAssetSuccess(response.body().getData().getC2CAssetList());
                }
            }

            @Override
            public void onFailure(Call<C2cAsset> call, Throwable t) {

            }
        });
    }

    @Override
    public void getAllPayType(ApiService apiService, IC2cPresenter ic2cPresenter) {
        apiService.getAllPayType().enqueue(new Callback<PayTypeVO>() {
            @Override
            public void onResponse(Call<PayTypeVO> call, Response<PayTypeVO> response) {
                if (response.code() == 200) {
                    // Only the data part of the body is forwarded; a null body would throw here,
                    // and the exception is not caught.
                    ic2cPresenter.getAllPayTypeSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PayTypeVO> call, Throwable t) {

            }
        });
    }
}
