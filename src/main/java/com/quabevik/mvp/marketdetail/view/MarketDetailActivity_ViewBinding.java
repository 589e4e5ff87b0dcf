/*
 * Connects the views of the market detail screen to MarketDetailActivity's fields and routes
 * clicks from five views to the activity's single onClick, then undoes both in unbind. The
 * constructor looks up each view by id under the source view using ButterKnife's Utils, which
 * throws if a view is absent or has the wrong type. Each clickable view is also kept in a field of
 * this class so that unbind can detach its listener later. unbind may run only once, because it
 * clears target and a second call throws IllegalStateException.
 */
package com.quabevik.mvp.marketdetail.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.klinechart.chart.KChartView;
import com.quabevik.widget.viewpager.FullScreenViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private MarketDetailActivity target;

  /**
   * This field and the four like it keep the clickable views, so that unbind can remove their
   * listeners without looking the views up again.
   */
  private View view2131231085;

  private View view2131231082;

  private View view2131231739;

  private View view2131231755;

  private View view2131231083;

  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's whole window, not only in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only in the exception message when the lookup or the type check
    // fails.
    target.miMarketDetailTabTitle = Utils.findRequiredViewAsType(source, R.id.mi_market_detail_tab_title, "field 'miMarketDetailTabTitle'", MagicIndicator.class);
    target.vpMarketDetailPage = Utils.findRequiredViewAsType(source, R.id.vp_market_detail_page, "field 'vpMarketDetailPage'", FullScreenViewPager.class);
    target.miMarketDetailTabTimeTitle = Utils.findRequiredViewAsType(source, R.id.mi_market_detail_tab_time_title, "field 'miMarketDetailTabTimeTitle'", MagicIndicator.class);
    target.vpMarketDetailTimePage = Utils.findRequiredViewAsType(source, R.id.vp_market_detail_time_page, "field 'vpMarketDetailTimePage'", ViewPager.class);
    target.rlMarketDetailTopParent = Utils.findRequiredViewAsType(source, R.id.rl_market_detail_top_parent, "field 'rlMarketDetailTopParent'", RelativeLayout.class);
    target.tvMarketDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_title, "field 'tvMarketDetailTitle'", TextView.class);
    target.tvMarketDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_price, "field 'tvMarketDetailPrice'", TextView.class);
    target.tvMarketDetailRise = Utils.findRequiredViewAsType(source, R.id.tv_market_defalue_rise, "field 'tvMarketDetailRise'", TextView.class);
    target.tvMarketDetailVolNum = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_vol_num, "field 'tvMarketDetailVolNum'", TextView.class);
    target.tvMarketDetailGaoNum = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_gao_num, "field 'tvMarketDetailGaoNum'", TextView.class);
    target.tvMarketDetailKaiNum = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_kai_num, "field 'tvMarketDetailKaiNum'", TextView.class);
    target.tvMarketDetailDiNum = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_di_num, "field 'tvMarketDetailDiNum'", TextView.class);
    target.tvMarketDetailShouNum = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_shou_num, "field 'tvMarketDetailShouNum'", TextView.class);
    target.kChartView = Utils.findRequiredViewAsType(source, R.id.kchart_view, "field 'kChartView'", KChartView.class);
    target.miMarketDetailTabIndexTitle = Utils.findRequiredViewAsType(source, R.id.mi_market_detail_tab_index_title, "field 'miMarketDetailTabIndexTitle'", MagicIndicator.class);
    target.vpMarketDetailIndexPage = Utils.findRequiredViewAsType(source, R.id.vp_market_detail_index_page, "field 'vpMarketDetailIndexPage'", ViewPager.class);
    target.svMarketDetailParent = Utils.findRequiredViewAsType(source, R.id.sv_market_detail_parent, "field 'svMarketDetailParent'", ScrollView.class);
    // The optional icon is both a field and a click source, so it is found as a plain View and
    // then cast for the field, and that same View instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_market_detail_optional, "field 'ivMarketDetailOptional' and method 'onClick'");
    target.ivMarketDetailOptional = Utils.castView(view, R.id.iv_market_detail_optional, "field 'ivMarketDetailOptional'", ImageView.class);
    view2131231085 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a re-enable posted to the main
    // thread has run, and that flag is shared by all such listeners, so a fast second tap on any
    // of these five views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so that method has to tell the views apart
        // itself, for example by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvMarketDetailPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_plaftform_price, "field 'tvMarketDetailPlatformPrice'", TextView.class);
    // Back, buy, sell and full-screen have no activity field, so only the view needed for the
    // listener is looked up here.
    view = Utils.findRequiredView(source, R.id.iv_market_detail_back, "method 'onClick'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_detail_buy, "method 'onClick'");
    view2131231739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_detail_sell, "method 'onClick'");
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_market_detail_full, "method 'onClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy before clearing the field lets the rest of the method null the views,
    // while any later call sees null and throws.
    MarketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not read these fields after unbind, because each one is null from here on.
    target.miMarketDetailTabTitle = null;
    target.vpMarketDetailPage = null;
    target.miMarketDetailTabTimeTitle = null;
    target.vpMarketDetailTimePage = null;
    target.rlMarketDetailTopParent = null;
    target.tvMarketDetailTitle = null;
    target.tvMarketDetailPrice = null;
    target.tvMarketDetailRise = null;
    target.tvMarketDetailVolNum = null;
    target.tvMarketDetailGaoNum = null;
    target.tvMarketDetailKaiNum = null;
    target.tvMarketDetailDiNum = null;
    target.tvMarketDetailShouNum = null;
    target.kChartView = null;
    target.miMarketDetailTabIndexTitle = null;
    target.vpMarketDetailIndexPage = null;
    target.svMarketDetailParent = null;
    target.ivMarketDetailOptional = null;
    target.tvMarketDetailPlatformPrice = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the activity.
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231739.setOnClickListener(null);
    view2131231739 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
