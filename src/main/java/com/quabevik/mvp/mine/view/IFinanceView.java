/*
 * Single callback through which a view receives the loaded finance list.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.bean.FinanceVO;

import java.util.List;

public interface IFinanceView {
    void getFinanceListSuccess(List<FinanceVO.DataBean> dataBeans);
}
