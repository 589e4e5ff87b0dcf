/*
 * Contract for loading one page of the finance list, filtered by two date strings and delivered to
 * the presenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;

public interface IFinanceModel {

    void getFinanceList(ApiService apiSerivce,int page,String dateTime,String date, IFinancePresenter iFinancePresenter);
}
