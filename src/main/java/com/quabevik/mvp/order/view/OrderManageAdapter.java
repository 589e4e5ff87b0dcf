/*
 * Shows one of six order or fund record lists, picked once by the constructor's type: 0 and 1 bind
 * entrustData with the current and history row layouts, 2 binds volData with the current layout, 3
 * and 4 bind depositWithdrawalData and 5 binds stationData with the money layout. The set methods
 * replace or append the list for a type and refresh every row. Since getItemViewType returns the
 * position, each holder serves one position and keeps it for its clicks. Taps record
 * currEntrustPosition and pass work to the two listeners, and removeItem or removeWithdrawal later
 * drop the row at that index.
 */
package com.quabevik.mvp.order.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;
import com.quabevik.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs types 0 and 1; it is either the caller's own list after a replacing set, or an
     * adapter-made ArrayList after the first append onto null.
     */
    private List<OrderManageVO.DataBean> entrustData;
    private List<DepositWithdrawalVO.DataBean> depositWithdrawalData;
    private List<VolVO.DataBean> volData;
    /**
     * Starts at 0; written by both holders' onClick and read by both removeItem and
     * removeWithdrawal, so it holds whichever row was tapped last, of either kind.
     */
    private int currEntrustPosition;//撤销的是那个委托单
    /**
     * Null until the first onCreateViewHolder; bind reads it for color lookups, and RecyclerView
     * creates a holder before binding it, so it is set by then.
     */
    private Context context;
    /**
     * Fixed at construction; every switch in the adapter and in the money holder keys off it, and
     * values outside 0 to 5 give zero rows.
     */
    private int type; //余币和当前委托列表合并
    private OrderClickListener orderClickListener;
    private WithdrawalListener withdrawalListener;
    private List<StationVO.DataBean> stationData;

    public OrderManageAdapter(int type) {
        this.type = type;
    }

    /**
     * Each position is its own view type, so RecyclerView never hands a holder made for one
     * position to another position; the position a holder stores at creation therefore stays the
     * row it shows, at the cost of no reuse between rows. For example, after removeItem drops row
     * 2, the holder for type 2 is rebound to the record that moved into index 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * viewType is the position (see getItemViewType) and is passed to the holders whose clicks
     * need it; the history holder has no click handler and takes none. Type 2 shares the
     * current-order layout with type 0, and types 3 to 5 share the money layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0://当前订单
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manage_curr, parent, false);
                context = view.getContext();
                return new OrderManageCurrAdapterViewHolder(view, viewType);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manage_history, parent, false);
                context = view.getContext();
                return new OrderManageHistoryAdapterViewHolder(view);
            }
            case 3:
            case 4:
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manage_money, parent, false);
                context = view.getContext();
                return new OrderManageMoneyOperateAdapterViewHolder(view, viewType);
            }
            default: {
                // Reached only for a type outside 0 to 5, where getItemCount is 0, so no holder is
                // requested.
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] divide;
        String volMarket;
        OrderManageVO.DataBean dataBean;
        switch (type) {
            case 0:
                //当前委托
                dataBean = entrustData.get(position);
                // alias_market is base and quote joined by '_', e.g. 'eth_btc' gives divide[0]
                // 'eth' for amount units and divide[1] 'btc' for price and deal units; a value
                // without '_' has no divide[1].
                divide = dataBean.getAlias_market().split("_");
                OrderManageCurrAdapterViewHolder tempOrderCurr = (OrderManageCurrAdapterViewHolder) holder;
                // Side 1 is shown as sell in one color and side 2 as buy in another; any other
                // side leaves the direction text as the layout set it.
                switch (dataBean.getSide()) {
                    case 1: {
                        tempOrderCurr.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.sell));
                        tempOrderCurr.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.fee6a5e));

                        break;
                    }
                    case 2: {
                        tempOrderCurr.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.buy));
                        tempOrderCurr.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                        break;
                    }
                }
                // The market is drawn in two colors: for 'eth_btc' the parts are 'ETH' and '/BTC'.
                Utils.setFontSpan(tempOrderCurr.tvOrderManageMarket,
                        new String[]{dataBean.getAlias_market().toUpperCase().split("_")[0], "/" + dataBean.getAlias_market().toUpperCase().split("_")[1]},
                        R.color.b333333_ffffff, R.color.b666666_99ffffff);
                tempOrderCurr.tvOrderManagePrice.setText(dataBean.getPrice());//价格
                tempOrderCurr.tvOrderManagePriceLabel.setText(Utils.getResourceString(R.string.jia_ge) + "(" + divide[1].toUpperCase() + ")");//价格单位
                tempOrderCurr.tvOrderManageAmount.setText(String.valueOf(dataBean.getAmount()));//数量
                tempOrderCurr.tvOrderManageAmountLabel.setText(Utils.getResourceString(R.string.shu_liang) + "(" + divide[0].toUpperCase() + ")");//数量单位
                tempOrderCurr.tvOrderManageActual.setText(String.valueOf(dataBean.getDeal_money()));//实际成交
                tempOrderCurr.tvOrderManageActualLabel.setText(Utils.getResourceString(R.string.shi_ji_cheng_jiao) + "(" + divide[1].toUpperCase() + ")");//成交量单位
                tempOrderCurr.tvOrderManageTime.setText(Utils.long2String(dataBean.getUpdate_time(), 3));//时间
                // Only row 0 keeps its top divider. No reset to VISIBLE is needed because a holder
                // only ever shows its own position.
                if (position > 0) {
                    tempOrderCurr.viewTopLine.setVisibility(View.GONE);
                }
                break;
            case 1:
                //历史委托
                dataBean = entrustData.get(position);
                divide = dataBean.getAlias_market().split("_");
                OrderManageHistoryAdapterViewHolder tempOrder = (OrderManageHistoryAdapterViewHolder) holder;
                boolean isBTC = false;
                switch (dataBean.getSide()) {
                    case 1: {
                        tempOrder.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.sell));
                        tempOrder.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.fee6a5e));
                        isBTC = "btc".equals(dataBean.getAlias_market().split("_")[1]) ? true : false;
                        break;
                    }
                    case 2: {
                        tempOrder.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.buy));
                        tempOrder.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                        isBTC = "btc".equals(dataBean.getAlias_market().split("_")[0]) ? true : false;
                        break;
                    }
                }
                // States 0 to 4 each get a label; only states 3 and 4 also recolor it, and any
                // other state leaves the text from the layout.
                switch (dataBean.getState()) {
                    case 0:
                        tempOrder.tvOrdermanageCannel.setText(Utils.getResourceString(R.string.xia_dan_wei_que_ren));
                        break;
                    case 1:
                        tempOrder.tvOrdermanageCannel.setText(Utils.getResourceString(R.string.xia_dan_cheng_gong));
                        break;
                    case 2:
                        tempOrder.tvOrdermanageCannel.setText(Utils.getResourceString(R.string.bu_fen_cheng_jiao));
                        break;
                    case 3:
                        tempOrder.tvOrdermanageCannel.setText(Utils.getResourceString(R.string.yi_che_dan));
                        tempOrder.tvOrdermanageCannel.setTextColor(Utils.getResourceColor(context, R.color.bd4d6d5_33ffffff));
                        break;
                    case 4:
                        tempOrder.tvOrdermanageCannel.setText(Utils.getResourceString(R.string.yi_cheng_jiao));
                        tempOrder.tvOrdermanageCannel.setTextColor(Utils.getResourceColor(context, R.color.b999999_e6ffffff));
                        break;
                }
                Utils.setFontSpan(tempOrder.tvOrderManageMarket,
                        new String[]{dataBean.getAlias_market().toUpperCase().split("_")[0], "/" + dataBean.getAlias_market().toUpperCase().split("_")[1]},
                        R.color.b333333_ffffff, R.color.b666666_99ffffff);
                // A null, empty or blank price shows '---' rather than an empty field.
                if (TextUtils.isEmpty(dataBean.getPrice()) || TextUtils.isEmpty(dataBean.getPrice().trim())) {
                    tempOrder.tvOrderManagePrice.setText("---");//价格
                } else {
                    tempOrder.tvOrderManagePrice.setText(dataBean.getPrice());
                }
                // No grouping and at most 11 fraction digits, with trailing zeros dropped and no
                // exponent form, e.g. 1.5E-7 prints as '0.00000015' and 12.50 as '12.5'.
                DecimalFormat split = new DecimalFormat("###################.###########");
                tempOrder.tvOrderManagePriceLabel.setText(Utils.getResourceString(R.string.jia_ge) + "(" + divide[1].toUpperCase() + ")");//价格单位
                tempOrder.tvOrderManageAmount.setText(String.valueOf(dataBean.getAmount()));//数量
                tempOrder.tvOrderManageAmountLabel.setText(Utils.getResourceString(R.string.shu_liang) + "(" + divide[0].toUpperCase() + ")");//数量单位
                // Average price is deal_money / deal_stock, e.g. 150 / 3 = 50; an empty or zero
                // deal_stock shows '0', so the division never runs with a zero divisor. The
                // quotient goes to Utils.getScientificCountingMethodAfterData with the market
                // ticker's show scale, and the string it returns is parsed again and formatted by
                // split.
                if (TextUtils.isEmpty(dataBean.getDeal_stock()) || Double.parseDouble(dataBean.getDeal_stock()) == 0) {
                    tempOrder.tvOrderManageAverage.setText("0");//均价
                } else {
                    double deal_money = Double.parseDouble(dataBean.getDeal_money());//总
                    double deal_stock = Double.parseDouble(dataBean.getDeal_stock());//量

                    tempOrder.tvOrderManageAverage.setText(split.format(Double.parseDouble(Utils.getScientificCountingMethodAfterData(deal_money / deal_stock, Utils.getTickerShowScale(ExTickerDao.getTickerByCode(dataBean.getMarket()))))));//均价
                }
                tempOrder.tvOrderManageAverageLabel.setText(Utils.getResourceString(R.string.jun_jia) + "(" + divide[1].toUpperCase() + ")");//均价单位

                String deal = dataBean.getDeal_stock();
                tempOrder.tvOrderManageDeal.setText(String.valueOf(deal));//成交
                tempOrder.tvOrderManageDealLabel.setText(Utils.getResourceString(R.string.yi_cheng_jiao) + "(" + divide[0].toUpperCase() + ")");//成交单位

                // Total uses deal_money with the ticker's money_decimal; the ticker for
                // getMarket() must exist in ExTickerDao, since its field is read directly.
                tempOrder.tvOrderManageTotalPrice.setText(split.format(Double.parseDouble(Utils.getScientificCountingMethodAfterData(Double.parseDouble(dataBean.getDeal_money()),
                        ExTickerDao.getTickerByCode(dataBean.getMarket()).getMoney_decimal()))));//总额
                tempOrder.tvOrderManageTotalPriceLabel.setText(Utils.getResourceString(R.string.zong_e) + "(" + divide[1].toUpperCase() + ")");//总金额单位

                tempOrder.tvOrderManageTime.setText(Utils.long2String(dataBean.getUpdate_time(), 3));//时间
                if (position > 0) {
                    tempOrder.viewTopLine.setVisibility(View.GONE);
                }
                // Each order kind t gets its own label, background and icon. A market buy relabels
                // the amount with the quote unit divide[1]; this must stay after the amount label
                // set above, which it overrides.
                switch (dataBean.getT()) {
                    case 1://限价
                        tempOrder.tvOrderHistoryStatus.setText(Utils.getResourceString(R.string.xian));
                        tempOrder.tvOrderHistoryStatus.setBackgroundColor(Utils.getResourceColor(context, R.color.f6AA07F));
                        tempOrder.ivOrderHistoryStatusRight.setImageResource(R.drawable.my_icon_xjjy);
                        break;
                    case 2://市价
                        tempOrder.tvOrderHistoryStatus.setText(Utils.getResourceString(R.string.shi));
                        tempOrder.tvOrderHistoryStatus.setBackgroundColor(Utils.getResourceColor(context, R.color.ff1c073));
                        tempOrder.ivOrderHistoryStatusRight.setImageResource(R.drawable.my_icon_sjjy);
                        if (dataBean.getSide() == 2) {
                            tempOrder.tvOrderManageAmountLabel.setText(Utils.getResourceString(R.string.shu_liang) + "(" + divide[1].toUpperCase() + ")");//数量单位
                        }
                        break;
                }
                break;
            case 2:
                //余币
                VolVO.DataBean merger = volData.get(position);
                String[] volDivide = merger.getAlias_market().split("_");
                OrderManageCurrAdapterViewHolder tempMerger = (OrderManageCurrAdapterViewHolder) holder;
                // Fee unit: a sell shows the fee with the quote part and a buy with the base part,
                // e.g. for 'eth_btc' a sell shows it in BTC. Any other side leaves volMarket null,
                // and the fee text built next calls toUpperCase on it, so side must be 1 or 2.
                switch (merger.getSide()) {
                    case 1: {
                        tempMerger.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.sell));
                        tempMerger.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.fee6a5e));
                        volMarket = merger.getAlias_market().split("_")[1];
                        break;
                    }
                    case 2: {
                        tempMerger.tvOrderManageDirectionText.setText(Utils.getResourceString(R.string.buy));
                        tempMerger.tvOrderManageDirectionText.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                        volMarket = merger.getAlias_market().split("_")[0];
                        break;
                    }
                    default:
                        volMarket = null;
                        break;
                }
                tempMerger.tvOrderManageCannel.setText(Utils.getResourceString(R.string.shou_xu_fei) + merger.getFee() + volMarket.toUpperCase());//手续费
                tempMerger.tvOrderManageCannel.setTextColor(Utils.getResourceColor(context, R.color.bafb3b0_42ffffff));
                Utils.setFontSpan(tempMerger.tvOrderManageMarket,
                        new String[]{merger.getAlias_market().toUpperCase().split("_")[0], "/" + merger.getAlias_market().toUpperCase().split("_")[1]},
                        R.color.b333333_ffffff, R.color.b666666_99ffffff);
                // This replaces the market text just set through setFontSpan, so type 2 rows show
                // the plain 'ETH/BTC' form built from alias_market.
                tempMerger.tvOrderManageMarket.setText(merger.getAlias_market().replace("_", "/").toUpperCase());//alias_market 修改
                tempMerger.tvOrderManagePrice.setText(merger.getPrice());//价格
                tempMerger.tvOrderManagePriceLabel.setText(Utils.getResourceString(R.string.jia_ge) + "(" + volDivide[1].toUpperCase() + ")");//价格单位
                tempMerger.tvOrderManageAmount.setText(String.valueOf(merger.getAmount()));//数量
                tempMerger.tvOrderManageAmountLabel.setText(Utils.getResourceString(R.string.shu_liang) + "(" + volDivide[0].toUpperCase() + ")");//数量单位

                // Total is price × amount, e.g. 0.05 × 2 = 0.1, then formatted with the ticker's
                // money_decimal; both strings must parse as numbers.
                double price = Double.parseDouble(merger.getPrice());
                double amout = Double.parseDouble(merger.getAmount());
                String b = String.valueOf(price * amout);
                tempMerger.tvOrderManageActual.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(b), ExTickerDao.getTickerByCode(merger.getMarket()).getMoney_decimal()));//总额
                tempMerger.tvOrderManageActualLabel.setText(Utils.getResourceString(R.string.zong_e) + "(" + volDivide[1].toUpperCase() + ")");//总单位
                tempMerger.tvOrderManageTime.setText(Utils.long2String(merger.getTime(), 3));//时间
                if (position > 0) {
                    tempMerger.viewTopLine.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4: {
                DepositWithdrawalVO.DataBean wdrBean = depositWithdrawalData.get(position);
                OrderManageMoneyOperateAdapterViewHolder wdrHolder = (OrderManageMoneyOperateAdapterViewHolder) holder;
                wdrHolder.tvOrderManageMoneyCoinName.setText(wdrBean.getCoin_alias_code().toUpperCase());
                // The id text never applies to these types and the error text starts hidden on
                // each bind; status 3 of type 4 turns the error text back on.
                wdrHolder.tvOrderManageMoneyId.setVisibility(View.GONE);
                wdrHolder.tvOrderManageMoneyErrorMessage.setVisibility(View.GONE);
                // Amounts are formatted with 8 as the scale argument.
                wdrHolder.tvOrderManageMoneyAmount.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(wdrBean.getAmount()), 8));
                // Statuses 1 to 3 get different labels and colors for type 3 and type 4, while
                // statuses 4 and 5 are shared. Any other status leaves the status text unchanged.
                switch (wdrBean.getStatus()) {
                    case 1:
                        if (type == 3){
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.yi_dao_zhang));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f398155));
                        }else {
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.dai_shen_he));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f398155));
                        }
                        break;
                    case 2:
                        if (type == 3){
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.wei_que_ren));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.beeab45));
                        }else {
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.yi_shen_he));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                        }
                        break;
                    case 3:
                        if (type == 3){
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.yi_dao_zhang));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                        }else {
                            String message = "";
                            // The Chinese reason in Chinese, the English one in any other language.
                            if (QuabevikApplication.isZhLanguage()) {
                                message = wdrBean.getReason();
                            } else {
                                message = wdrBean.getEn_reason();
                            }
                            // The error line is shown only when a reason is present; it is hidden
                            // at the start of each bind so it does not carry over to other records.
                            if (!TextUtils.isEmpty(message)) {
                                wdrHolder.tvOrderManageMoneyErrorMessage.setVisibility(View.VISIBLE);
                                wdrHolder.tvOrderManageMoneyErrorMessage.setText(message);
                            }
                            wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.shen_he_shi_bai));
                            wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.fee6a5e));
                            wdrHolder.tvOrderManageMoneyStatus.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4://已发送
                        wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.yi_fa_song));
                        wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f398155));
                        break;
                    case 5: //已撤销
                        wdrHolder.tvOrderManageMoneyStatus.setText(Utils.getResourceString(R.string.yi_che_xiao));
                        wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.bd4d6d5_33ffffff));
                        break;
                }
                // Type 3 reads getUpdate_time and type 4 reads getUpdateTime; these are two
                // separate getters on the same bean.
                if (type == 3){
                    wdrHolder.tvOrderManageMoneyTime.setText(Utils.long2String(wdrBean.getUpdate_time(),3));
                }else {
                    wdrHolder.tvOrderManageMoneyTime.setText(Utils.long2String(wdrBean.getUpdateTime(),3));
                }
                break;
            }
            case 5:
                StationVO.DataBean dataBean1 = stationData.get(position);
                OrderManageMoneyOperateAdapterViewHolder wdrHolder = (OrderManageMoneyOperateAdapterViewHolder) holder;
                wdrHolder.tvOrderManageMoneyCoinName.setText(dataBean1.getCoin_alias_code().toUpperCase());
                String stationStatus;
                // The direction comes from the logged-in user: if they are from_user, the row
                // shows the receiver's UID, a '-' amount and the outgoing label; otherwise it
                // shows the sender's UID, a '+' amount and the incoming label. getLoginUser must
                // return a user here.
                if (QuabevikApplication.getLoginUser().getUid() == dataBean1.getFrom_user()) {
                    stationStatus = Utils.getResourceString(R.string.zhuan_chu);
                    wdrHolder.tvOrderManageMoneyId.setText("UID["+dataBean1.getTo_user()+"]");
                    wdrHolder.tvOrderManageMoneyAmount.setText("-" + Utils.getScientificCountingMethodAfterData(Double.valueOf(dataBean1.getAmount()), 8));
                    wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.fee6a5e));
                } else {
                    stationStatus = Utils.getResourceString(R.string.zhuan_ru);
                    wdrHolder.tvOrderManageMoneyId.setText("UID["+dataBean1.getFrom_user()+"]");
                    wdrHolder.tvOrderManageMoneyAmount.setText("+" + Utils.getScientificCountingMethodAfterData(Double.valueOf(dataBean1.getAmount()), 8));
                    wdrHolder.tvOrderManageMoneyStatus.setTextColor(Utils.getResourceColor(context, R.color.f50b577));
                }
                wdrHolder.tvOrderManageMoneyStatus.setText(stationStatus);
                wdrHolder.tvOrderManageMoneyTime.setText(Utils.long2String(dataBean1.getCreate_time(), 3));
                // Type 5 rows have no detail view: this hides the more hint, and the holder's
                // onClick returns at once for type 5.
                wdrHolder.tvOrderManageMoneyMore.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts, through Utils.checkList, the same list that onBindViewHolder reads for this
        // type; the two must match or bind would index past the end.
        switch (type) {
            case 0:
            case 1:
                return Utils.checkList(entrustData);
            case 2:
                return Utils.checkList(volData);
            case 3:
            case 4:
                return Utils.checkList(depositWithdrawalData);
            case 5:
                return Utils.checkList(stationData);
            default:
                return 0;
        }
    }

    /**
     * Append mode adds to the current list, creating one if none exists; replace mode keeps the
     * caller's list itself, so later removals change that list. Either way the whole view is
     * refreshed, which with per-position view types rebinds every row.
     */
    public void setEntrustData(List<OrderManageVO.DataBean> data, boolean isLoadMore) {
        if (isLoadMore) {
            if (entrustData == null) {
                entrustData = new ArrayList<>();
            }
            entrustData.addAll(data);
        } else {
            entrustData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Same replace-or-append rule as setEntrustData, for type 2.
     */
    public void setVolData(List<VolVO.DataBean> data, boolean isLoadMore) {
        if (isLoadMore) {
            if (volData == null) {
                volData = new ArrayList<>();
            }
            volData.addAll(data);
        } else {
            volData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Same replace-or-append rule, for types 3 and 4.
     */
    public void setDepositWithdrawalData(List<DepositWithdrawalVO.DataBean> data, boolean isLoadMore) {
        if (isLoadMore) {
            if (depositWithdrawalData == null) {
                depositWithdrawalData = new ArrayList<>();
            }
            depositWithdrawalData.addAll(data);
        } else {
            depositWithdrawalData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the order at the last tapped index; the size check skips the removal if the list has
     * since shrunk to that index or below, e.g. size 3 with index 3.
     */
    public void removeItem() {
        if (entrustData != null) {
            if (entrustData.size() > currEntrustPosition) {
                entrustData.remove(currEntrustPosition);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same as removeItem but on depositWithdrawalData; both share currEntrustPosition, so it
     * removes the row of the last tap of either kind.
     */
    public void removeWithdrawal() {
        if (depositWithdrawalData != null) {
            if (depositWithdrawalData.size() > currEntrustPosition) {
                depositWithdrawalData.remove(currEntrustPosition);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<OrderManageVO.DataBean> getEntrust() {
        return entrustData;
    }

    /**
     * Removes the first order whose user_order_id equals the given id. The break right after the
     * removal stops the for-each before it steps through the changed list, which can throw
     * ConcurrentModificationException. The view is refreshed whether or not a match was found, and
     * every order must have a non-null user_order_id.
     */
    public void removeItemCurrPage(String user_order_no) {
        if (entrustData != null) {
            for (OrderManageVO.DataBean dataBean : entrustData) {
                if (dataBean.getUser_order_id().equals(user_order_no)) {
                    entrustData.remove(dataBean);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same replace-or-append rule, for type 5.
     */
    public void setStationList(List<StationVO.DataBean> data, boolean isLoadMore) {
        if (isLoadMore) {
            if (stationData == null) {
                stationData = new ArrayList<>();
            }
            stationData.addAll(data);
        } else {
            stationData = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder for types 0 and 2; position is the view type it was made for and equals the
     * adapter position of the row it shows.
     */
    class OrderManageCurrAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderManageDirectionText;
        TextView tvOrderManageMarket;
        TextView tvOrderManageCannel;
        TextView tvOrderManagePrice;
        TextView tvOrderManagePriceLabel;
        TextView tvOrderManageAmount;
        TextView tvOrderManageAmountLabel;
        TextView tvOrderManageActual;
        TextView tvOrderManageActualLabel;
        TextView tvOrderManageTime;
        View viewTopLine;
        private final int position;

        public OrderManageCurrAdapterViewHolder(View view, int position) {
            super(view);
            ButterKnife.bind(this, view);
            this.position = position;
        }

        /**
         * Only the cancel view routes here. The tap is ignored when there is no data or no
         * listener; otherwise the index is recorded for removeItem, and the listener gets the
         * order's id, market and user id.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_order_manage_cannel:
                   if (entrustData == null || orderClickListener == null) {
                        return;
                    }
                    OrderManageVO.DataBean dataBean = entrustData.get(position);//撤销
                    currEntrustPosition = position;
                    orderClickListener.cannel(dataBean.getUser_order_id(), dataBean.getMarket(), dataBean.getUser_id());
                    break;
            }
        }
    }

    /**
     * Row holder for type 1; it has no click handling and so keeps no position.
     */
    class OrderManageHistoryAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderManageDirectionText;
        TextView tvOrderManagePrice;
        TextView tvOrderManagePriceLabel;
        TextView tvOrderManageAmount;
        TextView tvOrderManageAmountLabel;
        TextView tvOrderManageAverage;
        TextView tvOrderManageAverageLabel;
        TextView tvOrderManageDeal;
        TextView tvOrderManageDealLabel;
        TextView tvOrderManageTotalPrice;
        TextView tvOrderManageTotalPriceLabel;
        TextView tvOrderManageTime;
        TextView tvOrdermanageCannel;
        View viewTopLine;
        TextView tvOrderManageMarket;
        ImageView ivOrderHistoryStatusRight;
        //限价/市价
        TextView tvOrderHistoryStatus;

        public OrderManageHistoryAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Row holder for types 3 to 5; the whole row container sends taps to onClick.
     */
    class OrderManageMoneyOperateAdapterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlOrderManageParent;
        TextView tvOrderManageMoneyCoinName;
        TextView tvOrderManageMoneyStatus;
        TextView tvOrderManageMoneyAmount;
        ProgressBar pbOrderManageMoney;
        TextView tvOrderManageMoneyErrorMessage;
        TextView tvOrderManageMoneyTime;
        TextView tvOrderManageMoneyMore;
        TextView tvOrderManageMoneyId;
        private final int position;

        public OrderManageMoneyOperateAdapterViewHolder(View view, int position) {
            super(view);
            ButterKnife.bind(this, view);
            this.position = position;
        }

        /**
         * Type 5 taps do nothing. Otherwise an Intent for WithdrawalDetailActivity carries the
         * tapped record as 'bean' and 'type' 1 for list type 3 or 2 for list type 4. The index is
         * recorded for removeWithdrawal, and the Intent goes to withdrawalListener; this method
         * does not start it, so with no listener the tap only records the index.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_order_manage_parent:
                    if (type==5){
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), WithdrawalDetailActivity.class);
                    intent.putExtra("bean", depositWithdrawalData.get(position));
                    switch (type) {
                        case 3:
                            intent.putExtra("type", 1);
                            break;
                        case 4:
                            intent.putExtra("type", 2);
                            break;
                    }
                    currEntrustPosition = position;
                    if (withdrawalListener != null) {
                        withdrawalListener.onclick(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Receives a cancel request from a current-order row; the index of that row is already
     * recorded for a later removeItem.
     */
    interface OrderClickListener {
        void cannel(String userOrderId, String market, int userId);
    }

    /**
     * Receives the detail Intent built by a money-row tap.
     */
    interface WithdrawalListener {
        void onclick(Intent intent);
    }

    /**
     * A null listener makes cancel taps return without effect.
     */
    public void setOrderClickListener(OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    public void setWithdrawalListener(WithdrawalListener withdrawalListener) {
        this.withdrawalListener = withdrawalListener;
    }
}
