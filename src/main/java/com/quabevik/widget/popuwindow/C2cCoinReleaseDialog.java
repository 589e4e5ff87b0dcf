package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.utils.DialogUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

/**
 * Bottom-aligned, full-width dialog asking the seller's fund password before the coin is released.
 * It is shown as soon as it is constructed. Confirming hands the md5 of the password to the
 * listener, as every other fund-password path of the app sends it, and leaves the dialog open: the
 * screen closes it once the release succeeded.
 */
public class C2cCoinReleaseDialog {

    View popupWindowView;
    EditText etC2cCoinRelease;

    Context context;
    private final DialogUtils dialogUtils;
    private C2cCoinReleaseListener c2cConfirmPayListener;


    @SuppressLint("InflateParams")
    public C2cCoinReleaseDialog(Context context) {
        this.context = context;
        dialogUtils = new DialogUtils(context, R.layout.dialog_c2c_coin_release);
        dialogUtils.getInstance().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowView = dialogUtils.getView();
        // Binding fills etC2cCoinRelease and wires onClick through @OnClick, so it must follow
        // getView and come before anything uses the field.
        ButterKnife.bind(this, popupWindowView);

        // context must be an Activity, or this cast throws a ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialogUtils.getInstance().getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogUtils.show();
    }


    @OnClick({R.id.iv_c2c_confirm_close, R.id.tv_c2c_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_c2c_confirm_pay:
                String password = etC2cCoinRelease.getText().toString();
                // The text is not trimmed, so a password made only of spaces passes this check.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                if (c2cConfirmPayListener != null) {
                    // The dialog stays open here. With no listener set, a valid password is simply
                    // dropped.
                    c2cConfirmPayListener.onclick(Utils.md5(password));
                }
                break;
            case R.id.iv_c2c_confirm_close:
                dialogUtils.dismiss();
                break;
        }
    }

    //销毁弹出框
    public void dimss() {
        if (dialogUtils != null) {
            dialogUtils.dismiss();
        }
    }

    public void setC2cConfirmPayListener(C2cCoinReleaseListener c2cConfirmPayListener) {
        this.c2cConfirmPayListener = c2cConfirmPayListener;
    }

    public interface C2cCoinReleaseListener {
        /**
         * @param password the md5 of the fund password typed
         */
        void onclick(String password);
    }
}
