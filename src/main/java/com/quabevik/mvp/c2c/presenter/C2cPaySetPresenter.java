/*
 * Saves or edits a user's payment method for the C2C screen by passing requests to a
 * C2cPaySetModel and relaying its results back to the view. When an image path is given, the form
 * values are first stored on the presenter and the model is asked for upload parameters.
 * getAppOSSParamSuccess then uploads the image through OssUploadFile, and the returned URL goes to
 * the model's save or modify call, chosen by isModify. Calls without an image, and the bank
 * variants, go straight to the model. Every fund password passes through Utils.md5 before it
 * reaches the model.
 */
package com.quabevik.mvp.c2c.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.model.C2cPaySetModel;
import com.quabevik.mvp.c2c.model.IC2cPaySetModel;
import com.quabevik.mvp.c2c.view.IC2cPaySetView;
import com.quabevik.mvp.c2c.view.PaySetActivity;
import com.quabevik.utils.OssUploadFile;
import com.quabevik.utils.Utils;

public class C2cPaySetPresenter implements IC2cPaySetPresenter {

    private final ApiService apiSetvice;
    private IC2cPaySetView ic2cPaySetView;
    private IC2cPaySetModel ic2cPaySetModel;
    /**
     * Set from the activity given to the constructor, because OssUploadFile.init needs a Context.
     */
    private Context context;
    /**
     * These values are held between getAppOSSParam and the upload callback, since the model's
     * success callback brings back only upload parameters; fundPassword is stored already hashed.
     */
    private String fundPassword, path, nickName, account;
    /**
     * bindId is set only by modifyPayType and is read by the upload callback when isModify is
     * true.
     */
    private int payTypeId, bindId;
    /**
     * Set to true only in modifyPayType's image branch; the upload callback reads it to choose
     * modify over save.
     */
    private boolean isModify;

    public C2cPaySetPresenter(ApiService apiService, PaySetActivity ic2cPaySetView) {
        apiSetvice = apiService;
        this.ic2cPaySetView = ic2cPaySetView;
        this.ic2cPaySetModel = new C2cPaySetModel();
        this.context = ic2cPaySetView;
    }

    @Override
    public void getAppOSSParam(String path, int payTypeId, String nickName, String account, String fundPassword) {
        // Hashing happens here, so modifyPayType's image branch must forward the raw password or
        // it would be hashed twice.
        this.fundPassword = Utils.md5(fundPassword);
        this.payTypeId = payTypeId;
        this.path = path;
        this.nickName = nickName;
        this.account = account;
        // Passes this presenter so the model can call back, and the upload flow resumes in
        // getAppOSSParamSuccess.
        ic2cPaySetModel.getAppOSSParam(apiSetvice, this);
    }

    @Override
    public void getAppOSSParamSuccess(String accessKeyId, String accessKeySecret, String url, String ossPath) {
        OssUploadFile ossUploadFile = new OssUploadFile();
        // Each call builds a fresh uploader, configured with the key pair and endpoint URL just
        // received.
        ossUploadFile.init(context, accessKeyId, url, accessKeySecret);
        ossUploadFile.setOssUploadFileListener(new OssUploadFile.OssUploadFileListener() {
            @Override
            public void onSuccess(String url) {
                // The url given to onSuccess is sent to the model as the payment image address,
                // together with the fields stored earlier.
                if (isModify)
                    ic2cPaySetModel.modifyPayType(apiSetvice, url, payTypeId, nickName, account, fundPassword, bindId, C2cPaySetPresenter.this);
                else
                    ic2cPaySetModel.savePayType(apiSetvice, payTypeId, fundPassword, url, nickName, account, C2cPaySetPresenter.this);
            }

            @Override
            public void onFailure() {
                // Upload failures reach the view through fail with the fixed string APP01.
                fail("APP01");
            }
        });
        // uploads the local image remembered in getAppOSSParam
        ossUploadFile.upLoadFile(path);
    }

    @Override
    public void fail(String msg) {
        ic2cPaySetView.fail(msg);
    }

    @Override
    public void savePayTypeSuccess(String msg) {
        ic2cPaySetView.savePayTypeSuccess(msg);
    }

    @Override
    public void modifyBankPayType(int id, int payTypeId, String nickName, String account, String bankName, String bankBranch,String fundPassword) {
        // Bank methods carry no image, so they skip the upload and hash the password inline.
        ic2cPaySetModel.modifyBankPayType(apiSetvice, id, payTypeId, nickName, account, bankName, bankBranch, Utils.md5(fundPassword), this);
    }

    @Override
    public void savePayType(int payTypeId, String nickName, String account, String bankName, String bankBranch, String fundPassword) {
        ic2cPaySetModel.saveBankPayType(apiSetvice, payTypeId, nickName, account, bankName, bankBranch, Utils.md5(fundPassword), this);
    }

    @Override
    public void modifyPayType(String qrCodeUrl, String path, int payTypeId, String nickName, String account, int bindId, String fundPassword) {
        // Stored before branching because the upload callback reads bindId later.
        this.bindId = bindId;
        // With a new local image, the upload path is taken and the raw password is forwarded; with
        // none, the existing qrCodeUrl is kept and the password is hashed here.
        if (!TextUtils.isEmpty(path)) {
            isModify = true;
            getAppOSSParam(path, payTypeId, nickName, account, fundPassword);
        } else
            ic2cPaySetModel.modifyPayType(apiSetvice, qrCodeUrl, payTypeId, nickName, account, Utils.md5(fundPassword), bindId, this);
    }

}
