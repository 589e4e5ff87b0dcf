package com.quabevik.mvp.market.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of a market page: pair, 24 h volume, last price with its fiat value, and the change since
 * the 24 h open on a green (rise) or red (fall) badge.
 */
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {
    /**
     * The owner's list is stored, not copied; the owner changes it in place and must notify this
     * adapter afterwards.
     */
    private final List<TickerDo> tickers;
    private ItemClickListener itemClickListener;

    public MarketAdapter(List<TickerDo> tickers) {
        this.tickers = tickers;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarketHolder holder, int position) {
        TickerDo tickerDo = tickers.get(position);
        // An alias without "_" gives only a base, and the quote text is then left empty.
        String[] pair = tickerDo.getCoin_market_alias().split("_");
        holder.tvBase.setText(pair[0].toUpperCase());
        holder.tvQuote.setText(pair.length > 1 ? "/" + pair[1].toUpperCase() : "");
        TickerData data = tickerDo.getResultBean();
        // No ticker yet: every field is reset to dashes and the rise badge, so a recycled holder
        // never keeps another pair's values.
        if (data == null) {
            holder.tvVol.setText(Utils.getResourceString(R.string.markets_vol_24h) + " --");
            holder.tvPrice.setText("--");
            holder.tvPlatform.setText("--");
            holder.tvRate.setText("--");
            holder.tvRate.setBackgroundResource(R.drawable.shape_markets_rise);
        } else {
            int scale = Utils.getTickerShowScale(tickerDo);
            double last = Double.parseDouble(data.getLast());
            double open = Double.parseDouble(data.getOpen());
            holder.tvVol.setText(Utils.getResourceString(R.string.markets_vol_24h) + " " + data.getVolume());
            holder.tvPrice.setText(Utils.getScientificCountingMethodAfterData(last, scale));
            // The quote currency for the fiat rate comes from the market code, not the alias; e.g.
            // "btc_usdt" gives "usdt".
            String quote = tickerDo.getCoin_market_code().split("_")[1];
            holder.tvPlatform.setText("\u2248" + Utils.getScientificCountingMethodAfterData(last * QuabevikApplication.getRate(quote), 2)
                    + " " + SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD"));
            // Change relative to the 24 h open; a zero open shows 0.00% instead of dividing by
            // zero. E.g. open 100, last 103 gives 0.03, shown as "+3.00%"; a fall brings its own
            // minus sign.
            double change = open == 0 ? 0 : (last - open) / open;
            holder.tvRate.setText((change > 0 ? "+" : "") + new DecimalFormat("0.00").format(change * 100) + "%");
            // A flat change counts as a rise.
            holder.tvRate.setBackgroundResource(change >= 0 ? R.drawable.shape_markets_rise : R.drawable.shape_markets_fall);
        }
        // The listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(tickerDo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickers == null ? 0 : tickers.size();
    }

    public interface ItemClickListener {
        void onItemClick(TickerDo tickerDo);
    }

    static class MarketHolder extends RecyclerView.ViewHolder {
        final TextView tvBase;
        final TextView tvQuote;
        final TextView tvVol;
        final TextView tvPrice;
        final TextView tvPlatform;
        final TextView tvRate;

        MarketHolder(View itemView) {
            super(itemView);
            tvBase = itemView.findViewById(R.id.tv_item_market_base);
            tvQuote = itemView.findViewById(R.id.tv_item_market_quote);
            tvVol = itemView.findViewById(R.id.tv_item_market_vol);
            tvPrice = itemView.findViewById(R.id.tv_item_market_price);
            tvPlatform = itemView.findViewById(R.id.tv_item_market_platform);
            tvRate = itemView.findViewById(R.id.tv_item_market_rate);
        }
    }
}
