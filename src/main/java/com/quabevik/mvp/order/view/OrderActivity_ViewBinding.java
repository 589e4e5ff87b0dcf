/*
 * Binds OrderActivity's view fields and click handling to views found under a root view, by
 * default the window's decor view. Each of five clickable views gets a DebouncingOnClickListener
 * that forwards to target.onClick and is kept in a field. unbind then nulls the activity's view
 * fields and detaches those listeners, and it may run only once.
 */
package com.quabevik.mvp.order.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OrderActivity target;

  /**
   * This and the view fields below are kept only so unbind can remove their listeners.
   */
  private View vpOrderPageView;

  private View tvOrderFilterView;

  private View llOrderParentView;

  private View tbOrderBarView;

  private View ivOrderBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and puts the description string in the
    // error message.
    target.miOrderTab = Utils.findRequiredViewAsType(source, R.id.mi_order_tab, "field 'miOrderTab'", MagicIndicator.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.vp_order_page, "field 'vpOrderPage' and method 'onClick'");
    target.vpOrderPage = Utils.castView(view, R.id.vp_order_page, "field 'vpOrderPage'", ViewPager.class);
    vpOrderPageView = view;
    // Ignores a click that arrives while an earlier one is still pending, then forwards to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_filter, "field 'tvOrderFilter' and method 'onClick'");
    target.tvOrderFilter = Utils.castView(view, R.id.tv_order_filter, "field 'tvOrderFilter'", TextView.class);
    tvOrderFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    // The parent layout has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.ll_order_parent, "method 'onClick'");
    llOrderParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_order_bar, "method 'onClick'");
    tbOrderBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_back, "method 'onClick'");
    ivOrderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Throws when bindings are already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miOrderTab = null;
    target.vpOrderPage = null;
    target.tvOrderFilter = null;
    target.tvOrderTitle = null;

    // Removing each listener stops the views from holding a reference back to the activity.
    vpOrderPageView.setOnClickListener(null);
    vpOrderPageView = null;
    tvOrderFilterView.setOnClickListener(null);
    tvOrderFilterView = null;
    llOrderParentView.setOnClickListener(null);
    llOrderParentView = null;
    tbOrderBarView.setOnClickListener(null);
    tbOrderBarView = null;
    ivOrderBackView.setOnClickListener(null);
    ivOrderBackView = null;
  }
}
