/*
 * Shows one trading pair's market detail screen: a price header, a candle chart with period and
 * indicator tab rows, and three swipeable pages for depth, deals and coin info. The ticker is
 * loaded by the coin_code intent extra. The injected presenter is asked for tab data,
 * subscriptions and queries, and results come back through the IMarketDetailView methods.
 * Subscriptions start from delayed Handler messages whose what codes are dispatched in
 * handleMessage. Live pushes arrive as JSON strings in onReceive, which routes each one by its
 * method to the presenter or to a page fragment. currTicker, currTime and the fragments list are
 * shared by all these paths, and pages 0, 1 and 2 must stay Depth, Vol and Sketch because several
 * methods cast by index.
 */
package com.quabevik.mvp.marketdetail.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.depth.view.DepthFragment;
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.hometab.bean.JumpEvent;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.mvp.marketdetail.dagger2.DaggerMarketDetailComponent;
import com.quabevik.mvp.marketdetail.dagger2.MarketDetailModule;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;
import com.quabevik.mvp.sketch.view.SketchFragment;
import com.quabevik.mvp.trad.bean.Depth;
import com.quabevik.mvp.vol.view.VolFragment;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.utils.BubbleUtils;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;
import com.quabevik.widget.klinechart.chart.KChartView;
import com.quabevik.widget.klinechart.chart.formatter.TimeFormatter;
import com.quabevik.widget.viewpager.FullScreenViewPager;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the view the presenter reports to and as the listener for pushed ticker messages;
 * onReceive drops every message while isCurrPage is false.
 */
public class MarketDetailActivity extends BaseActivity implements IMarketDetailView, TickerReceiver.TickerListener {
    @BindView(R.id.rl_market_detail_top_parent)
    RelativeLayout rlMarketDetailTopParent;
    @BindView(R.id.sv_market_detail_parent)
    ScrollView svMarketDetailParent;
    @BindView(R.id.tv_market_detail_title)
    TextView tvMarketDetailTitle;
    @BindView(R.id.iv_market_detail_optional)
    ImageView ivMarketDetailOptional;
    @BindView(R.id.mi_market_detail_tab_time_title)
    MagicIndicator miMarketDetailTabTimeTitle;
    @BindView(R.id.mi_market_detail_tab_title)
    MagicIndicator miMarketDetailTabTitle;
    @BindView(R.id.mi_market_detail_tab_index_title)
    MagicIndicator miMarketDetailTabIndexTitle;
    @BindView(R.id.tv_market_detail_price)
    TextView tvMarketDetailPrice;
    @BindView(R.id.tv_market_detail_rise)
    TextView tvMarketDetailRise;
    @BindView(R.id.tv_market_detail_platform_price)
    TextView tvMarketDetailPlatformPrice;
    @BindView(R.id.tv_market_detail_vol_num)
    TextView tvMarketDetailVolNum;
    @BindView(R.id.tv_market_detail_gao_num)
    TextView tvMarketDetailGaoNum;
    @BindView(R.id.tv_market_detail_kai_num)
    TextView tvMarketDetailKaiNum;
    @BindView(R.id.tv_market_detail_di_num)
    TextView tvMarketDetailDiNum;
    @BindView(R.id.tv_market_detail_shou_num)
    TextView tvMarketDetailShouNum;
    @BindView(R.id.vp_market_detail_page)
    FullScreenViewPager vpMarketDetailPage;
    @BindView(R.id.vp_market_detail_time_page)
    ViewPager vpMarketDetailTimePage;
    @BindView(R.id.vp_market_detail_index_page)
    ViewPager vpMarketDetailIndexPage;
    @BindView(R.id.k_chart_view)
    KChartView kChartView;
    /**
     * Assigned by MarketDetailActivity_MembersInjector from its provider; init and handleMessage
     * call it, so it must be set before initData runs.
     */
    @Inject
    IMarketDetailPresenter iMarketDetailPresenter;

