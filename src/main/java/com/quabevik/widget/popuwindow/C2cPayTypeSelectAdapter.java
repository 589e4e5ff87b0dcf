/*
 * RecyclerView adapter that lists a merchant's payment ways and shows each as a localized pay-type
 * description. Each row looks up its pay_type in the application-wide map from
 * QuabevikApplication.getC2cPayType and shows the Chinese or English description depending on
 * isZhLanguage. As in the coin adapter, the view type equals the position, so each holder stores
 * the index it was created for and reports it to C2cCoinSelectionListener on tap.
 */
package com.quabevik.widget.popuwindow;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.utils.Utils;

import java.util.List;
import java.util.Map;

public class C2cPayTypeSelectAdapter extends RecyclerView.Adapter<C2cPayTypeSelectAdapter.C2cPayTypeSelectionAdapterViewHolder> {

    private final List<OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean> dataBeans;
    /**
     * Its type is this adapter's own nested interface, which only shares a name with the coin
     * adapter's listener.
     */
    private C2cCoinSelectionListener c2cCoinSelection;

    public C2cPayTypeSelectAdapter(
            List<OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public C2cPayTypeSelectionAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_c2c_coin_selection, parent, false);
        return new C2cPayTypeSelectionAdapterViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(C2cPayTypeSelectionAdapterViewHolder holder, int position) {
        // Read on every bind rather than kept in the adapter.
        Map<Integer, PayTypeVO.DataBean> c2cPayType = QuabevikApplication.getC2cPayType();
        if (QuabevikApplication.isZhLanguage()) {
            // Every pay_type in the list must be a key of the map; otherwise Map.get returns null
            // and the description call throws a NullPointerException.
            holder.tvC2cCoinSelectionCoinName.setText(c2cPayType.get(dataBeans.get(position).getPay_type()).getCn_desc());
        } else {
            holder.tvC2cCoinSelectionCoinName.setText(c2cPayType.get(dataBeans.get(position).getPay_type()).getEn_desc());
        }
    }


    @Override
    public int getItemCount() {
        return Utils.checkList(dataBeans);
    }


    class C2cPayTypeSelectionAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter position, received as the view type in onCreateViewHolder.
         */
        private final int position;
        @BindView(R.id.tv_c2c_coin_selection_coin_name)
        TextView tvC2cCoinSelectionCoinName;

        public C2cPayTypeSelectionAdapterViewHolder(View itemView, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        @OnClick({R.id.tv_c2c_coin_selection_coin_name})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_c2c_coin_selection_coin_name:
                    // Taps made while no listener is set are ignored.
                    if (c2cCoinSelection != null) {
                        c2cCoinSelection.click(position);
                    }
                    break;
            }
        }

    }

    public void setC2cCoinSelection(C2cCoinSelectionListener c2cCoinSelection) {
        this.c2cCoinSelection = c2cCoinSelection;
    }

    // The view type is the position, so each holder keeps the position it was created for
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface C2cCoinSelectionListener {
        void click(int positon);
    }
}
