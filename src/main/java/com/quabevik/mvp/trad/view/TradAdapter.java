package com.quabevik.mvp.trad.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * Pair rows (name, last price when a live ticker is attached) of the asset tab's pair picker and
 * of the trade tab's pair drawer. A tap reports the pair as "base/quote" in its code's case (the
 * code with "/" for "_"), which callers turn back into the code.
 */
public class TradAdapter extends RecyclerView.Adapter<TradAdapter.TradAdapterViewHolder> {

    public interface TradSelListener {
        void onTradSel(String pair);
    }

    private List<TickerDo> data;
    private TradSelListener tradSelListener;

    public TradAdapter() {
    }

    /**
     * The list is kept, not copied. Changing it from outside needs another setData or a notify
     * call.
     */
    public void setData(List<TickerDo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTradSelListener(TradSelListener tradSelListener) {
        this.tradSelListener = tradSelListener;
    }

    @Override
    public TradAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trad_pair, parent, false);
        return new TradAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TradAdapterViewHolder holder, int position) {
        TickerDo tickerDo = data.get(position);
        // The name shows the alias, upper-cased. The tap below reports the code, not the alias.
        holder.tvTradPairName.setText(tickerDo.getCoin_market_alias().replace("_", "/").toUpperCase());
        if (tickerDo.getResultBean() != null) {
            holder.tvTradPairPrice.setText(Utils.getScientificCountingMethodAfterData(
                    Double.parseDouble(tickerDo.getResultBean().getLast()), Utils.getTickerShowScale(tickerDo)));
        } else {
            holder.tvTradPairPrice.setText("--");
        }
        holder.itemView.setOnClickListener(v -> {
            if (tradSelListener != null) {
                // For example, code "btc_usdt" is reported as "btc/usdt". The trade drawer turns
                // "/" back into "_" before saving it.
                tradSelListener.onTradSel(tickerDo.getCoin_market_code().replace("_", "/"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size comes through Utils.checkList, because data stays null until setData is called.
        return Utils.checkList(data);
    }

    static class TradAdapterViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTradPairName;
        final TextView tvTradPairPrice;

        TradAdapterViewHolder(View view) {
            super(view);
            tvTradPairName = view.findViewById(R.id.tv_trad_pair_name);
            tvTradPairPrice = view.findViewById(R.id.tv_trad_pair_price);
        }
    }
}
