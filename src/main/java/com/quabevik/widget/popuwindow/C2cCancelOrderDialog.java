package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.utils.DialogUtils;

/**
 * Bottom-aligned confirmation dialog of the order screen (cancel an order, confirm an appeal). It is
 * shown as soon as it is constructed. The extra tip line (getTvC2cTipDialogConfirm) is hidden
 * unless the caller shows it. Confirm closes the dialog and then calls the listener.
 */
public class C2cCancelOrderDialog {

    View popupWindowView;
    TextView tvC2cTipDialogTitle;
    TextView tvC2cTipDialogContent;
    TextView tvC2cTipDialogConfirm;

    Context context;
    private final DialogUtils dialogUtils;
    private C2cCancelOrderListener c2cConfirmPayListener;


    @SuppressLint("InflateParams")
    public C2cCancelOrderDialog(Context context) {
        this.context = context;
        dialogUtils = new DialogUtils(context, R.layout.dialog_c2c_cancel_order);
        dialogUtils.getInstance().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowView = dialogUtils.getView();
        tvC2cTipDialogTitle = popupWindowView.findViewById(R.id.tv_c2c_tip_dialog_title);
        tvC2cTipDialogContent = popupWindowView.findViewById(R.id.tv_c2c_tip_dialog_content);
        tvC2cTipDialogConfirm = popupWindowView.findViewById(R.id.tv_c2c_tip_dialog_confirm);
        popupWindowView.findViewById(R.id.tv_c2c_tip_dialog_cancel).setOnClickListener(this::onClick);
        popupWindowView.findViewById(R.id.tv_c2c_tip_dialog_ok).setOnClickListener(this::onClick);

        // context must be an Activity, or this cast throws a ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialogUtils.getInstance().getWindow();
        // The transparent background and zero decor padding remove the default window frame and
        // inset, so the layout reaches the screen edges.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set to the display width in pixels, matching the MATCH_PARENT set through
        // setLayout above.
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        // Showing the dialog last means setTitle, setContent and the tip line change a dialog that
        // is already visible.
        dialogUtils.show();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_c2c_tip_dialog_ok:
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog doesn't stack it on this one.
                dialogUtils.dismiss();
                if (c2cConfirmPayListener != null) {
                    c2cConfirmPayListener.onclick();
                }
                break;
            case R.id.tv_c2c_tip_dialog_cancel:
                dialogUtils.dismiss();
                break;
        }
    }

    public void setTitle(String title) {
        tvC2cTipDialogTitle.setText(title);
    }

    public void setContent(String content) {
        tvC2cTipDialogContent.setText(content);
    }

    /**
     * Exposed so the caller can set the tip text and make it visible; it stays hidden otherwise.
     */
    public TextView getTvC2cTipDialogConfirm() {
        return tvC2cTipDialogConfirm;
    }

    //销毁弹出框
    public void dimss() {
        if (dialogUtils != null) {
            dialogUtils.dismiss();
        }
    }

    public void setC2cConfirmPayListener(C2cCancelOrderListener c2cConfirmPayListener) {
        this.c2cConfirmPayListener = c2cConfirmPayListener;
    }

    public interface C2cCancelOrderListener {
        void onclick();
    }
}
