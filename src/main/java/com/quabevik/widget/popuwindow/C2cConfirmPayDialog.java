/*
 * Builds and at once shows a full-width dialog docked at the bottom of the screen that asks the
 * user to confirm a C2C payment and shows the time left. The dialog comes from DialogUtils with
 * the dialog_c2c_confirm_pay layout, and ButterKnife binds its time label and sends close and pay
 * clicks to onClick. Pay dismisses the dialog and then calls C2cConfirmPayListener; close only
 * dismisses. setTime fills in the countdown text after construction, and show calls
 * DialogUtils.show again on the same instance.
 */
package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.utils.DialogUtils;
import com.quabevik.utils.Utils;

public class C2cConfirmPayDialog {


    View popupWindowView;
    TextView tvC2cConfirmPayTime;

    Context context;
    private final DialogUtils dialogUtils;
    private C2cConfirmPayListener c2cConfirmPayListener;


    @SuppressLint("InflateParams")
    public C2cConfirmPayDialog(Context context) {
        this.context = context;
        dialogUtils = new DialogUtils(context, R.layout.dialog_c2c_confirm_pay);
        dialogUtils.getInstance().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowView = dialogUtils.getView();
        // Binding must follow getView, so tvC2cConfirmPayTime and both click targets are set
        // before setTime or any tap.
        ButterKnife.bind(this, popupWindowView);

        dialogUtils.getInstance().setOnDismissListener(dialog -> {
        });
        // The context must be an Activity; it is cast here to read the display width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialogUtils.getInstance().getWindow();
        //设置Window背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Zero decor padding together with a width equal to the display width lets the content
        // span the screen edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        // Shown only after the gravity and window attributes are applied, so it first appears in
        // its final position.
        dialogUtils.show();
    }


    @OnClick({R.id.iv_c2c_confirm_close, R.id.tv_c2c_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_c2c_confirm_pay:
                // The dialog is dismissed before the listener runs, so the listener's work happens
                // with the dialog already closed.
                dialogUtils.dismiss();
                if (c2cConfirmPayListener != null) {
                    c2cConfirmPayListener.onclick();
                }
                break;
            case R.id.iv_c2c_confirm_close:
                dialogUtils.dismiss();
                break;
        }
    }

    //添加黑色半透明背景
    public void backgroundAlpha(float bgAlpha) {
        // Exactly 1 clears FLAG_DIM_BEHIND; any other value sets it, along with the alpha itself.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //popupwindow消失监听方法
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    //销毁弹出框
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

    public void setC2cConfirmPayListener(C2cConfirmPayListener c2cConfirmPayListener) {
        this.c2cConfirmPayListener = c2cConfirmPayListener;
    }

    public interface C2cConfirmPayListener {
        void onclick();
    }

    public void setTime(String time) {
        if (tvC2cConfirmPayTime != null) {
            // Passes three text pieces with three colour resources in matching order. The middle
            // piece is the caller's time string; the last piece is a comma, a string resource and
            // a closing full stop.
            Utils.setFontSpan(tvC2cConfirmPayTime,
                    new String[]{Utils.getResourceString(R.string.hai_sheng), time
                            , "," + Utils.getResourceString(R.string.chao_shi_zi_dong_qu_xiao_ding_dan) + "。"},
                    R.color.b333333_b2ffffff,
                    R.color.bee6a5e,
                    R.color.b333333_b2ffffff);
        }
    }
}
