/*
 * Declares one rate-data fetch that reports to the given IRateExplainPresenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;

public interface IRateExplainModel {
    void getRateData(ApiService apiService, IRateExplainPresenter iRateExplainPresenter);
}
