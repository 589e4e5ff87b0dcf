/*
 * Callbacks through which a view gets the distribute record list or a failure message.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.bean.DistributeRecordVO;

import java.util.List;

public interface IDistributeRecordView {
    void getDistributeRecordDataSuccess(List<DistributeRecordVO.DataBean> data);
    void failMessage(String msg);
}
