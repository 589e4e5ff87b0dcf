/*
 * Shows a full-width, content-height modal popup built from the view_loading layout, centred on
 * screen, while dimming the host activity's window. The constructor builds the popup once through
 * initPopupWindow. show() dims the window to 0.4 alpha and displays the popup. hide() dismisses it
 * and restores alpha 1, and the dismiss listener also restores alpha 1 however the popup closes.
 * The context must be an Activity, because backgroundAlpha casts it to reach its window.
 */
package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.quabevik.R;

public class LoadingPopupWindow {
    private PopupWindow popupWindow;
    View popupWindowView;
    private LoginBottomListener loginBottomListener;
    /**
     * Layout inflated afresh on every show(), only to supply the view passed to showAtLocation; it
     * is never attached here.
     */
    private final int parentLayoutRes;
    Context context;

    public LoadingPopupWindow(Context context, int parentLayoutRes) {
        this.context = context;
        this.parentLayoutRes = parentLayoutRes;
        // Builds the popup at construction, so popupWindow is already set when show() or hide()
        // runs.
        initPopupWindow(R.layout.view_loading);
    }


    public void initPopupWindow(int viewLayoutRes) {
        popupWindowView = LayoutInflater.from(context).inflate(viewLayoutRes, null);
        ButterKnife.bind(this, popupWindowView);
        // The final true makes the popup focusable, so it takes key input such as the back key
        // away from the activity.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x06600000);
        popupWindow.setBackgroundDrawable(dw);

        // Resets the window alpha on every dismissal, including closes that never pass through
        // hide().
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Touches on the loading view do not dismiss it
        popupWindowView.setOnTouchListener((v, event) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
            }
            // Returning false leaves the touch unconsumed, so the view's normal handling still
            // runs.
            return false;
        });
    }

    public void show() {
        try {
            // Dims before showing: at 0.4 the activity window is drawn at 40% opacity behind the
            // popup.
            backgroundAlpha(0.4f);
            View rootview = LayoutInflater.from(context).inflate(this.parentLayoutRes, null);
            popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    public void hide() {
        try {
            popupWindow.dismiss();
            // dismiss() already fires the dismiss listener, which sets alpha 1, so this call
            // repeats that reset.
            backgroundAlpha(1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException for a non-Activity context; show() and hide() catch it inside
        // their try blocks.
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
     * Restores the alpha only through the dismiss listener, unlike hide(), which also resets it
     * directly.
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
