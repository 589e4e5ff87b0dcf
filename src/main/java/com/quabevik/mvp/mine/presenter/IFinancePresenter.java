/*
 * Presenter contract: request a finance list, then receive its entries through the success
 * callback.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.mine.bean.FinanceVO;

import java.util.List;

public interface IFinancePresenter {


    void getFinanceList(int page, String walletType, String coinName);

    void getFinanceListSuccess(List<FinanceVO.DataBean> list);


}
