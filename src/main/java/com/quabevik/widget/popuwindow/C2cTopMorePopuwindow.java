package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.quabevik.R;

/**
 * The C2C screen's "more" menu under its anchor: payment methods, fund password, transfer. It is
 * shown as soon as it is constructed; a row tap closes it and calls the listener.
 */
public class C2cTopMorePopuwindow implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private PasteListener c2cTopMoreListener;

    @SuppressLint("InflateParams")
    public C2cTopMorePopuwindow(Context context, View anchor) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_c2c_top_more, null);
        popupWindowView.findViewById(R.id.tv_c2c_more_pay_type).setOnClickListener(this);
        popupWindowView.findViewById(R.id.tv_c2c_more_modify_pwd).setOnClickListener(this);
        popupWindowView.findViewById(R.id.tv_c2c_more_transfer).setOnClickListener(this);
        // Sized to its rows and focusable; the transparent background lets a touch outside close
        // the menu.
        popupWindow = new PopupWindow(popupWindowView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        // Closed first, so a tap shuts the menu even when no listener is set.
        popupWindow.dismiss();
        if (c2cTopMoreListener == null) {
            return;
        }
        // Only the three rows wired in the constructor reach this switch; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_c2c_more_pay_type:
                c2cTopMoreListener.jumpPayTypePage();
                break;
            case R.id.tv_c2c_more_modify_pwd:
                c2cTopMoreListener.jumpModifyPwdPage();
                break;
            case R.id.tv_c2c_more_transfer:
                c2cTopMoreListener.jumpFundTransfer();
                break;
            default:
                break;
        }
    }

    public void dimss() {
        popupWindow.dismiss();
    }

    public void setC2cTopMoreListener(PasteListener c2cTopMoreListener) {
        this.c2cTopMoreListener = c2cTopMoreListener;
    }

    /**
     * Distinct from PastePopuwindow.PasteListener despite the shared name; each row maps to one
     * method.
     */
    public interface PasteListener {
        void jumpPayTypePage();

        void jumpModifyPwdPage();

        void jumpFundTransfer();
    }
}
