/*
 * Contract for the candy screen's data calls. Each method takes the ApiService to use and the
 * presenter that receives results asynchronously, and it returns nothing directly.
 */
package com.quabevik.mvp.activity.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;

public interface ICandyModel {
    void getCandyData(ApiService apiService,ICandyPresenter iCandyPresenter);
    void getCandyNotice(ApiService apiService,ICandyPresenter iCandyPresenter);
    void addCandy(ApiService apiService,int i,int position,ICandyPresenter iCandyPresenter);
    void getIdentifyStatus(ApiService apiService,ICandyPresenter iCandyPresenter);
}
