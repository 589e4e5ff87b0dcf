/*
 * Lists either the user's C2C entrusts or C2C orders in a RecyclerView, chosen once by the type
 * passed to the constructor. Type 3 uses MyEntrustVO rows and the item_c2c_my_entrust layout, and
 * any other value uses C2cOrderVO rows and item_c2c_order. Callers fill the matching list through
 * setMyEntrustData or setData, and onBindViewHolder turns each bean into text on the holder's
 * ButterKnife-bound views. Row taps reach the holders' onClick methods and leave through the two
 * listener interfaces. An entrust tap also records currPosition, which pauseEntrust, startEntrust
 * and cannelEntrust later use to change the local list.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.Utils;

import java.util.List;

public class C2cOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows for the order mode; setData may store the caller's own list and later append into it.
     */
    private List<C2cOrderVO.DataBean> data;
    /**
     * Rows for the entrust mode; replaced whole by setMyEntrustData and edited in place by the
     * pause, start and cancel methods.
     */
    private List<MyEntrustVO.DataBean> myEntrustdata;
    /**
     * onCreateViewHolder, onBindViewHolder and getItemCount compare this with 3 to pick the list,
     * layout and holder class, so one adapter never mixes both kinds of rows.
     */
    private final int type;

    public C2cOrderAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_my_entrust, parent, false);
            // viewType is the row position here, because getItemViewType returns the position; the
            // holder keeps it as its own position for click handling.
            RecyclerView.ViewHolder holder = new C2cMyEntrustAdapterViewHolder(view, viewType);
            return holder;

        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_order, parent, false);
        RecyclerView.ViewHolder holder = new C2cOrderAdapterViewHolder(view, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Color resource ids passed to Utils.setFontSpan with a two-part name text; the first
        // color depends on the trade side, the second is always purple.
        Integer purple = R.color.b333333_ffffff, green = R.color.f50b577, red = R.color.fee6a5e;

        // The cast below relies on onCreateViewHolder having made the same type check, so each
        // holder class only meets rows of its own mode.
        if (this.type == 3) {
            C2cMyEntrustAdapterViewHolder entrustAdapterViewHolder = (C2cMyEntrustAdapterViewHolder) holder;
            MyEntrustVO.DataBean dataBean = myEntrustdata.get(position);
            entrustAdapterViewHolder.tvC2cMyEntrustNo.setText(Utils.getResourceString(R.string.wei_tuo_bian_hao) + "  " + dataBean.getTrade_id());
            // BUY shows gou_mai in green, SELL shows chu_shou in red, and any other side string
            // leaves the name view untouched. A null coin code throws NullPointerException at
            // toUpperCase, here and in every label below.
            switch (dataBean.getSide()) {
                case "BUY":
                    Utils.setFontSpan(entrustAdapterViewHolder.tvC2cMyEntrustName, new String[]{Utils.getResourceString(R.string.gou_mai), " " + ((dataBean.getCoin_code()).toUpperCase())}, green, purple);
                    break;
                case "SELL":
                    Utils.setFontSpan(entrustAdapterViewHolder.tvC2cMyEntrustName, new String[]{Utils.getResourceString(R.string.chu_shou), " " + ((dataBean.getCoin_code()).toUpperCase())}, red, purple);
                    break;
            }
            entrustAdapterViewHolder.tvC2cMyEntrustCompletedTransactionAmount.setText(Utils.eliminateZero(dataBean.getDeal_stock()));
            // Quantity labels append the coin code in upper case and money labels append the
            // currency; a coin code of abc gives the suffix (ABC).
            entrustAdapterViewHolder.tvC2cMyEntrustCompletedTransactionAmountLabel.setText(Utils.getResourceString(R.string.yi_cheng_jiao_shu_liang) + "(" + ((dataBean.getCoin_code()).toUpperCase()) + ")");
            // The deal total is not read from the bean but derived by ArithmeticUtil.mul2 from
            // deal_stock and price with the argument 2, then passed through eliminateZero like the
            // other numbers.
            entrustAdapterViewHolder.tvC2cMyEntrustDealTotal.setText(Utils.eliminateZero(ArithmeticUtil.mul2(dataBean.getDeal_stock(), dataBean.getPrice(), 2)));
            entrustAdapterViewHolder.tvC2cMyEntrustDealTotalLabel.setText(Utils.getResourceString(R.string.cheng_jiao_jin_e) + "(" + ((dataBean.getCurrency()).toUpperCase()) + ")");
            entrustAdapterViewHolder.tvC2cMyEntrustPrice.setText(Utils.eliminateZero(dataBean.getPrice()));
            entrustAdapterViewHolder.tvC2cMyEntrustPriceLabel.setText(Utils.getResourceString(R.string.wei_tuo_dan_jia) + "(" + ((dataBean.getCurrency()).toUpperCase()) + ")");
            entrustAdapterViewHolder.tvC2cMyEntrustTotalAmount.setText(Utils.eliminateZero(dataBean.getAmount()));
            entrustAdapterViewHolder.tvC2cMyEntrustTotalAmountLabel.setText(Utils.getResourceString(R.string.wei_tuo_shu_liang) + "(" + ((dataBean.getCoin_code()).toUpperCase()) + ")");
            entrustAdapterViewHolder.tvC2cMyEntrustTotal.setText(Utils.eliminateZero(dataBean.getTotal_money()));
            entrustAdapterViewHolder.tvC2cMyEntrustTotalLabel.setText(Utils.getResourceString(R.string.wei_tuo_jin_e) + "(" + ((dataBean.getCurrency()).toUpperCase()) + ")");
            entrustAdapterViewHolder.tvC2cMyEntrustTime.setText(Utils.long2String(dataBean.getCreate_time(), 3));
            // Only PAUSE and TRADING set the toggle icon and show it; CANCELLED and FINISHED hide
            // it. An unknown status changes neither the status text nor
            // the icon.
            switch (dataBean.getStatus()) {
                case "PAUSE":
                    entrustAdapterViewHolder.tvC2cMyEntrustStatus.setText(Utils.getResourceString(R.string.zan_ting_jie_dan));
                    entrustAdapterViewHolder.ivC2cMyEntrustSuspend.setImageResource(R.drawable.c2c_icon_ztjd);
                    entrustAdapterViewHolder.ivC2cMyEntrustSuspend.setVisibility(View.VISIBLE);
                    break;
                case "TRADING":
                    entrustAdapterViewHolder.tvC2cMyEntrustStatus.setText(Utils.getResourceString(R.string.jie_dan_zhong));
                    entrustAdapterViewHolder.ivC2cMyEntrustSuspend.setImageResource(R.drawable.c2c_icon_jdz);
                    entrustAdapterViewHolder.ivC2cMyEntrustSuspend.setVisibility(View.VISIBLE);
                    break;
                // These two statuses only hide the icon and set no status text, so the status view
                // keeps what the layout or an earlier bind gave it.
                case "CANCELLED":
                case "FINISHED":
                    entrustAdapterViewHolder.ivC2cMyEntrustSuspend.setVisibility(View.GONE);
                    break;
            }

        } else {
            C2cOrderAdapterViewHolder orderAdapterViewHolder = (C2cOrderAdapterViewHolder) holder;
            C2cOrderVO.DataBean dataBean = data.get(position);
            // The direction word flips on ownership: for side 1 the order's owner sees chu_shou in
            // red and anyone else sees gou_mai in green, and for any other side it is the reverse.
            if (QuabevikApplication.getLoginUser().getUid() == dataBean.getUser_id()) {
                if (dataBean.getSide() == 1) {
                    Utils.setFontSpan(orderAdapterViewHolder.tvC2cOrderName, new String[]{Utils.getResourceString(R.string.chu_shou), " " + ((dataBean.getCoin_code()).toUpperCase())}, red, purple);
                } else {
                    Utils.setFontSpan(orderAdapterViewHolder.tvC2cOrderName, new String[]{Utils.getResourceString(R.string.gou_mai), " " + ((dataBean.getCoin_code()).toUpperCase())}, green, purple);
                }
            } else {
                if (dataBean.getSide() == 1) {
                    Utils.setFontSpan(orderAdapterViewHolder.tvC2cOrderName, new String[]{Utils.getResourceString(R.string.gou_mai), " " + ((dataBean.getCoin_code()).toUpperCase())}, green, purple);
                } else {
                    Utils.setFontSpan(orderAdapterViewHolder.tvC2cOrderName, new String[]{Utils.getResourceString(R.string.chu_shou), " " + ((dataBean.getCoin_code()).toUpperCase())}, red, purple);
                }
            }
            // Codes map as 1 to dai_fu_kuan, 2 to dai_fang_bi, 3 and 4 to shen_su_zhong, 5 and 10
            // to yi_wan_cheng, and 6 to 9 to yi_qu_xiao; any other code leaves the status text
            // unchanged.
            switch (dataBean.getStatus()) {
                case 1:
                    orderAdapterViewHolder.tvC2cOrderStatus.setText(Utils.getResourceString(R.string.dai_fu_kuan));
                    break;
                case 2:
                    orderAdapterViewHolder.tvC2cOrderStatus.setText(Utils.getResourceString(R.string.dai_fang_bi));
                    break;
                case 3:
                case 4:
                    orderAdapterViewHolder.tvC2cOrderStatus.setText(Utils.getResourceString(R.string.shen_su_zhong));
                    break;
                case 5:
                case 10:
                    orderAdapterViewHolder.tvC2cOrderStatus.setText(Utils.getResourceString(R.string.yi_wan_cheng));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                    orderAdapterViewHolder.tvC2cOrderStatus.setText(Utils.getResourceString(R.string.yi_qu_xiao));
                    break;
            }
            // Unlike amount and total, the price goes through ArithmeticUtil.mul2 with 1.0 and 2
            // before eliminateZero.
            orderAdapterViewHolder.tvC2cOrderPrice.setText(Utils.eliminateZero(ArithmeticUtil.mul2(dataBean.getPrice(), 1.0, 2)));
            orderAdapterViewHolder.tvC2cOrderPriceLabel.setText(Utils.getResourceString(R.string.dan_jia) + "(" + ((dataBean.getCurrency()).toUpperCase()) + ")");

            orderAdapterViewHolder.tvC2cOrderAmount.setText(Utils.eliminateZero(dataBean.getAmount()));
            orderAdapterViewHolder.tvC2cOrerAmountLabel.setText(Utils.getResourceString(R.string.gou_mai_shu_liang) + "(" + ((dataBean.getCoin_code()).toUpperCase()) + ")");
            orderAdapterViewHolder.tvC2cOrderTotal.setText(Utils.eliminateZero(dataBean.getTotal_money()));
            orderAdapterViewHolder.tvC2cOrderTotalLabel.setText(Utils.getResourceString(R.string.ding_dan_zong_e) + "(" + ((dataBean.getCurrency()).toUpperCase()) + ")");
            orderAdapterViewHolder.tvC2cOrderTime.setText(Utils.long2String(dataBean.getCreate_time(), 3));
        }


    }

    @Override
    public int getItemCount() {
        // Counts only the list of the active mode through Utils.checkList, so the other list is
        // ignored even if set.
        if (this.type == 3)
            return Utils.checkList(myEntrustdata);
        return Utils.checkList(data);
    }

    /**
     * With isLoadMore and a list already held, new rows are appended into that list, so 10 held
     * plus 5 loaded gives 15, and a null page returns without notifying. Otherwise the argument
     * replaces the list outright, even when null. Because the reference is kept, later appends
     * change the caller's list object.
     */
    public void setData(boolean isLoadMore, List<C2cOrderVO.DataBean> data) {
        if (isLoadMore && this.data != null) {
            if (data == null) {
                return;
            }

            this.data.addAll(data);

        } else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * isLoadMore is not consulted: the entrust list is always replaced by the argument and every
     * row is rebound.
     */
    public void setMyEntrustData(boolean isLoadMore, List<MyEntrustVO.DataBean> data) {
        this.myEntrustdata = data;
        notifyDataSetChanged();
    }

    /**
     * Works on currPosition, which only C2cMyEntrustAdapterViewHolder.onClick sets, so it targets
     * the most recently tapped entrust row, or row 0 if none was tapped; startEntrust and
     * cannelEntrust follow the same rule.
     */
    public void pauseEntrust() {
        myEntrustdata.get(currPosition).setStatus("PAUSE");
        notifyDataSetChanged();
    }

    public void startEntrust() {
        myEntrustdata.get(currPosition).setStatus("TRADING");
        notifyDataSetChanged();
    }

    /**
     * Removes the row instead of restyling it; notifyDataSetChanged then rebinds every remaining
     * row.
     */
    public void cannelEntrust() {
        myEntrustdata.remove(currPosition);
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes each row its own view type. onCreateViewHolder therefore
     * receives the position as viewType, and RecyclerView reuses a holder only for that same
     * position, which keeps the holder's stored position in step with its row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Either listener may stay null, in which case taps of that kind are not reported.
     */
    private C2cMyEntrustAdapterListener c2cMyEntrustAdapterListener;
    private C2cOrderAdapterViewHolderListener c2cOrderAdapterListener;
    /**
     * Position of the last tapped entrust row, read by pauseEntrust, startEntrust and
     * cannelEntrust; it is 0 until a tap happens.
     */
    private int currPosition;

    public void setC2cMyEntrustAdapterListener(C2cMyEntrustAdapterListener c2cMyEntrustAdapterListener) {
        this.c2cMyEntrustAdapterListener = c2cMyEntrustAdapterListener;
    }

    public void setC2cOrderAdapterListener(C2cOrderAdapterViewHolderListener c2cOrderAdapterListener) {
        this.c2cOrderAdapterListener = c2cOrderAdapterListener;
    }

    class C2cOrderAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row index taken from the view type at creation and never updated; onClick reads data at
         * this index.
         */
        private final int position;

        @BindView(R.id.tv_c2c_order_time)
        TextView tvC2cOrderTime;
        @BindView(R.id.tv_c2c_order_total)
        TextView tvC2cOrderTotal;
        @BindView(R.id.tv_c2c_order_total_label)
        TextView tvC2cOrderTotalLabel;
        @BindView(R.id.tv_c2c_order_amount)
        TextView tvC2cOrderAmount;
        @BindView(R.id.tv_c2c_order_amount_label)
        TextView tvC2cOrerAmountLabel;
        @BindView(R.id.tv_c2c_order_price)
        TextView tvC2cOrderPrice;
        @BindView(R.id.tv_c2c_order_price_label)
        TextView tvC2cOrderPriceLabel;
        @BindView(R.id.tv_c2c_order_status)
        TextView tvC2cOrderStatus;
        @BindView(R.id.tv_c2c_order_name)
        TextView tvC2cOrderName;

        public C2cOrderAdapterViewHolder(View itemView, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        /**
         * Reports the user_id and order_id of this holder's row when a listener is set; the row's
         * click listener is attached by the generated binding class.
         */
        @OnClick(R.id.rl_c2c_orer_parent)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_c2c_orer_parent:
                    if (c2cOrderAdapterListener != null)
                        c2cOrderAdapterListener.click(data.get(position).getUser_id(), data.get(position).getOrder_id());
                    break;
            }
        }
    }

    class C2cMyEntrustAdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set once from the view type, like the order holder's position.
         */
        private final int position;

        @BindView(R.id.tv_c2c_my_entrust_no)
        TextView tvC2cMyEntrustNo;
        @BindView(R.id.tv_c2c_my_entrust_status)
        TextView tvC2cMyEntrustStatus;
        @BindView(R.id.tv_c2c_my_entrust_name_label)
        TextView tvC2cMyEntrustNameLabel;
        @BindView(R.id.tv_c2c_my_entrust_name)
        TextView tvC2cMyEntrustName;
        @BindView(R.id.tv_c2c_my_entrust_deal_total_label)
        TextView tvC2cMyEntrustDealTotalLabel;
        @BindView(R.id.tv_c2c_my_entrust_price_label)
        TextView tvC2cMyEntrustPriceLabel;
        @BindView(R.id.tv_c2c_my_entrust_total_label)
        TextView tvC2cMyEntrustTotalLabel;
        @BindView(R.id.tv_c2c_my_entrust_completed_transaction_amount_label)
        TextView tvC2cMyEntrustCompletedTransactionAmountLabel;
        @BindView(R.id.tv_c2c_my_entrust_total_amount_label)
        TextView tvC2cMyEntrustTotalAmountLabel;
        @BindView(R.id.tv_c2c_my_entrust_completed_transaction_amount)
        TextView tvC2cMyEntrustCompletedTransactionAmount;
        @BindView(R.id.tv_c2c_my_entrust_price)
        TextView tvC2cMyEntrustPrice;
        @BindView(R.id.tv_c2c_my_entrust_deal_total)
        TextView tvC2cMyEntrustDealTotal;
        @BindView(R.id.tv_c2c_my_entrust_total_amount)
        TextView tvC2cMyEntrustTotalAmount;
        @BindView(R.id.tv_c2c_my_entrust_total)
        TextView tvC2cMyEntrustTotal;

        /**
         * Bound to the id tv_c2c_order_time, so the entrust layout must define that id too.
         */
        @BindView(R.id.tv_c2c_order_time)
        TextView tvC2cMyEntrustTime;

        @BindView(R.id.iv_c2c_my_entrust_suspend)
        ImageView ivC2cMyEntrustSuspend;
        @BindView(R.id.tv_c2c_my_entrust_cannel)
        TextView tvC2cMyEntrustCannel;

        public C2cMyEntrustAdapterViewHolder(View itemView, int position) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        /**
         * currPosition is recorded before the listener check, so even an unreported tap changes
         * which row the pause, start and cancel methods touch. An icon tap asks to start a PAUSE
         * row or pause a TRADING row and reports nothing for other statuses, while a cancel tap
         * always reports the trade id.
         */
        @OnClick({R.id.iv_c2c_my_entrust_suspend, R.id.tv_c2c_my_entrust_cannel})
        public void onClick(View view) {
            currPosition = position;
            if (c2cMyEntrustAdapterListener == null)
                return;
            switch (view.getId()) {
                case R.id.iv_c2c_my_entrust_suspend:
                    switch (myEntrustdata.get(position).getStatus()) {
                        case "PAUSE":
                            c2cMyEntrustAdapterListener.start(myEntrustdata.get(position).getTrade_id());
                            break;
                        case "TRADING":
                            c2cMyEntrustAdapterListener.pause(myEntrustdata.get(position).getTrade_id());
                            break;
                    }
                    break;
                case R.id.tv_c2c_my_entrust_cannel:
                    c2cMyEntrustAdapterListener.cannel(myEntrustdata.get(position).getTrade_id());
                    break;

            }
        }
    }

    /**
     * Receives the trade_id of the tapped entrust; the adapter does not change its list here,
     * leaving that to pauseEntrust, startEntrust or cannelEntrust.
     */
    public interface C2cMyEntrustAdapterListener {
        void pause(long tradId);

        void start(long tradId);

        void cannel(long tradId);
    }

    /**
     * Receives the user_id and order_id of the tapped order row.
     */
    public interface C2cOrderAdapterViewHolderListener {
        void click(int userId, String orderId);
    }

}
