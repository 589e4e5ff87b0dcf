/*
 * Binds views for C2cFragment through ButterKnife. The constructor looks up each required view in
 * the inflated layout, casts it to its declared type and assigns it to the fragment's fields. It
 * also attaches debouncing click listeners on eight ids, all of which call target.onClick. It
 * keeps a reference to each clickable view so unbind can detach those listeners later. unbind
 * clears the fragment's fields and can run only once per binding.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind.
   */
  private C2cFragment target;

  private View ivC2cMoreView;

  private View ivC2cFilterView;

  private View viewC2cView;

  private View tvC2cFilterComfirmView;

  private View tvC2cFilterResetView;

  private View cvC2cBuyAddView;

  private View cvC2cBuyOrederView;

  private View ivC2cNoticeView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout,
   * naming the field or method in the message.
   */
  public C2cFragment_ViewBinding(final C2cFragment target, View source) {
    this.target = target;

    View view;
    target.llC2cFilterInput = Utils.findRequiredViewAsType(source, R.id.rl_c2c_filter_input, "field 'llC2cFilterInput'", RelativeLayout.class);
    target.rvC2cBuyTitleList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_buy_title_list, "field 'rvC2cBuyTitleList'", RecyclerView.class);
    // The more icon is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_c2c_more, "field 'ivC2cMore' and method 'onClick'");
    target.ivC2cMore = Utils.castView(view, R.id.iv_c2c_more, "field 'ivC2cMore'", ImageView.class);
    ivC2cMoreView = view;
    // The debouncing listener ignores repeat clicks in quick succession before it forwards the
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgC2cTabParent = Utils.findRequiredViewAsType(source, R.id.rg_c2c_tab_parent, "field 'rgC2cTabParent'", RadioGroup.class);
    target.rvScreenPayList = Utils.findRequiredViewAsType(source, R.id.rv_screen_pay_list, "field 'rvScreenPayList'", RecyclerView.class);
    target.etC2cFilterPrice = Utils.findRequiredViewAsType(source, R.id.et_c2c_filter_price, "field 'etC2cFilterPrice'", EditText.class);
    target.ivC2cNoticeRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_c2c_notice_red_point, "field 'ivC2cNoticeRedPoint'", ImageView.class);
    // The remaining click targets are looked up only for their listeners and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_c2c_filter, "method 'onClick'");
    ivC2cFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c2c, "method 'onClick'");
    viewC2cView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_filter_comfirm, "method 'onClick'");
    tvC2cFilterComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_filter_reset, "method 'onClick'");
    tvC2cFilterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_c2c_buy_add, "method 'onClick'");
    cvC2cBuyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_c2c_buy_oreder, "method 'onClick'");
    cvC2cBuyOrederView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c2c_notice, "method 'onClick'");
    ivC2cNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    C2cFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails fast.
    this.target = null;

    target.llC2cFilterInput = null;
    target.rvC2cBuyTitleList = null;
    target.ivC2cMore = null;
    target.rgC2cTabParent = null;
    target.rvScreenPayList = null;
    target.etC2cFilterPrice = null;
    target.ivC2cNoticeRedPoint = null;

    // Removing the listeners stops the views from keeping the fragment reachable through target.
    ivC2cMoreView.setOnClickListener(null);
    ivC2cMoreView = null;
    ivC2cFilterView.setOnClickListener(null);
    ivC2cFilterView = null;
    viewC2cView.setOnClickListener(null);
    viewC2cView = null;
    tvC2cFilterComfirmView.setOnClickListener(null);
    tvC2cFilterComfirmView = null;
    tvC2cFilterResetView.setOnClickListener(null);
    tvC2cFilterResetView = null;
    cvC2cBuyAddView.setOnClickListener(null);
    cvC2cBuyAddView = null;
    cvC2cBuyOrederView.setOnClickListener(null);
    cvC2cBuyOrederView = null;
    ivC2cNoticeView.setOnClickListener(null);
    ivC2cNoticeView = null;
  }
}
