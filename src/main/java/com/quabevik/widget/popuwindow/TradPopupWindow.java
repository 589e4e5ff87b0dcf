/*
 * Shows a centered, focusable popup that lists tickers in a vertical RecyclerView over the host
 * Activity and dims that Activity's window while it is open. The constructor inflates
 * view_asset_trad, binds it and builds the PopupWindow, and show then dims the Activity and
 * displays the popup. Every dismissal runs a listener that restores full opacity. Picking a ticker
 * stores it, posts a JumpEvent on the default EventBus and closes the popup.
 */
package com.quabevik.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.hometab.bean.JumpEvent;
import com.quabevik.mvp.trad.view.TradAdapter;
import com.quabevik.utils.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradPopupWindow {
    View popupWindowView;
    Context context;
    ImageView ivAssetTradClose;
    LinearLayout llAssetTradParent;
    RecyclerView rvassetTradList;
    private TradAdapter tradAdapter;
    private PopupWindow popupWindow;

    public ImageView getIvAssetTradClose() {
        return ivAssetTradClose;
    }

    public void setIvAssetTradClose(ImageView ivAssetTradClose) {
        this.ivAssetTradClose = ivAssetTradClose;
    }

    /**
     * The host activity's decor view is used as the parent view for showAtLocation.
     */
    public TradPopupWindow(Context context, int parentLayoutRes) {
        this.context = context;
        initPopupWindow(R.layout.view_asset_trad);
    }

    public void initPopupWindow(int layoutId) {
        popupWindowView = LayoutInflater.from(context).inflate(layoutId, null);
        // Binding must come before the adapter setup because it fills rvassetTradList; without it
        // the next lines would hit a null field.
        ButterKnife.bind(this, popupWindowView);
        tradAdapter = new TradAdapter();
        rvassetTradList.setAdapter(tradAdapter);
        rvassetTradList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tradAdapter.setTradSelListener(s -> {

            // The chosen symbol is stored under trad_ticker with slashes turned into underscores,
            // so "A/B" becomes "A_B".
            SharedPreferencesUtil.putString("trad_ticker",s.replace("/","_"));
            EventBus.getDefault().post(new JumpEvent(1));
            HomeFragment.isHomePage = false;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

        });
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击空白处时，隐藏掉pop窗口
        ColorDrawable dw = new ColorDrawable(0x06600000);
        popupWindow.setBackgroundDrawable(dw);
        // The listener brings alpha back to 1 on every dismissal, whether it comes from a pick, a
        // touch, dimss or the back key.
        popupWindow.setOnDismissListener(new popupDismissListener());

        // Only touches that reach the root view itself close the popup, not touches a child such
        // as the list consumes; returning false leaves the event unconsumed.
        popupWindowView.setOnTouchListener(((view, motionEvent) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        }));

    }

    public void show() {
        try {
            // Dims before showing; if anything in this block throws, for example when context is
            // not an Activity, the exception is swallowed and no popup appears.
            backgroundAlpha(0.7f);
            View parent = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole Activity window, so 0.7 leaves it 70% opaque under the
        // popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setData(List<TickerDo> list) {
        if (tradAdapter != null) {
            tradAdapter.setData(list);
        }
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public void dimss(){
        // Dismissing triggers popupDismissListener, so this also restores the window alpha.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
