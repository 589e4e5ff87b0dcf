/*
 * Contract for loading one page of distribution records, with the outcome delivered to the
 * presenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;

public interface IDistributeRecordModel {

    /**
     * page is forwarded to the endpoint, and results come back through the presenter callbacks.
     */
    void getDistributeRecordData(ApiService apiService,int page,IDistributeRecordPresenter distributeRecordPresenter);

}
