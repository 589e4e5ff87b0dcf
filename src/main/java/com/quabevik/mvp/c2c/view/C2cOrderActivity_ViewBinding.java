/*
 * Finds the order screen's tab indicator, pager and title views by id, stores them in the activity
 * and routes taps on the back icon to its onClick; unbind clears them again. A missing id makes
 * binding fail with the field's description string. The back tap is debounced, so quick repeat
 * taps are dropped.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class C2cOrderActivity_ViewBinding implements Unbinder {
  private C2cOrderActivity target;

  private View viewIvC2cOrderBack;

  public C2cOrderActivity_ViewBinding(C2cOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // initData calls it first.
    this(target, target.getWindow().getDecorView());
  }

  public C2cOrderActivity_ViewBinding(final C2cOrderActivity target, View source) {
    this.target = target;

    target.miC2cOrderTab = Utils.findRequiredViewAsType(source, R.id.mi_c2c_order_tab, "field 'miC2cOrderTab'", MagicIndicator.class);
    target.vpC2cOrderPage = Utils.findRequiredViewAsType(source, R.id.vp_c2c_order_page, "field 'vpC2cOrderPage'", ViewPager.class);
    target.tvC2cOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_title, "field 'tvC2cOrderTitle'", TextView.class);
    View view;
    // The back icon has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_back, "method 'onClick'");
    viewIvC2cOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cOrderActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miC2cOrderTab = null;
    target.vpC2cOrderPage = null;
    target.tvC2cOrderTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewIvC2cOrderBack.setOnClickListener(null);
    viewIvC2cOrderBack = null;
  }
}
