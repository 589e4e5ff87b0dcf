package com.quabevik.mvp.trad.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.mvp.hometab.bean.JumpEvent;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.trad.bean.Depth;
import com.quabevik.mvp.trad.dagger2.DaggerTradComponent;
import com.quabevik.mvp.trad.dagger2.TradModule;
import com.quabevik.mvp.trad.presenter.ITradPresenter;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.service.TickerSocketService;
import com.quabevik.utils.MarketSocketPackUtils;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.SnappingStepper;
import com.quabevik.widget.bar.BubbleSeekBar;
import com.quabevik.widget.button.TradSwitchButton;
import com.quabevik.widget.popuwindow.TradDepthSelPopupWindow;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The trade tab: the pair saved under "trad_ticker" (or brought by a JumpEvent), buy or sell
 * (the switch: opened = sell), limit or market order, price stepper, amount typed or taken as a
 * share of the available funds with the slider, total, order book and latest deals of the quote
 * socket, the pair's open orders with cancel, favourite star and the pair drawer.
 */
public class TradFragment extends BaseFragment implements ITradView, TickerReceiver.TickerListener, OnRefreshListener {

    @BindView(R.id.rv_tard_sell_handicap)
    RecyclerView rvTardSellHandicap;
    @BindView(R.id.rv_tard_buy_handicap)
    RecyclerView rvTardBuyHandicap;
    @BindView(R.id.rv_trad_cur_entrust_list)
    RecyclerView rvTradCurEntrustList;
    @BindView(R.id.dl_trad_parent)
    DrawerLayout dlTradParent;
    @BindView(R.id.vp_trad_left_page)
    ViewPager vpTardLeftPage;
    @BindView(R.id.mi_trad_left_tab)
    MagicIndicator miTradLeftTab;
    @BindView(R.id.tv_trad_rate)
    TextView tvTradRate;
    @BindView(R.id.tv_trad_coin_name)
    TextView tvTradCoinName;
    @BindView(R.id.tv_trad_horizonntal_platform)
    TextView tvTradHorizonntalPlatform;
    @BindView(R.id.tv_trad_horizonntal_price)
    TextView tvTradHorizonntalPrice;
    @BindView(R.id.rg_trad_horizontal_direction)
    RadioGroup rgTradHorizontalDirection;
    @BindView(R.id.rg_trad_horizontal_operation_direction)
    RadioGroup rgTradHorizontalOperationDirection;
    @BindView(R.id.tv_trad_horizontal_btn)
    TextView tvTradHorizontalBtn;
    @BindView(R.id.tv_trad_horizontal_operation_direction_2_text)
    TextView tvTradHorizontalOperationDirection2Text;
    @BindView(R.id.ss_trad_horizontal_add_sub)
    SnappingStepper ssTradHorizontalAddSub;
    @BindView(R.id.tv_trad_horizontal_available_fund)
    TextView tvTradHorizontalAvailableFund;
    @BindView(R.id.et_trad_amount)
    EditText etTradAmount;
    @BindView(R.id.tv_trad_total_price)
    TextView tvTradTotalPrice;
    @BindView(R.id.bsb_trad_progress)
    BubbleSeekBar bsbTradProgress;
    @BindView(R.id.tv_trad_amount_coin_name)
    TextView tvTradAmountCoinName;
    @BindView(R.id.tv_trad_horizontal_plaftfrom_price)
    TextView tvTradHorizontalPlaftfromPrice;
    @BindView(R.id.iv_trad_optional)
    ImageView ivTradOptional;
    @BindView(R.id.rl_trad_empty)
    RelativeLayout rlTradEmpty;
    @BindView(R.id.sb_trad_horizontal_switch)
    TradSwitchButton sbTradHorizontalSwitch;
    @BindView(R.id.ll_trade_depth_parent)
    LinearLayout llTradDepthParent;
    @BindView(R.id.rv_trade_vol_list)
    RecyclerView rvTradeVolList;
    @BindView(R.id.ll_trade_vol_parent)
    LinearLayout llTradeVolParent;
    @BindView(R.id.refresh_list)
    SmartRefreshLayout refreshList;
    @BindView(R.id.ll_horizontal_total_price_parent)
    LinearLayout llHorizontalTotalPriceParent;
    @BindView(R.id.ll_coin_trad_parent)
    LinearLayout llCoinTradParent;
    @Inject
    ITradPresenter iTradPresenter;

