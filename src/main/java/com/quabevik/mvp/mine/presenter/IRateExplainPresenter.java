/*
 * Presenter contract: request withdrawal fee data, then receive its entries.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;

import java.util.List;

public interface IRateExplainPresenter {


    void getRateData();

    void getRateDataSuccess(List<WithdrawalFeeVo.DataBean> list);

}
