/*
 * Connects C2cActivity's view fields and click handlers to views found under a root view, and
 * unbind undoes it. The constructor looks up each bound field by id and assigns it straight into
 * the activity. Every click target forwards to the activity's single onClick, which tells them
 * apart by view id. Each click target is also kept in a field here so unbind can remove its
 * listener. unbind is valid once per instance and then leaves both the activity's view fields and
 * these fields null.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class C2cActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it and relies on its null value to reject a second call.
   */
  private C2cActivity target;

  private View view2131231023;

  private View view2131231021;

  private View view2131231966;

  private View view2131231558;

  private View view2131231018;

  private View view2131231559;

  private View view2131230845;

  private View view2131230846;

  private View view2131231025;

  @UiThread
  public C2cActivity_ViewBinding(C2cActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2cActivity_ViewBinding(final C2cActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent, and casts
    // the found view to the given class.
    target.llC2cFilterInput = Utils.findRequiredViewAsType(source, R.id.rl_c2c_filter_input, "field 'llC2cFilterInput'", RelativeLayout.class);
    target.rvC2cBuyTitleList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_buy_title_list, "field 'rvC2cBuyTitleList'", RecyclerView.class);
    // The more icon is both a field and a click target, so it is found once, cast into the field,
    // and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_c2c_more, "field 'ivC2cMore' and method 'onClick'");
    target.ivC2cMore = Utils.castView(view, R.id.iv_c2c_more, "field 'ivC2cMore'", ImageView.class);
    view2131231023 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another; doClick passes
    // the view on to onClick, which switches on its id.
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
    // Views used only for clicks are found with findRequiredView and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_c2c_filter, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_c2c, "method 'onClick'");
    view2131231966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_filter_comfirm, "method 'onClick'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c2c_back, "method 'onClick'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_filter_reset, "method 'onClick'");
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_c2c_buy_add, "method 'onClick'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_c2c_buy_oreder, "method 'onClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c2c_notice, "method 'onClick'");
    view2131231025 = view;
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
    C2cActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the released views.
    target.llC2cFilterInput = null;
    target.rvC2cBuyTitleList = null;
    target.ivC2cMore = null;
    target.rgC2cTabParent = null;
    target.rvScreenPayList = null;
    target.etC2cFilterPrice = null;
    target.ivC2cNoticeRedPoint = null;

    // Detaching each listener removes the anonymous listeners, and with them their reference to
    // the activity, before the fields here are nulled.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231966.setOnClickListener(null);
    view2131231966 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
