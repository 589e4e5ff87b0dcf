package com.quabevik.mvp.c2c.presenter;

import java.util.List;

/**
 * Presenter contract for an order appeal, where images are uploaded to OSS before the appeal is
 * submitted.
 */
public interface IC2cAppealPresenter {

    /**
     * 失败
     *
     * @param msg
     */
    void fail(String msg);

    /**
     * 提交
     *
     * @param remark
     * @param appealImg
     * @param orderNo
     * @param id
     */
    void submit(String remark, List<String> appealImg, String orderNo, int id);

    /**
     * 提交成功
     */
    void submitSuccess();

    /**
     * 图片上传失败
     */
    void uploadImhFail();

    /**
     * 获取oss上传图片参数
     *
     * @param accessKeyId
     * @param accessKeySecret
     * @param url
     * @param path
     */
    void getAppOSSParamSuccess(String accessKeyId, String accessKeySecret, String url, String path);
}
