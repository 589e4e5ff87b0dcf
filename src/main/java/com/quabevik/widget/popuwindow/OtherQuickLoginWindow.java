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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;

/**
 * Bottom popup with three other ways to log in and a cancel entry; a tap on a way reports its
 * number (1 to 3) and closes the popup.
 */
public class OtherQuickLoginWindow {
    private PopupWindow popupWindow;
    View popupWindowView;
    Context context;
    private OtherQuickLoginListener otherQuickLoginListener;

    /**
     * Filled by ButterKnife.bind, so not private; the click listeners set below need them bound
     * first.
     */
    TextView tvOtherQuinckLogin1;
    TextView tvOtherQuinckLogin2;
    TextView tvOtherQuinckLogin3;
    TextView tvOtherQuinckLoginCannel;

    /**
     * The context must be an Activity; call show() to put it up.
     */
    public OtherQuickLoginWindow(Context context) {
        this.context = context;
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_other_quick_login, null);
        ButterKnife.bind(this, popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, by a choice, cancel, a touch outside or the back key, gives the host
        // window its full opacity back.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        tvOtherQuinckLogin1.setOnClickListener(v -> choose(1));
        tvOtherQuinckLogin2.setOnClickListener(v -> choose(2));
        tvOtherQuinckLogin3.setOnClickListener(v -> choose(3));
        tvOtherQuinckLoginCannel.setOnClickListener(v -> dimss());
    }

    private void choose(int which) {
        // Closed before the listener runs, so the host window is back to full opacity when the
        // listener acts.
        dimss();
        if (otherQuickLoginListener != null) {
            otherQuickLoginListener.onclick(which);
        }
    }

    public void show() {
        try {
            // A non-Activity context throws here; the exception is caught and nothing is shown or
            // dimmed.
            View parent = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // 0.4f is the host window's alpha while the popup is up.
            backgroundAlpha(0.4f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dimss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface OtherQuickLoginListener {
        void onclick(int which);
    }

    public void setOtherQuickLoginListener(OtherQuickLoginListener otherQuickLoginListener) {
        this.otherQuickLoginListener = otherQuickLoginListener;
    }
}
