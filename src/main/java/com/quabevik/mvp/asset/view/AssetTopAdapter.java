/*
 * Shows two fixed cards in a RecyclerView: the spot balance at position 0 and the C2C balance at
 * position 1, each in BTC and in local currency. Each setter stores a balance or the show flag and
 * calls notifyDataSetChanged, and onBindViewHolder redraws both cards from those fields.
 * getItemViewType returns the position, so each view holder is created knowing its card index and
 * reports that index to the listener when tapped.
 */
package com.quabevik.mvp.asset.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.BubbleUtils;
import com.quabevik.utils.Utils;

import java.math.BigDecimal;

public class AssetTopAdapter extends RecyclerView.Adapter<AssetTopAdapter.AssetTopAdapterViewHolder> {

    /**
     * Holds the C2C balance as text and stays null until setC2cAsset runs; while it is null or
     * empty, the C2C card's amounts are not set.
     */
    private String c2cBtcData;
    /**
     * When false, both amounts on each card become asterisks; for example, setIsShow(false) shows
     * "******" twice per card.
     */
    private boolean isShow = true;
    private double btcAsset;

    @Override
    public AssetTopAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_top, parent, false);
        return new AssetTopAdapterViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(AssetTopAdapterViewHolder holder, int position) {
        // Only positions 0 and 1 occur, because getItemCount returns 2.
        switch (position) {
            case 0:
                holder.tvAssetTopName.setText(Utils.getResourceString(R.string.bi_bi_zi_chan));
                holder.rlAssetTopParetn.setBackgroundResource(R.drawable.shape_asset_top_coin_coin_bg);
                if (isShow) {
                    if (!TextUtils.isEmpty(String.valueOf(btcAsset))) {
                        holder.tvAassetTopPrice.setText(Utils.getScientificCountingMethodAfterData(BigDecimal.valueOf(btcAsset).doubleValue(), 6) + " BTC");
                        // The local value multiplies the application's BTC rate by the balance
                        // through ArithmeticUtil.mul2, passing 4 as the last argument, and appends
                        // the currency from Utils.getCurrency.
                        holder.tvAssetTopPlatformPrice.setText(Utils.getScientificCountingMethodAfterData(ArithmeticUtil.mul2(QuabevikApplication.getRate("btc"), btcAsset, 4), 8) + Utils.getCurrency());
                    }
                } else {
                    holder.tvAassetTopPrice.setText("******");
                    holder.tvAssetTopPlatformPrice.setText("******");
                }
                break;
            case 1:
                holder.tvAssetTopName.setText(Utils.getResourceString(R.string.fa_bi_zi_chan));
                holder.rlAssetTopParetn.setBackgroundResource(R.drawable.shape_asset_top_coin_c2c_bg);
                // The margins go on a copy of the current layout params, so only the C2C card gets
                // 10dp on the left and 15dp on the right. The spot holder keeps its margins
                // because the two cards never share a view type.
                RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(holder.rlAssetTopParetn.getLayoutParams());
                parentLayoutParams.setMargins(BubbleUtils.dp2px(10), 0, BubbleUtils.dp2px(15), 0);
                holder.rlAssetTopParetn.setLayoutParams(parentLayoutParams);
                if (isShow) {
                    if (!TextUtils.isEmpty(c2cBtcData)) {
                        // Double.valueOf throws NumberFormatException here if the stored text is
                        // not a number.
                        holder.tvAassetTopPrice.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(c2cBtcData), 6) + " BTC");
                        holder.tvAssetTopPlatformPrice.setText(Utils.getScientificCountingMethodAfterData(ArithmeticUtil.mul2(QuabevikApplication.getRate("btc"), Double.parseDouble(c2cBtcData), 4), 4) + Utils.getCurrency());
                    }
                } else {
                    holder.tvAassetTopPrice.setText("******");
                    holder.tvAssetTopPlatformPrice.setText("******");
                }
                break;
        }
    }

    public void setC2cAsset(String btcData) {
        this.c2cBtcData = btcData;
        this.notifyDataSetChanged();
    }

    public void setasset(double btcAsset) {
        this.btcAsset = btcAsset;
        this.notifyDataSetChanged();
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops either card's holder from being reused for the
        // other card, and passes the index into onCreateViewHolder.
        return position;
    }

    void setAssetTopAdapterListener(AssetTopAdapterListener assetTopAdapterListener) {
        this.assetTopAdapterListener = assetTopAdapterListener;
    }

    /**
     * Stays null until setAssetTopAdapterListener is called, and taps are ignored while it is
     * null.
     */
    private AssetTopAdapterListener assetTopAdapterListener;

    interface AssetTopAdapterListener {
        void click(int position);
    }

    class AssetTopAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvAssetTopName;
        TextView tvAassetTopPrice;
        TextView tvAssetTopPlatformPrice;
        RelativeLayout rlAssetTopParetn;

        /**
         * The card index is fixed at construction from the view type, so a click reports 0 or 1.
         */
        private final int position;

        public AssetTopAdapterViewHolder(View itemView, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_asset_top_parent:
                    if (assetTopAdapterListener != null) {
                        assetTopAdapterListener.click(position);
                    }
                    break;
            }
        }
    }
}
