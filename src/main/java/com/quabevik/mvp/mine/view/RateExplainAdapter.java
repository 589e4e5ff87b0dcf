package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * One row per coin of the withdrawal fee table: the coin, the fee of one withdrawal and the
 * smallest amount that may be withdrawn.
 */
public class RateExplainAdapter extends RecyclerView.Adapter<RateExplainAdapter.RateExplainViewHolder> {
    private final List<WithdrawalFeeVo.DataBean> data;

    public RateExplainAdapter(List<WithdrawalFeeVo.DataBean> data) {
        this.data = data;
    }

    @Override
    public RateExplainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_explain, parent, false);
        return new RateExplainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RateExplainViewHolder holder, int position) {
        WithdrawalFeeVo.DataBean bean = data.get(position);
        // The alias shows as given. Without one, the coin code is shown upper-cased, e.g. "btc"
        // shows as "BTC".
        String coin = bean.getCoin_alias_code() == null ? String.valueOf(bean.getCoin_code()).toUpperCase() : bean.getCoin_alias_code();
        holder.tvRateExplainCoin.setText(coin);
        // The fee and the minimum both carry the coin, e.g. "0.001 BTC".
        holder.tvRateExplainFee.setText(bean.getWithdraw_fee() + " " + coin);
        holder.tvRateExplainMin.setText(bean.getMin_withdraw() + " " + coin);
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    static class RateExplainViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRateExplainCoin;
        final TextView tvRateExplainFee;
        final TextView tvRateExplainMin;

        RateExplainViewHolder(View itemView) {
            super(itemView);
            tvRateExplainCoin = itemView.findViewById(R.id.tv_rate_explain_coin);
            tvRateExplainFee = itemView.findViewById(R.id.tv_rate_explain_fee);
            tvRateExplainMin = itemView.findViewById(R.id.tv_rate_explain_min);
        }
    }
}
