package com.quabevik.mvp.home.view;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;

import java.util.ArrayList;

/**
 * The strip of market titles above the home tab's market pages; the current one is highlighted and
 * a tap reports its position.
 */
public class HomeMarketTitleAdapter extends RecyclerView.Adapter<HomeMarketTitleAdapter.TitleHolder> {
    /**
     * Held, not copied; the strip reflects changes to this list after the next notify.
     */
    private final ArrayList<String> titles;
    private int currItem;
    private ClickListener clickListener;

    public HomeMarketTitleAdapter(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setCurrItem(int currItem) {
        this.currItem = currItem;
        // Rebinds every title so the old one loses its highlight as well.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_market_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        // currItem starts at 0, so the first title is highlighted before any setCurrItem.
        boolean current = position == currItem;
        holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                current ? R.color.markets_accent : R.color.markets_text_sub));
        holder.vLine.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The holder's current position rather than the bound one, so a reused row reports
                // where it is now; it is -1 while the row is being removed.
                clickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    public interface ClickListener {
        void onClick(int position);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final View vLine;

        TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_home_market_title);
            vLine = itemView.findViewById(R.id.v_item_home_market_title_line);
        }
    }
}
