/*
 * Uploads three identity images to object storage, then submits their keys with the user's text
 * fields. uploadPicture stores the paths and fields and asks the model for storage parameters. The
 * model answers through getAppOSSParamSuccess, which starts the three uploads. Each finished
 * upload posts to a handler, and the handler submits once three object keys are collected. The
 * model then reports back through identitySuccess, identityFail or fail.
 */
package com.quabevik.mvp.mine.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.model.IIdentityInputModel;
import com.quabevik.mvp.mine.model.IdentityInputModel;
import com.quabevik.mvp.mine.view.IIdentityInputView;
import com.quabevik.mvp.mine.view.IdentityInputActivity;
import com.quabevik.utils.OssUploadFile;
import com.quabevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IdentityInputPresenter implements IIdentityInputPresenter {
    private ApiService apiService;
    private IIdentityInputView iIdentityInputView;
    private IIdentityInputModel iIdentityInputModel;
    private String path1, path2, path3;
    private Context context;
    private String info1, info2, info3, info4;
    private int type;
    /**
     * Holds the object keys of uploaded images in the order their success callbacks arrive; it is
     * emptied at the start of each attempt and on any upload failure.
     */
    private List<String> images = new ArrayList<>();


    public IdentityInputPresenter(ApiService apiService, IdentityInputActivity iIdentityInputView) {
        this.apiService = apiService;
        this.iIdentityInputView = iIdentityInputView;
        iIdentityInputModel = new IdentityInputModel();
        this.context = iIdentityInputView;
    }


    @Override
    public void uploadPicture(String path1, String path2, String path3, String name1, String name2, String name3, String name4, int type) {
        this.info1 = name1;
        this.info2 = name2;
        this.info3 = name3;
        this.info4 = name4;
        this.type = type;

        // Clearing here stops keys from an earlier attempt from counting toward the three needed
        // now.
        images.clear();

        this.path1 = path1;
        this.path2 = path2;
        this.path3 = path3;

        iIdentityInputModel.getAppOSSParam(apiService, this);

    }


    @Override
    public void getAppOSSParamSuccess(String endPoint, String id, String url, String secret) {
        OssUploadFile ossUploadFile = new OssUploadFile();
        ossUploadFile.init(context, endPoint, url, id);
        ossUploadFile.setOssUploadFileListener(new OssUploadFile.OssUploadFileListener() {
            @Override
            public void onSuccess(String objectKey) {
                images.add(objectKey);
                // Posting here, instead of submitting directly, runs the count check on the
                // handler's thread.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure() {
                // After a failure the count restarts. For example, if the first upload succeeds
                // and the second fails, the third success leaves one key and nothing is submitted.
                images.clear();
                iIdentityInputView.identityFail();
            }
        });

        ossUploadFile.upLoadFile(path1);
        ossUploadFile.upLoadFile(path2);
        ossUploadFile.upLoadFile(path3);


    }


    // Submits the identity data once all three images have been uploaded
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (images.size() == 3) {

                // Type 0 submits all four text fields and type 1 only the first two; any other
                // value submits nothing.
                switch (type) {

                    case 0:
                        iIdentityInputModel.otherCountrySumbit(apiService, images, info1, info2, info3, info4, IdentityInputPresenter.this);

                        break;

                    case 1:

                        iIdentityInputModel.chinaSumbit(apiService, images, info1, info2, IdentityInputPresenter.this);

                        break;

                }
            }
        }
    };


    @Override
    public void identitySuccess() {
        iIdentityInputView.identitySuccess();
    }


    @Override
    public void identityFail() {
        iIdentityInputView.identityFail();
    }


    @Override
    public void fail(String message) {

        // The message is shown as a toast rather than passed to the view.
        ToastUtils.showMessage(message);

    }
}
