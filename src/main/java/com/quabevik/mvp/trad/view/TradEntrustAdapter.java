package com.quabevik.mvp.trad.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * The open orders of the trade tab's pair, in the order management's current-order row: side,
 * pair, time, price, amount, dealt money and a cancel button.
 */
public class TradEntrustAdapter extends RecyclerView.Adapter<TradEntrustAdapter.EntrustViewHolder> {

    public interface CannelListener {
        void cannel(OrderManageVO.DataBean order);
    }

    private List<OrderManageVO.DataBean> data;
    private CannelListener cannelListener;

    /**
     * Null empties the list. TradFragment passes null when the pair changes and when no user is
     * logged in.
     */
    public void setData(List<OrderManageVO.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setCannelListener(CannelListener cannelListener) {
        this.cannelListener = cannelListener;
    }

    @Override
    public EntrustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manage_curr, parent, false);
        return new EntrustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntrustViewHolder holder, int position) {
        OrderManageVO.DataBean order = data.get(position);
        // alias_market must be "base_quote". For example, "eth_btc" gives ETH and BTC: the amount
        // is labelled in the base coin, price and dealt money in the quote coin.
        String[] divide = order.getAlias_market().toUpperCase().split("_");
        // Side 1 is sell and every other value shows as buy, the same mapping TradFragment uses
        // when it sends a cancel.
        boolean sell = order.getSide() == 1;
        holder.tvDirection.setText(Utils.getResourceString(sell ? R.string.sell : R.string.buy));
        holder.tvDirection.setTextColor(Utils.getResourceColor(holder.itemView.getContext(), sell ? R.color.fee6a5e : R.color.f50b577));
        holder.tvMarket.setText(divide[0] + "/" + divide[1]);
        holder.tvPrice.setText(order.getPrice());
        holder.tvPriceLabel.setText(Utils.getResourceString(R.string.jia_ge) + "(" + divide[1] + ")");
        holder.tvAmount.setText(order.getAmount());
        holder.tvAmountLabel.setText(Utils.getResourceString(R.string.shu_liang) + "(" + divide[0] + ")");
        holder.tvActual.setText(order.getDeal_money());
        holder.tvActualLabel.setText(Utils.getResourceString(R.string.shi_ji_cheng_jiao) + "(" + divide[1] + ")");
        holder.tvTime.setText(Utils.long2String(order.getUpdate_time(), 3));
        // Only the first row draws the top line. Both states are set because holders are recycled.
        holder.viewTopLine.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
        // Set on every bind, so a recycled row cancels the order bound to it last.
        holder.tvCannel.setOnClickListener(v -> {
            if (cannelListener != null) {
                cannelListener.cannel(order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    static class EntrustViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDirection;
        final TextView tvMarket;
        final TextView tvCannel;
        final TextView tvPrice;
        final TextView tvPriceLabel;
        final TextView tvAmount;
        final TextView tvAmountLabel;
        final TextView tvActual;
        final TextView tvActualLabel;
        final TextView tvTime;
        final View viewTopLine;

        EntrustViewHolder(View view) {
            super(view);
            tvDirection = view.findViewById(R.id.tv_order_manage_direction_text);
            tvMarket = view.findViewById(R.id.tv_order_manage_market);
            tvCannel = view.findViewById(R.id.tv_order_manage_cannel);
            tvPrice = view.findViewById(R.id.tv_order_manage_price);
            tvPriceLabel = view.findViewById(R.id.tv_order_manage_price_label);
            tvAmount = view.findViewById(R.id.tv_order_manage_amount);
            tvAmountLabel = view.findViewById(R.id.tv_order_manage_amount_label);
            tvActual = view.findViewById(R.id.tv_order_manage_actual);
            tvActualLabel = view.findViewById(R.id.tv_order_manage_actual_label);
            tvTime = view.findViewById(R.id.tv_order_manage_time);
            viewTopLine = view.findViewById(R.id.view_top_line);
        }
    }
}
