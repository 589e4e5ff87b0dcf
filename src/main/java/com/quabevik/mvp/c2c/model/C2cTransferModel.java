/*
 * Runs the transfer screen's two requests. One posts a transfer of an amount for an asset in a
 * given direction, and the other fetches asset data for an asset id. Both enqueue a Retrofit call
 * and reply through the IC2cTransferPresenter passed in. The transfer reports success, server
 * errors and transport failures, while the asset lookup reports only a 200 response.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cTransferAsset;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cTransferModel implements IC2cTransferModel {

    @Override
    public void confirmTransfer(ApiService apiService, int assetId, int direction, String amount, final IC2cTransferPresenter ic2cTransferPresenter) {
        // asset_id and direction go into the body as numbers, while amount goes in as the string
        // the caller passed, so its formatting reaches the server unchanged.
        JSONObject json = new JSONObject();
        json.put("asset_id", assetId);
        json.put("amount", amount);
        json.put("direction", direction);
        Call<JSONObject> call = apiService.confirmTransfer(json);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cTransferPresenter.confirmTransferSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cTransferPresenter.fail(error);
                }
            }

            // A network failure is reported to the presenter through fail.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Throwable.getMessage may return null, so fail can receive null instead of text.
                ic2cTransferPresenter.fail(t.getMessage());
            }
        });

    }

    @Override
    public void getCoinInfo(ApiService apiService, int assetId, final IC2cTransferPresenter ic2cTransferPresenter) {
        // The asset id goes to the service as a direct argument, with no JSON body.
        Call<C2cTransferAsset> call = apiService.getC2cCoinAssetByAssetId(assetId);
        call.enqueue(new Callback<C2cTransferAsset>() {
            @Override
            public void onResponse(Call<C2cTransferAsset> call, Response<C2cTransferAsset> response) {
                if (response.code()==200){
                    ic2cTransferPresenter.getCoinInfoSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<C2cTransferAsset> call, Throwable t) {

            }
        });
    }


}
