package com.quabevik.mvp.trad.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest deals of the pair on the trade tab, newest first: time, price (green for a buy, red for a
 * sell) and amount, from the quote socket's deal objects {time, price, amount, type}.
 */
public class TradVolAdapter extends RecyclerView.Adapter<TradVolAdapter.VolViewHolder> {
    private static final int ROWS = 20;
    private final List<JSONObject> deals = new ArrayList<>();
    private int priceScale;
    private int amountScale;

    /**
     * This does not notify. The new scales show only when rows are next bound, so set them before
     * addData.
     */
    public void setScale(int priceScale, int amountScale) {
        this.priceScale = priceScale;
        this.amountScale = amountScale;
    }

    /** A full list replaces the rows; otherwise the new deals go on top. At most ROWS are kept. */
    public void addData(List<JSONObject> newDeals, boolean replace) {
        if (replace) {
            deals.clear();
        }
        // New deals go on top as one block in their given order, so the batch must already be
        // newest first. A null list throws here.
        deals.addAll(0, newDeals);
        // Drops the oldest rows from the end. For example, 18 rows plus 5 new deals make 23, and
        // the last 3 are removed.
        while (deals.size() > ROWS) {
            deals.remove(deals.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        deals.clear();
        notifyDataSetChanged();
    }

    @Override
    public VolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trad_vol, parent, false);
        return new VolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VolViewHolder holder, int position) {
        JSONObject deal = deals.get(position);
        long time = deal.getLongValue("time");
        // Deals may carry seconds; times are shown from milliseconds.
        holder.tvTradVolTime.setText(Utils.long2String(time < 100000000000L ? time * 1000 : time, 2));
        holder.tvTradVolPrice.setText(Utils.getScientificCountingMethodAfterData(deal.getDoubleValue("price"), priceScale));
        holder.tvTradVolPrice.setTextColor(Utils.getResourceColor(holder.itemView.getContext(),
                "sell".equals(deal.getString("type")) ? R.color.fee6a5e : R.color.f50b577));
        holder.tvTradVolAmount.setText(Utils.getScientificCountingMethodAfterData(deal.getDoubleValue("amount"), amountScale));
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    static class VolViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTradVolTime;
        final TextView tvTradVolPrice;
        final TextView tvTradVolAmount;

        VolViewHolder(View view) {
            super(view);
            tvTradVolTime = view.findViewById(R.id.tv_trad_vol_time);
            tvTradVolPrice = view.findViewById(R.id.tv_trad_vol_price);
            tvTradVolAmount = view.findViewById(R.id.tv_trad_vol_amount);
        }
    }
}
