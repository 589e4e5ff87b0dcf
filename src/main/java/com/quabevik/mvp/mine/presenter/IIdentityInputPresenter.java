/*
 * Identity-verification presenter contract: upload three pictures plus four text fields, receive
 * storage parameters, then report success, failure or a message.
 */
package com.quabevik.mvp.mine.presenter;

public interface IIdentityInputPresenter {


    void uploadPicture(String path1, String path2, String path3, String name1, String name2, String name3, String name4, int isIdCard);

    void getAppOSSParamSuccess(String endpoint, String ossAccessKeyId, String fileHost, String ossAccessKeySecret);

    void identitySuccess();

    void identityFail();

    void fail(String message);

}
