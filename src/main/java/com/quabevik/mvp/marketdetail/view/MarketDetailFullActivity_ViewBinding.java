/*
 * Connects the full-screen market detail layout to MarketDetailFullActivity's fields and wires one
 * close view to the activity's onClick, and unbind clears both. The constructor finds each view by
 * id under the source view and throws if a view is absent or has the wrong type. The close view is
 * also kept in this class, so that unbind can remove its listener. unbind may run only once,
 * because it nulls target and a second call throws IllegalStateException.
 */
package com.quabevik.mvp.marketdetail.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.klinechart.chart.KChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketDetailFullActivity_ViewBinding implements Unbinder {
  private MarketDetailFullActivity target;

  /**
   * Keeps the close view so that unbind can detach its listener without looking the view up again.
   */
  private View view2131231084;

  public MarketDetailFullActivity_ViewBinding(MarketDetailFullActivity target) {
    // The decor view is the search root, so each id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MarketDetailFullActivity_ViewBinding(final MarketDetailFullActivity target, View source) {
    this.target = target;

    View view;
    target.miMarketDetailTabTimeTitle = Utils.findRequiredViewAsType(source, R.id.mi_market_detail_tab_time_title, "field 'miMarketDetailTabTimeTitle'", MagicIndicator.class);
    target.vpMarketDetailTimePage = Utils.findRequiredViewAsType(source, R.id.vp_market_detail_time_page, "field 'vpMarketDetailTimePage'", ViewPager.class);
    target.kChartView = Utils.findRequiredViewAsType(source, R.id.kchart_view, "field 'kChartView'", KChartView.class);
    target.tvMarketDetailFullTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_title, "field 'tvMarketDetailFullTitle'", TextView.class);
    target.tvMarketDetailFullPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_price, "field 'tvMarketDetailFullPrice'", TextView.class);
    target.tvMarketDetailFullRise = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_rise, "field 'tvMarketDetailFullRise'", TextView.class);
    target.tvMarketDetailFullPlatFormPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_plaftform_price, "field 'tvMarketDetailFullPlatFormPrice'", TextView.class);
    target.tvMarketDetailFullGao = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_gao, "field 'tvMarketDetailFullGao'", TextView.class);
    target.tvMarketDetailFullDi = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_di, "field 'tvMarketDetailFullDi'", TextView.class);
    target.tvMarketDetailFullHour = Utils.findRequiredViewAsType(source, R.id.tv_market_detail_full_hour, "field 'tvMarketDetailFullHour'", TextView.class);
    target.rvMarketDetailFullIndex = Utils.findRequiredViewAsType(source, R.id.rv_market_detail_full_index, "field 'rvMarketDetailFullIndex'", RecyclerView.class);
    // The close view has no activity field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_market_detail_full_close, "method 'onClick'");
    view2131231084 = view;
    // The debouncing listener drops a repeated tap until the main thread re-enables clicks, so a
    // double tap on close reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketDetailFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a second unbind call throws instead of
    // clearing the fields again.
    this.target = null;

    target.miMarketDetailTabTimeTitle = null;
    target.vpMarketDetailTimePage = null;
    target.kChartView = null;
    target.tvMarketDetailFullTitle = null;
    target.tvMarketDetailFullPrice = null;
    target.tvMarketDetailFullRise = null;
    target.tvMarketDetailFullPlatFormPrice = null;
    target.tvMarketDetailFullGao = null;
    target.tvMarketDetailFullDi = null;
    target.tvMarketDetailFullHour = null;
    target.rvMarketDetailFullIndex = null;

    // The listener captures target, so removing it breaks the reference from the close view back
    // to the activity.
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
