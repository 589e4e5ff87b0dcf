package com.quabevik.mvp.marketdetail.view;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

import java.util.List;

/**
 * The index choices of the full-screen chart: one main index (1..3) and one sub index (4..7) are
 * highlighted; a tap reports the index number.
 */
public class MarketDetailFullIndexAdapter extends RecyclerView.Adapter<MarketDetailFullIndexAdapter.IndexHolder> {
    private final List<MiTabParamVo> indexList;
    /**
     * These are the highlighted choices before any tap.
     */
    private int mainIndex = 1;
    private int subIndex = 5;
    private IndexClickListener indexClickListener;

    public MarketDetailFullIndexAdapter(List<MiTabParamVo> indexList) {
        this.indexList = indexList;
    }

    public void setIndexClickListener(IndexClickListener indexClickListener) {
        this.indexClickListener = indexClickListener;
    }

    /** Marks the index as the chosen main (1..3) or sub (4..7) index. */
    public void select(int number) {
        // Numbers up to 3 (0 and below included) replace the main choice, and all others replace
        // the sub choice. So exactly one of each stays highlighted.
        if (number <= 3) {
            mainIndex = number;
        } else {
            subIndex = number;
        }
        // Every row is redrawn because both the old and the new choice change colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_detail_full_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IndexHolder holder, int position) {
        MiTabParamVo index = indexList.get(position);
        holder.tvIndex.setText(index.getTitle());
        // A row is highlighted when it matches either the main or the sub choice.
        boolean chosen = index.getNumber() == mainIndex || index.getNumber() == subIndex;
        holder.tvIndex.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                chosen ? R.color.markets_accent : R.color.markets_text_sub));
        holder.itemView.setOnClickListener(v -> {
            // The highlight changes before the listener hears of the tap. The listener gets the
            // same number.
            select(index.getNumber());
            if (indexClickListener != null) {
                indexClickListener.onIndexClick(index.getNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return indexList == null ? 0 : indexList.size();
    }

    public interface IndexClickListener {
        void onIndexClick(int number);
    }

    static class IndexHolder extends RecyclerView.ViewHolder {
        final TextView tvIndex;

        IndexHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_item_market_detail_full_index);
        }
    }
}
