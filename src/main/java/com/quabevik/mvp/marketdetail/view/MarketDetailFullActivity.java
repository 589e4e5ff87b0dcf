package com.quabevik.mvp.marketdetail.view;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.mvp.marketdetail.dagger2.DaggerMarketDetailFullComponent;
import com.quabevik.mvp.marketdetail.dagger2.MarketDetailFullModule;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.utils.MarketSocketPackUtils;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;
import com.quabevik.widget.klinechart.chart.KChartView;
import com.quabevik.widget.klinechart.chart.formatter.TimeFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The K-line chart of one pair ("coin_code") on the whole screen, opened from the market detail:
 * ticker header, period tabs (starting on the detail's period, pref "k_time") and index choices.
 * It shares the detail's quote socket page 3; on closing, the detail's K-line subscription is put
 * back if another period was chosen here.
 */
public class MarketDetailFullActivity extends BaseActivity implements IMarketDetailFullView, TickerReceiver.TickerListener {
    MagicIndicator miMarketDetailTabTimeTitle;
    ViewPager vpMarketDetailTimePage;
    KChartView kChartView;
    TextView tvMarketDetailFullTitle;
    TextView tvMarketDetailFullPrice;
    TextView tvMarketDetailFullRise;
    TextView tvMarketDetailFullPlatFormPrice;
    TextView tvMarketDetailFullGao;
    TextView tvMarketDetailFullDi;
    TextView tvMarketDetailFullHour;
    RecyclerView rvMarketDetailFullIndex;
    @Inject
    IMarketDetailFullPresenter iMarketDetailFullPresenter;

    private TickerDo currTicker;
    private MiTabParamVo currTime;
    /** The period the detail screen shows, to subscribe again on leaving. */
    private MiTabParamVo startTime;
    private KChartAdapter mAdapter;
    private List<KLineEntity> tickerDatas;
    private TickerReceiver tickerReceiver;
    private final Handler handler = new Handler(this::handleMessage);

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketDetailFullComponent.builder()
                .appComponent(appComponent)
                .marketDetailFullModule(new MarketDetailFullModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_market_detail_full);
        ButterKnife.bind(this);
        // A missing or unknown "coin_code" closes the screen before the receiver is registered or
        // the presenter is called. This is why onDestroy checks tickerReceiver and currTicker for
        // null.
        currTicker = ExTickerDao.getTickerByCode(getIntent().getStringExtra("coin_code"));
        if (currTicker == null) {
            finish();
            return;
        }
        // Frames come in as "com.ticker_detail" broadcasts. The receiver stays registered until
        // onDestroy.
        tickerReceiver = new TickerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ticker_detail");
        registerReceiver(tickerReceiver, intentFilter);
        tickerReceiver.setTickerListener(this);
        // Turns an alias such as "btc_usdt" into "BTC/USDT".
        tvMarketDetailFullTitle.setText(currTicker.getCoin_market_alias().replace("_", "/").toUpperCase());

        mAdapter = new KChartAdapter();
        kChartView.setAdapter(mAdapter);
        kChartView.setDateTimeFormatter(new TimeFormatter());
        kChartView.setGridRows(4);
        kChartView.setGridColumns(5);
        // The chart uses the same decimal scale as the header price.
        kChartView.setScale(Utils.getTickerShowScale(currTicker));
        kChartView.showLoading();

        iMarketDetailFullPresenter.setTime();
        iMarketDetailFullPresenter.setIndex();
        // Message 0 subscribes to the coin from the handler once initData has returned, not from
        // inside it.
        handler.sendEmptyMessageDelayed(0, 100);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_market_detail_full_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending subscribe or query message so none reaches the presenter after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (tickerReceiver != null) {
            unregisterReceiver(tickerReceiver);
            tickerReceiver = null;
        }
        // This is a reference comparison. If the user returns to the starting tab, currTime is the
        // same list element again and the detail's subscription is left as it is.
        if (currTicker != null && startTime != null && currTime != startTime) {
            iMarketDetailFullPresenter.kLineSubscribe(currTicker, startTime);
        }
    }

    @Override
    public void setTime(List<MiTabParamVo> timeList, String kTime) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        TitleAdapter adapter = new TitleAdapter(timeList, vpMarketDetailTimePage);
        commonNavigator.setAdapter(adapter);
        miMarketDetailTabTimeTitle.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miMarketDetailTabTimeTitle, vpMarketDetailTimePage);
        // Only tab taps reach this listener. Each tap posts its own message 1, and every message
        // reads currTime when it runs, so quick taps all query the latest period.
        adapter.setTitleAdapterListener(i -> {
            currTime = timeList.get(i);
            handler.sendEmptyMessageDelayed(1, 100);
        });
        List<BaseFragment> fragments = new ArrayList<>();
        // There is one placeholder page per period, so the pager's page count and positions match
        // the tabs.
        for (MiTabParamVo ignored : timeList) {
            fragments.add(new PageFragment());
        }
        vpMarketDetailTimePage.setAdapter(new MarketDetailPageAdapter(getSupportFragmentManager(), fragments));
        // The detail screen's period, or 15 minutes (the detail's default) when none was saved.
        int start = Math.min(4, timeList.size() - 1);
        // If several titles equal kTime, the last one wins.
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getTitle().equals(kTime)) {
                start = i;
            }
        }
        vpMarketDetailTimePage.setCurrentItem(start);
        currTime = timeList.get(start);
        // startTime is set only here, before any tap can change currTime.
        startTime = currTime;
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void setIndexData(List<MiTabParamVo> indexList) {
        MarketDetailFullIndexAdapter adapter = new MarketDetailFullIndexAdapter(indexList);
        adapter.setIndexClickListener(number -> kChartView.switchLine(number));
        rvMarketDetailFullIndex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMarketDetailFullIndex.setAdapter(adapter);
    }

    @Override
    public void setData() {
        TickerData resultBean = currTicker.getResultBean();
        if (resultBean == null) {
            return;
        }
        int scale = Utils.getTickerShowScale(currTicker);
        // last and open must be numeric strings.
        double last = Double.parseDouble(resultBean.getLast());
        double open = Double.parseDouble(resultBean.getOpen());
        // An open of 0 gives a change of 0 instead of an infinite or NaN one. Example: last 105,
        // open 100 gives 0.05. An unchanged price counts as a rise.
        double chg = open == 0 ? 0 : (last - open) / open;
        tvMarketDetailFullPrice.setText(Utils.getScientificCountingMethodAfterData(last, scale));
        tvMarketDetailFullPrice.setTextColor(Utils.getResourceColor(this, chg >= 0 ? R.color.markets_rise : R.color.markets_fall));
        // The change always shows two decimals and at least one integer digit: 0.05 gives "5.00%"
        // and -0.1234 gives "-12.34%".
        tvMarketDetailFullRise.setText(new DecimalFormat("######0.00").format(chg * 100) + "%");
        tvMarketDetailFullRise.setTextColor(Utils.getResourceColor(this, chg >= 0 ? R.color.markets_rise : R.color.markets_fall));
        // The rate is looked up by the part after "_" of the market code, e.g. "usdt" for
        // "btc_usdt", so the code must contain "_". Example: last 2.5 at rate 7 shows "≈17.5" and
        // the unit from "PALTFORM_VALUAT", defaulting to "USD".
        double rate = QuabevikApplication.getRate(currTicker.getCoin_market_code().split("_")[1]);
        tvMarketDetailFullPlatFormPrice.setText("\u2248" + Utils.getScientificCountingMethodAfterData(last * rate, scale)
                + " " + SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD"));
        tvMarketDetailFullGao.setText(Utils.getResourceString(R.string.markets_high) + " "
                + Utils.getScientificCountingMethodAfterData(Double.parseDouble(resultBean.getHigh()), scale));
        tvMarketDetailFullDi.setText(Utils.getResourceString(R.string.markets_low) + " "
                + Utils.getScientificCountingMethodAfterData(Double.parseDouble(resultBean.getLow()), scale));
        tvMarketDetailFullHour.setText(Utils.getResourceString(R.string.markets_vol_24h) + " " + resultBean.getVolume());
    }

    @Override
    public void setKLineData(List<KLineEntity> kLineEntities) {
        // The list is kept because updateKLine reads its last entry.
        this.tickerDatas = kLineEntities;
        mAdapter.addFooterData(kLineEntities);
        kChartView.startAnimation();
        kChartView.refreshEnd();
    }

    @Override
    public void updateKLine(boolean isAdd) {
        // Only the newest entry is pushed again as footer data. Without a list, the chart is just
        // redrawn.
        if (isAdd && tickerDatas != null && !tickerDatas.isEmpty()) {
            List<KLineEntity> list = new ArrayList<>();
            list.add(tickerDatas.get(tickerDatas.size() - 1));
            mAdapter.upDataFooterData(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The detail page's frames: today.update, the K-line answer (id 999996) and kline.update. */
    @Override
    public void onReceive(String message) {
        JSONObject jsonObject = JSON.parseObject(message);
        // Order frames share this broadcast and are ignored here.
        if ("user.order".equals(jsonObject.getString("channel"))) {
            return;
        }
        String method = jsonObject.getString("method");
        if ("today.update".equals(method)) {
            JSONArray params = jsonObject.getJSONArray("params");
            // Tickers of other pairs are skipped. params[1] goes through a JSON string so it maps
            // onto TickerData.
            if (params != null && params.size() > 1 && currTicker.getCoin_market_code().equals(params.getString(0))) {
                currTicker.setResultBean(JSON.parseObject(JSON.toJSONString(params.getJSONObject(1)), TickerData.class));
                iMarketDetailFullPresenter.setData();
            }
        } else if (MarketSocketPackUtils.KLINE_QUERY_ID == jsonObject.getIntValue("id")) {
            JSONArray result = jsonObject.getJSONArray("result");
            if (result != null) {
                iMarketDetailFullPresenter.calculationKLine(result);
            }
        } else if ("kline.update".equals(method)) {
            iMarketDetailFullPresenter.calculationKLineUpdate(jsonObject.getJSONArray("params"));
        }
    }

    /**
     * Message 0 is the coin subscription, and message 1 reloads the current period. Returning true
     * marks the message as handled.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                iMarketDetailFullPresenter.coinSubscribe(currTicker);
                break;
            case 1:
                // Before setTime runs, no period is known yet.
                if (currTime == null) {
                    return true;
                }
                Log.d("MarketDetailFull", "period " + currTime.getTitle());
                // Old candles are cleared before the query so the new period's answer does not
                // land on the previous period's data. The live subscription follows the history
                // query.
                kChartView.showLoading();
                iMarketDetailFullPresenter.clearKLineData();
                iMarketDetailFullPresenter.KLineQuery(currTicker, currTime);
                iMarketDetailFullPresenter.kLineSubscribe(currTicker, currTime);
                break;
            default:
                break;
        }
        return true;
    }
}
