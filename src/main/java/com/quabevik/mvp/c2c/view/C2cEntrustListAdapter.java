/*
 * Shows C2C offers in a RecyclerView, each row with the trader's name, order count and completion
 * rate, price, limit range, remaining amount, grade icon, accepted pay logos and a buy or sell
 * button. The hosting screen feeds rows through setData and supplies the user's C2C profile, bound
 * receivable types, all pay types and the coin code through the other setters. The row button's
 * click handler checks login, then profile completeness, then, for BUY offers, that a receivable
 * type is switched on, before goEntrustReleasePage opens the order screen.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.bean.UserDO;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.core.GlideApp;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.BubbleUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.InfoPerfectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class C2cEntrustListAdapter extends RecyclerView.Adapter<C2cEntrustListAdapter.C2cBuyAdapterViewHolder> {


    /**
     * Offer rows; setData either replaces this list or appends to it in place.
     */
    private List<C2cEntrustVO.DataBean> data;
    private List<PayTypeVO.DataBean> allPayTypeData;
    private C2cUserReceivablesTypeVO c2cUserBindPayType;
    private IdentifyStatus identifyStatus;
    private C2cUserVO c2cUserInfo;
    private String coinCode;

    @Override
    public C2cBuyAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c, parent, false);
        return new C2cBuyAdapterViewHolder(view, viewType);
    }

    /**
     * Each position is its own view type, so a holder is created for and reused at only one
     * position; the holder keeps this value as the fixed position its click handling indexes.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(C2cBuyAdapterViewHolder holder, int position) {
        C2cEntrustVO.DataBean dataBean = data.get(position);

        holder.tvC2cUserName.setText(dataBean.getUser_info().getNickname());
        try {
            // Order count is completed plus cancelled orders; the rate is completed over that sum
            // to two decimals, shown as a percentage. For 8 completed and 2 cancelled the line
            // shows 10 orders and 80%.
            double sum = ArithmeticUtil.add(dataBean.getUser_info().getComplete_order(), dataBean.getUser_info().getCancel_order());

            double rate = ArithmeticUtil.div(dataBean.getUser_info().getComplete_order(), sum, 2);
            holder.tvC2cTopRight.setText(Utils.getResourceString(R.string.dan_shu)+ " " + Utils.eliminateZero(sum) + "   " + Utils.getResourceString(R.string.chu_li_lv) + ":" + Utils.eliminateZero(ArithmeticUtil.mul(rate, 100d)) + "%");
        } catch (Exception e) {
            holder.tvC2cTopRight.setText(Utils.getResourceString(R.string.dan_shu)+" 0   "+ Utils.getResourceString(R.string.chu_li_lv)+":0%");
        }

        holder.tvC2cPrice.setText(String.valueOf(dataBean.getPrice())+dataBean.getCurrency().toUpperCase());
        holder.tvC2cLimit.setText(Utils.getResourceString(R.string.xian_e)+" " + Utils.eliminateZero(dataBean.getMin_money()) + "-" + Utils.eliminateZero(dataBean.getMax_money()) + " " + dataBean.getCurrency().toUpperCase());
        // Remaining quantity is amount minus deal_stock, so an offer of 100 with 30 traded shows
        // 70.
        holder.tvC2cAmount.setText(Utils.getResourceString(R.string.shu_liang)+" " + Utils.eliminateZero(ArithmeticUtil.sub(dataBean.getAmount(), dataBean.getDeal_stock())));

        // Only levels 2 and 3 set an icon; any other level clears the grade image.
        switch (dataBean.getUser_info().getUser_level()) {
            case 2:
                holder.ivC2cGrade.setImageResource(R.drawable.c2c_icon_v2);
                break;
            case 3:
                holder.ivC2cGrade.setImageResource(R.drawable.c2c_icon_v3);
                break;
            default:
                holder.ivC2cGrade.setImageDrawable(null);
                break;
        }

        // BUY offers get the chu_shou label with the buy background and SELL offers the gou_mai
        // label with the sell background; any other side leaves the button as it was.
        switch (dataBean.getSide()) {
            case "BUY":
                holder.tvC2cBtn.setText(Utils.getResourceString(R.string.chu_shou));
                holder.tvC2cBtn.setBackgroundResource(R.drawable.shape_c2c_btn_buy_bg);
                break;
            case "SELL":
                holder.tvC2cBtn.setText(Utils.getResourceString(R.string.gou_mai));
                holder.tvC2cBtn.setBackgroundResource(R.drawable.shape_c2c_btn_sell_bg);
                break;
        }

        // Cleared first so rebinding the same holder does not stack duplicate logos.
        holder.llC2cPayIconParent.removeAllViews();
        Map<Integer, PayTypeVO.DataBean> c2cPayType = QuabevikApplication.getC2cPayType();
        // Without the application-wide pay type map the row shows no pay logos.
        if (c2cPayType == null) return;
        for (Integer payType : dataBean.getPay_types()) {
            PayTypeVO.DataBean payTypeData = c2cPayType.get(payType);
            ImageView imageView = new ImageView(holder.llC2cPayIconParent.getContext());
            GlideApp.with(holder.llC2cPayIconParent.getContext()).load(payTypeData.getLogo_url()).into(imageView);
            imageView.setPadding(10, 0, 0, 0);
            imageView.setMaxHeight(BubbleUtils.dp2px(16.0f));
            imageView.setMaxWidth(BubbleUtils.dp2px(16.0f));
            holder.llC2cPayIconParent.addView(imageView);
            // Layout params are read only after addView, because the LinearLayout assigns its own
            // LinearLayout.LayoutParams then; the cast depends on that order.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.height = BubbleUtils.dp2px(16.0f);
            params.width = BubbleUtils.dp2px(16.0f);
            imageView.setLayoutParams(params);
        }
    }

    class C2cBuyAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvC2cUserName;
        TextView tvC2cTopRight;
        TextView tvC2cPrice;
        TextView tvC2cLimit;
        TextView tvC2cAmount;
        TextView tvC2cBtn;
        LinearLayout llC2cPayIconParent;
        ImageView ivC2cGrade;
        /**
         * Fixed adapter position, taken from the view type, that onClick and goEntrustReleasePage
         * use to index data.
         */
        private final int position;
        private Context context;
        public C2cBuyAdapterViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = llC2cPayIconParent.getContext();
            position = viewType;
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_c2c_btn:
                    UserDO loginUser = QuabevikApplication.getLoginUser();
                    // Without a logged-in user or the C2C profile the click opens the login screen
                    // and stops.
                    if (loginUser == null || c2cUserInfo == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        break;
                    }

                    // Users below level 2 or missing a C2C nickname or phone go to the profile
                    // check; the context is cast to C2cActivity, so the list must be shown inside
                    // that activity.
                    if (loginUser.getUser_level() < 2 || TextUtils.isEmpty(c2cUserInfo.getData().getNickname()) || TextUtils.isEmpty(loginUser.getTel())) {
                        ((C2cActivity)context).checkC2cUserInfo();
                        break;
                    }

                    // Answering a BUY offer requires at least one receivable type switched on; any
                    // exception while checking, such as no bound data yet, counts as none and
                    // falls through to the dialog.
                    if ("BUY".equals(data.get(position).getSide())) {
                        boolean payStatus = false;
                        try {
                            for (C2cUserReceivablesTypeVO.DataBean payType : c2cUserBindPayType.getData()) {
                                if (payType.isOn()) {
                                    payStatus = true;
                                    break;
                                }
                            }
                            if (payStatus) {
                                goEntrustReleasePage(v);
                                break;
                            }
                        } catch (Exception ignored) {
                        }

                        // go set receivable type page
                        InfoPerfectDialog dialog = new InfoPerfectDialog(context);
                        dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shou_fu_kuan_she_zhi));
                        dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_she_zhi_shou_fu_kuan_fang_shi));
                        dialog.getTvInfoPerfectCannel().setOnClickListener(v1 -> dialog.dimss());
                        // Go-set opens the pay settings screen with the user's bound types and all
                        // pay types; both casts require those lists to be ArrayList instances.
                        dialog.getTvInfoPerfectGoSet().setOnClickListener(v1 -> {
                            Intent intent = new Intent(context, PaySetCenterActivity.class);
                            List<C2cUserReceivablesTypeVO.DataBean> data = c2cUserBindPayType == null ? null : c2cUserBindPayType.getData();
                            intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) data);
                            intent.putParcelableArrayListExtra("all_pay_type", (ArrayList<? extends Parcelable>) allPayTypeData);
                            context.startActivity(intent);
                            dialog.dimss();
                        });
                    } else {
                        // SELL offers, and any other side, skip the receivable check.
                        goEntrustReleasePage(v);
                    }

                    break;
            }
        }

        /**
         * Builds the order screen intent from the row at the holder's fixed position. type is 0
         * for BUY, 1 for SELL and absent otherwise; AMOUNT is the remaining quantity formatted by
         * eliminateZero and parsed back to double, and quota is the limit text this holder
         * currently shows.
         */
        private void goEntrustReleasePage(View v) {
            Intent intent = new Intent(v.getContext(), C2cBuyActivity.class);
            switch (data.get(position).getSide()) {
                case "BUY":
                    intent.putExtra("type", 0);
                    break;
                case "SELL":
                    intent.putExtra("type", 1);
                    break;
            }
            intent.putExtra(FiledConstants.OBJECT, data.get(position).getUser_info());
            intent.putExtra("price", data.get(position).getPrice());
            intent.putExtra("coin_code", coinCode);
            intent.putExtra("trade_id", data.get(position).getTrade_id());
            intent.putExtra("AMOUNT", Double.parseDouble(Utils.eliminateZero(ArithmeticUtil.sub(data.get(position).getAmount(), data.get(position).getDeal_stock()))));
            intent.putExtra("remark", data.get(position).getRemark());
            intent.putExtra("quota", tvC2cLimit.getText().toString());
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    /**
     * With isAdd and an existing list the new rows are appended to that same list object, which
     * the caller shares; otherwise, including isAdd before any data, the list is replaced. Either
     * way every row is redrawn.
     */
    public void setData(boolean isAdd, List<C2cEntrustVO.DataBean> data) {
        if (isAdd && this.data != null) {
            this.data.addAll(data);
        }else {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    /**
     * These setters only store values; allPayTypeData, c2cUserBindPayType, c2cUserInfo and
     * coinCode are read when a row's button is clicked, not during binding.
     */
    public void setFragmentAllPayType(List<PayTypeVO.DataBean> data) {
        this.allPayTypeData = data;
    }

    public void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO data) {
        this.c2cUserBindPayType = data;
    }

    public void setFragmentIdentifyStatus(IdentifyStatus identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public void setC2cUserInfo(C2cUserVO data) {
        this.c2cUserInfo = data;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }
}
