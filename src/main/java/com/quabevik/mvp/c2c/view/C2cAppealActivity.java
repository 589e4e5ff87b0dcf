/*
 * Lets the user either file an appeal on an order with a reason and pictures, or only upload proof
 * pictures, depending on the "type" intent extra. Tapping a grid cell opens the gallery, and the
 * chosen image is loaded through ScreenshotUtils, saved as a new JPEG under SDUrl.picPath, and its
 * path is appended to the adapter's image list. Confirm validates input for the current type, then
 * hands the order id, that list, the reason text and the type to the injected presenter. The
 * presenter answers through fail or submitSuccess.
 */
package com.quabevik.mvp.c2c.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.SDUrl;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.dagger2.C2cAppealModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cAppealComponent;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;
import com.quabevik.mvp.mine.view.C2cAppealPictureAdapter;
import com.quabevik.utils.ScreenshotUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.UriToPathUtil;
import com.quabevik.utils.Utils;
import com.yanzhenjie.permission.AndPermission;

import javax.inject.Inject;

public class C2cAppealActivity extends BaseActivity
        implements C2cAppealPictureAdapter.C2cAppealPictureAdapterListener, IC2cAppealView {


    CollapsingToolbarLayout ctlC2cAppealTitle;
    RecyclerView rvC2cAppealList;
    EditText etC2cappealContent;
    Toolbar tbC2cAppeal;
    TextView tvC2cAppealReasonLabel;


    /**
     * Assigned by the members injector when setupActivityComponent runs, and left package-private
     * so that class can write it directly.
     */
    @Inject
    IC2cAppealPresenter ic2cAppealPresenter;

    private C2cAppealPictureAdapter c2cAppealPictureAdapter;
    private String orderId;
    /**
     * 0 file an appeal
     * 1 upload proof pictures only
     */
    private int type;
    /**
     * Matched in onActivityResult; any other request code leaves no photo path, so the handler
     * returns early.
     */
    private final static int IMAGE_REQUEST_CODE = 2;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_c2c_appeal);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        // A missing "type" extra defaults to 0. Values other than 0 and 1 set no title and skip
        // both checks in onClick.
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            ctlC2cAppealTitle.setTitle(Utils.getResourceString(R.string.shen_qing_ke_su));
        } else if (type == 1) {
            ctlC2cAppealTitle.setTitle(Utils.getResourceString(R.string.shang_chuan_ping_zheng));
            // Picture-only mode hides the reason input, yet onClick still passes its text to the
            // presenter.
            tvC2cAppealReasonLabel.setVisibility(View.GONE);
            etC2cappealContent.setVisibility(View.GONE);
        }
        // Three columns. Every cell click reaches click(), which ignores the position and opens
        // the picker.
        rvC2cAppealList.setLayoutManager(new GridLayoutManager(this, 3));
        c2cAppealPictureAdapter = new C2cAppealPictureAdapter();
        rvC2cAppealList.setAdapter(c2cAppealPictureAdapter);
        c2cAppealPictureAdapter.setC2cAppealPictureAdapterListener(this);
        tbC2cAppeal.setNavigationOnClickListener(view -> finish());
    }


    public void onClick(View view) {
        if (view.getId() == R.id.tv_c2c_appeal_confirm) {
            // Type 0 needs non-empty reason text but accepts zero pictures; type 1 needs at least
            // one picture.
            if (type == 0) {
                if (TextUtils.isEmpty(etC2cappealContent.getText())) {
                    ToastUtils.show(Utils.getResourceString(R.string.qing_tian_xie_yuan_yin_yi_ji_tian_jia_tu_pian_ping_zheng));
                    return;
                }
            }
            if (type == 1) {
                if (c2cAppealPictureAdapter.getImages().size() == 0) {
                    ToastUtils.show(Utils.getResourceString(R.string.qing_tian_jia_tu_pian));
                    return;
                }
            }
            // Passes the adapter's own list, the same one onActivityResult appends to.
            ic2cAppealPresenter.submit(orderId, c2cAppealPictureAdapter.getImages(), etC2cappealContent.getText().toString(), type);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cAppealComponent
                .builder()
                .appComponent(appComponent)
                .c2cAppealModule(new C2cAppealModule(this))
                .build()
                .inject(this);
    }


    private void getPhoto() {

        // Only checks the permission; when it is missing, a toast is shown and nothing is
        // requested.
        if (AndPermission.hasPermissions(C2cAppealActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
        } else {
            ToastUtils.show(Utils.getResourceString(R.string.qing_qu_shou_ji_she_zhi_zhong_da_kai_quan_xian));
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String photo_path = null;
        switch (requestCode) {

            case IMAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    // A null result intent or an unresolved URI throws here and is swallowed,
                    // which leaves photo_path null.
                    try {
                        Uri uri = data.getData();
                        photo_path = UriToPathUtil.getPath(this, uri);
                        Log.e("TAG", photo_path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }

        Bitmap bitmap;
        String fulllPath;
        // Cancelled picks, other request codes and failed path lookups all stop here.
        if (TextUtils.isEmpty(photo_path)) return;
        try {
            bitmap = ScreenshotUtils.getimage(photo_path);
            // Named SDUrl.picPath plus the current millisecond count plus .jpg, so picks made in
            // different milliseconds never share a file.
            fulllPath = SDUrl.picPath + System.currentTimeMillis() + ".jpg";

        } catch (Exception e) {
            return;
        }

        // The saved copy, not the gallery original, is what gets listed and later submitted.
        ScreenshotUtils.saveBitmap(fulllPath, bitmap);
        c2cAppealPictureAdapter.getImages().add(fulllPath);
        c2cAppealPictureAdapter.notifyDataSetChanged();

    }


    @Override
    public void click(int postion) {
        getPhoto();
    }


    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void uploadImhFail() {

    }

    @Override
    public void submitSuccess() {
        // Only success closes the screen; failures just toast and keep the entered data.
        finish();
    }

}
