/*
 * Shows C2C orders as four swipeable tabs. initData builds the tab titles and a MagicIndicator
 * navigator whose title views switch the ViewPager when tapped. It then creates four
 * C2cOrderFragment instances, each given a "type" argument of 0 to 3 in the same order as the
 * titles. ViewPagerHelper keeps the indicator in step with the pager, and onPageSelected records
 * the selected page.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class C2cOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	MagicIndicator miC2cOrderTab;
	ViewPager vpC2cOrderPage;
	TextView tvC2cOrderTitle;
	private ArrayList<String> mTitleDataList;
	private List<BaseFragment> fragments;
	private int currPagePosition;
	private int currStatus;
	
	@Override
	protected void initData() {
		setContentView(R.layout.activity_c2c_order);
		ButterKnife.bind(this);
		
		// The tab order here must match the order in which fragments are added below, because tab
		// index i selects page i.
		mTitleDataList = new ArrayList<>();
		mTitleDataList.add(Utils.getResourceString(R.string.wei_wan_cehng));
		mTitleDataList.add(Utils.getResourceString(R.string.yi_wan_cheng));
		mTitleDataList.add(Utils.getResourceString(R.string.yi_qu_xiao));
		mTitleDataList.add(Utils.getResourceString(R.string.wo_de_wei_tuo));
		
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdjustMode(true); // 自适应宽度
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mTitleDataList == null ? 0 : mTitleDataList.size();// 返回数据数量
			}
			
			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				// 获得title样式
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setNormalColor(Utils.getResourceColor(C2cOrderActivity.this, R.color.b999999_e6ffffff));
				colorTransitionPagerTitleView.setSelectedColor(Utils.getResourceColor(C2cOrderActivity.this, R.color.f398155));
				colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
				// index is the tab's position, so tapping a title shows the fragment at that same
				// position.
				colorTransitionPagerTitleView.setOnClickListener(v -> vpC2cOrderPage.setCurrentItem(index));
				return colorTransitionPagerTitleView;
			}
			
			@Override
			public IPagerIndicator getIndicator(Context context) {
				// 指示器
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				linePagerIndicator.setColors(Utils.getResourceColor(C2cOrderActivity.this, R.color.f398155));
				// MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
				// tab.
				linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
				return linePagerIndicator;
			}
		});
		miC2cOrderTab.setNavigator(commonNavigator);
		// Binding forwards the pager's scroll and selection events to the indicator, so swiping
		// moves the underline and the title colours along with the page.
		ViewPagerHelper.bind(miC2cOrderTab, vpC2cOrderPage);
		
		// Each fragment gets its own Bundle holding its tab index as "type", so fragment i carries
		// type i.
		Bundle bundle = new Bundle();
		fragments = new ArrayList<>();
		C2cOrderFragment c2cOrderFragment = new C2cOrderFragment();
		bundle.putInt("type", 0);
		c2cOrderFragment.setArguments(bundle);
		fragments.add(c2cOrderFragment);
		
		C2cOrderFragment c2cOrderFragment1 = new C2cOrderFragment();
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", 1);
		c2cOrderFragment1.setArguments(bundle1);
		fragments.add(c2cOrderFragment1);
		
		C2cOrderFragment c2cOrderFragment2 = new C2cOrderFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("type", 2);
		c2cOrderFragment2.setArguments(bundle2);
		fragments.add(c2cOrderFragment2);
		
		C2cOrderFragment c2cOrderFragment3 = new C2cOrderFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putInt("type", 3);
		c2cOrderFragment3.setArguments(bundle3);
		fragments.add(c2cOrderFragment3);
		// The page adapter gets this same list, so its page order equals the tab order built
		// above.
		MarketDetailPageAdapter marketDetailPageAdapter = new MarketDetailPageAdapter(getSupportFragmentManager(), fragments);
		vpC2cOrderPage.setAdapter(marketDetailPageAdapter);
		// The activity listens to the pager only to track the selected page in currPagePosition.
		vpC2cOrderPage.addOnPageChangeListener(this);
	}
	
	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
	
	}
	
	public void onClick(View view) {
		// Only the back icon is wired to this method, through the view binding.
		if (view.getId() == R.id.iv_c2c_order_back) {
			finish();
		}
	}
	
	@Override
	public void onPageScrolled(int i, float v, int i1) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// Holds the index of the visible tab, from 0 to 3.
		currPagePosition = position;
	}
	
	@Override
	public void onPageScrollStateChanged(int i) {
	
	}
	
}
