/*
 * Connects a C2cOrderAdapter.C2cOrderAdapterViewHolder to its order row. The constructor assigns
 * each required TextView to the holder and makes the whole row container forward taps to the
 * holder's onClick. unbind nulls those fields and detaches the row listener, and it throws if it
 * is called a second time.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cOrderAdapter$C2cOrderAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cOrderAdapter.C2cOrderAdapterViewHolder target;

  /**
   * Kept only so unbind can detach the row's click listener; the container has no field on the
   * holder.
   */
  private View parentView;

  @UiThread
  public C2cOrderAdapter$C2cOrderAdapterViewHolder_ViewBinding(final C2cOrderAdapter.C2cOrderAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvC2cOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_time, "field 'tvC2cOrderTime'", TextView.class);
    target.tvC2cOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_total, "field 'tvC2cOrderTotal'", TextView.class);
    target.tvC2cOrderTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_total_label, "field 'tvC2cOrderTotalLabel'", TextView.class);
    target.tvC2cOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_amount, "field 'tvC2cOrderAmount'", TextView.class);
    target.tvC2cOrerAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_amount_label, "field 'tvC2cOrerAmountLabel'", TextView.class);
    target.tvC2cOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_price, "field 'tvC2cOrderPrice'", TextView.class);
    target.tvC2cOrderPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_price_label, "field 'tvC2cOrderPriceLabel'", TextView.class);
    target.tvC2cOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_status, "field 'tvC2cOrderStatus'", TextView.class);
    target.tvC2cOrderName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_name, "field 'tvC2cOrderName'", TextView.class);
    // The row container is looked up for its click alone, so the error text names only the method;
    // its listener passes the tapped view on to target.onClick.
    view = Utils.findRequiredView(source, R.id.rl_c2c_orer_parent, "method 'onClick'");
    parentView = view;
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
    C2cOrderAdapter.C2cOrderAdapterViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cOrderTime = null;
    target.tvC2cOrderTotal = null;
    target.tvC2cOrderTotalLabel = null;
    target.tvC2cOrderAmount = null;
    target.tvC2cOrerAmountLabel = null;
    target.tvC2cOrderPrice = null;
    target.tvC2cOrderPriceLabel = null;
    target.tvC2cOrderStatus = null;
    target.tvC2cOrderName = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
