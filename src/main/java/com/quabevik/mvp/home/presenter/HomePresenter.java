package com.quabevik.mvp.home.presenter;

import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.NoticeVo;
import com.quabevik.mvp.home.model.HomeModel;
import com.quabevik.mvp.home.model.IHomeModel;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.utils.MarketSocketPackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: banners and notices of the user's language, the coin list stored into the local ticker
 * table, one market page per market title (favourites first) and the live tickers of the page shown
 * (quote socket page {@link MarketSocketPackUtils#PAGE_HOME}, action "com.ticker").
 */
public class HomePresenter implements IHomePresenter {

    private final ApiService apiService;
    private final HomeFragment iHomeView;
    /**
     * Built here rather than injected, so it cannot be swapped from outside.
     */
    private final IHomeModel iHomeModel = new HomeModel();
    private ArrayList<String> titles;
    private List<BaseFragment> fragments;

    public HomePresenter(ApiService apiService, HomeFragment view) {
        this.apiService = apiService;
        this.iHomeView = view;
    }

    /** The banners and notices are chosen by the language index (0 zh, 1 en, 2 tw, 3 ja). */
    private String countryId() {
        return String.valueOf(QuabevikApplication.getCurrLanguage());
    }

    @Override
    public void getBanners() {
        iHomeModel.getBanners(apiService, countryId(), this);
    }

    @Override
    public void getBannersSuccess(List<BannerVo.DataBean> data) {
        if (data != null) {
            iHomeView.setBanners(data);
        }
    }

    @Override
    public void getNotice() {
        iHomeModel.getNotice(apiService, countryId(), this);
    }

    @Override
    public void getNoticeSuccess(List<NoticeVo.DataBean> data) {
        if (data != null) {
            iHomeView.getNoticeSuccess(data);
        }
    }

    @Override
    public void getCoinList() {
        iHomeModel.getCoinList(apiService, this);
    }

    @Override
    public void getCoinListSuccess(List<TickerDo> data) {
        if (data != null && data.size() > 0) {
            // Only a non-empty list is written; null or empty keeps the stored tickers.
            ExTickerDao.insertTicker(data);
        }
        showMarkets();
    }

    @Override
    public void getCoinListFail() {
        // The table still holds the list stored at start.
        showMarkets();
    }

    /** Builds the market titles and pages once; later lists only refresh the pages' rows. */
    private void showMarkets() {
        // Later lists only refresh the rows: titles and pages are not rebuilt, so a market that
        // appears after the first build gets no page.
        if (fragments != null) {
            for (BaseFragment fragment : fragments) {
                ((MarketFragment) fragment).updateCoin();
            }
            getMarketData(iHomeView.currPage);
            return;
        }
        // true puts favourites first; this order is the page order for both the pager and the
        // title strip.
        titles = ExTickerDao.getMarket(true);
        fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(MarketFragment.newInstance(title));
        }
        iHomeView.setMarketTitle(titles);
        iHomeView.setPage(fragments);
        getMarketData(iHomeView.currPage);
    }

    @Override
    public void getMarketData(int currPage) {
        // Before the first showMarkets titles is null, so an early page change subscribes nothing.
        if (titles == null || currPage < 0 || currPage >= titles.size()) {
            return;
        }
        // Subscribes only the tickers of the market on the shown page.
        MarketSocketPackUtils.todaySubscribe(ExTickerDao.getTickerByMarket(titles.get(currPage)), MarketSocketPackUtils.PAGE_HOME);
    }

    @Override
    public void cannelMarketDataSubscribe() {
        MarketSocketPackUtils.todayUnSubscribe(MarketSocketPackUtils.PAGE_HOME);
    }

    @Override
    public List<BaseFragment> getFragments() {
        return fragments;
    }
}