    /**
     * Bottom pages in fixed order: 0 DepthFragment, 1 VolFragment, 2 SketchFragment; onClick,
     * onReceive, handleMessage and getCoinInfoSuccess cast by these indexes.
     */
    private List<BaseFragment> fragments;
    /**
     * Titles for the bottom tab row, numbered 1 to 3 in page order.
     */
    private List<MiTabParamVo> mTitleDataList;
    private TickerDo currTicker;
    /**
     * Chart period picked in the time tab row; it is null until setTime runs, which is why
     * handleMessage case 1 checks it.
     */
    private MiTabParamVo currTime;
    private KChartAdapter mAdapter;
    /**
     * Last list given to setKLineData; updateKLine reads its final entry, so it must be set and
     * non-empty before an update with true.
     */
    private List<KLineEntity> tickerDatas;
    /**
     * False after the full-screen chart is opened and true again in onRestart, so pushes are
     * ignored while this screen is covered.
     */
    private boolean isCurrPage = true;
    private TickerReceiver tickerReceiver;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_market_detail);
        ButterKnife.bind(this);
        //注册广播
        tickerReceiver = new TickerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver, and its listener is this activity,
        // which handles them in onReceive.
        intentFilter.addAction("com.ticker_detail");
        registerReceiver(tickerReceiver, intentFilter);
        tickerReceiver.setTickerListener(this);
        // The ticker comes from the local store by the coin_code extra; if that lookup returns
        // null, the next line throws a NullPointerException.
        currTicker = ExTickerDao.getTickerByCode(getIntent().getStringExtra("coin_code"));
        //设置交易对标题
        tvMarketDetailTitle.setText(currTicker.getCoin_market_alias().replace("_","/").toUpperCase());

        mTitleDataList = new ArrayList<>();
        mTitleDataList.add(new MiTabParamVo(Utils.getResourceString(R.string.shen_du), 1));
        mTitleDataList.add(new MiTabParamVo(Utils.getResourceString(R.string.cheng_jiao), 2));
        mTitleDataList.add(new MiTabParamVo(Utils.getResourceString(R.string.jian_kuang), 3));


        init();
        initKline();
        // Full opacity marks a pair in the optional list and half opacity one that is not; the
        // success callbacks keep this in step after a tap.
        if (currTicker.getOptional() == 1) {
            ivMarketDetailOptional.setAlpha(1f);
        } else {
            ivMarketDetailOptional.setAlpha(0.5f);
        }
    }

    /**
     * Sets up the chart with an empty adapter in a loading state, and setKLineData fills the
     * adapter later. The price scale comes from the same getTickerShowScale call the header uses.
     */
    private void initKline() {
        mAdapter = new KChartAdapter();
        kChartView.setAdapter(mAdapter);
        kChartView.setDateTimeFormatter(new TimeFormatter());
        kChartView.setGridRows(6);
        kChartView.setGridColumns(7);
        kChartView.setScale(Utils.getTickerShowScale(currTicker));
        kChartView.showLoading();
    }

    /**
     * Asks the presenter for the period and indicator tabs, wires the bottom tab row to its pager
     * and pages, then schedules the subscriptions and fetches the coin info for the base coin.
     */
    private void init() {
        iMarketDetailPresenter.setTime();
        iMarketDetailPresenter.setIndex();

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        TitleAdapter adapter = new TitleAdapter(mTitleDataList, vpMarketDetailPage);
        commonNavigator.setAdapter(adapter);
        miMarketDetailTabTitle.setNavigator(commonNavigator);
        //关联ViewPager
        ViewPagerHelper.bind(miMarketDetailTabTitle, vpMarketDetailPage);
        // This row's tap listener does nothing; page changes are handled by the page-change
        // listener below.
        adapter.setTitleAdapterListener(i -> {});
        fragments = new ArrayList<>();
        DepthFragment depthFragment = new DepthFragment();
        // Only the depth page gets the pair code as an argument.
        Bundle bundle = new Bundle();
        bundle.putString("coin_code", currTicker.getCoin_market_code());
        depthFragment.setArguments(bundle);
        fragments.add(depthFragment);
        fragments.add(new VolFragment());
        fragments.add(new SketchFragment());
        vpMarketDetailPage.setAdapter(new MarketDetailPageAdapter(getSupportFragmentManager(), fragments));
        vpMarketDetailPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("TAG", String.valueOf(i));
                // Pages can differ in height, so the pager is resized for the newly selected page.
                vpMarketDetailPage.resetHeight(i);
                switch (i) {
                    case 0:
                        MobclickAgent.onEvent(MarketDetailActivity.this, "kline_pair_info_depth");
                        break;
                    case 1:
                        MobclickAgent.onEvent(MarketDetailActivity.this, "kline_pair_info_deal");
                        break;
                    case 2:
                        MobclickAgent.onEvent(MarketDetailActivity.this, "kline_pair_info_inroudce");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps all three page fragments attached, so their views survive swiping between pages.
        vpMarketDetailPage.setOffscreenPageLimit(3);


        // Messages 0, 3 and 4 start the ticker, depth and deal subscriptions after 100 ms. Message
        // 2 reads the page views, which are null until each fragment has built its view, so it is
        // sent later, at 300 ms.
        handler.sendEmptyMessageDelayed(2, 300);
        handler.sendEmptyMessageDelayed(0, 100);
        handler.sendEmptyMessageDelayed(3, 100);
        handler.sendEmptyMessageDelayed(4, 100);
        // The base coin is the part before the underscore, lowercased: ABC_XYZ gives abc.
        iMarketDetailPresenter.getCoinInfo(currTicker.getCoin_market_code().split("_")[0].toLowerCase());
    }


    /**
     * Handler on the looper of the thread that builds the activity; each delayed message is routed
     * to handleMessage, which consumes every one of them.
     */
    private Handler handler = new Handler(this::handleMessage);


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketDetailComponent
                .builder()
                .appComponent(appComponent)
                .marketDetailModule(new MarketDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the full-screen chart, resumes handling of
        // pushes in onReceive.
        isCurrPage = true;
    }

    @OnClick({R.id.iv_market_detail_back, R.id.iv_market_detail_full, R.id.iv_market_detail_optional, R.id.tv_market_detail_buy, R.id.tv_market_detail_sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_market_detail_back:
                finish();
                break;
            case R.id.iv_market_detail_full:
                MobclickAgent.onEvent(this, "kline_show_full_screen");
                // Copies this screen's intent so the full-screen chart gets the same coin_code
                // extra; isCurrPage then stops onReceive here.
                Intent intent = new Intent(getIntent());
                intent.setClass(this, MarketDetailFullActivity.class);
                startActivity(intent);
                isCurrPage = false;
                break;
            case R.id.iv_market_detail_optional:
                MobclickAgent.onEvent(this, "kline_coin_pair_collection");
                // For a logged-in user the presenter is asked to change the optional list. Without
                // a login the success callbacks are called directly, so only the local store and
                // the icon change.
                if (QuabevikApplication.getLoginUser() != null) {
                    if (currTicker.getOptional() == 1) {
                        iMarketDetailPresenter.cannelOptional(currTicker.getCoin_market_code());
                    } else {
                        iMarketDetailPresenter.addOptional(currTicker.getCoin_market_code(), currTicker.getId());
                    }
                }else {
                    if (currTicker.getOptional() == 1) {
                        cannelOptionalSuccess();
                    } else {
                        addOptionalSuccess();
                    }
                }

                break;
            case R.id.tv_market_detail_buy:
                MobclickAgent.onEvent(this, "kline_bottom_buy_btn");
                // The chosen pair is saved under trad_ticker, and the current depth from page 0
                // travels with the JumpEvent; 1 is sent for buy and 2 for sell, as in the branch
                // below.
                SharedPreferencesUtil.putString("trad_ticker", currTicker.getCoin_market_code());
                Depth depth = ((DepthFragment)fragments.get(0)).getDepth();
                EventBus.getDefault().post(new JumpEvent(1, currTicker, depth));
                HomeFragment.isHomePage = false;
                // Finishing waits 200 ms after the event is posted, then returns result code 200
                // to the caller.
                new Handler().postDelayed(() -> {
                    setResult(200);
                    finish();
                }, 200);

                break;
            case R.id.tv_market_detail_sell:
                MobclickAgent.onEvent(this, "kline_bottom_sell_btn");
                SharedPreferencesUtil.putString("trad_ticker", currTicker.getCoin_market_code());
                Depth depth1 = ((DepthFragment)fragments.get(0)).getDepth();
                EventBus.getDefault().post(new JumpEvent(2, currTicker, depth1));
                HomeFragment.isHomePage = false;
                new Handler().postDelayed(() -> {
                    setResult(200);
                    finish();
                }, 200);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            iMarketDetailPresenter.volUnSubscribe();
            iMarketDetailPresenter.depthUnSubscribe();
            iMarketDetailPresenter.todayUnSubscribe();
            iMarketDetailPresenter.kLineUnSubscribe();
            if (tickerReceiver != null) {
                unregisterReceiver(tickerReceiver);
                // Clearing the field keeps a second pass from unregistering twice.
                tickerReceiver = null;
            }

        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    @Override
    public void setTime(List<MiTabParamVo> mTitleTimeDataList, String s) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        TitleAdapter adapter = new TitleAdapter(mTitleTimeDataList, vpMarketDetailTimePage);
        commonNavigator.setAdapter(adapter);
        miMarketDetailTabTimeTitle.setNavigator(commonNavigator);
        //关联ViewPager
        ViewPagerHelper.bind(miMarketDetailTabTimeTitle, vpMarketDetailTimePage);
        // Tapping a period goes through setCurrentItem, which reselects the period and reloads the
        // chart.
        adapter.setTitleAdapterListener(i -> setCurrentItem(mTitleTimeDataList, i));
        List<BaseFragment> fragments = new ArrayList<>();
        for (MiTabParamVo miTab : mTitleTimeDataList) {
            fragments.add(new PageFragment());
        }
        vpMarketDetailTimePage.setAdapter(new MarketDetailPageAdapter(getSupportFragmentManager(), fragments));
        vpMarketDetailTimePage.setCurrentItem(4);
        currTime = mTitleTimeDataList.get(4);
        // Message 1 loads the candle history and message 5 subscribes to its updates, both 100 ms
        // later.
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(5, 100);
    }

    /**
     * Makes tab i the chart period, queues the reload and the subscription, then logs an analytics
     * event. The time-share title is checked first. Otherwise the period number is matched as a
     * count of seconds, e.g. 15 * 60 = 900 for the 15-minute tab, and a number not listed logs
     * nothing.
     */
    private void setCurrentItem(List<MiTabParamVo> mTitleTimeDataList, int i) {
        currTime = mTitleTimeDataList.get(i);
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(5, 100);

        // 埋点
        if ((currTime.getTitle()).equals(Utils.getResourceString(R.string.fen_shi))){
            MobclickAgent.onEvent(this, "kline_time_slot_fenshi");
        }else {
            switch (currTime.getNumber()){
                case 1 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_1min");
                    break;
                case 3 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_3min");
                    break;
                case 5 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_5min");
                    break;
                case 15 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_15min");
                    break;
                case 30 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_30min");
                    break;
                case 60 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_1h");
                    break;
                case 12 * 60 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_12h");
                    break;
                case 24 * 60 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_day");
                    break;
                case 7 * 24 * 60 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_week");
                    break;
                case 30 * 24 * 60 * 60:
                    MobclickAgent.onEvent(this, "kline_time_slot_month");
                    break;
            }
        }


    }

    @Override
    public void setData() {
        TickerData resultBean = currTicker.getResultBean();
        int tickerShowScale = Utils.getTickerShowScale(currTicker);
        tvMarketDetailPrice.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(resultBean.getLast()), tickerShowScale));
        double chg = (Double.parseDouble(resultBean.getLast()) - Double.parseDouble(resultBean.getOpen())) / Double.parseDouble(resultBean.getOpen());
        DecimalFormat df = new DecimalFormat("######0.00");
        // With setting 1 the background follows the sign of the change, with 2 it is always the
        // falling background, and any other value leaves it as it was.
        switch (SharedPreferencesUtil.getInteger("light_dark", 1)) {
            case 1:
                if (chg >= 0)
                    rlMarketDetailTopParent.setBackgroundResource(R.drawable.transaction_bg_rise);
                else
                    rlMarketDetailTopParent.setBackgroundResource(R.drawable.transaction_bg_falling);
                break;
            case 2:
                rlMarketDetailTopParent.setBackgroundResource(R.drawable.transaction_bg_falling);
                break;

        }
        tvMarketDetailRise.setText(df.format(chg * 100) + "%");
        // The rate is looked up by the quote coin after the underscore. It converts the last price
        // into the currency stored under PALTFORM_VALUAT, which defaults to USD.
        double rate = QuabevikApplication.getRate(currTicker.getCoin_market_code().split("_")[1]);
        tvMarketDetailPlatformPrice.setText("≈" + Utils.getScientificCountingMethodAfterData(Double.valueOf(Double.valueOf(resultBean.getLast()) * rate), tickerShowScale) + " " + SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD"));
        // Volume is shown as received, without the scale formatting used for prices.
        tvMarketDetailVolNum.setText(resultBean.getVolume());
        tvMarketDetailGaoNum.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(resultBean.getHigh()), tickerShowScale));
        tvMarketDetailKaiNum.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(resultBean.getOpen()), tickerShowScale));
        tvMarketDetailDiNum.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(resultBean.getLow()), tickerShowScale));
        tvMarketDetailShouNum.setText(Utils.getScientificCountingMethodAfterData(Double.valueOf(resultBean.getLast()), tickerShowScale));
    }

    @Override
    public void setKLineData(List<KLineEntity> tickerDatas) {
        this.tickerDatas = tickerDatas;
        kChartView.scrollRight(-271);
        mAdapter.addFooterData(tickerDatas);
        kChartView.startAnimation();
        kChartView.refreshEnd();
        kChartView.switchLine(1);
        kChartView.switchLine(5);
    }

    @Override
    public void setIndexData(List<MiTabParamVo> mTitleDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        TitleAdapter adapter = new TitleAdapter(mTitleDataList, vpMarketDetailIndexPage) {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(adapter);
        miMarketDetailTabIndexTitle.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(BubbleUtils.dp2px(10));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.shape_vertical_line));

        //关联ViewPager
        ViewPagerHelper.bind(miMarketDetailTabIndexTitle, vpMarketDetailIndexPage);
        // A tap logs kline_index_ plus the lowercased title, then switches the chart line to that
        // entry's number.
        adapter.setTitleAdapterListener(i -> {
            // 埋点
            MobclickAgent.onEvent(this, "kline_index_"+mTitleDataList.get(i).getTitle().toLowerCase());
            kChartView.switchLine(mTitleDataList.get(i).getNumber());
        });
        List<BaseFragment> fragments = new ArrayList<>();
        for (MiTabParamVo miTab : mTitleDataList) {
            fragments.add(new PageFragment());
        }
        vpMarketDetailIndexPage.setAdapter(new MarketDetailPageAdapter(getSupportFragmentManager(), fragments));
        // Position 4 must exist, so the list needs at least five entries.
        vpMarketDetailIndexPage.setCurrentItem(4);
    }

    /**
     * The coin info goes to page 2, which must stay the SketchFragment.
     */
    @Override
    public void getCoinInfoSuccess(CoinBaseVO data) {
        ((SketchFragment) fragments.get(2)).setData(data.getData());
    }

    @Override
    public void addOptionalSuccess() {
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        ivMarketDetailOptional.setAlpha(1f);
    }

    @Override
    public void cannelOptionalSuccess() {
        ExTickerDao.changeOption(currTicker.getCoin_market_code());
        ivMarketDetailOptional.setAlpha(0.5f);
    }

    @Override
    public void updateKLine(boolean b) {
        if (b) {
            List<KLineEntity> list = new ArrayList<>();
            list.add(tickerDatas.get(tickerDatas.size() - 1));
            mAdapter.upDataFooterData(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceive(String string) {
        if(isCurrPage == false){
            return ;
        }
        JSONObject jsonObject = JSON.parseObject(string);
        Log.e("TAG", "websocket:" + string);
        String stringMethod = jsonObject.getString("channel");
        String method = jsonObject.getString("method");
        int id = jsonObject.getIntValue("id");
        if (!"user.order".equals(stringMethod)) {
            if ("today.update".equals(method)) {
                // 最新消息
                JSONArray asJSONArray = jsonObject.getJSONArray("params");
                if (asJSONArray != null && asJSONArray.size() > 0) {
                    // The ticker fields are the second element of params. That element is
                    // re-serialized and parsed into TickerData, then the header is refreshed
                    // through the presenter.
                    TickerData o = JSON.parseObject(JSON.toJSONString(asJSONArray.getJSONObject(1)), TickerData.class);
                    currTicker.setResultBean(o);
                    iMarketDetailPresenter.setData();
                }
            } else if ("depth.update".equals(method)) {
                ((DepthFragment)fragments.get(0)).setData(jsonObject.getJSONArray("params"));
            } else if ("deals.update".equals(method)) {
                ((VolFragment)fragments.get(1)).setData(jsonObject.getJSONArray("params"));
            } else if (999996 == id) {
                // 画图返回数据
                JSONArray asJSONArray = jsonObject.getJSONArray("result");
                // This reply carries its rows in result rather than params, and the presenter
                // turns them into chart data.
                iMarketDetailPresenter.calculationKLine(asJSONArray);
            } else if ("kline.update".equals(method)) {
                JSONArray asJSONArray = jsonObject.getJSONArray("params");
                iMarketDetailPresenter.calculationKLineUpdate(asJSONArray);
            }
        }
    }

    /**
     * Runs the step named by msg.what: 0 ticker subscription, 1 chart reload, 2 page heights, 3
     * depth, 4 deals, 5 chart updates. Every message is consumed, and none of them does anything
     * while there is no ticker.
     */
    private boolean handleMessage(Message msg) {
        if (currTicker == null) {
            return true;
        }
        switch (msg.what) {
            case 0:
                iMarketDetailPresenter.coinSubscribe(currTicker);
                break;
            case 1:
                if (currTime == null) {
                    return true;
                }
                // The full-screen chart starts on the period saved here.
                SharedPreferencesUtil.putString("k_time", currTime.getTitle());
                // Clearing first means the query for the new period starts from empty chart data.
                iMarketDetailPresenter.clearKLineData();
                iMarketDetailPresenter.KLineQuery(currTicker, currTime);
                break;
            case 2:
                // Hands each page's view to the pager so it can size itself, then fits the height
                // to page 0.
                vpMarketDetailPage.setObjectForPosition(fragments.get(0).getView(), 0);
                vpMarketDetailPage.setObjectForPosition(fragments.get(1).getView(), 1);
                vpMarketDetailPage.setObjectForPosition(fragments.get(2).getView(), 2);
                vpMarketDetailPage.resetHeight(0);
                break;
            case 3:
                // 取位数最长的合并深度
                String[] split = currTicker.getDepth_merge().split(",");
                String maxStr = "";
                for (String str : split) {
                    if (maxStr.length() < str.length()) {
                        maxStr = str;
                    }
                }
                iMarketDetailPresenter.depthSubscribe(maxStr, currTicker);
                break;
            case 4:
                iMarketDetailPresenter.volSubscribe(currTicker);
                break;
            case 5:
                iMarketDetailPresenter.kLineSubscribe(currTicker, currTime);
                break;
        }
        return true;
    }
}
