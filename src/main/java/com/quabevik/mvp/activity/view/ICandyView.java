/*
 * Callbacks through which the candy screen receives loaded candy data, notices, a successful add,
 * or an error message.
 */
package com.quabevik.mvp.activity.view;

import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;

import java.util.List;

public interface ICandyView {
    void getCandyDataSuccess(CandyVO.DataBean data);

    void getCandyNoticeSuccess(List<CandyNotcieVO.DataBean> data);

    void addCandySuccess();

    void errMessage(String message);
}
