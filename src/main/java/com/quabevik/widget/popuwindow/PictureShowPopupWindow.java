/*
 * Shows a centred, content-sized modal popup holding a PhotoView that Glide fills from litmp, plus
 * a save button that writes the shown image to a JPEG file. The constructor does all the work:
 * initPopupWindow inflates view_picture_show, binds the two views, wires the listeners, starts the
 * load and shows the popup, so callers need not call show(). While the popup is showing, the host
 * activity's window is dimmed to 0.7 alpha, and any dismissal resets it to 1 through the dismiss
 * listener. The context must be an Activity for that cast.
 */
package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.quabevik.R;
import com.quabevik.common.SDUrl;
import com.quabevik.core.GlideApp;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureShowPopupWindow {
    private PopupWindow popupWindow;
    View popupWindowView;
    private LoginBottomListener loginBottomListener;
    PhotoView pvPicture;
    private final int parentLayoutRes;
    ImageView ivPictureShowSave;
    Context context;
    private Bitmap image;

    public PictureShowPopupWindow(Context context, int parentLayoutRes, String litmp, String fileName) {
        this.context = context;
        this.parentLayoutRes = parentLayoutRes;
        initPopupWindow(R.layout.view_picture_show, litmp, fileName);
    }


    public void initPopupWindow(int viewLayoutRes, String litmp, String fileName) {
        popupWindowView = LayoutInflater.from(context).inflate(viewLayoutRes, null);
        // Must run before the listeners below, because pvPicture and ivPictureShowSave stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x06600000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setOnDismissListener(new popupDismissListener());
        // A touch that reaches the content view's own listener closes the popup; returning false
        // leaves the event unconsumed.
        popupWindowView.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        });

        // fileName is captured here and used later as the prefix of the saved file's name.
        ivPictureShowSave.setOnClickListener(v -> {
            /**Pic_getDrawingCache():在点击“保存图片”的时候，
             * 首先是将View先缓存到一个bitmap对象，然后再调用
             * CreateBitmap(）将其转化为bitmap*/
            pvPicture.setDrawingCacheEnabled(true);
            // Copies the cache into a new bitmap before the cache is turned off, since turning it
            // off may release the cached bitmap.
            image = Bitmap.createBitmap(pvPicture.getDrawingCache());
            pvPicture.setDrawingCacheEnabled(false);
            saveBitmapFile(image, fileName);
        });

        // Glide loads asynchronously, so the popup can appear before the picture has arrived.
        GlideApp.with(popupWindowView.getContext())
                .load(litmp)
                .into(pvPicture);
        // Shown as the last step, once the listeners and the load request are in place.
        show();
    }

    public void show() {
        try {
            // The window is dimmed to 70% opacity before the popup is shown.
            backgroundAlpha(0.7f);
            View rootview = LayoutInflater.from(context).inflate(this.parentLayoutRes, null);
            popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    public void saveBitmapFile(Bitmap image, String fileName) {  // 保存二维图-将图像保存在SD卡中
        // A null image returns without writing a file or showing a message.
        if (image == null) {
            return;
        }

        // For example, fileName "abc" at millisecond 12345 gives picPath + "abcQrCode12345.jpg";
        // the timestamp keeps repeated saves apart unless two fall in the same millisecond.
        File file = new File(SDUrl.picPath + fileName + "QrCode" + System.currentTimeMillis() + ".jpg");

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting.
            image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // The success toast appears only after compress, flush and close all finish without an
            // IOException.
            ToastUtils.showMessage(Utils.getResourceString(R.string.bao_cun_cheng_gong));


            Context mContext_return = ivPictureShowSave.getContext();
            // Asks the media scanner to index the new file, so that gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            intent.setData(uri);
            mContext_return.sendBroadcast(intent);

        } catch (IOException e) {
            // An IOException is only printed, and the user sees no message.
            e.printStackTrace();
        }

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if the context is not an Activity; show() catches it there.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Dismissal fires popupDismissListener, which restores alpha 1.
     */
    public void dimss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface LoginBottomListener {
        /**
         * listener
         *
         * @param position tag
         */
        void onclick(int position);
    }

    public void setLoginBottomListener(LoginBottomListener loginBottomListener) {
        this.loginBottomListener = loginBottomListener;
    }
}
