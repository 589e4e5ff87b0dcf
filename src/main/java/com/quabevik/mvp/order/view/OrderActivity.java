/*
 * Shows three pages of OrderManageFragment under a tab strip, either order lists or records
 * depending on the "records" intent extra. A MagicIndicator tab strip is bound to the ViewPager,
 * and tapping a tab switches pages and closes the filter popup of the page being left.
 * currPagePosition tracks the visible page. currStatus tracks whether that page's filter popup is
 * shown, and the fragment updates it through a PopuWindowListener that also recolors the filter
 * button. The filter button reads currStatus to show or hide the current page's popup, and
 * finishing always sets result code 200.
 */
package com.quabevik.mvp.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.view.MarketDetailPageAdapter;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mi_order_tab)
    MagicIndicator miOrderTab;
    @BindView(R.id.vp_order_page)
    ViewPager vpOrderPage;
    @BindView(R.id.tv_order_filter)
    TextView tvOrderFilter;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    /**
     * Tab titles, one per page, in the same order as fragments, so a navigator index is also a
     * pager position.
     */
    private List<String> mTitleDataList;
    /**
     * Index-aligned with pager positions and currPagePosition; every cast to OrderManageFragment
     * relies on each entry having that type.
     */
    private List<BaseFragment> fragments;
    /**
     * Starts at 0, matching the pager's first page, and changes only in onPageSelected.
     */
    private int currPagePosition;
    /**
     * Written only by the PopuWindowListener callbacks and read by the filter click to choose
     * between showing and hiding.
     */
    private int currStatus; // 0 隐藏 1 显示

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in it
        // and fails on any required view it cannot find.
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // With the "records" extra the pages are the deposit, withdrawal and transfer records
        // (order types 3 to 5) instead of the orders (0 to 2).
        int firstType = getIntent().getBooleanExtra("records", false) ? 3 : 0;
        // The same firstType test picks the screen title here and each tab title below.
        tvOrderTitle.setText(Utils.getResourceString(firstType == 3 ? R.string.cai_wu_ji_lu : R.string.ding_dan_guan_li));
        mTitleDataList = new ArrayList<>();

        mTitleDataList.add(Utils.getResourceString(firstType == 3 ? R.string.chong_bi_ji_lu : R.string.dang_qian_wei_tuo));
        mTitleDataList.add(Utils.getResourceString(firstType == 3 ? R.string.ti_bi_ji_lu : R.string.li_shi_wei_tuo));
        mTitleDataList.add(Utils.getResourceString(firstType == 3 ? R.string.nei_bu_zhuan_zhang : R.string.wo_de_cheng_jiao));

        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the title list is null, which is never the case here because the
                // list is filled before the adapter is set.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between the normal and selected colors as the pager scrolls.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Utils.getResourceColor(OrderActivity.this, R.color.b999999_e6ffffff));
                colorTransitionPagerTitleView.setSelectedColor(Utils.getResourceColor(OrderActivity.this, R.color.f398155));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setCurrentItem calls onPageSelected at once, which moves currPagePosition
                        // to index, so the page being left is looked up before it. Its popup is
                        // the one closed here.
                        OrderManageFragment currentFragment = (OrderManageFragment) fragments.get(currPagePosition);
                        vpOrderPage.setCurrentItem(index);
                        currentFragment.hideFilterPopuWindow();// 切换tab时隐藏弹框
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline indicator uses the same color as the selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Utils.getResourceColor(OrderActivity.this, R.color.f398155));
                indicator.setMode(1);
                return indicator;
            }
        });

        miOrderTab.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the tab strip, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(miOrderTab, vpOrderPage);

        // Each page gets its own Bundle holding order_type 0, 1 or 2 (3, 4 or 5 for the records).
        // Sharing one Bundle would leave every page with the value written last.
        Bundle bundle = new Bundle();

        // Fragments are added in title order, and each one gets order_type firstType plus its
        // position.
        fragments = new ArrayList<>();
        OrderManageFragment currentOrderFragment = new OrderManageFragment();
        bundle.putInt("order_type", firstType);
        currentOrderFragment.setArguments(bundle);
        fragments.add(currentOrderFragment);


        OrderManageFragment entrustOrderFragment = new OrderManageFragment();
        Bundle entrustBundle = new Bundle();
        entrustBundle.putInt("order_type", firstType + 1);
        entrustOrderFragment.setArguments(entrustBundle);
        fragments.add(entrustOrderFragment);

        OrderManageFragment tradeOrderFragment = new OrderManageFragment();
        Bundle tradeBundle = new Bundle();
        tradeBundle.putInt("order_type", firstType + 2);
        tradeOrderFragment.setArguments(tradeBundle);
        fragments.add(tradeOrderFragment);


        // The pager's adapter is given the fragments list built above.
        vpOrderPage.setAdapter(new MarketDetailPageAdapter(getSupportFragmentManager(), fragments));
        // Setting the adapter does not fire onPageSelected for the first page, so the first
        // fragment's listener is attached directly below.
        vpOrderPage.addOnPageChangeListener(this);

        currentOrderFragment.setPopuWindowListener(new OrderManageFragment.PopuWindowListener() {

            @Override
            public void showPopuWindow() {
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size first.
                Drawable nav_up = getResources().getDrawable(R.drawable.my_icon_filter_sel);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvOrderFilter.setCompoundDrawables(nav_up, null, null, null);
                tvOrderFilter.setTextColor(Utils.getResourceColor(OrderActivity.this, R.color.f398155));

                // The next filter tap will now hide the popup instead of showing it.
                currStatus = 1;
            }

            @Override
            public void hidePopuWindow() {
                Drawable nav_up = getResources().getDrawable(R.drawable.my_icon_filter);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvOrderFilter.setCompoundDrawables(nav_up, null, null, null);
                tvOrderFilter.setTextColor(Utils.getResourceColor(OrderActivity.this, R.color.b999999_e6ffffff));

                // The next filter tap will now show the popup again.
                currStatus = 0;
            }
        });
    }

    /**
     * All five ids arrive here, but only back, filter and toolbar have cases, so a tap on the page
     * or the parent layout does only the lookup.
     */
    @OnClick({R.id.vp_order_page, R.id.tv_order_filter, R.id.ll_order_parent, R.id.tb_order_bar, R.id.iv_order_back})
    public void onClick(View view) {
        // Looked up before the switch for every click, so fragments must already be built by
        // initData.
        OrderManageFragment currentFragment = (OrderManageFragment) fragments.get(currPagePosition);
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.tv_order_filter:
                // Only 0 and 1 are ever stored, so one branch always runs.
                if (currStatus == 0) {
                    currentFragment.showFilterPopuWindow();
                } else if (currStatus == 1) {
                    currentFragment.hideFilterPopuWindow();
                }

                break;
            case R.id.tb_order_bar:
                // Tapping the toolbar closes the popup without touching currStatus directly; the
                // fragment's hide callback resets it.
                currentFragment.hideFilterPopuWindow();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updated first, so later filter clicks and tab taps target the newly shown page.
        currPagePosition = position;

        OrderManageFragment currentFragment = (OrderManageFragment) fragments.get(currPagePosition);

        // Each selection installs a fresh listener on the new page, so returning to a page
        // replaces its earlier one.
        currentFragment.setPopuWindowListener(new OrderManageFragment.PopuWindowListener() {

            @Override
            public void showPopuWindow() {
                Drawable nav_up = getResources().getDrawable(R.drawable.my_icon_filter_sel);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvOrderFilter.setCompoundDrawables(nav_up, null, null, null);
                tvOrderFilter.setTextColor(Utils.getResourceColor(OrderActivity.this, R.color.f398155));

                currStatus = 1;
            }

            @Override
            public void hidePopuWindow() {
                Drawable nav_up = getResources().getDrawable(R.drawable.my_icon_filter);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvOrderFilter.setCompoundDrawables(nav_up, null, null, null);
                tvOrderFilter.setTextColor(Utils.getResourceColor(OrderActivity.this, R.color.b999999_e6ffffff));

                currStatus = 0;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        // Every exit through finish, including the back button, sets result code 200.
        setResult(200);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
