/*
 * Backs the order-list fragment. It fetches orders filtered by trade id, positions and type,
 * fetches the user's entrusts, and starts, pauses or cancels one entrust by its id. Each method
 * enqueues a Retrofit call and reports to the IC2cOrderFragmentPresenter supplied with it. On a
 * non-200 response, the entrust actions report twice: first the general fail with the server's
 * error text, then the action's own Fail callback. A transport failure calls only that Fail
 * callback. The two fetches report transport failures through fail with the Throwable's message.
 */
package com.quabevik.mvp.c2c.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cOrderEnum;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;
import com.quabevik.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cOrderFragmentModel implements IC2cOrderFragmentModel {
    @Override
    public void getC2cOrderData(ApiService apiService, int tradeId, List<C2cOrderEnum> positon, Integer posiType, final IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
        // comma-separated list of positions, each followed by a comma
        StringBuilder positions = new StringBuilder();
        // An empty list leaves the builder empty, so an empty string is sent. Two entries whose
        // positions print as 3 and 5 give "3,5,".
        for (C2cOrderEnum c2cOrderEnum : positon) {
            positions.append(c2cOrderEnum.getPosition()).append(",");
        }
        // posiType is a boxed Integer and is passed on unchanged, so a null value reaches the
        // service as null.
        Call<C2cOrderVO> call = apiService.getC2cOrderData(tradeId, positions.toString(), posiType);
        call.enqueue(new Callback<C2cOrderVO>() {
            @Override
            public void onResponse(Call<C2cOrderVO> call, Response<C2cOrderVO> response) {
                // Only an exact 200 passes the data on; any other status, including another 2xx,
                // goes to fail.
                if (response.code()==200){
                    ic2cOrderFragmentPresenter.getC2cOrderDataSuccess(response.body().getData());
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderFragmentPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<C2cOrderVO> call, Throwable t) {
                // A network failure logs an empty line and reports the error to the presenter.
                Log.e("TAG","");
                // Throwable.getMessage may return null, so fail can receive null here rather than
                // text.
                ic2cOrderFragmentPresenter.fail(t.getMessage());
            }
        });
    }

    @Override
    public void getMyEntrust(ApiService apiService, final IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
        Call<MyEntrustVO> call = apiService.getMyEntrust();
        call.enqueue(new Callback<MyEntrustVO>() {
            @Override
            public void onResponse(Call<MyEntrustVO> call, Response<MyEntrustVO> response) {
                if (response.code()==200){
                    ic2cOrderFragmentPresenter.getMyEntrustSuccess(response.body().getData());
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderFragmentPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<MyEntrustVO> call, Throwable t) {
                Log.e("TAG","");
                // As in getC2cOrderData, fail may receive a null message.
                ic2cOrderFragmentPresenter.fail(t.getMessage());
            }
        });
    }

    @Override
    public void startEntrust(ApiService apiService, long id, final IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
        Call<JSONObject> call = apiService.startEntrust(id);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
               if (response.code()==200){
                   ic2cOrderFragmentPresenter.startEntrustSuccess();
               }else {
                   String error = Utils.doErrorBody(response.errorBody());
                   // On every non-200 response both callbacks run, fail before startEntrustFail.
                   ic2cOrderFragmentPresenter.fail(error);
                   ic2cOrderFragmentPresenter.startEntrustFail();
               }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // No error text is built for a transport failure, so only startEntrustFail is
                // called and fail is not.
                ic2cOrderFragmentPresenter.startEntrustFail();
            }
        });
    }

    @Override
    public void pauseEntrust(ApiService apiService, long id, final IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
        Call<JSONObject> call = apiService.pauseEntrust(id);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cOrderFragmentPresenter.pauseEntrustSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderFragmentPresenter.fail(error);
                    // fail runs first, then pauseEntrustFail, the same order as in startEntrust.
                    ic2cOrderFragmentPresenter.pauseEntrustFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Only pauseEntrustFail runs when no response arrives.
                ic2cOrderFragmentPresenter.pauseEntrustFail();
            }
        });
    }

    @Override
    public void canelEntrust(ApiService apiService, long id, final IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
        Call<JSONObject> call = apiService.canelEntrust(id);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cOrderFragmentPresenter.canelEntrustSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderFragmentPresenter.fail(error);
                    // fail runs first, then canelEntrustFail, the same order as the other entrust
                    // actions.
                    ic2cOrderFragmentPresenter.canelEntrustFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Only canelEntrustFail runs when no response arrives.
                ic2cOrderFragmentPresenter.canelEntrustFail();
            }
        });
    }
}
