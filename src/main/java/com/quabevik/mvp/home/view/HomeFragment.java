/*
 * Drives the home screen: once the presenter is injected through setupActivityComponent,
 * onActivityCreated registers a broadcast receiver and requests coins, banners and notices.
 * setBanners, getNoticeSuccess, setPage and setMarketTitle receive the results and fill a carousel
 * with a hand-built dot indicator, a scrolling notice line, the market pages and their title
 * strip, which stay in step through currPage. Ticker broadcasts go to the MarketFragment at
 * currPage. Market data is requested when the fragment becomes visible, resumes or refreshes, and
 * cancelled when it is hidden or destroyed.
 */
package com.quabevik.mvp.home.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.core.GlideApp;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.NoticeVo;
import com.quabevik.mvp.home.dagger2.DaggerHomeComponent;
import com.quabevik.mvp.home.dagger2.HomeModule;
import com.quabevik.mvp.home.presenter.IHomePresenter;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.mvp.mine.view.AcceptanceActivity;
import com.quabevik.mvp.search.view.SearchActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.utils.CornerTransform;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.quabevik.widget.viewpager.ADTextView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements IHomeView, AppBarLayout.OnOffsetChangedListener, ImageLoaderInterface<ImageView>, TickerReceiver.TickerListener, OnRefreshListener {
    /**
     * Set by HomeFragment_MembersInjector during setupActivityComponent; setUserVisibleHint
     * null-checks it because that callback may run before injection.
     */
    @Inject IHomePresenter iHomePresenter;
    AppBarLayout alHomeAppbar;
    RelativeLayout  rlHomeScrollBefore;
    LinearLayout  llHomeScrollAfter;
    CollapsingToolbarLayout ctlHomect;
    ImageView ivHomeNoticeList;
    ImageView ivHomeSearch;
    Banner bHomeBanner;
    ViewPager vpHomePage;
    Toolbar tbTitle;
    RecyclerView rvHomeMarketTitle;
    TextView toolbarTitle;
    ADTextView vvVerticalBanner;
    TextView tvHomeAdvertisementTip;
    TextView tvHomeAdvertisementTitle;
    LinearLayout llHomeBannerIndicator;
    SmartRefreshLayout refreshList;

    private List<NoticeVo.DataBean> data;
    private HomeMarketTitleAdapter homeMarketTitleAdapter;
    private List<BaseFragment> fragments;
    /**
     * Index of the selected pager page, starting at 0; onPageSelected updates it, and onResume,
     * onRefresh, onReceive and setUserVisibleHint use it to choose the page to subscribe to or
     * forward to.
     */
    public int currPage;
    private TickerReceiver tickerReceiver;
    private List<BannerVo.DataBean> bannerData;
    /**
     * Static, so it is shared by all instances; when false, the next onResume only sets it back to
     * true and skips the market refresh.
     */
    public static boolean isHomePage = true; //当前是否是首页
    /**
     * One indicator dot per banner entry, in banner order, rebuilt on each setBanners call.
     */
    private List<ImageView> imageViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on the Context for the "com.ticker" action; onDestroy
        // unregisters it and treats a null tickerReceiver as already unregistered.
        tickerReceiver = new TickerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ticker");
        getContext().registerReceiver(tickerReceiver, intentFilter);
        tickerReceiver.setTickerListener(this);
        refreshList.setOnRefreshListener(this);
        // These calls dereference iHomePresenter, so injection must have happened before this
        // callback.
        iHomePresenter.getCoinList();
        alHomeAppbar.addOnOffsetChangedListener(this);
        iHomePresenter.getBanners(); //获取banner信息
        iHomePresenter.getNotice();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Each call builds a new component around a new HomeModule for this fragment, then sets
        // iHomePresenter.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.iv_home_notice_list, R.id.iv_home_search,R.id.rl_home_advertisement, R.id.tv_home_tool_bar_search})
    public void viewClick(View v) {
       switch (v.getId()){
           case R.id.iv_home_notice_list: //点击公告列表
               String webLink;
               // With a logged-in user, the link goes through the login endpoint with username,
               // uid and token as path segments and the help-centre page as the return target;
               // otherwise the help-centre page opens directly. Both use the language and country
               // from Utils.
               if (QuabevikApplication.getLoginUser() != null){
                   //登录
                   webLink = ApiServiceModule.ZENDESK_LOGIN +
                           QuabevikApplication.getUsername() + File.separator + QuabevikApplication.getUid() + File.separator + QuabevikApplication.getToken() + "/" +
                           "?return_to=" + "https://www.support.example/hc/" + Utils.getZendaskLangugeCountry() + "/categories/360000278951-%E5%85%AC%E5%91%8A%E4%B8%AD%E5%BF%83" +
                           "&platform=app"
                   ;//请求的url
               }else {
                   //没登录
                   webLink = "https://www.support.example/hc/" + Utils.getZendaskLangugeCountry() +  "/categories/360000278951-%E5%85%AC%E5%91%8A%E4%B8%AD%E5%BF%83";
               }
               Intent intent = new Intent(getContext(), WebActivity.class);
               intent.putExtra("link_url", webLink);
               startActivity(intent);
               break;
           case R.id.iv_home_search: //点击搜索 进入搜索币种
           // The search icon falls through to here, so the icon and the toolbar text both open the
           // search screen and log the same analytics event.
           case R.id.tv_home_tool_bar_search:
               Intent intentSearch = new Intent(getContext(), SearchActivity.class);
               getActivity().startActivity(intentSearch);
               MobclickAgent.onEvent(getContext(),"home_search_btn");
               break;
           case R.id.rl_home_advertisement: //进入认证页面
               startActivity(new Intent(getContext(), AcceptanceActivity.class));
               break;
       }
    }

    //导航栏滚动监听
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is the scrolled fraction of the collapsible range, which is the collapsing
        // layout's height minus the toolbar's. With heights 300 and 100 and an offset of -50, the
        // fraction is 50/200 = 0.25, so the expanded header gets alpha 0.75 and the collapsed
        // header 0.25; at -200 they reach 0 and 1.
        rlHomeScrollBefore.setAlpha(1f - Math.abs(verticalOffset) * 1.0f / (ctlHomect.getHeight() - tbTitle.getHeight()));
        llHomeScrollAfter.setAlpha(Math.abs(verticalOffset) * 1.0f / (ctlHomect.getHeight() - tbTitle.getHeight()));
    }

    //更新banner
    @Override
    public void setBanners(List<BannerVo.DataBean> data) {
        // Any exception while setting up the carousel is caught and only logged, which leaves the
        // banner as far as setup got.
        try {
            // Kept so onRefresh can tell whether banners have already loaded.
            bannerData = data; //保存起来
            bHomeBanner.setBannerStyle(0);
            bHomeBanner.setImageLoader(this);
            bHomeBanner.setImages(data);
            bHomeBanner.isAutoPlay(true);
            //设置指示器
            imageViews = new ArrayList<>();
            // Cleared first so a repeated call replaces the dots instead of adding to them.
            llHomeBannerIndicator.removeAllViews();
            for (BannerVo.DataBean dataBean : data) {
                ImageView imageView = new ImageView(getContext());
                imageView.setPadding(15, 0, 0, 0);
                imageView.setImageResource(R.drawable.home_banner_yq);
                imageViews.add(imageView);
                llHomeBannerIndicator.addView(imageView);
            }
            bHomeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (imageViews == null){
                        return;
                    }
                    Log.e("Xiaoming",String.valueOf(position));
                    for (ImageView imageView : imageViews) {
                        imageView.setImageResource(R.drawable.home_banner_yq);
                    }
                    // Every dot is reset, then the one at the selected position is highlighted;
                    // the position indexes imageViews directly, one dot per banner entry.
                    imageViews.get(position).setImageResource(R.drawable.banner_progressbar_sel);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bHomeBanner.setDelayTime(3000);
            bHomeBanner.setIndicatorGravity(6);
            bHomeBanner.start();

            // The first dot is highlighted in advance only when there are at least two banners; a
            // single banner keeps the unselected drawable.
            if (imageViews.size() > 1) {
                if (imageViews.get(0) != null) {
                    imageViews.get(0).setImageResource(R.drawable.banner_progressbar_sel);
                }
            }

        }catch (Exception e){
            Log.e("xiaoming","error");
        }
    }
    @Override
    public void setPage(List<BaseFragment> fragments) {
        // Kept so updatOptionData can refresh each page.
        this.fragments = fragments;
        vpHomePage.setAdapter(new MarketPageAdapter(getFragmentManager(),fragments));
        vpHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page selection, by swipe or by title click, moves currPage, highlights the
                // title and requests that page's market data; homeMarketTitleAdapter must already
                // exist from setMarketTitle.
                currPage = position;
                homeMarketTitleAdapter.setCurrItem(position);
                iHomePresenter.getMarketData(currPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        List<TickerDo> optionalTicker = ExTickerDao.getTickerByMarket(Utils.getResourceString(R.string.zi_xuan));
        // When the market named by the zi_xuan string resource has no tickers, the pager moves to
        // index 1 after 100 ms, which in turn fires onPageSelected.
        if (optionalTicker == null || optionalTicker.size() == 0){ //如果自选为空 就默认展示第二个
            new Handler().postDelayed(() -> {
                vpHomePage.setCurrentItem(1);
            },100);
        }
    }

    @Override
    public void setMarketTitle(ArrayList<String> titleList) {
        homeMarketTitleAdapter = new HomeMarketTitleAdapter(titleList);
        rvHomeMarketTitle.setAdapter(homeMarketTitleAdapter);
        rvHomeMarketTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        // A title click only moves the pager; the page listener then updates currPage and the
        // highlight.
        homeMarketTitleAdapter.setClickListener(position -> vpHomePage.setCurrentItem(position));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //可见状态改变时
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refreshes the pages at once and requests market data for currPage after
        // 500 ms; becoming hidden cancels the subscription at once.
        if(isVisibleToUser) {
            updatOptionData();
            //延迟500毫秒执行
            new Handler().postDelayed(() -> {
                //订阅交易对行情
                if (iHomePresenter != null ){
                    iHomePresenter.getMarketData(currPage);
                }
            }, 500);
        }else{
            //取消订阅交易对行情
            if (iHomePresenter != null ) {
                iHomePresenter.cannelMarketDataSubscribe();
            }
        }
    }

    //更新自选数据
    private void updatOptionData() {
        if (fragments != null){
            // Each entry is cast to MarketFragment, so setPage must receive only MarketFragment
            // pages or this throws ClassCastException.
            for (BaseFragment fragment : fragments) {
                ((MarketFragment)fragment).updateCoin();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-null tickerReceiver marks the receiver as registered; clearing it afterwards stops
        // a second call from unregistering again.
        if (tickerReceiver != null ) {
            //取消订阅交易对行情
            iHomePresenter.cannelMarketDataSubscribe();
            getContext().unregisterReceiver(tickerReceiver);
            tickerReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false flag is used up here: it is reset and this resume skips the refresh; otherwise
        // the pages are refreshed and market data for currPage is requested.
        if (!isHomePage){
            isHomePage = true;
        }else {
            updatOptionData();
            iHomePresenter.getMarketData(currPage);
        }
    }

    @Override
    public void getNoticeSuccess(List<NoticeVo.DataBean> data) {
        this.data = data;
        vvVerticalBanner.setInterval(3000);
        // Each notice line's click reads the link at its position in the captured list and opens
        // it with ACTION_VIEW; any failure, such as no app that can open it, is caught and logged.
        vvVerticalBanner.init(data, (textView, position) -> {
            textView.setOnClickListener(v -> {
                try {
                    MobclickAgent.onEvent(getContext(),"home_notice_click");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(data.get(position).getLink());
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("TAG", "错误");
                }
            });
        });
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The carousel passes back the entries given to setImages, so each path is a
        // BannerVo.DataBean.
        BannerVo.DataBean dataBean = (BannerVo.DataBean) path;
        // The image loads only while both a context and the hosting activity exist, but the click
        // listener is attached in every case.
        if (context != null && getActivity() != null) {
            // Loads the entry's URL through CornerTransform, showing home_banner_none while
            // loading and on error.
            GlideApp.with(context).load(dataBean.getUrl())
                    .transform(new CornerTransform(getContext(),15,false,false,true,true))
                    .placeholder(R.drawable.home_banner_none)
                    .error(R.drawable.home_banner_none)
                    .into(imageView);

        }
        // A click records an analytics event and opens the entry's link with ACTION_VIEW; any
        // exception is silently dropped.
        imageView.setOnClickListener(v -> {
            try {
                MobclickAgent.onEvent(context,"home_banner_click");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(dataBean.getLink());
                intent.setData(uri);
                startActivity(intent);
            }catch (Exception e){

            }
        });
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    //实时币种
    @Override
    public void onReceive(String msg) {
        Log.e("KLine", msg);
        // The raw message goes to the MarketFragment at currPage in the presenter's list, so that
        // list must follow the pager's order; nothing is forwarded while the presenter has no
        // list.
        if (iHomePresenter.getFragments() != null){
            ((MarketFragment)iHomePresenter.getFragments().get(currPage)).onReceive(msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes right away, not when the requests finish.
        refreshList.finishRefresh();
        // Banners and notices are requested again only when no banner entries are held; market
        // data for currPage is requested every time.
        if (bannerData == null || bannerData.size() == 0){
            // 获取banner,公告
            iHomePresenter.getBanners(); //获取banner信息
            iHomePresenter.getNotice(); //获取公告title
        }
        //币种行情
        iHomePresenter.getMarketData(currPage);
    }
}
