package com.quabevik.mvp.mine.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.DistributeRecordVO;
import com.quabevik.mvp.mine.model.DistributeRecordModel;
import com.quabevik.mvp.mine.model.IDistributeRecordModel;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;
import com.quabevik.mvp.mine.view.IDistributeRecordView;

import java.util.List;

/**
 * Presenter of the distribution records: forwards the page request to the model and the result to
 * the screen.
 */
public class DistributeRecordPresenter implements IDistributeRecordPresenter {
    private final ApiService apiService;
    private final IDistributeRecordView iDistributeRecordView;
    private final IDistributeRecordModel iDistributeRecordModel;

    /**
     * The concrete activity is taken but kept only as IDistributeRecordView. The model is created
     * here, not injected.
     */
    public DistributeRecordPresenter(ApiService apiService, DistributeRecordActivity iDistributeRecordView) {
        this.apiService = apiService;
        this.iDistributeRecordView = iDistributeRecordView;
        iDistributeRecordModel = new DistributeRecordModel();
    }

    @Override
    public void getDistributeRecordData(int page) {
        // The page number goes through unchanged. This presenter keeps no paging state, so the
        // screen tracks which page comes next.
        iDistributeRecordModel.getDistributeRecordData(apiService, page, this);
    }

    @Override
    public void failMessage(String message) {
        iDistributeRecordView.failMessage(message);
    }

    @Override
    public void getDistributeRecordDataSuccess(List<DistributeRecordVO.DataBean> list) {
        iDistributeRecordView.getDistributeRecordDataSuccess(list);
    }
}
