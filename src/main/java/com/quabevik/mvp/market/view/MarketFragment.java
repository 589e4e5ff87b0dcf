package com.quabevik.mvp.market.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.home.bean.TickerData;
import com.quabevik.mvp.market.dagger2.DaggerMarketComponent;
import com.quabevik.mvp.market.dagger2.MarketModule;
import com.quabevik.mvp.market.presenter.IMarketPresenter;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One market page of the home tab (a quote market, the favourites or the special pairs): the pairs
 * from the local ticker table with their live tickers (today.update frames handed in by
 * HomeFragment), sortable by volume, price or change; a row opens the pair's detail.
 */
public class MarketFragment extends BaseFragment implements IMarketView {
    private static final String TITLE = "market_title";

    RecyclerView rvMarketList;
    TextView tvMarketHeadVol;
    TextView tvMarketHeadPrice;
    TextView tvMarketHeadRate;
    RelativeLayout rlMarketHeadParent;
    LinearLayout ivPageEmpty;
    @Inject
    IMarketPresenter iMarketPresenter;

    private String title;
    /**
     * Owned here and handed to the adapter by reference; every change in place must be followed by
     * a notify call.
     */
    private final List<TickerDo> tickers = new ArrayList<>();
    private MarketAdapter marketAdapter;
    /** 0 unsorted; 1/2 volume, 3/4 last price, 5/6 change, odd ascending and even descending. */
    private int sortType;

    public static MarketFragment newInstance(String title) {
        MarketFragment fragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketComponent.builder()
                .appComponent(appComponent)
                .marketModule(new MarketModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, before the first updateCoin, which returns early while the title is null.
        title = getArguments() == null ? "" : getArguments().getString(TITLE, "");
        rvMarketList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        marketAdapter = new MarketAdapter(tickers);
        marketAdapter.setItemClickListener(tickerDo -> {
            Intent intent = new Intent(getContext(), MarketDetailActivity.class);
            intent.putExtra("coin_code", tickerDo.getCoin_market_code());
            startActivityForResult(intent, 199);
        });
        rvMarketList.setAdapter(marketAdapter);
        // Labelled before the first load, so all headers show plain text while sortType is 0.
        showSort();
        updateCoin();
    }

    /**
     * A header's first tap sorts descending, later taps toggle; e.g. volume goes 0, 2, 1, 2.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_market_head_vol:
                sortType = sortType == 2 ? 1 : 2;
                break;
            case R.id.tv_market_head_price:
                sortType = sortType == 4 ? 3 : 4;
                break;
            case R.id.tv_market_head_rate:
                sortType = sortType == 6 ? 5 : 6;
                break;
            // Other views leave the order and the headers as they are.
            default:
                return;
        }
        iMarketPresenter.sorttickerList(tickers, sortType);
        showSort();
        marketAdapter.notifyDataSetChanged();
    }

    /** Marks the sorted header with an arrow (down descending, up ascending). */
    private void showSort() {
        tvMarketHeadVol.setText(header(R.string.markets_head_vol, 1));
        tvMarketHeadPrice.setText(header(R.string.markets_head_price, 3));
        tvMarketHeadRate.setText(header(R.string.markets_head_rate, 5));
    }

    /**
     * ascending is the column's odd code and the next even code is its descending one; e.g. price:
     * 3 gives an up arrow, 4 a down arrow.
     */
    private String header(int text, int ascending) {
        String label = Utils.getResourceString(text);
        if (sortType == ascending) {
            return label + " \u2191";
        }
        if (sortType == ascending + 1) {
            return label + " \u2193";
        }
        return label;
    }

    /** Reloads the page's pairs from the ticker table (favourites may have changed), keeping their tickers. */
    public void updateCoin() {
        // Before onActivityCreated there is no adapter or title, so a call from the host is
        // ignored.
        if (marketAdapter == null || title == null) {
            return;
        }
        // Live tickers are kept by market code so rows re-read from the table keep their last
        // values until the next frame.
        Map<String, TickerData> known = new HashMap<>();
        for (TickerDo tickerDo : tickers) {
            if (tickerDo.getResultBean() != null) {
                known.put(tickerDo.getCoin_market_code(), tickerDo.getResultBean());
            }
        }
        List<TickerDo> fresh = ExTickerDao.getTickerByMarket(title);
        tickers.clear();
        if (fresh != null) {
            for (TickerDo tickerDo : fresh) {
                // A ticker already on the reloaded row takes precedence over the remembered one.
                if (tickerDo.getResultBean() == null) {
                    tickerDo.setResultBean(known.get(tickerDo.getCoin_market_code()));
                }
                tickers.add(tickerDo);
            }
        }
        // The chosen order is reapplied, so a reload keeps the column the user sorted by.
        if (sortType != 0) {
            iMarketPresenter.sorttickerList(tickers, sortType);
        }
        marketAdapter.notifyDataSetChanged();
        // The empty view and the list are toggled together so exactly one is visible.
        boolean empty = tickers.isEmpty();
        ivPageEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvMarketList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** A quote socket frame of the home page: today.update ["btc_usdt", {ticker}] updates that row. */
    public void onReceive(String message) {
        // Frames that arrive before the page is set up are dropped.
        if (marketAdapter == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(message);
            if (!"today.update".equals(jsonObject.getString("method"))) {
                return;
            }
            JSONArray params = jsonObject.getJSONArray("params");
            // A frame needs both the market code and the ticker object.
            if (params == null || params.size() < 2) {
                return;
            }
            String code = params.getString(0);
            // The ticker object is written back to text and parsed again as TickerData.
            TickerData tickerData = JSON.parseObject(JSON.toJSONString(params.getJSONObject(1)), TickerData.class);
            // Every row with that code is updated, not just the first; the list is not resorted
            // here.
            for (int i = 0; i < tickers.size(); i++) {
                if (tickers.get(i).getCoin_market_code().equals(code)) {
                    tickers.get(i).setResultBean(tickerData);
                    marketAdapter.notifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            // not a frame of this page
        }
    }
}
