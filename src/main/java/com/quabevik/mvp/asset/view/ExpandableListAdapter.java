/*
 * Builds an expandable asset list in which each group row shows one coin's total, available and
 * frozen balances plus an estimated valuation, and each group has a single child row of deposit,
 * withdraw and trade buttons. setData supplies the rows and refreshes the list. setTickers and
 * setIdentifyStatus only store state that is read later: tickers when a non-market coin's row is
 * drawn, the status when a verification dialog button is tapped. The constructor caches the market
 * codes once. Child buttons open BlockActivity, a trade popup, or a verification screen through
 * identifyJump.
 */
package com.quabevik.mvp.asset.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.bean.UserDO;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.IdentitySuccessActivity;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.BubbleUtils;
import com.quabevik.utils.DialogUtils;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.TradPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private List<Asset.DataBean.AssetUserListBean> assetUserList;
    private List<TickerDo> tickers;
    private IdentifyStatus identifyStatus;
    /**
     * Comma-joined market codes built once by the constructor, for example ["usdt","btc"] gives
     * "usdt,btc,". It is tested with contains, so a coin counts as a market when its alias appears
     * anywhere in this string, not only as a whole entry.
     */
    String marketStr = "";

    public ExpandableListAdapter(){
        // Read only at construction, so markets added to the DAO afterwards are not seen by this
        // adapter.
        List<String> markets = ExTickerDao.getMarket(false);
        for (String market : markets) {
            marketStr += market +",";
        }
    }


    @Override
    public int getGroupCount() {
        return Utils.checkList(assetUserList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the row of action buttons.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return assetUserList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildView never calls this method; it reads the group's bean directly by
        // groupPosition.
        return "quabevik";
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when setData swaps the list, so they are reported
        // as unstable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // Reuses the recycled row when one is given. Because of this, every field below must be
        // set on each bind or it keeps an earlier coin's values.
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_group, parent, false);
        }
        Context context = parent.getContext();
        TextView tvGroupAvailable = view.findViewById(R.id.tv_group_available);
        TextView tvGroupPrice = view.findViewById(R.id.tv_group_price);
        View groupline = view.findViewById(R.id.group_line);
        TextView tvName = view.findViewById(R.id.tv_group_name);
        TextView frozen = view.findViewById(R.id.tv_group_frozen);
        ImageView imageView = view.findViewById(R.id.iv_asset_group_more);

        Asset.DataBean.AssetUserListBean bean = assetUserList.get(groupPosition);
        // This starting value is always replaced: the try block assigns newprice on both branches
        // and the catch assigns "≈0".
        String newprice = bean.getCoin_code();
        String priceString = "≈0";
        try {
            // Market coins are valued from their own rate: total_fund × getRate(coin_code). For
            // example, a total of 2 at rate 3.5 gives 7.0, which is then formatted to show_decimal
            // places.
            if(marketStr.contains(bean.getCoin_alias_code())){
                double price = QuabevikApplication.getRate(bean.getCoin_code());
                Log.e("liuhao55667788","bug:"+price);
                priceString = "≈"+Utils.eliminateZero(Double.parseDouble(Utils.getScientificCountingMethodAfterData(Double.parseDouble(bean.getTotal_fund())*price,bean.getShow_decimal())));
            }else {
                // Non-market coins are valued through a ticker that pairs them with a market, then
                // converted by that market's rate.
                List<TickerDo> tickerDos = getTickers(newprice);
                Integer checkList = Utils.checkList(tickerDos);
                if (checkList > 0){
                    for (TickerDo tickerDo : tickerDos) {
                        // Only tickers with status 1 and a result are used: total × last price ×
                        // rate of the part after "_". For "ETH_USDT" with total 2, last 100 and
                        // rate 1, that is 200. The loop stops at the first value that is not "≈0".
                        // If every value is zero, "≈0" remains.
                        if (tickerDo.getStatus() == 1 && tickerDo.getResultBean() !=null){
                            double price = QuabevikApplication.getRate(tickerDo.getCoin_market_code().split("_")[1]);
                            priceString = "≈"+Utils.eliminateZero(Double.parseDouble(Utils.getScientificCountingMethodAfterData(Double.parseDouble(bean.getTotal_fund())*Double.parseDouble(tickerDo.getResultBean().getLast())*price,bean.getShow_decimal())));
                            if (!priceString.equals("≈0")){
                                break;
                            }
                        }
                    }
                }

            }
            // A zero total always shows "≈0", whatever a rate produced.
            if (Double.parseDouble(bean.getTotal_fund()) != 0 && priceString.contains("≈")){
                newprice = priceString;
            }else {
                newprice = "≈0";
            }
        } catch (Exception e) {
            newprice = "≈0";
            Log.e("liuhao55667788","bug");
        }
        // If anything here throws, the remaining text and icon updates for this row are skipped,
        // and the row keeps whatever it last displayed.
        try {
            tvName.setText(bean.getCoin_alias_code().toUpperCase());
            String groupText = Utils.eliminateZero(ArithmeticUtil.mul2(Double.parseDouble(bean.getTotal_fund()), 1.0, bean.getShow_decimal()));
            // The result has two lines: the amount, then "\n ", the valuation and the unit stored
            // under PALTFORM_VALUAT (default "USD"). For groupText "1.5" (length 3), the 14sp span
            // covers indices 0–3. The 11sp span starts at 4, which skips the newline at index 3
            // and covers " ≈7USD" to the end.
            String groupTextUSD = groupText+"\n "+newprice + SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD");
            SpannableString groupSpannable = new SpannableString(groupTextUSD);
            AbsoluteSizeSpan groupAsize = new AbsoluteSizeSpan(BubbleUtils.sp2px(14));
            ForegroundColorSpan groupAcolor = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b666666_99ffffff));
            groupSpannable.setSpan(groupAsize, 0, groupText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupSpannable.setSpan(groupAcolor, 0, groupText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan groupAsize1 = new AbsoluteSizeSpan(BubbleUtils.sp2px(11));
            ForegroundColorSpan groupAcolor1 = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b999999_e6ffffff));
            groupSpannable.setSpan(groupAsize1, groupText.length() + 1, groupTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupSpannable.setSpan(groupAcolor1, groupText.length() + 1, groupTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGroupPrice.setText(groupSpannable);


            String groupAvailText = Utils.eliminateZero(ArithmeticUtil.mul2(Double.parseDouble(bean.getAvailable_fund()), 1.0, bean.getShow_decimal()));
            // The same two-span pattern on one line. Index groupAvailText.length() is the
            // separating space, left unstyled, and the 12sp span covers the localized label.
            String groupAvailTextUSD = groupAvailText +" "+ Utils.getResourceString(R.string.ke_yong);
            SpannableString groupEanSpannable = new SpannableString(groupAvailTextUSD);
            AbsoluteSizeSpan groupAvailAsize = new AbsoluteSizeSpan(BubbleUtils.sp2px(14));
            ForegroundColorSpan groupAvailAcolor = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b666666_99ffffff));
            groupEanSpannable.setSpan(groupAvailAsize, 0, groupAvailText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupEanSpannable.setSpan(groupAvailAcolor, 0, groupAvailText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan groupAvailAsize1 = new AbsoluteSizeSpan(BubbleUtils.sp2px(12));
            ForegroundColorSpan groupAvailAcolor1 = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b999999_e6ffffff));
            groupEanSpannable.setSpan(groupAvailAsize1, groupAvailText.length() + 1, groupAvailTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupEanSpannable.setSpan(groupAvailAcolor1, groupAvailText.length() + 1, groupAvailTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGroupAvailable.setText(groupEanSpannable);

            String groupFrozenText = Utils.eliminateZero(ArithmeticUtil.mul2(Double.parseDouble(bean.getFrozen_fund()), 1.0, bean.getShow_decimal()));
            // Frozen balance, styled in the same way as the available balance above.
            String groupFrozenTextUSD = groupFrozenText+" "+ Utils.getResourceString(R.string.dong_jie);
            SpannableString groupFSpannable = new SpannableString(groupFrozenTextUSD);
            AbsoluteSizeSpan groupFrozenAsize = new AbsoluteSizeSpan(BubbleUtils.sp2px(14));
            ForegroundColorSpan groupFrozenAcolor = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b666666_99ffffff));
            groupFSpannable.setSpan(groupFrozenAsize, 0, groupFrozenText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupFSpannable.setSpan(groupFrozenAcolor, 0, groupFrozenText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan groupFrozenAsize1 = new AbsoluteSizeSpan(BubbleUtils.sp2px(12));
            ForegroundColorSpan groupFrozenAcolor1 = new ForegroundColorSpan(Utils.getResourceColor(context, R.color.b999999_e6ffffff));
            groupFSpannable.setSpan(groupFrozenAsize1, groupFrozenText.length() + 1, groupFrozenTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            groupFSpannable.setSpan(groupFrozenAcolor1, groupFrozenText.length() + 1, groupFrozenTextUSD.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            frozen.setText(groupFSpannable);

            // Both branches set the divider and the arrow, because a recycled view may carry the
            // opposite state.
            if (isExpanded) {
                groupline.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.icon_down);
            } else {
                groupline.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.property_icon_more);
            }
        } catch (Exception e) {

        }

        return view;
    }

    /**
     * Matches with contains rather than a prefix test, after uppercasing both sides. Code "eth"
     * matches "ETH_USDT", and any market code that holds "ETH_" anywhere also matches. A null
     * tickers list throws here, and getGroupView catches it.
     */
    private List<TickerDo> getTickers(String code) {
        List<TickerDo> mecQcs = new ArrayList<>();
        for (TickerDo tickerDo : tickers) {
            if (tickerDo.getCoin_market_code().toUpperCase().contains(code.toUpperCase() + "_")) {
                mecQcs.add(tickerDo);
            }
        }
        return mecQcs;
    }

    /**
     * Listeners are reattached on every bind so that a recycled row acts on the current
     * groupPosition.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_child, parent, false);
        }
        TextView recharge = view.findViewById(R.id.bt_asset_deposit);
        TextView withdrawal = view.findViewById(R.id.bt_asset_withdrawal);
        TextView trad = view.findViewById(R.id.bt_asset_trad);
        // Deposit opens BlockActivity with type 1.
        recharge.setOnClickListener(v -> {
            MobclickAgent.onEvent(view.getContext(),"asset_list_show_for_desposit_btn");
            String assetCode = assetUserList.get(groupPosition).getCoin_code().toLowerCase();
            // Any coin other than cnc or gusd opens the deposit screen at once, without ASSET_ID.
            if (!"cnc".equals(assetCode) && !"gusd".equals(assetCode)){
                Intent intent = new Intent(v.getContext(), BlockActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("coin_code",assetUserList.get(groupPosition).getCoin_code());
                intent.putExtra("show_scale",assetUserList.get(groupPosition).getShow_decimal());
                intent.putExtra("coin_code_alias",assetUserList.get(groupPosition).getCoin_alias_code());
                v.getContext().startActivity(intent);
                return;
            }
            //CNC和GUSD需要校验用户等级
            UserDO user = QuabevikApplication.getLoginUser();
            // Only a logged-in user whose level is above 1 passes. A null login user gets the
            // verification dialog.
            if (user != null && user.getUser_level() > 1){
                Intent intent = new Intent(v.getContext(), BlockActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("coin_code",assetUserList.get(groupPosition).getCoin_code());
                intent.putExtra("show_scale",assetUserList.get(groupPosition).getShow_decimal());
                intent.putExtra("ASSET_ID",assetUserList.get(groupPosition).getAsset_id());
                intent.putExtra("coin_code_alias",assetUserList.get(groupPosition).getCoin_alias_code());
                v.getContext().startActivity(intent);
            }else {
                // The dialog's action button routes through identifyJump before dismissing, and
                // the close button only dismisses.
                DialogUtils dialogUtils = new DialogUtils(v.getContext(),R.layout.non_identity_authentication_dialog);
                TextView tvBtn = dialogUtils.getView().findViewById(R.id.tv_btn);
                TextView tvIKnow = dialogUtils.getView().findViewById(R.id.tv_close);
                tvIKnow.setOnClickListener(i -> {
                    dialogUtils.dismiss();
                });
                tvBtn.setOnClickListener(i -> {
                    identifyJump(i.getContext());
                    dialogUtils.dismiss();
                });
                dialogUtils.show();
            }

        });
        // Withdraw opens BlockActivity with type 2. Unlike deposit, both paths pass available_fund
        // and ASSET_ID.
        withdrawal.setOnClickListener(v -> {
            MobclickAgent.onEvent(view.getContext(),"asset_list_show_for_withdraw_btn");
            String assetCode = assetUserList.get(groupPosition).getCoin_code().toLowerCase();
            if (!"cnc".equals(assetCode) && !"gusd".equals(assetCode)){
                Intent intent = new Intent(v.getContext(), BlockActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("coin_code",assetUserList.get(groupPosition).getCoin_code());
                intent.putExtra("available_fund",assetUserList.get(groupPosition).getAvailable_fund());
                intent.putExtra("show_scale",assetUserList.get(groupPosition).getShow_decimal());
                intent.putExtra("ASSET_ID",assetUserList.get(groupPosition).getAsset_id());
                intent.putExtra("coin_code_alias",assetUserList.get(groupPosition).getCoin_alias_code());
                v.getContext().startActivity(intent);
                return;
            }
            //CNC和GUSD需要校验用户等级
            UserDO user = QuabevikApplication.getLoginUser();
            if (user != null && user.getUser_level() > 1){
                Intent intent = new Intent(v.getContext(), BlockActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("coin_code",assetUserList.get(groupPosition).getCoin_code());
                intent.putExtra("available_fund",assetUserList.get(groupPosition).getAvailable_fund());
                intent.putExtra("show_scale",assetUserList.get(groupPosition).getShow_decimal());
                intent.putExtra("ASSET_ID",assetUserList.get(groupPosition).getAsset_id());
                intent.putExtra("coin_code_alias",assetUserList.get(groupPosition).getCoin_alias_code());
                v.getContext().startActivity(intent);
            }else {
                DialogUtils dialogUtils = new DialogUtils(view.getContext(),R.layout.non_identity_authentication_dialog);
                TextView tvBtn = dialogUtils.getView().findViewById(R.id.tv_btn);
                TextView tvIKnow = dialogUtils.getView().findViewById(R.id.tv_close);
                tvIKnow.setOnClickListener(i -> {
                    dialogUtils.dismiss();
                });
                tvBtn.setOnClickListener(i -> {
                    identifyJump(view.getContext());
                    dialogUtils.dismiss();
                });
                dialogUtils.show();
            }
        });
        // The ticker list is queried again at click time, so the popup gets current data even if
        // the row was bound earlier.
        trad.setOnClickListener(v -> {
            MobclickAgent.onEvent(view.getContext(),"asset_list_show_for_trade_btn");
            TradPopupWindow tradPopupWindow = new TradPopupWindow(v.getContext(), R.layout.fragment_trad);
            tradPopupWindow.setData(ExTickerDao.getAssetTickerByCoinCode(assetUserList.get(groupPosition).getCoin_code()));
            tradPopupWindow.show();
        });
        // setCompoundDrawables draws using the drawable's bounds, so each icon is given bounds
        // first. The _n icons are used for enabled buttons and the _uc icons for disabled ones.
        Drawable d1 = withdrawal.getResources().getDrawable(R.drawable.property_icon_tx_n);
        d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
        Drawable d2 = recharge.getResources().getDrawable(R.drawable.property_icon_cz_n);
        d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
        Drawable d3 = withdrawal.getResources().getDrawable(R.drawable.property_icon_tx_uc);
        d3.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
        Drawable d4 = recharge.getResources().getDrawable(R.drawable.property_icon_cz_uc);
        d4.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
        Drawable d5 = trad.getResources().getDrawable(R.drawable.property_icon_jy_n);
        d5.setBounds(0, 0, d5.getMinimumWidth(), d5.getMinimumHeight());
        Drawable d6 = trad.getResources().getDrawable(R.drawable.property_icon_jy_uc);
        d6.setBounds(0, 0, d6.getMinimumWidth(), d6.getMinimumHeight());
        // A coin with no asset ticker gets a greyed, non-clickable trade button. This runs after
        // setOnClickListener because that call makes a view clickable again.
        if (ExTickerDao.getAssetTickerByCoinCode(assetUserList.get(groupPosition).getCoin_code()).size() < 1){
            trad.setTextColor(Utils.getResourceColor(view.getContext(),R.color.bd4d6d5_42ffffff));
            trad.setClickable(false);
            trad.setCompoundDrawables(d6,null,null,null);
        }else {
            trad.setCompoundDrawables(d5, null, null, null);
            trad.setTextColor(Utils.getResourceColor(view.getContext(), R.color.b398155_ffffff));
            trad.setClickable(true);
        }
        // open_type controls which buttons are enabled: 1 enables both, 2 disables withdraw, 3
        // disables deposit, 4 disables both. Types 2 and 3 enable the other button, so a
        // recycled view does not keep its earlier state. Any other value leaves both buttons
        // untouched.
        switch (assetUserList.get(groupPosition).getOpen_type()) {
            case 1:
                withdrawal.setClickable(true);
                recharge.setClickable(true);
                withdrawal.setCompoundDrawables(d1, null, null, null);
                recharge.setCompoundDrawables(d2, null, null, null);
                recharge.setTextColor(Utils.getResourceColor(view.getContext(), R.color.b398155_ffffff));
                withdrawal.setTextColor(Utils.getResourceColor(view.getContext(), R.color.b398155_ffffff));
                break;
            case 2:
                withdrawal.setClickable(false);
                withdrawal.setCompoundDrawables(d3, null, null, null);
                withdrawal.setTextColor(Utils.getResourceColor(view.getContext(), R.color.bd4d6d5_42ffffff));
                recharge.setClickable(true);
                recharge.setCompoundDrawables(d2, null, null, null);
                recharge.setTextColor(Utils.getResourceColor(view.getContext(), R.color.b398155_ffffff));
                break;
            case 3:
                recharge.setClickable(false);
                recharge.setCompoundDrawables(d4, null, null, null);
                recharge.setTextColor(Utils.getResourceColor(view.getContext(), R.color.bd4d6d5_42ffffff));
                withdrawal.setClickable(true);
                withdrawal.setCompoundDrawables(d1, null, null, null);
                withdrawal.setTextColor(Utils.getResourceColor(view.getContext(), R.color.b398155_ffffff));
                break;
            case 4:
                withdrawal.setClickable(false);
                recharge.setClickable(false);
                withdrawal.setCompoundDrawables(d3, null, null, null);
                recharge.setCompoundDrawables(d4, null, null, null);
                recharge.setTextColor(Utils.getResourceColor(view.getContext(), R.color.bd4d6d5_42ffffff));
                withdrawal.setTextColor(Utils.getResourceColor(view.getContext(), R.color.bd4d6d5_42ffffff));
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself takes no selection; only its buttons react to taps.
        return false;
    }

    /**
     * Sends the user to the verification screen that matches their status. Without a loaded
     * status, it falls back to the login user's checking_level, where 2 opens the result screen.
     * Without a login user, that path opens the verification type selection.
     */
    private void identifyJump(Context context) {
        if (identifyStatus == null){
            UserDO loginUser = QuabevikApplication.getLoginUser();
            if (loginUser != null && loginUser.getChecking_level() == 2){
                context.startActivity(new Intent(context, IdentitySuccessActivity.class));
            }else {
                MobclickAgent.onEvent(context,"mine_account_vaidation_btn");
                context.startActivity(new Intent(context, IdentityAuthenticationSelectActivity.class));
            }
            return;
        }
        // Assumes getData() is non-null once a status is stored. A status outside 0–3 starts
        // nothing.
        switch (identifyStatus.getData().getStatus()){
            case 0:
                //认证类型选择
                MobclickAgent.onEvent(context,"mine_account_vaidation_btn");
                context.startActivity(new Intent(context, IdentityAuthenticationSelectActivity.class));
                break;
            case 1:
                //等待审核
                Intent intent = new Intent(context, IdentitySuccessActivity.class);
                intent.putExtra("type",0);
                context.startActivity(intent);
                break;
            case 2:
                //审核通过
                Intent intent1 = new Intent(context, IdentitySuccessActivity.class);
                intent1.putExtra("type",1);
                context.startActivity(intent1);
                break;
            case 3:
                //审核失败
                Intent intent2 = new Intent(context, IdentitySuccessActivity.class);
                intent2.putExtra("type",2);
                // The rejection reason is sent in Chinese or English according to the app
                // language.
                if (QuabevikApplication.isZhLanguage()){
                    intent2.putExtra(FiledConstants.CONTENT,identifyStatus.getData().getReason());
                }else {
                    intent2.putExtra(FiledConstants.CONTENT,identifyStatus.getData().getEn_reason());
                }
                context.startActivity(intent2);
                break;
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws at once.
     */
    public void setData(List<Asset.DataBean.AssetUserListBean> assetUserList) {
        this.assetUserList = assetUserList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; new tickers only affect valuations the next time rows are drawn.
     */
    public void setTickers(List<TickerDo> tickers) {
        this.tickers = tickers;
    }

    /**
     * Needs no refresh, because the status is read only when a verification dialog button is
     * tapped.
     */
    public void setIdentifyStatus(IdentifyStatus newData){
        this.identifyStatus = newData;
    }
}
