package com.quabevik.mvp.trad.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of the trade tab's order book, at most {@link #ROWS} levels [price, amount] nearest the
 * last price: type 1 asks (red, the lowest at the bottom), type 2 bids (green, the highest at the
 * top). A tap reports the level's price.
 */
public class TradHandicapAdapter extends RecyclerView.Adapter<TradHandicapAdapter.HandicapViewHolder> {
    static final int ROWS = 6;

    public interface HandicapClickListener {
        void onPrice(String price);
    }

    private final int type;
    private final List<List<String>> levels = new ArrayList<>();
    private int priceScale;
    private int amountScale;
    private HandicapClickListener handicapClickListener;

    public TradHandicapAdapter(int type) {
        this.type = type;
    }

    /** Levels best first, as the socket sends them; prices shown with priceScale decimals. */
    public void setData(List<List<String>> data, int priceScale, int amountScale) {
        // The scales are stored before the notify, so every rebound row uses the new decimals.
        this.priceScale = priceScale;
        this.amountScale = amountScale;
        levels.clear();
        if (data != null) {
            // Keeps only the first ROWS levels, that is the best ones. A list shorter than ROWS is
            // shown in full; a null or empty list leaves no rows.
            List<List<String>> nearest = data.subList(0, Math.min(ROWS, data.size()));
            // Inserting asks at index 0 reverses them: best-first [101, 102, 103] becomes [103,
            // 102, 101], so the best ask sits at the bottom. Bids are appended and keep their
            // order.
            for (List<String> level : nearest) {
                // Asks are listed from the highest of the shown levels down to the best one.
                levels.add(type == 1 ? 0 : levels.size(), level);
            }
        }
        notifyDataSetChanged();
    }

    public void setHandicapClickListener(HandicapClickListener handicapClickListener) {
        this.handicapClickListener = handicapClickListener;
    }

    @Override
    public HandicapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trad_handicap, parent, false);
        return new HandicapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HandicapViewHolder holder, int position) {
        List<String> level = levels.get(position);
        // Each level needs a numeric price at index 0 and an amount at index 1. A shorter or
        // non-numeric level throws here while binding.
        String price = Utils.getScientificCountingMethodAfterData(Double.parseDouble(level.get(0)), priceScale);
        holder.tvTradHandicapPrice.setText(price);
        holder.tvTradHandicapPrice.setTextColor(Utils.getResourceColor(holder.itemView.getContext(),
                type == 1 ? R.color.fee6a5e : R.color.f50b577));
        holder.tvTradHandicapAmount.setText(Utils.getScientificCountingMethodAfterData(Double.parseDouble(level.get(1)), amountScale));
        holder.itemView.setOnClickListener(v -> {
            if (handicapClickListener != null) {
                // The reported price is the shown text, rounded to priceScale, not the raw socket
                // value. The listener is read at tap time, so one set later still applies.
                handicapClickListener.onPrice(price);
            }
        });
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    static class HandicapViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTradHandicapPrice;
        final TextView tvTradHandicapAmount;

        HandicapViewHolder(View view) {
            super(view);
            tvTradHandicapPrice = view.findViewById(R.id.tv_trad_handicap_price);
            tvTradHandicapAmount = view.findViewById(R.id.tv_trad_handicap_amount);
        }
    }
}
