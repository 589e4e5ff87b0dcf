package com.quabevik.mvp.search.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.search.presenter.ISearchPresenter;
import com.quabevik.mvp.trad.bean.OptionalDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the favourite changes. Only an HTTP 200 reaches the presenter; other codes and network
 * failures report nothing.
 */
public class SearchModel implements ISearchModel {

    @Override
    public void addOption(ApiService service, String coinMarketCode, Long id, ISearchPresenter iSearchPresenter) {
        // The id is sent as text; a null id becomes the string "null".
        Call<JSONObject> call = service.addOptional(new OptionalDTO(Integer.valueOf(QuabevikApplication.getLoginUser().getUid()), String.valueOf(id), coinMarketCode));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A 200 counts as success whatever the JSON body says.
                if (response.code() == 200) {
                    iSearchPresenter.addOptionalSuccess();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void removeOption(ApiService service, String coinMarketCode, ISearchPresenter iSearchPresenter) {
        // The removal is keyed by the pair code alone, and no user id is sent.
        Call<JSONObject> call = service.cannelOptional(coinMarketCode);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iSearchPresenter.cannelOptionalSuccess();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
}
