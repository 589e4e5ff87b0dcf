/*
 * Implements the mine model's five fetches with Retrofit: each method enqueues an asynchronous
 * ApiService call and, when the HTTP status is exactly 200, hands the result to the IMinePresenter
 * passed in. Any other status, and any transport failure, produces no presenter callback. The
 * model keeps no fields; each anonymous callback captures the presenter given to its own call.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.presenter.IMinePresenter;
import com.quabevik.mvp.user.bean.UserVO;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineModel implements IMineModel {
    @Override
    public void getIdentifyStatus(ApiService apiService, IMinePresenter iMinePresenter) {
        // The call returns at once and the presenter is invoked later from onResponse, so a caller
        // cannot expect the status to be available when this method returns.
        apiService.getIdentifyStatus()
                .enqueue(new Callback<IdentifyStatus>() {
                    @Override
                    public void onResponse(Call<IdentifyStatus> call, Response<IdentifyStatus> response) {
                        // Compares against the literal 200, the value HttpURLConnection.HTTP_OK
                        // holds in the other methods; a 201 or 204 would also skip the presenter.
                        if(response.code() ==  200){
                            iMinePresenter.getIdentifyStatusSuccess(response.body());
                        }
                    }

                    // Left empty, so a network or conversion failure ends here with no call to
                    // iMinePresenter.
                    @Override
                    public void onFailure(Call<IdentifyStatus> call, Throwable t) {

                    }
                });
    }

    @Override
    public void getAllPayType(ApiService apiService, IMinePresenter iMinePresenter) {
        apiService.getAllPayType()
                .enqueue(new Callback<PayTypeVO>() {
                    @Override
                    public void onResponse(Call<PayTypeVO> call, Response<PayTypeVO> response) {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            // Unwraps the body with getData(), so the presenter receives the
                            // payload rather than the PayTypeVO wrapper.
                            iMinePresenter.getAllPayTypeSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<PayTypeVO> call, Throwable t) {

                    }
                });
    }

    @Override
    public void getBindedPayType(ApiService apiService, IMinePresenter iMinePresenter) {
        // The binded pay types come from the getUserReceivablesType endpoint, as a
        // C2cUserReceivablesTypeVO.
        apiService.getUserReceivablesType()
                .enqueue(new Callback<C2cUserReceivablesTypeVO>() {
                    @Override
                    public void onResponse(Call<C2cUserReceivablesTypeVO> call, Response<C2cUserReceivablesTypeVO> response) {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            iMinePresenter.getBindedPayTypeSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<C2cUserReceivablesTypeVO> call, Throwable t) {

                    }
                });
    }

    @Override
    public void getC2cUserInfo(ApiService apiService,IMinePresenter iMinePresenter) {
        apiService.getC2cUserInfo()
                .enqueue(new Callback<C2cUserVO>() {
                    @Override
                    public void onResponse(Call<C2cUserVO> call, Response<C2cUserVO> response) {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            iMinePresenter.getC2cUserInfoSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<C2cUserVO> call, Throwable t) {

                    }
                });
    }

    @Override
    public void getUserInfo(ApiService apiService, IMinePresenter iMinePresenter) {
        apiService.getUserInfo()
                .enqueue(new Callback<UserVO>() {
                    @Override
                    public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            // Unlike the pay-type and C2C fetches, the whole UserVO is passed,
                            // leaving any unwrapping to the presenter.
                            iMinePresenter.getUserInfoSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserVO> call, Throwable t) {

                    }
                });
    }
}
