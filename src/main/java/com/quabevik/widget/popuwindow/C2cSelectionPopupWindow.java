package com.quabevik.widget.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.R;

/**
 * Bottom sheet listing one adapter's rows, in the shape of C2cCoinSelectionPopupWindow; building it
 * shows it at once and dims the hosting activity.
 */
public class C2cSelectionPopupWindow<A extends RecyclerView.Adapter<?>> {

    /**
     * Typed as A, so subclasses get their concrete adapter back from getC2cCoinSelectionAdapter
     * without a cast.
     */
    private final A c2cCoinSelectionAdapter;
    Context context;
    View popupWindowView;
    private PopupWindow popupWindow;
    RecyclerView rvListSelect;
    TextView tvGenderCannel;


    /**
     * context must be an Activity, because backgroundAlpha casts it to read and change the window
     * attributes.
     */
    public C2cSelectionPopupWindow(Context context, int parentViewId, A adapter) {
        this.context = context;
        // initPopupWindow must run first, because it looks up rvListSelect, which is used on the
        // next line.
        initPopupWindow(R.layout.view_c2c_coin_list_select, parentViewId);
        rvListSelect.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached after the popup is already showing, so the list fills in then.
        c2cCoinSelectionAdapter = adapter;
        rvListSelect.setAdapter(c2cCoinSelectionAdapter);
    }

    @SuppressLint("InflateParams")
    public void initPopupWindow(int layoutId, int parentViewid) {
        // With a null parent the root layout params of the XML are ignored, so the size comes from
        // the PopupWindow constructor below.
        popupWindowView = LayoutInflater.from(context).inflate(layoutId, null);
        rvListSelect = popupWindowView.findViewById(R.id.rv_list_select);
        tvGenderCannel = popupWindowView.findViewById(R.id.tv_gender_cannel);
        // The last argument makes the popup focusable, so it takes touches and key input while it
        // is open.
        popupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.BottompSelectAnimationShow);
        ColorDrawable b = new ColorDrawable(0x06600000);
        popupWindow.setBackgroundDrawable(b);
        //设置自适应键盘高度
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The anchor is a newly inflated view that is never attached, used only to hand
        // showAtLocation a view.
        View view = LayoutInflater.from(context).inflate(parentViewid, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dim to 70 percent; the dismiss listener sets it back to 1, which also clears
        // FLAG_DIM_BEHIND.
        backgroundAlpha(0.7f);
        // Set after showAtLocation, which is fine because it only fires on dismiss. Every dismiss
        // path (touch, cancel, dimss) restores alpha 1 through it.
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses it and nulls popupWindow, so dimss and a
                // later touch do nothing after that.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch event to reach the child views as well.
                return false;
            }
        });
        tvGenderCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the touch listener, this leaves popupWindow set, so a later dimss calls
                // dismiss again.
                popupWindow.dismiss();
            }
        });
    }

    //添加黑色半透明背景
    public void backgroundAlpha(float bgAlpha) {
        // context must be an Activity, or this cast throws a ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag; any other value, for example 0.7, keeps it set.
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
        // After a touch dismissal popupWindow is null, so this does nothing then.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public A getC2cCoinSelectionAdapter() {
        return c2cCoinSelectionAdapter;
    }

}
