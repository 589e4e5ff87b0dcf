package com.quabevik.mvp.block.model;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.block.presenter.IBlockPresenter;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only status 200 counts as success; any other status hands the parsed error code to
 * presenter.fail, a network failure an empty code (which shows nothing).
 */
public class BlockModel implements IBlockModel {

    /**
     * The step a request runs on success; it receives the non-null response body.
     */
    private interface Success<T> {
        void on(T body);
    }

    /**
     * Every request goes through here, so success and failure are reported the same way for all of
     * them. A 200 response without a body counts as a failure too.
     */
    private static <T> void enqueue(Call<T> call, final IBlockPresenter presenter, final Success<T> success) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200 && response.body() != null) {
                    success.on(response.body());
                } else {
                    // The error body's code goes to the view as it is; an empty code shows nothing
                    // there.
                    presenter.fail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e("TAG", String.valueOf(t));
                presenter.fail("");
            }
        });
    }

    @Override
    public void getDepositAddress(ApiService apiService, String coinCode, final IBlockPresenter presenter) {
        // data: {deposit_address, deposit_tips, tag}; tag is empty for coins without a memo.
        enqueue(apiService.getDepositAddress(coinCode), presenter, body -> {
            JSONObject data = body.getJSONObject("data");
            presenter.getDepositAddressSuccess(data.getString("deposit_address"), data.getString("deposit_tips"),
                    data.getString("tag"));
        });
    }

    @Override
    public void getWithdrawalAddress(ApiService apiService, String coinCode, final IBlockPresenter presenter) {
        // data: {need_tag, addresses: [{address, tag}], newest first}.
        enqueue(apiService.getWithdrawalAddress(coinCode), presenter, body -> {
            JSONObject data = body.getJSONObject("data");
            JSONArray addresses = data.getJSONArray("addresses");
            // Address and tag stay null when the list is missing or empty. Only the first entry is
            // used, which is the newest one.
            String address = null;
            String tag = null;
            if (addresses != null && addresses.size() > 0) {
                address = addresses.getJSONObject(0).getString("address");
                tag = addresses.getJSONObject(0).getString("tag");
            }
            // getBooleanValue gives false when need_tag is absent, so the tag row then stays
            // hidden.
            presenter.getWithdrawalAddressSuccess(data.getBooleanValue("need_tag"), address, tag);
        });
    }

    @Override
    public void getRateData(ApiService apiService, final String coinCode, final IBlockPresenter presenter) {
        enqueue(apiService.getRateData(), presenter, (WithdrawalFeeVo body) -> {
            // With no data the presenter is not called at all, so the view keeps its fee unset.
            if (body.getData() == null) {
                return;
            }
            for (WithdrawalFeeVo.DataBean dataBean : body.getData()) {
                // Matching ignores case and the first matching row wins. When no row matches,
                // nothing is reported, and the view goes on treating the fee as zero.
                if (coinCode.equalsIgnoreCase(dataBean.getCoin_code())) {
                    presenter.getRateDataSuccess(dataBean);
                    return;
                }
            }
        });
    }

    @Override
    public void sendWithdrawalEmail(ApiService apiService, String coinCode, final IBlockPresenter presenter) {
        // The body carries only coin_code; the server knows the account from the request.
        JSONObject sendCodeDTO = new JSONObject();
        sendCodeDTO.put("coin_code", coinCode);
        enqueue(apiService.sendWithdrawalEmail(sendCodeDTO), presenter, body -> presenter.sendWithdrawalEmailSuccess());
    }

    @Override
    public void sendWithdrawalSms(ApiService apiService, String coinCode, final IBlockPresenter presenter) {
        JSONObject sendCodeDTO = new JSONObject();
        sendCodeDTO.put("coin_code", coinCode);
        enqueue(apiService.sendWithdrawalSms(sendCodeDTO), presenter, body -> presenter.sendWithdrawalSmsSuccess());
    }

    @Override
    public void withdrawal(ApiService apiService, WithdrawalDTO withdrawalDTO, final IBlockPresenter presenter) {
        enqueue(apiService.withdrawal(withdrawalDTO), presenter, body -> presenter.withdrawalSuccess());
    }
}
