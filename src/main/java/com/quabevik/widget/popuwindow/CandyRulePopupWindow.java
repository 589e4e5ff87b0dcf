package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quabevik.R;

/**
 * The rules of the candy campaign, shown over the candy screen as soon as it is built; the close
 * button or a tap outside closes it.
 */
public class CandyRulePopupWindow {
    private final PopupWindow popupWindow;

    public CandyRulePopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_candy_rule, null);
        // Full screen and focusable; the half-transparent black background dims what is behind.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_candy_rule_close).setOnClickListener(v -> popupWindow.dismiss());
        // Nothing is shown when the context is not an Activity or is finishing; the popup is then
        // built but never appears.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dimss() {
        popupWindow.dismiss();
    }
}
