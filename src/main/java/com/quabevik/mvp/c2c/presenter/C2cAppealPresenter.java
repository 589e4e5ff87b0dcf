/*
 * Submits an order appeal or a payment voucher, together with optional images. submit stores the
 * order id, remark, images and type in fields, then asks the model for OSS upload parameters. The
 * callback uploads each image, and a Handler counts the successful uploads. Once that count
 * matches the image list, it joins the paths and sends either an appeal or a voucher request
 * according to type. Model results reach the view unchanged through the callback methods.
 */
package com.quabevik.mvp.c2c.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cAppealDTO;
import com.quabevik.mvp.c2c.model.C2cAppealModel;
import com.quabevik.mvp.c2c.model.IC2cAppealModel;
import com.quabevik.mvp.c2c.view.C2cAppealActivity;
import com.quabevik.mvp.c2c.view.IC2cAppealView;
import com.quabevik.utils.OssUploadFile;

import java.util.ArrayList;
import java.util.List;

public class C2cAppealPresenter implements IC2cAppealPresenter {
    private Context context;
    private IC2cAppealView ic2cAppealView;
    private IC2cAppealModel ic2cAppealModel;
    private ApiService apiService;
    private List<String> images;
    private String orderid;
    private String remark;
    /**
     * This list holds the paths reported by successful uploads and is read by the handler, which
     * compares its size with images. It is replaced by each submit and cleared after a batch is
     * sent or when any upload fails.
     */
    private List<String> imagesUploadSuccess;
    private int type; //提交类型 0:提交申诉 1:提交凭证

    public C2cAppealPresenter(ApiService apiService, C2cAppealActivity ic2cAppealView) {
        this.apiService = apiService;
        this.ic2cAppealView = ic2cAppealView;
        this.context = ic2cAppealView;
        this.ic2cAppealModel = new C2cAppealModel();
    }

    @Override
    public void submit(String orderid, List<String> images, String remark,int type) {
        this.type=type;
        // A fresh list for each submit keeps paths from an earlier attempt out of the count.
        imagesUploadSuccess = new ArrayList<>();
        this.images = images;
        this.orderid = orderid;
        this.remark = remark;
        ic2cAppealModel.getAppOSSParam(apiService, this);
    }

    @Override
    public void getAppOSSParamSuccess(String accessKeyId, String accessKeySecret, String endpoint, String securityToken) {
        OssUploadFile ossUploadFile = new OssUploadFile();
        ossUploadFile.init(context, accessKeyId,endpoint,accessKeySecret);
        ossUploadFile.setOssUploadFileListener(new OssUploadFile.OssUploadFileListener() {
            @Override
            public void onSuccess(String osspath) {
                // Each success records its path and then posts a message instead of submitting
                // directly, so the count check runs on the looper thread the handler was bound to
                // when the presenter was created.
                imagesUploadSuccess.add(osspath);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure() {
                // One failure discards every collected path, so that batch can never reach the
                // full count. For example, with 3 images, if the second fails after the first
                // succeeds and the third then succeeds, the list ends at 1, not 3.
                imagesUploadSuccess.clear();
                uploadImhFail();
            }
        });
        // With a non-empty list, one upload is started per image, and paths are added in the order
        // the listener reports them.
        if (images != null && images.size() != 0) {
            for (String image : images) {
                ossUploadFile.upLoadFile(image);
            }
        } else {
            // With no images, the request is sent at once as an appeal whatever the type. The
            // voucher string is empty because submit has just reset the success list.
            String voucherImage = "";
            for (String path : imagesUploadSuccess) {
                voucherImage += path + ";";
            }
            C2cAppealDTO c2cAppealDTO = new C2cAppealDTO(orderid, voucherImage, remark);
            ic2cAppealModel.submit(apiService, c2cAppealDTO, this);
        }
    }

    @Override
    public void uploadImhFail() {
        ic2cAppealView.uploadImhFail();
    }

    @Override
    public void fail(String message) {
        ic2cAppealView.fail(message);
    }

    @Override
    public void submitSuccess() {
        ic2cAppealView.submitSuccess();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The request is sent only once every image has reported success; for example, with 3
            // images only the third message triggers it, and earlier messages fall through.
            if (imagesUploadSuccess.size() == images.size()) {
                String voucherImage = "";
                for (String path : imagesUploadSuccess) {
                    // Each path is followed by a semicolon, so paths a and b give "a;b;" with a
                    // trailing separator.
                    voucherImage += path + ";";
                }
                // Clearing before the request means that any later message sees a size of 0, which
                // keeps the same batch from being submitted twice.
                imagesUploadSuccess.clear();
                switch (type){
                    // Type 0 sends the remark with the images. Type 1 uses the two-argument DTO
                    // and the voucher call, so the remark is not sent. Any other type sends
                    // nothing.
                    case 0:
                        C2cAppealDTO c2cAppealDTO = new C2cAppealDTO(orderid, voucherImage, remark);
                        ic2cAppealModel.submit(apiService, c2cAppealDTO, C2cAppealPresenter.this);
                        break;
                    case 1:
                        C2cAppealDTO c2cAppealDTO1 = new C2cAppealDTO(orderid, voucherImage);
                        ic2cAppealModel.submitVoucher(apiService, c2cAppealDTO1, C2cAppealPresenter.this);
                        break;
                }

            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });
}
