package com.quabevik.mvp.depth.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of the depth page's order book: row number, price (red asks, green bids) and amount,
 * with the pair's price and amount decimals.
 */
public class DepthHandicapAdpater extends RecyclerView.Adapter<DepthHandicapAdpater.HandicapHolder> {
    /** 1 asks, 2 bids. */
    private final int type;
    /**
     * May be null; binding then formats both price and amount with 8 decimals.
     */
    private final TickerDo tickerDo;
    private List<List<String>> data = new ArrayList<>();

    public DepthHandicapAdpater(int type, TickerDo tickerDo) {
        this.type = type;
        this.tickerDo = tickerDo;
    }

    public void setData(List<List<String>> data) {
        // The list passed in is held as is, not copied, so changing it later needs another setData
        // or notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HandicapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HandicapHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depth_handicap, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HandicapHolder holder, int position) {
        List<String> level = data.get(position);
        holder.tvIndex.setText(String.valueOf(position + 1));
        String price = level.get(0);
        // A level with only a price shows amount "0".
        String amount = level.size() > 1 ? level.get(1) : "0";
        try {
            // If either value fails to parse, the rest is shown as received; a price already
            // formatted stays formatted when only the amount fails.
            price = Utils.getScientificCountingMethodAfterData(Double.parseDouble(price), tickerDo == null ? "8" : tickerDo.getMoney_decimal());
            amount = Utils.getScientificCountingMethodAfterData(Double.parseDouble(amount), tickerDo == null ? "8" : tickerDo.getAmount_decimal());
        } catch (Exception e) {
            // shown as sent
        }
        holder.tvPrice.setText(price);
        // Any type other than 1 gets the bid colour.
        holder.tvPrice.setTextColor(Utils.getResourceColor(holder.itemView.getContext(), type == 1 ? R.color.markets_fall : R.color.markets_rise));
        holder.tvAmount.setText(amount);
    }

    @Override
    public int getItemCount() {
        // At most 20 rows; with 35 levels only the first 20 are shown.
        return Math.min(20, data.size());
    }

    static class HandicapHolder extends RecyclerView.ViewHolder {
        final TextView tvIndex;
        final TextView tvPrice;
        final TextView tvAmount;

        HandicapHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_item_depth_index);
            tvPrice = itemView.findViewById(R.id.tv_item_depth_price);
            tvAmount = itemView.findViewById(R.id.tv_item_depth_amount);
        }
    }
}
