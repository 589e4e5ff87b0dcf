package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.R;

/**
 * Small popup under the anchor showing the counterpart's phone number, or the wait until it can be
 * fetched (the order screen updates that text every second through getTvC2cTel). It is shown as
 * soon as it is constructed; a touch outside closes it.
 */
public class C2cTelPopupWindow {

    private final PopupWindow popupWindow;
    private final TextView tvC2cTel;

    @SuppressLint("InflateParams")
    public C2cTelPopupWindow(Context context, View anchor, String text) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_c2c_tel, null);
        tvC2cTel = popupWindowView.findViewById(R.id.tv_c2c_tel);
        tvC2cTel.setText(text);
        // Full width and focusable, so the back key closes the popup while it is up.
        popupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // A background, even a transparent one, is needed for a touch outside to close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The view stays on screen, so text set through it shows at once while the popup is up.
     */
    public TextView getTvC2cTel() {
        return tvC2cTel;
    }

    public void dimss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
