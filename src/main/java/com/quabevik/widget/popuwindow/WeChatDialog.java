/*
 * Builds and at once shows a centered dialog from dialog_we_chat that holds a QR image and three
 * clickable views; the generated binding routes their clicks to onClick. Close dismisses the
 * dialog and copy puts a fixed text on the clipboard with a toast. Save writes the QR image from
 * its drawing cache to a JPEG file and asks the media scanner to index it. The context must be an
 * Activity, since the constructor casts it.
 */
package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.common.SDUrl;
import com.quabevik.utils.DialogUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WeChatDialog {
    View popupWindowView;
    Context context;
    ImageView ivWeChatQr;
    private final DialogUtils dialogUtils;

    public WeChatDialog(Context context) {
        this.context = context;
        // setLayout(-1, -2) requests MATCH_PARENT width and WRAP_CONTENT height; further down, the
        // width is replaced by the x252 dimension.
        dialogUtils = new DialogUtils(context, R.layout.dialog_we_chat);
        dialogUtils.getInstance().getWindow().setLayout(-1, -2);
        popupWindowView = dialogUtils.getView();
        ButterKnife.bind(this, popupWindowView);

        dialogUtils.getInstance().setOnDismissListener(di -> {

        });
        Activity activity = (Activity) context;
        // Enabling the drawing cache lets getDrawingCache return a Bitmap of the shown image when
        // save is clicked.
        ivWeChatQr.setDrawingCacheEnabled(true);
        activity.getWindowManager().getDefaultDisplay();
        Window window = dialogUtils.getInstance().getWindow();
        // A transparent background and zero decor padding remove the default dialog frame and its
        // inset.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = Utils.getResourceDimen(activity,R.dimen.x252);
        wl.height = -2;
        wl.y = 0;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        // The dialog is shown as soon as it is constructed; show and dimss can reopen or close it
        // later.
        dialogUtils.show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wechat_close:
                dialogUtils.dismiss();
                break;
            case R.id.tv_wechat_copy:
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("QuabeVik_support");
                ToastUtils.show(Utils.getResourceString(R.string.fu_zhi_cheng_gong));
                break;
            case R.id.tv_wechat_save_qr:
                saveBitmapFile(v, ivWeChatQr.getDrawingCache());
                break;
        }
    }

    public void saveBitmapFile(View view, Bitmap bitmap) {
        // A null cache, such as when the image has not been drawn yet, returns without any toast.
        if (bitmap == null) {
            return;
        }
        // Each save makes a new file named with the current millisecond under SDUrl.picPath, so
        // repeated saves normally do not overwrite each other.
        File file = new File(SDUrl.picPath + "WeChatQrCode" + System.currentTimeMillis() + ".jpg");//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            ToastUtils.show(Utils.getResourceString(R.string.bao_cun_cheng_gong));
            // The scan broadcast passes a file URI of the saved path so the image can appear in
            // media listings.
            view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
        } catch (IOException e) {
            // On IOException only the stack trace is printed; no success toast or scan broadcast
            // is sent.
            e.printStackTrace();
        }
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is cleared only when alpha is exactly 1 and added for any other value.
        if (bgAlpha == 1f) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }


    public void dimss() {
        if (dialogUtils != null) {
            dialogUtils.dismiss();
        }
    }

    public void show() {
        if (dialogUtils != null) {
            dialogUtils.show();
        }
    }
}
