/*
 * Single callback that delivers the list of withdrawal fee entries to a view.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;

import java.util.List;

public interface IRateExplainView {
    void getRateDataSuccess(List<WithdrawalFeeVo.DataBean> data);
}
