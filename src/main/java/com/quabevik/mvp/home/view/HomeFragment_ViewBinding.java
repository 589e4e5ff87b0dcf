/*
 * Wires HomeFragment to its layout: the constructor looks up each view by id in the source view,
 * stores it in the fragment's matching field, and attaches debounced click listeners to four views
 * that all forward to the fragment's single viewClick method. The four clickable views are also
 * kept in private fields so that unbind can later detach their listeners. unbind may run only once
 * after construction; it nulls the fragment's view fields and the listeners, and a second call
 * throws.
 */
package com.quabevik.mvp.home.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.viewpager.ADTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Holds the notice-list icon so unbind can clear its click listener; the next three view fields
   * do the same for the search icon, the toolbar search text and the advertisement row.
   */
  private View view2131231048;

  private View view2131231049;

  private View view2131231698;

  private View view2131231302;

  /**
   * source is the root view whose subtree is searched; each found view must match the requested
   * class, otherwise the lookup fails with a message naming the field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.alHomeAppbar = Utils.findRequiredViewAsType(source, R.id.al_home_appbar, "field 'alHomeAppbar'", AppBarLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.bHomeBanner = Utils.findRequiredViewAsType(source, R.id.b_home_banner, "field 'bHomeBanner'", Banner.class);
    target.ctlHomect = Utils.findRequiredViewAsType(source, R.id.ctl_home_ct, "field 'ctlHomect'", CollapsingToolbarLayout.class);
    target.vpHomePage = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'vpHomePage'", ViewPager.class);
    target.vvVerticalBanner = Utils.findRequiredViewAsType(source, R.id.vv_vertical_banner, "field 'vvVerticalBanner'", ADTextView.class);
    target.rvHomeMarketTitle = Utils.findRequiredViewAsType(source, R.id.rv_home_market_title, "field 'rvHomeMarketTitle'", RecyclerView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", SmartRefreshLayout.class);
    target.rlHomeScrollBefore = Utils.findRequiredViewAsType(source, R.id.rl_home_scroll_before, "field 'rlHomeScrollBefore'", RelativeLayout.class);
    target.llHomeScrollAfter = Utils.findRequiredViewAsType(source, R.id.ll_home_scroll_after, "field 'llHomeScrollAfter'", LinearLayout.class);
    target.tvHomeAdvertisementTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_advertisement_title, "field 'tvHomeAdvertisementTitle'", TextView.class);
    target.tvHomeAdvertisementTip = Utils.findRequiredViewAsType(source, R.id.tv_home_advertisement_tip, "field 'tvHomeAdvertisementTip'", TextView.class);
    // Looked up as a plain View first because this view both fills a field and gets a listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_home_notice_list, "field 'ivHomeNoticeList' and method 'viewClick'");
    target.ivHomeNoticeList = Utils.castView(view, R.id.iv_home_notice_list, "field 'ivHomeNoticeList'", ImageView.class);
    view2131231048 = view;
    // Every listener calls viewClick with the tapped view, so viewClick has to tell the four
    // sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llHomeBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_home_banner_indicator, "field 'llHomeBannerIndicator'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'viewClick'");
    target.ivHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Only a listener is bound here; the fragment keeps no field for this view or for the
    // advertisement row below.
    view = Utils.findRequiredView(source, R.id.tv_home_tool_bar_search, "method 'viewClick'");
    view2131231698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_advertisement, "method 'viewClick'");
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the fragment's fields below can still be
    // nulled.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alHomeAppbar = null;
    target.tbTitle = null;
    target.bHomeBanner = null;
    target.ctlHomect = null;
    target.vpHomePage = null;
    target.vvVerticalBanner = null;
    target.rvHomeMarketTitle = null;
    target.refreshList = null;
    target.rlHomeScrollBefore = null;
    target.llHomeScrollAfter = null;
    target.tvHomeAdvertisementTitle = null;
    target.tvHomeAdvertisementTip = null;
    target.ivHomeNoticeList = null;
    target.llHomeBannerIndicator = null;
    target.toolbarTitle = null;
    target.ivHomeSearch = null;

    // Listeners are removed so the views stop referencing the anonymous listeners, which capture
    // the fragment.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231698.setOnClickListener(null);
    view2131231698 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
  }
}
