/*
 * Binds the market fragment's layout views to its fields and sends clicks on the three header text
 * views to the fragment's single onClick. The constructor looks each view up by id in source; a
 * missing id or wrong view type throws there. The clickable views are also kept here so unbind can
 * detach their listeners. unbind may run only once, and afterwards every bound field on the
 * fragment is null.
 */
package com.quabevik.mvp.market.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  /**
   * Kept only so unbind can remove the click listener from the volume header view.
   */
  private View view7f0901a2;

  private View view7f090193;

  private View view7f090197;

  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    target.rvMarketList = Utils.findRequiredViewAsType(source, R.id.rv_market_list, "field 'rvMarketList'", RecyclerView.class);
    // The description string only shows up in the error raised when this id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_market_head_vol, "field 'tvMarketHeadVol' and method 'onClick'");
    target.tvMarketHeadVol = Utils.castView(view, R.id.tv_market_head_vol, "field 'tvMarketHeadVol'", TextView.class);
    view7f0901a2 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_head_price, "field 'tvMarketHeadPrice' and method 'onClick'");
    target.tvMarketHeadPrice = Utils.castView(view, R.id.tv_market_head_price, "field 'tvMarketHeadPrice'", TextView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market_head_rate, "field 'tvMarketHeadRate' and method 'onClick'");
    target.tvMarketHeadRate = Utils.castView(view, R.id.tv_market_head_rate, "field 'tvMarketHeadRate'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMarketHeadParent = Utils.findRequiredViewAsType(source, R.id.rl_market_head_parent, "field 'rlMarketHeadParent'", RelativeLayout.class);
    // This field is filled with the LinearLayout found under ll_page_empty.
    target.ivPageEmpty = Utils.findRequiredViewAsType(source, R.id.ll_page_empty, "field 'ivPageEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMarketList = null;
    target.tvMarketHeadVol = null;
    target.tvMarketHeadPrice = null;
    target.tvMarketHeadRate = null;
    target.rlMarketHeadParent = null;
    target.ivPageEmpty = null;

    // Clearing the listeners drops the anonymous classes' reference to target, so these views stop
    // keeping the fragment reachable.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
