/*
 * Declares three notice requests: getC2cNotice and removeNotice each take an int argument, and
 * clearNotice takes none. All reply through the given IC2cNoticePresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;

public interface IC2cNoticeModel {

    void getC2cNotice(ApiService data, int i, IC2cNoticePresenter ic2cNoticePresenter);
    void clearNotice(ApiService data, IC2cNoticePresenter ic2cNoticePresenter);
    void removeNotice(ApiService data, int i, IC2cNoticePresenter ic2cNoticePresenter);

}
