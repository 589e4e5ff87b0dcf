package com.quabevik.mvp.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;

import java.util.List;

/**
 * Search results: each pair with a star that adds it to or removes it from the favourites; a row
 * opens the pair's detail (request 199, which closes the search when the detail answers 200).
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    /**
     * Holds the caller's list as given; setData swaps the reference and redraws all rows.
     */
    private List<TickerDo> tickers;
    private SearchOnclickListener searchOnclickListener;

    public SearchAdapter(List<TickerDo> tickers) {
        this.tickers = tickers;
    }

    public void setData(List<TickerDo> tickers) {
        this.tickers = tickers;
        notifyDataSetChanged();
    }

    public void setSearchOnclickListener(SearchOnclickListener searchOnclickListener) {
        this.searchOnclickListener = searchOnclickListener;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        TickerDo tickerDo = tickers.get(position);
        // An alias without "_" shows only its base. For example, "eth_btc" shows ETH and /BTC.
        String[] pair = tickerDo.getCoin_market_alias().split("_");
        holder.tvBase.setText(pair[0].toUpperCase());
        holder.tvQuote.setText(pair.length > 1 ? "/" + pair[1].toUpperCase() : "");
        // The table holds the current favourite flag (the row object may predate a change).
        TickerDo stored = ExTickerDao.getTickerByCode(tickerDo.getCoin_market_code());
        // Only a flag of 1 marks a favourite; any other value shows the add action.
        boolean optional = (stored != null ? stored.getOptional() : tickerDo.getOptional()) == 1;
        holder.tvOptional.setText(optional ? R.string.markets_optional_remove : R.string.markets_optional_add);
        holder.tvOptional.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                optional ? R.color.markets_star : R.color.markets_text_sub));
        // The click uses the flag read at bind time, so a change must be redrawn before the star
        // acts the other way.
        holder.tvOptional.setOnClickListener(v -> {
            if (searchOnclickListener == null) {
                return;
            }
            if (optional) {
                searchOnclickListener.removeOption(tickerDo);
            } else {
                searchOnclickListener.addOption(tickerDo);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, MarketDetailActivity.class);
            intent.putExtra("coin_code", tickerDo.getCoin_market_code());
            // Only an Activity can receive the 199 result. Another context just opens the detail,
            // and the search stays open.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 199);
            } else {
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tickers == null ? 0 : tickers.size();
    }

    public interface SearchOnclickListener {
        void addOption(TickerDo ttsl);

        void removeOption(TickerDo ttsl);
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        final TextView tvBase;
        final TextView tvQuote;
        final TextView tvOptional;

        SearchHolder(View itemView) {
            super(itemView);
            tvBase = itemView.findViewById(R.id.tv_item_search_base);
            tvQuote = itemView.findViewById(R.id.tv_item_search_quote);
            tvOptional = itemView.findViewById(R.id.tv_item_search_optional);
        }
    }
}
