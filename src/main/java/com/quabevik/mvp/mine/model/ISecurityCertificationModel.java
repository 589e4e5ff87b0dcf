/*
 * Declares a password check, made through the given ApiService and reported to the presenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;

public interface ISecurityCertificationModel {
    public void checkPassword(ApiService apiService, String password, ISecurityCertificationPresenter iSecurityCertificationPresenter);
}