    private TickerDo currTicker;
    private boolean isLimit = true;
    /** Depth precision subscribed, one entry of the pair's depth_merge. */
    private String depthMerge;
    private Depth depth;
    private List<Asset.DataBean.AssetUserListBean> assets;
    private TickerReceiver tickerReceiver;
    /**
     * isViewReady stops visibility and event callbacks until onActivityCreated has bound
     * everything. isSubscribed pairs each subscribe with exactly one unsubscribe.
     */
    private boolean isCurrPage;
    private boolean isViewReady;
    private boolean isSubscribed;
    /** True while the slider writes the amount, so that the typed-amount path leaves the slider. */
    private boolean isAmountFromSlider;
    /** The first deals frame after a subscribe replaces the list, later ones add to it. */
    private boolean isVolFull;
    private TradHandicapAdapter sellAdapter;
    private TradHandicapAdapter buyAdapter;
    private TradVolAdapter volAdapter;
    private TradEntrustAdapter entrustAdapter;
    private List<String> marketTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trad, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTradComponent.builder()
                .appComponent(appComponent)
                .tradModule(new TradModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tickerReceiver = new TickerReceiver();
        // Listens only on the trade page's action, so frames subscribed by other pages do not
        // arrive here.
        getContext().registerReceiver(tickerReceiver, new IntentFilter(TickerSocketService.actionFor(MarketSocketPackUtils.PAGE_TRAD)));
        tickerReceiver.setTickerListener(this);
        // Undone in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);

        // The sell adapter shows the asks and the buy adapter the bids; see showDepth.
        sellAdapter = new TradHandicapAdapter(1);
        buyAdapter = new TradHandicapAdapter(2);
        volAdapter = new TradVolAdapter();
        entrustAdapter = new TradEntrustAdapter();
        setList(rvTardSellHandicap, sellAdapter);
        setList(rvTardBuyHandicap, buyAdapter);
        setList(rvTradeVolList, volAdapter);
        setList(rvTradCurEntrustList, entrustAdapter);
        // A tapped book level fills the price only for a limit order, because a market order shows
        // no price stepper.
        TradHandicapAdapter.HandicapClickListener pickPrice = price -> {
            if (isLimit) {
                ssTradHorizontalAddSub.setValue(price);
            }
        };
        sellAdapter.setHandicapClickListener(pickPrice);
        buyAdapter.setHandicapClickListener(pickPrice);
        // user_order_id must be numeric text or the parse throws. Side 1 becomes "sell", as it
        // does in the row.
        entrustAdapter.setCannelListener(order -> iTradPresenter.cannelOrder(Integer.parseInt(order.getUser_order_id()),
                order.getSide() == 1 ? "sell" : "buy", order.getMarket()));

        // Switching side rebuilds the form, and that also clears the amount and the slider.
        sbTradHorizontalSwitch.setSwitchListener(isOpen -> updateOrderForm());
        rgTradHorizontalDirection.setOnCheckedChangeListener((group, checkedId) -> {
            isLimit = checkedId == R.id.rb_trad_limit;
            updateOrderForm();
        });
        rgTradHorizontalOperationDirection.setOnCheckedChangeListener((group, checkedId) -> {
            // The order book and the deals list share one area, and only one of them shows.
            boolean showDeals = checkedId == R.id.rb_trad_deals;
            llTradDepthParent.setVisibility(showDeals ? View.GONE : View.VISIBLE);
            llTradeVolParent.setVisibility(showDeals ? View.VISIBLE : View.GONE);
        });
        // A new price changes both the valuation and the total. The amount is left as it is.
        ssTradHorizontalAddSub.setOnValueChangeListener(value -> {
            updatePlatformPrice();
            updateTotal();
        });
        etTradAmount.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A typed amount no longer matches a share of the funds, so the slider goes back
                // to 0. Amounts written by the slider keep it.
                if (!isAmountFromSlider) {
                    bsbTradProgress.setProgress(0);
                }
                updateTotal();
            }
        });
        bsbTradProgress.setOnProgressChangedListener((bar, progress, fromUser) -> {
            // Only user drags write the amount. setProgress calls from code must not feed back
            // into the field.
            if (fromUser) {
                setAmountByPercent(progress);
            }
        });
        refreshList.setOnRefreshListener(this);
        initDrawer();

        isViewReady = true;
        loadTicker();
        // A visibility hint that arrived before the views were ready returned early. Replaying it
        // now subscribes and loads user data.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    private void setList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // The lists sit inside the refreshing scroll view, so they do not scroll themselves.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded even before the views exist, so onActivityCreated and onReceive can use it.
        isCurrPage = isVisibleToUser;
        if (!isViewReady) {
            return;
        }
        if (isVisibleToUser) {
            // Another screen may have saved a new pair (asset row, market detail) meanwhile.
            loadTicker();
            subscribe();
            loadUserData();
        } else {
            // Hidden tab: the socket subscription is released. onReceive also ignores frames while
            // isCurrPage is false.
            unSubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login, the order management or the market detail screen.
        if (isCurrPage && isViewReady) {
            loadUserData();
        }
    }

    /**
     * Buy (1) or sell (2) of the market detail screen, or a pair picked from an asset row (1);
     * the pair itself is already saved under "trad_ticker".
     */
    @Subscribe
    public void onJumpEvent(JumpEvent event) {
        // Events that arrive before the views are bound are dropped. The saved pair is still
        // picked up when the tab becomes visible.
        if (!isViewReady) {
            return;
        }
        loadTicker();
        // Status 2 opens the switch, which means sell. Null or any other status means buy.
        sbTradHorizontalSwitch.setOpened(event.getStatus() != null && event.getStatus() == 2);
        updateOrderForm();
        // The event's depth is used only when it belongs to the pair shown. Otherwise the book
        // waits for the socket.
        if (event.getDepth() != null && event.getCurrTicker() != null && currTicker != null
                && TextUtils.equals(event.getCurrTicker().getCoin_market_code(), currTicker.getCoin_market_code())) {
            depth = event.getDepth();
            showDepth();
        }
    }

    /** Switches to the pair saved under "trad_ticker" when it is not the one shown. */
    private void loadTicker() {
        // The saved value is the pair's code in "base_quote" form, as the drawer writes it.
        TickerDo tickerDo = ExTickerDao.getTickerByCode(SharedPreferencesUtil.getString("trad_ticker", null));
        if (tickerDo == null) {
            // No pair saved, or the saved one is gone: the first pair of the list.
            tickerDo = ExTickerDao.getTickerByCode("");
        }
        // Same pair as shown: nothing is reset, so the price and amount survive a return to the
        // tab.
        if (tickerDo == null || (currTicker != null && currTicker.getCoin_market_code().equals(tickerDo.getCoin_market_code()))) {
            return;
        }
        // Read before unSubscribe clears the flag. Only a tab that was subscribed subscribes again
        // for the new pair.
        boolean wasSubscribed = isSubscribed;
        unSubscribe();
        currTicker = tickerDo;
        String longest = "";
        // The longest entry by text length becomes the default precision, and on a tie the first
        // one wins. For example, "0.01,0.0001" gives "0.0001".
        for (String merge : currTicker.getDepth_merge().split(",")) {
            if (merge.length() > longest.length()) {
                longest = merge;
            }
        }
        depthMerge = longest;
        // The old pair's book, deals, price, amount and orders are all cleared before the new pair
        // is shown.
        depth = null;
        sellAdapter.setData(null, 0, 0);
        buyAdapter.setData(null, 0, 0);
        volAdapter.clear();
        volAdapter.setScale(priceScale(), amountScale());
        ssTradHorizontalAddSub.setScale(priceScale());
        ssTradHorizontalAddSub.setValue(null);
        etTradAmount.setText("");
        bsbTradProgress.setProgress(0);
        entrustAdapter.setData(null);
        rlTradEmpty.setVisibility(View.VISIBLE);

        tvTradCoinName.setText(currTicker.getCoin_market_alias().replace("_", "/").toUpperCase());
        ivTradOptional.setAlpha(currTicker.getOptional() == 1 ? 1f : 0.5f);
        ((TextView) getView().findViewById(R.id.tv_trad_horizonntal_depth_sel)).setText(depthMerge);
        tvTradHorizonntalPrice.setText("--");
        tvTradHorizonntalPlatform.setText("");
        tvTradRate.setText("");
        updateOrderForm();
        // Not subscribed: subscription and user data wait for setUserVisibleHint(true).
        if (wasSubscribed) {
            subscribe();
            loadUserData();
        }
    }

    private void subscribe() {
        // Needs depthMerge to be set by loadTicker first. isVolFull makes the first deals frame of
        // this subscription replace the list.
        if (currTicker != null && !isSubscribed) {
            isVolFull = true;
            iTradPresenter.marketSubscribe(currTicker, depthMerge);
            isSubscribed = true;
        }
    }

    private void unSubscribe() {
        if (isSubscribed) {
            iTradPresenter.marketUnSubscribe();
            isSubscribed = false;
        }
    }

    private void loadUserData() {
        if (currTicker == null) {
            return;
        }
        updateSubmitText();
        // Logged out: no requests are sent, and balances and orders are cleared locally.
        if (QuabevikApplication.getLoginUser() != null) {
            iTradPresenter.getCurrMarketEntrust(currTicker.getCoin_market_code());
            iTradPresenter.getAssetList();
        } else {
            assets = null;
            setCurrEntrust(null);
            updateAvailable();
        }
    }

    private int priceScale() {
        return Utils.getTickerShowScale(currTicker);
    }

    private int amountScale() {
        // amount_decimal must be integer text. For example, "4" means amounts to 0.0001.
        return Integer.parseInt(currTicker.getAmount_decimal());
    }

    private boolean isBuy() {
        // Switch opened means sell, closed means buy.
        return !sbTradHorizontalSwitch.isOpened();
    }

    private String baseCoin() {
        // Codes are "base_quote". For example, "eth_btc" has base eth and quote btc; a code
        // without "_" makes quoteCoin throw.
        return currTicker.getCoin_market_code().split("_")[0];
    }

    private String quoteCoin() {
        return currTicker.getCoin_market_code().split("_")[1];
    }

    /** Side, order type and pair decide the form's labels, colours and which rows show. */
    private void updateOrderForm() {
        if (currTicker == null) {
            return;
        }
        boolean buy = isBuy();
        int color = Utils.getResourceColor(getContext(), buy ? R.color.f50b577 : R.color.fee6a5e);
        tvTradHorizontalBtn.setBackgroundColor(color);
        bsbTradProgress.setSecondTrackColor(color);
        updateSubmitText();
        ssTradHorizontalAddSub.setVisibility(isLimit ? View.VISIBLE : View.GONE);
        tvTradHorizontalPlaftfromPrice.setVisibility(isLimit ? View.VISIBLE : View.GONE);
        tvTradHorizontalOperationDirection2Text.setVisibility(isLimit ? View.GONE : View.VISIBLE);
        // A market order has no price, so its total is not known beforehand.
        llHorizontalTotalPriceParent.setVisibility(isLimit ? View.VISIBLE : View.GONE);
        // A market buy is given as the quote money to spend, everything else as the base amount.
        boolean money = !isLimit && buy;
        tvTradAmountCoinName.setText((money ? quoteCoin() : baseCoin()).toUpperCase());
        etTradAmount.setHint(Utils.getResourceString(money ? R.string.zong_e : R.string.shu_liang));
        // After a change of side or order type the old amount is in a different unit, so it is
        // cleared.
        etTradAmount.setText("");
        bsbTradProgress.setProgress(0);
        updateAvailable();
        updatePlatformPrice();
        updateTotal();
    }

    private void updateSubmitText() {
        if (QuabevikApplication.getLoginUser() == null) {
            tvTradHorizontalBtn.setText(Utils.getResourceString(R.string.deng_lu));
        } else {
            tvTradHorizontalBtn.setText(Utils.getResourceString(isBuy() ? R.string.buy : R.string.sell) + " " + baseCoin().toUpperCase());
        }
    }

    private BigDecimal available() {
        // A buy spends the quote coin and a sell spends the base coin.
        String coin = isBuy() ? quoteCoin() : baseCoin();
        if (assets != null) {
            for (Asset.DataBean.AssetUserListBean asset : assets) {
                if (coin.equalsIgnoreCase(asset.getCoin_code())) {
                    return decimal(asset.getAvailable_fund());
                }
            }
        }
        // A missing balance row, or no asset list at all, counts as 0.
        return BigDecimal.ZERO;
    }

    private void updateAvailable() {
        String coin = isBuy() ? quoteCoin() : baseCoin();
        tvTradHorizontalAvailableFund.setText(Utils.getResourceString(R.string.ke_yong) + " "
                + available().stripTrailingZeros().toPlainString() + " " + coin.toUpperCase());
    }

    /**
     * Null, empty or unparsable text reads as 0, so callers test signum instead of catching
     * exceptions.
     */
    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** The slider's share of the available funds, as the amount field's unit (cut, not rounded). */
    private void setAmountByPercent(int percent) {
        // Dividing by 100 always ends, so this divide cannot throw. For example, 12.5 available at
        // 30 gives 3.750.
        BigDecimal share = available().multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100));
        BigDecimal amount;
        if (!isLimit && isBuy()) {
            // A market buy's amount is quote money, cut to the price scale.
            amount = share.setScale(priceScale(), RoundingMode.DOWN);
        } else if (isBuy()) {
            BigDecimal price = decimal(ssTradHorizontalAddSub.getValue());
            // A limit buy turns the money into base amount at the stepper price. For example, 3.75
            // at price 2.5 with 4 amount decimals gives 1.5000. An empty or zero price gives 0.
            amount = price.signum() > 0 ? share.divide(price, amountScale(), RoundingMode.DOWN) : BigDecimal.ZERO;
        } else {
            // A sell's share is already a base amount.
            amount = share.setScale(amountScale(), RoundingMode.DOWN);
        }
        // Set around the write so the text listener does not reset the slider that caused it.
        isAmountFromSlider = true;
        // 0 leaves the field empty, which shows the hint again.
        etTradAmount.setText(amount.signum() > 0 ? amount.toPlainString() : "");
        etTradAmount.setSelection(etTradAmount.getText().length());
        isAmountFromSlider = false;
    }

    private void updateTotal() {
        // Market orders hide the total, so there is nothing to compute.
        if (currTicker == null || !isLimit) {
            return;
        }
        // An empty field counts as 0. For example, price 2.5 × amount 1.5 = 3.75, which at price
        // scale 1 is cut to 3.7.
        BigDecimal total = decimal(ssTradHorizontalAddSub.getValue()).multiply(decimal(etTradAmount.getText().toString()));
        tvTradTotalPrice.setText(total.setScale(priceScale(), RoundingMode.DOWN).toPlainString() + " " + quoteCoin().toUpperCase());
    }

    /** ≈ the stepper's price in the chosen valuation currency. */
    private void updatePlatformPrice() {
        if (currTicker == null) {
            return;
        }
        // Valued with the quote coin's rate from QuabevikApplication. An empty price shows ≈0.
        double value = decimal(ssTradHorizontalAddSub.getValue()).doubleValue() * QuabevikApplication.getRate(quoteCoin());
        tvTradHorizontalPlaftfromPrice.setText("≈" + Utils.getScientificCountingMethodAfterData(value, 2) + Utils.getCurrency());
    }

    @OnClick({R.id.tv_trad_coin_name, R.id.tv_trad_horizontal_btn, R.id.iv_trad_optional, R.id.iv_trad_market_list,
            R.id.tv_trad_all_order, R.id.iv_trad_collapse, R.id.iv_trad_market_detail, R.id.tv_trad_horizonntal_depth_sel})
    public void onClick(View view) {
        // With no pair yet every button does nothing, including the login jump of the submit
        // button.
        if (currTicker == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_trad_coin_name:
            case R.id.iv_trad_market_list:
                // Favourites may have changed since the drawer was last filled.
                vpTardLeftPage.getAdapter().notifyDataSetChanged();
                dlTradParent.openDrawer(GravityCompat.START);
                break;
            case R.id.iv_trad_collapse:
                dlTradParent.closeDrawers();
                break;
            case R.id.tv_trad_horizontal_btn:
                submit();
                break;
            case R.id.iv_trad_optional:
                if (QuabevikApplication.getLoginUser() != null) {
                    if (currTicker.getOptional() == 1) {
                        iTradPresenter.cannelOptional(currTicker.getCoin_market_code());
                    } else {
                        iTradPresenter.addOptional(currTicker.getCoin_market_code(), currTicker.getId());
                    }
                } else if (currTicker.getOptional() == 1) {
                    // Logged out, the favourite is only kept on the device.
                    cannelOptionalSuccess();
                } else {
                    addOptionalSuccess();
                }
                break;
            case R.id.tv_trad_all_order:
                startActivity(new Intent(getContext(), QuabevikApplication.getLoginUser() != null ? OrderActivity.class : LoginActivity.class));
                break;
            case R.id.iv_trad_market_detail:
                Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                intent.putExtra("coin_code", currTicker.getCoin_market_code());
                startActivity(intent);
                break;
            case R.id.tv_trad_horizonntal_depth_sel:
                new TradDepthSelPopupWindow(getContext(), Arrays.asList(currTicker.getDepth_merge().split(",")), depthMerge, merge -> {
                    // The book is dropped because its levels are at the old precision. A new
                    // subscription is needed for the new precision.
                    depthMerge = merge;
                    ((TextView) view).setText(merge);
                    depth = null;
                    unSubscribe();
                    subscribe();
                }).showAsDropDown(view);
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (QuabevikApplication.getLoginUser() == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        String price = ssTradHorizontalAddSub.getValue();
        String amount = etTradAmount.getText().toString().trim();
        // A market order sends no price, so only a limit order needs a price above 0.
        if (isLimit && decimal(price).signum() <= 0) {
            ToastUtils.showMessage("AS01");
            return;
        }
        if (decimal(amount).signum() <= 0) {
            ToastUtils.showMessage("ME11");
            return;
        }
        String side = isBuy() ? "buy" : "sell";
        if (isLimit) {
            // The amount goes out as the trimmed text, without rescaling.
            iTradPresenter.submitDirection0(currTicker.getCoin_market_code(), side, amount, price);
        } else {
            iTradPresenter.submitDirection1(currTicker.getCoin_market_code(), side, amount);
        }
    }

    @Override
    public void setCurrEntrust(List<OrderManageVO.DataBean> data) {
        entrustAdapter.setData(data);
        // The empty view shows for null and for an empty list.
        rlTradEmpty.setVisibility(Utils.checkList(data) == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAssetList(List<Asset.DataBean.AssetUserListBean> assets) {
        this.assets = assets;
        updateAvailable();
    }

    @Override
    public void submitSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.xia_dan_cheng_gong));
        etTradAmount.setText("");
        bsbTradProgress.setProgress(0);
        // Orders and balances both changed, so both are reloaded.
        loadUserData();
    }

    @Override
    public void cannelOrderSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.yi_che_dan));
        loadUserData();
    }

    @Override
    public void addOptionalSuccess() {
        // changeOption is called for both add and cancel. The optional flag is then set to a fixed
        // value, so the view does not depend on it toggling.
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        currTicker.setOptional(1);
        ivTradOptional.setAlpha(1f);
    }

    @Override
    public void cannelOptionalSuccess() {
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        currTicker.setOptional(0);
        ivTradOptional.setAlpha(0.5f);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-subscribing makes the next frames rebuild the book and the deals list.
        unSubscribe();
        subscribe();
        loadUserData();
        // The spinner stops at once. The data arrives later through the callbacks and the socket.
        refreshList.finishRefresh();
    }

    /**
     * Quote socket frames of the trade channel: today.update (ticker), depth.update (full or
     * increment) and deals.update of the shown pair; order pushes ("user.order") are not for here.
     */
    @Override
    public void onReceive(String message) {
        // Frames that arrive while the tab is hidden, or before a pair is known, are ignored.
        if (!isCurrPage || currTicker == null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(message);
        if ("user.order".equals(jsonObject.getString("channel"))) {
            return;
        }
        String method = jsonObject.getString("method");
        JSONArray params = jsonObject.getJSONArray("params");
        if (params == null || params.isEmpty()) {
            return;
        }
        String code = currTicker.getCoin_market_code();
        if ("today.update".equals(method)) {
            if (code.equals(params.getString(0))) {
                // Turned back into text so fastjson builds a TickerData from the object.
                currTicker.setResultBean(JSON.parseObject(JSON.toJSONString(params.getJSONObject(1)), TickerData.class));
                showTicker();
            }
        } else if ("depth.update".equals(method)) {
            // The pair's code is the third param when present. Frames without it are taken as
            // belonging to the shown pair.
            if (params.size() > 2 && !code.equals(params.getString(2))) {
                return;
            }
            Depth update = JSON.parseObject(JSON.toJSONString(params.getJSONObject(1)), Depth.class);
            // A true first param marks a full snapshot. An increment that arrives with no book yet
            // also replaces it.
            if (params.getBooleanValue(0) || depth == null) {
                depth = update;
            } else {
                depth.setAsks(mergeLevels(depth.getAsks(), update.getAsks(), false));
                depth.setBids(mergeLevels(depth.getBids(), update.getBids(), true));
            }
            showDepth();
        } else if ("deals.update".equals(method)) {
            // ["<code>", [{time, price, amount, type}, …]]; the deals may come oldest first.
            if (params.get(0) instanceof String && !code.equals(params.getString(0))) {
                // A frame whose first param is not text carries no code and is accepted.
                return;
            }
            List<JSONObject> deals = new ArrayList<>();
            // Every array among the params is read as deals, so the code string is skipped.
            for (Object item : params) {
                if (item instanceof JSONArray) {
                    for (Object deal : (JSONArray) item) {
                        deals.add((JSONObject) deal);
                    }
                }
            }
            // Newest first, whatever order the frame used. A deal with no time counts as 0 and
            // sorts last.
            Collections.sort(deals, (a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            volAdapter.addData(deals, isVolFull);
            isVolFull = false;
        }
    }

    /**
     * Merges increment levels into one side by exact price text: an amount of 0 removes a level;
     * bids are kept highest first, asks lowest first, at most 20.
     */
    private static List<List<String>> mergeLevels(List<List<String>> levels, List<List<String>> update, boolean desc) {
        // Works on a copy, so the lists held by depth are not changed in place.
        List<List<String>> merged = levels == null ? new ArrayList<>() : new ArrayList<>(levels);
        if (update != null) {
            for (List<String> level : update) {
                for (int i = 0; i < merged.size(); i++) {
                    // Matching is by exact text, so "0.10" and "0.1" are different levels.
                    if (merged.get(i).get(0).equals(level.get(0))) {
                        merged.remove(i);
                        break;
                    }
                }
                // An amount of 0 or unparsable text only removes the level; a positive amount
                // replaces it.
                if (decimal(level.get(1)).signum() > 0) {
                    merged.add(level);
                }
            }
        }
        // Sorted by numeric price, not by text.
        Collections.sort(merged, (a, b) -> desc ? decimal(b.get(0)).compareTo(decimal(a.get(0))) : decimal(a.get(0)).compareTo(decimal(b.get(0))));
        // Only the 20 best levels are kept. For example, 25 bids keep the 20 highest.
        return merged.size() > 20 ? new ArrayList<>(merged.subList(0, 20)) : merged;
    }

    private void showDepth() {
        // Price decimals come from the precision. "0.0100" strips to 0.01, scale 2; "10" gives
        // scale -1, which is raised to 0.
        int scale = Math.max(0, new BigDecimal(depthMerge).stripTrailingZeros().scale());
        sellAdapter.setData(depth.getAsks(), scale, amountScale());
        buyAdapter.setData(depth.getBids(), scale, amountScale());
    }

    /** Last price, change since the open and ≈ valuation; the empty price field takes the last. */
    private void showTicker() {
        TickerData ticker = currTicker.getResultBean();
        double last = Double.parseDouble(ticker.getLast());
        double open = Double.parseDouble(ticker.getOpen());
        // An open of 0 shows 0 instead of dividing by zero. For example, open 2 and last 2.1 give
        // 0.05, shown as +5 with 2 decimals.
        double chg = open == 0 ? 0 : (last - open) / open;
        int color = Utils.getResourceColor(getContext(), chg >= 0 ? R.color.f50b577 : R.color.fee6a5e);
        tvTradHorizonntalPrice.setText(Utils.getScientificCountingMethodAfterData(last, priceScale()));
        tvTradHorizonntalPrice.setTextColor(color);
        tvTradRate.setText((chg >= 0 ? "+" : "") + Utils.getScientificCountingMethodAfterData(chg * 100, 2) + "%");
        tvTradRate.setTextColor(color);
        tvTradHorizonntalPlatform.setText("≈" + Utils.getScientificCountingMethodAfterData(last * QuabevikApplication.getRate(quoteCoin()), 2)
                + Utils.getCurrency());
        // Only an empty price takes the last price. A price the user set is kept.
        if (TextUtils.isEmpty(ssTradHorizontalAddSub.getValue())) {
            ssTradHorizontalAddSub.setValue(ticker.getLast());
        }
    }

    /** The pair drawer: one page of pairs per market title (favourites first). */
    private void initDrawer() {
        marketTitles = ExTickerDao.getMarket(true);
        vpTardLeftPage.setAdapter(new TradLeftPageAdapter(marketTitles, pair -> {
            // Saves the code form, with "/" turned back into "_". loadTicker then switches only if
            // it is a different pair.
            SharedPreferencesUtil.putString("trad_ticker", pair.replace("/", "_"));
            dlTradParent.closeDrawers();
            loadTicker();
        }));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return marketTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Utils.getResourceColor(context, R.color.b999999_e6ffffff));
                titleView.setSelectedColor(Utils.getResourceColor(context, R.color.f398155));
                titleView.setText(marketTitles.get(index).toUpperCase());
                titleView.setOnClickListener(v -> vpTardLeftPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getResourceColor(context, R.color.f398155));
                indicator.setMode(1);
                return indicator;
            }
        });
        miTradLeftTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miTradLeftTab, vpTardLeftPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what onActivityCreated set up. The guards make a destroy that comes before setup,
        // or a repeated one, do nothing.
        unSubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (tickerReceiver != null) {
            getContext().unregisterReceiver(tickerReceiver);
            tickerReceiver = null;
        }
    }
}
