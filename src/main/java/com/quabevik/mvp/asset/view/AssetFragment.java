/*
 * Shows the user's balances on two pages chosen by the top ViewPager: page 0 is the spot list
 * (Asset) and page 1 the C2C list, and both share one ExpandableListView whose adapter is swapped
 * by page. The presenter loads data when the tab becomes visible, on resume and on page change,
 * then calls back setExpandableListViewData, getC2cAssetListSuccess and setTopBtc. Each callback
 * keeps the unfiltered list and derives the shown rows from the search text and the hide-zero
 * switch; spot rows also put in-market coins first. Ticker broadcasts update prices in place
 * during a short window after loading.
 */
package com.quabevik.mvp.asset.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.asset.dagger2.AssetModule;
import com.quabevik.mvp.asset.dagger2.DaggerAssetComponent;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.mvp.hometab.bean.JumpLastEvent;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.widget.WaveSideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：资产Fragment
 */
public class AssetFragment extends BaseFragment implements IAssetView, TickerReceiver.TickerListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.elv_asset_list)
    ExpandableListView elvAssetList;
    @BindView(R.id.wsb_asset_bg)
    WaveSideBar wsbAssetBg;
    @BindView(R.id.ll_page_empty)
    LinearLayout llPageEmpty;
    @BindView(R.id.iv_asset_hide)
    ImageView ivAssetHide;
    @BindView(R.id.vp_asset_top_list)
    ViewPager vpAssetTopList;
    @BindView(R.id.rl_asset_top_parent)
    RelativeLayout rlAssetTopParent;
    @BindView(R.id.switch_asset)
    Switch switchAsset;
    @BindView(R.id.iv_asset_clear)
    ImageView ivAssetClear;
    @BindView(R.id.et_asset_search)
    EditText etAssetSearch;
    @Inject
    IAssetPresenter iAssetPresenter;
    /**
     * Cached so that a spot adapter built later still receives the status in
     * setExpandableListViewData.
     */
    private IdentifyStatus identifyStatus;
    private ExpandableListAdapter expandableListAdapter;
    private C2cAssetExpandableListAdapter c2cAssetExpandableListAdapter;
    /**
     * Set from setUserVisibleHint; onResume reloads only while this is true.
     */
    private boolean isCurrPage;
    /**
     * Static, so the hidden/shown choice is shared by every instance of this fragment for the life
     * of the process; true means the totals are hidden.
     */
    private static boolean isHideTotalPrice;
    /**
     * Loaded once in onActivityCreated and handed to the spot adapter, so the in-place updates in
     * onReceive reach the rows.
     */
    private List<TickerDo> tickerDos;//显示的行情列表
    private TickerReceiver tickerReceiver;//全局通知接收器
    /**
     * Last value given to setTopBtc; isShowTopPrice passes it back to the pager when the totals
     * are shown again.
     */
    private double btcAsset;
    private AssetTopViewPager assetTopViewPager;//资产的Top-viewPager的适配器
    /**
     * The C2C rows currently shown, after the search and hide-zero filters.
     */
    private ArrayList<C2cAsset.DataBean.C2CAssetListBean> c2cAssetUserList;
    /**
     * Mirrors the switch; when true, rows whose total fund is not above zero are left out of both
     * lists.
     */
    private boolean isHide;
    private List<C2cAsset.DataBean.C2CAssetListBean> allC2CAssetList;//C2c所有币
    /**
     * The spot rows currently shown. It stays null until the first spot load, and until then the
     * switch and side-bar handlers do nothing.
     */
    private List<Asset.DataBean.AssetUserListBean> assetUserList;
    /**
     * Gate for onReceive: true from the page-0 load in setUserVisibleHint until 1500 ms later.
     */
    boolean isSocketConnect;
    /**
     * Unfiltered spot list from the presenter; every spot filter starts again from it.
     */
    private List<Asset.DataBean.AssetUserListBean> allAssetUserList;
    /**
     * Delayed loads are posted on the looper of the thread that created the fragment.
     */
    private Handler hander = new Handler();
    /**
     * Selected top page (0 spot, 1 C2C); the load callbacks use it to decide which adapter to
     * install.
     */
    private int currPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the returned view is attached by the fragment
        // framework; ButterKnife then fills the @BindView fields and wires onClick.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_asset, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered on the context here and unregistered in onDestroy; messages with action
        // "com.asset" reach onReceive through the listener.
        tickerReceiver = new TickerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.asset");
        getContext().registerReceiver(tickerReceiver, filter);
        tickerReceiver.setTickerListener(this);

        tickerDos = ExTickerDao.getShowTickers();

        // Child fragment manager because the top pages live inside this fragment.
        assetTopViewPager = new AssetTopViewPager(getChildFragmentManager());
        vpAssetTopList.setAdapter(assetTopViewPager);
        vpAssetTopList.addOnPageChangeListener(this);

        elvAssetList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Index of the one expanded group, so at most one group is open at a time; -1 while
            // none is open.
            private int sign = -1;

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Example: tapping group 2 with none open expands 2; tapping 5 then collapses 2
                // and expands 5; tapping 5 again collapses it and resets sign to -1.
                if (sign == -1) {
                    elvAssetList.expandGroup(groupPosition);
                    elvAssetList.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                } else if (sign == groupPosition) {
                    elvAssetList.collapseGroup(sign);
                    sign = -1;
                } else {
                    elvAssetList.collapseGroup(sign);
                    elvAssetList.expandGroup(groupPosition);
                    elvAssetList.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                }
                // Returning true consumes the click, so the list's own expand toggle does not run
                // on top of this one.
                return true;
            }
        });
        // Removes the default expand arrow from group rows.
        elvAssetList.setGroupIndicator(null);

        // Before the first spot load assetUserList is null, so a toggle then is ignored and isHide
        // keeps its old value.
        switchAsset.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (assetUserList != null) {
                assetUserList.clear();
                MobclickAgent.onEvent(getContext(), "asset_hidden_no_money_coin");
                isHide = isChecked;
                // With no search text the market ordering is reapplied; otherwise the current
                // search is rerun with the new hide setting.
                if (TextUtils.isEmpty(etAssetSearch.getText())) {
                    updateCoinCoinData();
                    updateFbData();
                } else {
                    findCoinCoinData(String.valueOf(etAssetSearch.getText()));
                    findFBData(String.valueOf(etAssetSearch.getText()));
                }
            }
        }));

        // s is the letter tapped on the side bar.
        wsbAssetBg.setOnSelectIndexItemListener(s -> {
            Log.e("TAG", s);
            if (assetUserList != null) {
                String exmarket = exmarket();
                int totalMarketSize = 0;
                // Counts the leading in-market rows. Example: market string "BTC,ETH," and rows
                // [BTC, ETH, ADA, BCH] give 2, so tapping "b" selects row 3 (BCH), not BTC.
                while (totalMarketSize < assetUserList.size() && exmarket.contains(assetUserList.get(totalMarketSize).getCoin_code())) {
                    totalMarketSize++;
                }
                // Scans only past the leading in-market rows, the block that updateCoinCoinData
                // puts first; the first coin whose code starts with the tapped letter is scrolled to.
                for (int i = totalMarketSize; i < assetUserList.size(); i++) {
                    // Compares the first character of the coin code, ignoring case.
                    String code = assetUserList.get(i).getCoin_code().substring(0, 1);
                    if (s.toLowerCase().equals(code.toLowerCase())) {
                        elvAssetList.setSelectedGroup(i);
                        //当前资产位置
                        return;
                    }
                }
            }
        });

        etAssetSearch.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear button is shown only while there is search text.
                if (TextUtils.isEmpty(etAssetSearch.getText())) {
                    ivAssetClear.setVisibility(View.GONE);
                } else {
                    ivAssetClear.setVisibility(View.VISIBLE);
                }
                // Both lists are filtered on every keystroke; an empty string matches every coin.
                findFBData(String.valueOf(s));
                findCoinCoinData(String.valueOf(s));
            }
        });


        // Applies the remembered choice of hiding the totals (isShowTopPrice flips it, so it is
        // flipped back first).
        if (QuabevikApplication.getLoginUser() != null) {
            isHideTotalPrice = !isHideTotalPrice;
        }
        isShowTopPrice();
    }

    /**
     * 搜索c2c数据
     *
     * @param s
     */
    private void findFBData(String s) {
        if (c2cAssetExpandableListAdapter == null) {
            return;
        }
        if (allC2CAssetList != null) {
            if (isHide) {
                if (c2cAssetUserList == null) {
                    c2cAssetUserList = new ArrayList<>();
                }
                // When hiding, the existing list is cleared and refilled; otherwise a fresh list
                // is built.
                c2cAssetUserList.clear();
                for (C2cAsset.DataBean.C2CAssetListBean c2CAssetListBean : allC2CAssetList) {
                    if (c2CAssetListBean.getTotal_fund() > 0 && c2CAssetListBean.getCoin_code().toLowerCase().contains(s.toLowerCase())) {
                        c2cAssetUserList.add(c2CAssetListBean);
                    }
                }
            } else {
                c2cAssetUserList = new ArrayList<>();
                for (C2cAsset.DataBean.C2CAssetListBean c2CAssetListBean : allC2CAssetList) {
                    if (c2CAssetListBean.getCoin_code().toLowerCase().contains(s.toLowerCase())) {
                        c2cAssetUserList.add(c2CAssetListBean);
                    }
                }
            }
            c2cAssetExpandableListAdapter.setData(c2cAssetUserList);
        }
    }

    /**
     * 搜索币币数据
     *
     * @param s
     */
    private void findCoinCoinData(String s) {
        if (allAssetUserList == null) {
            return;
        }
        List<Asset.DataBean.AssetUserListBean> lt = new ArrayList<>();
        for (Asset.DataBean.AssetUserListBean item : allAssetUserList) {
            if (item.getCoin_alias_code().toLowerCase().contains(s.toLowerCase())) {
                lt.add(item);
            }
        }
        if (assetUserList != null) {
            assetUserList.clear();
            if (isHide) {
                for (Asset.DataBean.AssetUserListBean item : lt) {
                    // Total fund arrives as a string and is parsed here; a value that is not a
                    // number throws NumberFormatException.
                    if (Double.parseDouble(item.getTotal_fund()) > 0) {
                        assetUserList.add(item);
                    }
                }
            } else {
                // Not hiding replaces the reference, so the adapter gets a new list rather than
                // the cleared one.
                assetUserList = new ArrayList<>(lt);
            }
            expandableListAdapter.setData(assetUserList);
        }
    }

    /**
     * Bound through ButterKnife to the hide and clear icons.
     */
    @OnClick({R.id.iv_asset_hide, R.id.iv_asset_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_asset_hide:
                isShowTopPrice();
                break;
            case R.id.iv_asset_clear:
                // Clearing the text already triggers the text watcher with an empty search; the
                // calls below then redo the spot list with its market-first order, which the
                // search path does not apply.
                etAssetSearch.setText("");
                updateFbData();
                // Guard needed because updateCoinCoinData walks allAssetUserList.
                if (allAssetUserList != null) {
                    updateCoinCoinData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否现显示top价格
     */
    public void isShowTopPrice() {
        // Toggles the flag, icon and pager display; logged-out users get no change. Showing also
        // pushes the stored btcAsset back to the pager.
        if (QuabevikApplication.getLoginUser() != null) {
            if (isHideTotalPrice) {
                isHideTotalPrice = false;
                ivAssetHide.setImageResource(R.drawable.property_icon_show);
                setTopBtc(btcAsset);
                assetTopViewPager.setIsShow(true);
            } else {
                isHideTotalPrice = true;
                ivAssetHide.setImageResource(R.drawable.property_icon_hide);
                assetTopViewPager.setIsShow(false);
                //隐藏资产
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 199 is the request code setUserVisibleHint uses when it starts LoginActivity; only
        // result code 200 is handled.
        if (requestCode == 199 && resultCode == 200) {
            if (QuabevikApplication.getLoginUser() != null) {
                // Loads what showing the tab loads: balances, rates and the prices that value them.
                setUserVisibleHint(true);
            } else {
                // Still logged out after the login screen, so a JumpLastEvent is posted on the
                // default EventBus.
                EventBus.getDefault().post(new JumpLastEvent());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        if (tickerReceiver != null) {
            getActivity().unregisterReceiver(tickerReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab that is currently shown reloads both lists when resumed; a logged-out user
        // causes a JumpLastEvent instead.
        if (isCurrPage) {
            if (QuabevikApplication.getLoginUser() != null) {
                iAssetPresenter.getAssetList();
                iAssetPresenter.getC2cAssetList();
                ivAssetHide.setVisibility(View.VISIBLE);
            } else {
                EventBus.getDefault().post(new JumpLastEvent());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrPage = isVisibleToUser;
        if (isVisibleToUser) {
            try {
                getUserIdentifyStatus();
                if (QuabevikApplication.getLoginUser() != null) {
                    // Page 0 fetches the rate at once, the C2C list after 100 ms, and the spot
                    // list with coin data after 300 ms; page 1 fetches only the C2C list after 300
                    // ms.
                    if (currPosition == 0) {
                        iAssetPresenter.getRate();
                        isSocketConnect = true;
                        hander.postDelayed(() -> iAssetPresenter.getC2cAssetList(), 100);
                        hander.postDelayed(() -> {
                            iAssetPresenter.getAssetList();
                            iAssetPresenter.getCoinData();
                        }, 300);


                        hander.postDelayed(() -> {
                            // Ends the ticker window opened above, so later broadcasts are ignored
                            // by onReceive.
                            iAssetPresenter.cannelCoinData();
                            isSocketConnect = false;
                        }, 1500);
                    } else {
                        hander.postDelayed(() -> iAssetPresenter.getC2cAssetList(), 300);
                    }
                    ivAssetHide.setVisibility(View.VISIBLE);
                } else {
                    // Logged out: the empty page is shown, the list and hide icon are hidden, and
                    // the login screen is opened with request code 199.
                    llPageEmpty.setVisibility(View.VISIBLE);
                    elvAssetList.setVisibility(View.GONE);
                    ivAssetHide.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivityForResult(intent, 199);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The identify status is requested only for users whose level is 1.
     */
    private void getUserIdentifyStatus() {
        UserDO loginUser = QuabevikApplication.getLoginUser();
        if (loginUser != null) {
            if (loginUser.getUser_level() == 1) {
                iAssetPresenter.getIdentifyStatus();
            }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with an AssetModule for this view and injects
        // iAssetPresenter; the presenter must be injected before any load method runs.
        DaggerAssetComponent.builder().appComponent(appComponent).assetModule(new AssetModule(this))
                .build().inject(this);
    }

    @Override
    public void getAssetListFail() {
    }

    @Override
    public void setExpandableListViewData(List<Asset.DataBean.AssetUserListBean> assetUserList) {
        // The presenter's list becomes the unfiltered source, and a copy becomes the shown rows so
        // filtering never alters the source.
        allAssetUserList = assetUserList;
        this.assetUserList = new ArrayList<>(allAssetUserList);
        // The adapter is rebuilt only on page 0; on page 1 the spot data is stored without being
        // shown. If no page-0 load has happened yet, nothing more is done here.
        if (currPosition == 0) {
            this.expandableListAdapter = new ExpandableListAdapter();
            this.expandableListAdapter.setData(this.assetUserList);
            this.expandableListAdapter.setTickers(tickerDos);
            elvAssetList.setAdapter(this.expandableListAdapter);
        }
        if (expandableListAdapter == null) {
            return;
        }

        // The empty-state check uses the adapter filled with the full list, before the hide and
        // search filters run.
        if (expandableListAdapter.getGroupCount() == 0) {
            llPageEmpty.setVisibility(View.VISIBLE);
            elvAssetList.setVisibility(View.GONE);
        } else {
            llPageEmpty.setVisibility(View.GONE);
            elvAssetList.setVisibility(View.VISIBLE);
        }

        // Reapplies the market ordering, or the current search, to the freshly loaded rows.
        if (TextUtils.isEmpty(etAssetSearch.getText())) {
            updateCoinCoinData();
        } else {
            findCoinCoinData(String.valueOf(etAssetSearch.getText()));
        }


        // Hands over a status that arrived before this adapter was built.
        if (identifyStatus != null) {
            expandableListAdapter.setIdentifyStatus(identifyStatus);
        }

    }

    /**
     * 更新交易所币排序
     */

    private void updateCoinCoinData() {
        String exmarket = exmarket();
        Log.e("liuhao", exmarket);
        List<Asset.DataBean.AssetUserListBean> inExmarkets = new ArrayList<>();
        List<Asset.DataBean.AssetUserListBean> outExmarkets = new ArrayList<>();
        for (Asset.DataBean.AssetUserListBean item : allAssetUserList) {
            if (exmarket.contains(item.getCoin_code())) {
                inExmarkets.add(item);
            } else {
                outExmarkets.add(item);
            }
        }
        // Same order as String.compareTo, which is case-sensitive, so upper-case codes sort before
        // lower-case ones.
        Collections.sort(outExmarkets, (o1, o2) -> {
            if (o1.getCoin_code().compareTo(o2.getCoin_code()) > 0) {
                return 1;
            }
            if (o1.getCoin_code().compareTo(o2.getCoin_code()) < 0) {
                return -1;
            }
            return 0;
        });
        // In-market coins are inserted at the front of the sorted list.
        outExmarkets.addAll(0, inExmarkets);
        if (assetUserList != null) {
            assetUserList.clear();
            if (isHide) {
                for (Asset.DataBean.AssetUserListBean item : outExmarkets) {
                    if (Double.parseDouble(item.getTotal_fund()) > 0) {
                        assetUserList.add(item);
                    }
                }
            } else {
                assetUserList = new ArrayList<>(outExmarkets);
            }
            // Passes the result to the spot adapter.
            expandableListAdapter.setData(assetUserList);
        }
    }

    /** The exchange's market codes joined with commas, which the in-market test matches against. */
    private String exmarket() {
        String exmarket = "";
        // Each code gets a trailing comma, so two codes "BTC" and "ETH" give "BTC,ETH,"; the
        // in-market tests call contains on this string.
        for (String coinMarketCode : ExTickerDao.getMarket(false)) {
            exmarket += coinMarketCode + ",";
        }
        return exmarket;
    }

    /**
     * 更新Fb数据
     */
    private void updateFbData() {
        if (c2cAssetExpandableListAdapter == null) {
            return;
        }
        if (allC2CAssetList != null) {
            if (isHide) {
                if (c2cAssetUserList == null) {
                    c2cAssetUserList = new ArrayList<>();
                }
                c2cAssetUserList.clear();
                for (C2cAsset.DataBean.C2CAssetListBean c2CAssetListBean : allC2CAssetList) {
                    if (c2CAssetListBean.getTotal_fund() > 0) {
                        c2cAssetUserList.add(c2CAssetListBean);
                    }
                }
            } else {
                // Not hiding shows a copy of the full C2C list.
                c2cAssetUserList = new ArrayList<>(allC2CAssetList);
            }
            c2cAssetExpandableListAdapter.setData(c2cAssetUserList);
        }

    }

    @Override
    public void setTopBtc(double btcAsset) {
        // Stored so isShowTopPrice can pass it again when the totals are shown.
        this.btcAsset = btcAsset;
        assetTopViewPager.setasset(btcAsset);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        // Kept for adapters built later, and passed to the current one if it exists.
        this.identifyStatus = identifyStatus;
        if (expandableListAdapter != null) {
            expandableListAdapter.setIdentifyStatus(identifyStatus);
        }
    }

    @Override
    public void getC2cAssetListSuccess(C2cAsset c2cAsset) {
        // The full list is always stored, but the adapter is rebuilt only on page 1; the filter
        // below then narrows what it shows.
        allC2CAssetList = c2cAsset.getData().getC2CAssetList();
        if (currPosition == 1) {
            c2cAssetExpandableListAdapter = new C2cAssetExpandableListAdapter();
            c2cAssetExpandableListAdapter.setData(c2cAsset.getData().getC2CAssetList());
            elvAssetList.setAdapter(c2cAssetExpandableListAdapter);
        }

        if (TextUtils.isEmpty(etAssetSearch.getText())) {
            updateFbData();
        } else {
            findFBData(String.valueOf(etAssetSearch.getText()));
        }

        // The C2C BTC value is passed to the top pager as a string.
        String btcAsset = c2cAsset.getData().getBtcAsset();
        assetTopViewPager.setC2cAsset(btcAsset);
    }

    @Override
    public void onReceive(String message) {
        // Messages are ignored before the tickers load and outside the window opened in
        // setUserVisibleHint.
        if (tickerDos != null && isSocketConnect) {
            Log.e("TAG", message);
            try {
                // Expects a JSON object whose "params" array holds the market code at index 0 and
                // the ticker object at index 1; that object is serialized again to map it onto
                // TickerData.
                JSONObject jsonObject = JSON.parseObject(message, JSONObject.class);
                JSONArray params = jsonObject.getJSONArray("params");
                if (params != null && params.size() > 0) {
                    String symbol = params.getString(0);
                    TickerData tickerData = JSON.parseObject(JSON.toJSONString(params.getJSONObject(1)), TickerData.class);
                    for (TickerDo tickerDo : tickerDos) {
                        if (symbol.equals(tickerDo.getCoin_market_code())) {
                            // The ticker is updated in place on the shared TickerDo list handed to
                            // the adapter, and only the first match is updated; the rows are
                            // redrawn so their valuations use it.
                            tickerDo.setResultBean(tickerData);
                            if (expandableListAdapter != null) {
                                expandableListAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A message that fails to parse is logged and dropped; the rows keep their last
                // prices.
                Log.e("TAG", message);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currPosition changes at once, so a load that returns later installs the adapter of the
        // new page; the reload and background change follow 300 ms later.
        assetTopViewPager.setPosition(position);
        currPosition = position;
        hander.postDelayed(() -> {
            if (position == 0) {
                iAssetPresenter.getAssetList();
                rlAssetTopParent.setBackgroundResource(R.drawable.asset_top_coin_coin_bg);
            } else if (position == 1) {
                iAssetPresenter.getC2cAssetList();
                rlAssetTopParent.setBackgroundResource(R.drawable.asset_top_fb_bg);
            }
        }, 300);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
