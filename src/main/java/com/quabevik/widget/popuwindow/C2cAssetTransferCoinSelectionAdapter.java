package com.quabevik.widget.popuwindow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.utils.Utils;

import java.util.List;

/**
 * Lists the C2C wallet's coins by code (upper case) and reports the tapped row index to the
 * listener set through setC2cCoinSelection. Same rows as C2cAssetTransferCoinSelectionAdapter.
 */
public class C2cAssetTransferCoinSelectionAdapter extends RecyclerView.Adapter<C2cAssetTransferCoinSelectionAdapter.C2cAssetTransferCoinSelectionAdapterViewHolder> {

    private final List<C2cAsset.DataBean.C2CAssetListBean> dataBeans;
    private C2cCoinSelectionListener c2cCoinSelection;

    public C2cAssetTransferCoinSelectionAdapter(
            List<C2cAsset.DataBean.C2CAssetListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public C2cAssetTransferCoinSelectionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_c2c_coin_selection, parent, false);
        // viewType is the row position, handed on so the holder keeps it as its click index.
        return new C2cAssetTransferCoinSelectionAdapterViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(C2cAssetTransferCoinSelectionAdapterViewHolder holder, int position) {
        // Rows come straight from the list passed to the constructor, so changes to that list show
        // only after the adapter is notified.
        C2cAsset.DataBean.C2CAssetListBean dataBean = dataBeans.get(position);
        // String.toUpperCase() follows the device's default locale, so the same code can print
        // differently depending on the language setting.
        holder.tvC2cCoinSelectionCoinName.setText(dataBean.getCoin_code().toUpperCase());
    }


    @Override
    public int getItemCount() {
        // The count comes from Utils.checkList instead of dataBeans.size(), so the list itself is
        // never read here.
        return Utils.checkList(dataBeans);
    }


    /**
     * Holds the row position fixed at creation, since getItemViewType returns the position and
     * each view type gets its own holder.
     */
    class C2cAssetTransferCoinSelectionAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The view type equals the position, so a holder is never reused for another row and this
         * index always matches the row it shows.
         */
        private final int position;
        TextView tvC2cCoinSelectionCoinName;

        public C2cAssetTransferCoinSelectionAdapterViewHolder(View itemView, int position) {
            super(itemView);
            tvC2cCoinSelectionCoinName = itemView.findViewById(R.id.tv_c2c_coin_selection_coin_name);
            tvC2cCoinSelectionCoinName.setOnClickListener(this::onClick);
            // The position is stored after the listener is wired, which is fine because it is read
            // only when a tap happens.
            this.position = position;
        }

        public void onClick(View view) {
            // Only the coin name view is wired to this method, so the switch has a single case.
            switch (view.getId()) {
                case R.id.tv_c2c_coin_selection_coin_name:
                    // With no listener set, taps are dropped silently.
                    if (c2cCoinSelection != null) {
                        c2cCoinSelection.click(position);
                    }
                    break;
            }
        }

    }

    /**
     * Can be set or replaced after the adapter is attached, since the field is read at tap time.
     */
    public void setC2cCoinSelection(C2cCoinSelectionListener c2cCoinSelection) {
        this.c2cCoinSelection = c2cCoinSelection;
    }

    // The view type is the position, so each holder keeps the position it was created for
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The listener gets an index into the list passed to the constructor, not the bean itself.
     */
    public interface C2cCoinSelectionListener {
        void click(int positon);
    }
}
