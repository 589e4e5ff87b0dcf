package com.quabevik.widget.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * Drop-down under the trade tab's depth precision button: one row per precision of the pair
 * (TickerDo.depth_merge split at ","); picking one reports it and closes the list.
 */
public class TradDepthSelPopupWindow {
    /**
     * Bound by ButterKnife, so not private.
     */
    RecyclerView rvTradDepthList;
    private final PopupWindow popupWindow;

    public interface DepthSelListener {
        void onDepthSel(String merge);
    }

    /**
     * merges and its entries must not be null, and listener is called unchecked; a null current
     * highlights no row.
     */
    public TradDepthSelPopupWindow(Context context, List<String> merges, String current, DepthSelListener listener) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_trad_depth_sel, null);
        ButterKnife.bind(this, popupWindowView);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the list close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x06600000));
        // Without a layout manager the RecyclerView lays out no rows.
        rvTradDepthList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvTradDepthList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // 10 dp in pixels, with twice that left and right: 30 px and 60 px at density 3.
                int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(2 * pad, pad, 2 * pad, pad);
                row.setGravity(Gravity.CENTER);
                // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView row = (TextView) holder.itemView;
                String merge = merges.get(position);
                row.setText(merge);
                row.setTextColor(Utils.getResourceColor(row.getContext(),
                        merge.equals(current) ? R.color.f398155 : R.color.b333333_ffffff));
                row.setOnClickListener(v -> {
                    // Reported before the list closes; picking the current precision is reported
                    // too.
                    listener.onDepthSel(merge);
                    popupWindow.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return merges.size();
            }
        });
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dimss() {
        popupWindow.dismiss();
    }
}
