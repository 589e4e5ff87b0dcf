package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.R;

/**
 * The "candy received" popup in the middle of the screen: the caller fills in the amount, then
 * calls shwow(); a tap on the close button or outside closes it.
 */
public class GetCandySuccessPopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final TextView tvGetCandySuccessAmount;

    /**
     * Builds the popup without showing it, so the amount can be filled in before shwow().
     */
    public GetCandySuccessPopupWindow(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_get_candy_success, null);
        tvGetCandySuccessAmount = view.findViewById(R.id.tv_get_candy_success_amount);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_get_candy_success_close).setOnClickListener(v -> popupWindow.dismiss());
        // Any tap on the popup that no child handles closes it, the dimmed area included.
        view.setOnClickListener(v -> popupWindow.dismiss());
    }

    public TextView getTvGetCandySuccessAmount() {
        return tvGetCandySuccessAmount;
    }

    /** Shows the popup over the caller's activity. */
    public void shwow() {
        // Shows nothing when the context is not an Activity or is finishing; a later call can
        // still show it.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            View parent = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dimss() {
        popupWindow.dismiss();
    }
}
