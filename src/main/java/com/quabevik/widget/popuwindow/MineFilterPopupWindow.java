package com.quabevik.widget.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * Filter drop-down of the order and record lists: "All" and one row per option in ll_coin_selector
 * (a pair or a coin code, shown upper case with "/" for "_"). A pick is reported (null for "All")
 * and closes it; every close, by a pick or a touch outside, is reported too.
 */
public class MineFilterPopupWindow {
    /**
     * Bound by ButterKnife, so it must not be private; the option rows are added to it.
     */
    LinearLayout llCoinSelector;
    private final PopupWindow popupWindow;
    private final Context context;
    private FilterListener filterListener;

    public interface FilterListener {
        void onSelect(String option);

        void onDismiss();
    }

    public MineFilterPopupWindow(Context context, List<String> options, String current) {
        this.context = context;
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_mine_filter, null);
        ButterKnife.bind(this, popupWindowView);
        // The "All" row comes first and carries null; it is highlighted when current is null,
        // since TextUtils.equals treats two nulls as equal.
        addOption(null, current);
        // options must not be null; an empty list leaves only "All", and a repeated option gives
        // two identical rows.
        for (String option : options) {
            addOption(option, current);
        }
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOnDismissListener(() -> {
            if (filterListener != null) {
                filterListener.onDismiss();
            }
        });
    }

    private void addOption(String option, String current) {
        TextView row = new TextView(context);
        // 12 dp in pixels, truncated: at density 2.75 that is 33 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        // Display form only: "btc_usdt" shows as "BTC/USDT", while the raw option is what gets
        // compared and reported.
        row.setText(option == null ? Utils.getResourceString(R.string.quan_bu) : option.replace("_", "/").toUpperCase());
        row.setTextColor(Utils.getResourceColor(context,
                TextUtils.equals(option, current) ? R.color.f398155 : R.color.b333333_ffffff));
        row.setOnClickListener(v -> {
            if (filterListener != null) {
                // Reported before the dismissal, so onSelect always comes before onDismiss.
                filterListener.onSelect(option);
            }
            popupWindow.dismiss();
        });
        llCoinSelector.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dimss() {
        popupWindow.dismiss();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }
}
