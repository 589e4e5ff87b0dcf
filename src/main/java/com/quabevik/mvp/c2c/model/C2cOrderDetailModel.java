/*
 * Sends the order-detail screen's network requests through the given ApiService and reports each
 * outcome to the IC2cOrderDetailPresenter passed with the call. Each method builds one Retrofit
 * call, enqueues it to run asynchronously and returns at once, so results arrive later through the
 * callback. The four state-changing actions (cancelOrder, confirmPay, cancelAppeal,
 * confirmReceipt) post a JSON body keyed by order_id and report either their own success method or
 * fail. The lookups pass the id straight to the service and hand the body's data to their success
 * method on status 200. The class has no fields, so one instance can serve overlapping calls.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cOrderDetailModel implements IC2cOrderDetailModel{

    @Override
    public void getOrderDetailByOrderId(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        retrofit2.Call<OrderDetailVO> call = apiService.getOrderDetailByOrderId(orderId);
        call.enqueue(new Callback<OrderDetailVO>() {
            @Override
            public void onResponse(Call<OrderDetailVO> call, Response<OrderDetailVO> response) {
               if (response.code()==200){
                   // The presenter receives the value of getData on the body, not the whole
                   // OrderDetailVO.
                   ic2cOrderDetailPresenter.getOrderDetailByOrderIdSuccess(response.body().getData());
               }
            }

            @Override
            public void onFailure(Call<OrderDetailVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void cancelOrder(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        // Here the id travels inside a JSON object under order_id, while the lookups pass it as a
        // plain argument to the service.
        JSONObject parms = new JSONObject();
        parms.put("order_id", orderId);
        Call<JSONObject> call = apiService.cancelOrder(parms);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The check is exact, so any other status, including other 2xx codes such as 201
                // or 204, takes the error branch.
                if (response.code()==200){
                    ic2cOrderDetailPresenter.cancelOrderSuccess();
                }else {
                    // Utils.doErrorBody turns the error body into the text passed to fail.
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderDetailPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // When no response arrives at all, fail gets an empty string instead of the
                // Throwable's message.
                ic2cOrderDetailPresenter.fail("");
            }
        });
    }

    @Override
    public void getAppealDetail(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        Call<AppealDetailVO> call = apiService.getAppealDetail(orderId);
        call.enqueue(new Callback<AppealDetailVO>() {
            @Override
            public void onResponse(Call<AppealDetailVO> call, Response<AppealDetailVO> response) {
                if (response.code()==200){
                    ic2cOrderDetailPresenter.getAppealDetailSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<AppealDetailVO> call, Throwable t) {

            }
        });
    }

    /**
     * Same request shape and outcome handling as cancelOrder, posting order_id to the confirmPay
     * endpoint.
     */
    @Override
    public void confirmPay(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        JSONObject parms = new JSONObject();
        parms.put("order_id", orderId);
        Call<JSONObject> call = apiService.confirmPay(parms);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cOrderDetailPresenter.confirmPaySuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderDetailPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cOrderDetailPresenter.fail("");
            }
        });
    }

    /**
     * Same pattern again, posting order_id to the cancelAppeal endpoint and reporting
     * cancelAppealSuccess or fail.
     */
    @Override
    public void cancelAppeal(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        JSONObject parms = new JSONObject();
        parms.put("order_id", orderId);
        Call<JSONObject> call = apiService.cancelAppeal(parms);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
               if (response.code()==200){
                   ic2cOrderDetailPresenter.cancelAppealSuccess();
               }else {
                   String error = Utils.doErrorBody(response.errorBody());
                   ic2cOrderDetailPresenter.fail(error);
               }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cOrderDetailPresenter.fail("");
            }
        });
    }

    @Override
    public void confirmReceipt(ApiService apiService, String orderId, String paypassword,final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        JSONObject parms = new JSONObject();
        parms.put("order_id", orderId);
        // This is the only action whose body carries a second field, pay_password, taken as the
        // caller passed it. A rejected request comes back as a non-200 response, and its error
        // text goes to fail.
        parms.put("pay_password", paypassword);
        Call<JSONObject> call = apiService.confirmReceipt(parms);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    ic2cOrderDetailPresenter.confirmReceiptSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cOrderDetailPresenter.fail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cOrderDetailPresenter.fail("");
            }
        });
    }

    @Override
    public void getUserInfoById(ApiService apiService, int cancelBy, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        // cancelBy is passed to the service as the id of the user to look up.
        Call<C2cUserVO> call = apiService.getC2cUserInfoById(cancelBy);
        call.enqueue(new Callback<C2cUserVO>() {
            @Override
            public void onResponse(Call<C2cUserVO> call, Response<C2cUserVO> response) {
                if (response.code()==200){
                    ic2cOrderDetailPresenter.getUserInfoByIdSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<C2cUserVO> call, Throwable t) {

            }
        });
    }

    @Override
    public void getTel(ApiService apiService, String orderId, final IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
        Call<JSONObject> call = apiService.getTel(orderId);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code()==200){
                    // The value is read as the data string of the raw JSON body rather than
                    // through a typed VO.
                    String data = response.body().getString("data");
                    ic2cOrderDetailPresenter.getTelSuccess(data);
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    // Errors here go to getTelFail instead of the shared fail, so the presenter
                    // can handle this lookup on its own.
                    ic2cOrderDetailPresenter.getTelFail(error);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
