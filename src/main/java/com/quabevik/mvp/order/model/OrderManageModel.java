package com.quabevik.mvp.order.model;

import android.util.Log;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;
import com.quabevik.mvp.trad.bean.CannelOrderDto;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only status 200 counts as success; any other status hands the parsed error code to
 * presenter.fail, a network failure an empty code (which shows nothing).
 */
public class OrderManageModel implements IOrderManageModel {
    /**
     * Only the deals request sends a page size; the other lists take the server's default.
     */
    private static final int PAGE_SIZE = 10;

    private interface Success<T> {
        void on(T body);
    }

    private static <T> void enqueue(Call<T> call, final IOrderManagePresenter presenter, final Success<T> success) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 200 without a body is treated as an error too.
                if (response.code() == 200 && response.body() != null) {
                    success.on(response.body());
                } else {
                    presenter.fail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Retrofit also lands here when the body can't be converted, so a malformed 200
                // shows nothing to the user.
                Log.e("TAG", String.valueOf(t));
                presenter.fail("");
            }
        });
    }

    @Override
    public void getCurrEntrust(ApiService apiService, Integer state, String market, int page, IOrderManagePresenter presenter) {
        // Open and history orders both land in getEntrustSuccess, so the presenter must track
        // which one it asked for.
        enqueue(apiService.getCurrEntrust(state, market, null, page), presenter,
                body -> presenter.getEntrustSuccess(body.getData()));
    }

    @Override
    public void getHostoryEntrust(ApiService apiService, Integer state, String market, int page, IOrderManagePresenter presenter) {
        enqueue(apiService.getHostoryEntrust(state, market, null, page), presenter,
                body -> presenter.getEntrustSuccess(body.getData()));
    }

    @Override
    public void getMineVol(ApiService apiService, String market, int page, IOrderManagePresenter presenter) {
        enqueue(apiService.getMineVol(market, null, page, PAGE_SIZE), presenter,
                (VolVO body) -> presenter.getMineVolSuccess(body.getData()));
    }

    @Override
    public void cannelOrder(ApiService apiService, int orderId, String market, IOrderManagePresenter presenter) {
        // Cancelling yields no value; only success or fail reaches the presenter.
        enqueue(apiService.cannelOrder(new CannelOrderDto(orderId, null, market)), presenter,
                body -> presenter.cannelOrderSuccess());
    }

    @Override
    public void getDepositList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter) {
        // Deposits and withdrawals share one success callback, as open and history orders do.
        enqueue(apiService.getDepositList(null, coinCode, page), presenter,
                (DepositWithdrawalVO body) -> presenter.getDepositWithdrawalSuccess(body.getData()));
    }

    @Override
    public void getWithdrawalList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter) {
        enqueue(apiService.getWithdrawalList(null, coinCode, page), presenter,
                (DepositWithdrawalVO body) -> presenter.getDepositWithdrawalSuccess(body.getData()));
    }

    @Override
    public void getStationList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter) {
        // This call takes page first and coinCode last, unlike the deposit and withdrawal lists.
        enqueue(apiService.getStationList(page, null, coinCode), presenter,
                (StationVO body) -> presenter.getStationListSuccess(body.getData()));
    }
}
