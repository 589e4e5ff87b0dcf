package com.quabevik.mvp.trad.view;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quabevik.db.ExTickerDao;

import java.util.List;

/**
 * Pages of the trade tab's pair drawer: a list of the pairs of each market title (as
 * ExTickerDao.getMarket gives them), refilled from the ticker table whenever the pages are
 * notified.
 */
public class TradLeftPageAdapter extends PagerAdapter {
    private final List<String> titles;
    private final TradAdapter.TradSelListener tradSelListener;

    public TradLeftPageAdapter(List<String> titles, TradAdapter.TradSelListener tradSelListener) {
        this.titles = titles;
        this.tradSelListener = tradSelListener;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets its own list and adapter. The page object returned is the view itself,
        // which isViewFromObject and destroyItem rely on.
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
        TradAdapter tradAdapter = new TradAdapter();
        // Tickers are read from the table only when the page is created. Fresh data appears only
        // after a notify, which rebuilds every page because getItemPosition returns POSITION_NONE.
        tradAdapter.setData(ExTickerDao.getTickerByMarket(titles.get(position)));
        tradAdapter.setTradSelListener(tradSelListener);
        recyclerView.setAdapter(tradAdapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on a notify, so the favourites page follows the stars. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
