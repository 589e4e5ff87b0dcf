/*
 * Renders one row per C2C title entry, showing its symbol and a reference price and marking one
 * row as selected. Adapter and holders share currPosition: a tab click sets it, rebinds all rows
 * so the highlight moves, and reports the clicked asset id and position to an optional listener.
 * Each position gets its own view type, so every holder is built for one position and keeps it
 * from construction.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.Utils;

import java.util.List;

class C2cTitleAdapter extends RecyclerView.Adapter<C2cTitleAdapter.C2cTitleAdapterViewHolder> {
    private List<C2cTitleVO.DataBean> data;
    private C2cTitleAdapterListener c2cTitleAdapterListener;

    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int currPosition;

    public C2cTitleAdapter(List<C2cTitleVO.DataBean> data) {
        this.data = data;
    }

    @Override
    public C2cTitleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_title, parent, false);
        return new C2cTitleAdapterViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(C2cTitleAdapterViewHolder holder, int position) {
        // The selected row gets color f398155 and a visible arrow. The others get INVISIBLE, which
        // keeps the arrow's space so row layout does not shift.
        if (position == currPosition) {
            holder.tvC2cTopTabCoin.setTextColor(Utils.getResourceColor(holder.llC2cTopTab.getContext(), R.color.f398155));
            holder.ivC2cTitleArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvC2cTopTabCoin.setTextColor(Utils.getResourceColor(holder.llC2cTopTab.getContext(), R.color.b333333_ffffff));
            holder.ivC2cTitleArrow.setVisibility(View.INVISIBLE);
        }
        C2cTitleVO.DataBean dataBean = data.get(position);
        // The close value goes through mul2 with factor 1.0 and scale argument 2. Appending a
        // double to a string prints it as is: if d is 6.5, the text reads the reference label,
        // then " ¥ 6.5", not 6.50.
        double d = ArithmeticUtil.mul2(dataBean.getClose(), 1.0, 2);
        holder.tvC2cTitleReferencePrice.setText(Utils.getResourceString(R.string.can_kao_jia) + " ¥ " + d);    // 人民币
        holder.tvC2cTopTabCoin.setText(dataBean.getSymbol());
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    // The view type is the adapter position, so each holder knows its own position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class C2cTitleAdapterViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llC2cTopTab;
        TextView tvC2cTopTabCoin;
        TextView tvC2cTitleReferencePrice;
        ImageView ivC2cTitleArrow;

        /**
         * Fixed from viewType at creation. This is correct only because getItemViewType returns
         * the position, so a holder is never rebound to another position.
         */
        private final int position;

        public C2cTitleAdapterViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = viewType;
        }

        public void onClick(View view) {
            if (view.getId() == R.id.ll_c2c_top_tab) {
                currPosition = position;
                // Rebinds every row so the previously selected tab loses its color and arrow.
                notifyDataSetChanged();
                // The listener is optional and is set through setC2cTitleAdapterListener, so
                // without it a click only moves the highlight.
                if (c2cTitleAdapterListener != null) {
                    c2cTitleAdapterListener.click(data.get(position).getAssetId(), currPosition);
                }
            }
        }
    }

    void setC2cTitleAdapterListener(C2cTitleAdapterListener c2cTitleAdapterListener) {
        this.c2cTitleAdapterListener = c2cTitleAdapterListener;
    }

    /**
     * Receives the clicked entry's asset id and its row position.
     */
    interface C2cTitleAdapterListener {
        void click(int assetId, int position);
    }
}
