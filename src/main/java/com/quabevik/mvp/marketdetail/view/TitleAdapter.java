package com.quabevik.mvp.marketdetail.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.quabevik.R;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab titles of the market detail screens (pages, periods, indices): a tap selects the tab's page
 * of the given ViewPager and tells the listener.
 */
public class TitleAdapter extends CommonNavigatorAdapter {
    private final List<MiTabParamVo> titles;
    private final ViewPager viewPager;
    private TitleAdapterListener titleAdapterListener;

    public TitleAdapter(List<MiTabParamVo> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    public void setTitleAdapterListener(TitleAdapterListener titleAdapterListener) {
        this.titleAdapterListener = titleAdapterListener;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.markets_text_sub));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.markets_accent));
        // Titles are drawn at 13 sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setText(titles.get(index).getTitle());
        // Only a tap calls onSelect. Swiping the pager moves the highlighted tab through the bound
        // indicator but never calls the listener.
        titleView.setOnClickListener(v -> {
            // The tab index is used as the page position, so titles and pages must be in the same
            // order and count.
            viewPager.setCurrentItem(index);
            if (titleAdapterListener != null) {
                titleAdapterListener.onSelect(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The underline is as wide as the title text, not the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(context, R.color.markets_accent));
        return indicator;
    }

    public interface TitleAdapterListener {
        void onSelect(int index);
    }
}
