package com.quabevik.mvp.mine.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.SDUrl;
import com.quabevik.core.AppComponent;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * WeChat customer service: the service account's QR code and id; the id can be copied and the QR
 * code saved to the pictures folder (as the support dialog WeChatDialog does).
 */
public class WeChatActivity extends BaseActivity {
    /** The customer service account, as WeChatDialog copies it. */
    private static final String WE_CHAT_ID = "QuabeVik_support";

    TextView tvToolbarTitle;
    ImageView ivWeChatQr;
    TextView tvWeChatNumber;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_we_chat);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(Utils.getResourceString(R.string.mine_we_chat_service));
        tvWeChatNumber.setText(WE_CHAT_ID);
        // Without this, getDrawingCache on the QR view returns null and saveBitmapFile quietly
        // does nothing.
        ivWeChatQr.setDrawingCacheEnabled(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_we_chat_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(WE_CHAT_ID);
                ToastUtils.show(Utils.getResourceString(R.string.mine_copied));
                break;
            case R.id.tv_we_chat_save_qr:
                saveBitmapFile(ivWeChatQr.getDrawingCache());
                break;
        }
    }

    /**
     * Writes the QR code as a full-quality JPEG named WeChatQrCode<millis>.jpg, so every tap adds
     * a new file. A null bitmap returns without any toast.
     */
    private void saveBitmapFile(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // SDUrl.picPath is joined to the file name without a separator, so it must end with one.
        File dir = new File(SDUrl.picPath);
        if (!dir.exists()) {
            // If the folder can't be made, opening the stream throws and the failure toast shows.
            dir.mkdirs();
        }
        File file = new File(SDUrl.picPath + "WeChatQrCode" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            ToastUtils.show(Utils.getResourceString(R.string.shi_bai));
            // Returns before the success toast and the media scan, so a failed write is never
            // announced to gallery apps.
            return;
        }
        ToastUtils.show(Utils.getResourceString(R.string.mine_saved));
        // The media scan makes the picture visible to gallery apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
