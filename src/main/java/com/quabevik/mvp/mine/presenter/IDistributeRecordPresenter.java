/*
 * Presenter contract: load a page of distribution records, then receive the list or a failure
 * message.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.mine.bean.DistributeRecordVO;

import java.util.List;

public interface IDistributeRecordPresenter {


    void getDistributeRecordData(int page);

    void failMessage(String message);

    void getDistributeRecordDataSuccess(List<DistributeRecordVO.DataBean> list);


}
