/*
 * Fills the current-order row holder's view fields from its row view and sends taps on the cancel
 * text to the holder's onClick. The constructor does every lookup in one pass against the given
 * source view. Each required lookup throws if the id is missing or the view has another class, so
 * the layout and the holder's fields must stay in step. unbind undoes the constructor: it drops
 * the holder, nulls each field and detaches the click listener, and it may run only once.
 */
package com.quabevik.mvp.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class OrderManageAdapter$OrderManageCurrAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OrderManageAdapter.OrderManageCurrAdapterViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View cannelClickView;

  @UiThread
  public OrderManageAdapter$OrderManageCurrAdapterViewHolder_ViewBinding(final OrderManageAdapter.OrderManageCurrAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderManageDirectionText = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_direction_text, "field 'tvOrderManageDirectionText'", TextView.class);
    target.tvOrderManageMarket = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_market, "field 'tvOrderManageMarket'", TextView.class);
    // The cancel view is looked up once as a plain View because it serves two uses: it is cast to
    // TextView for the field and it is given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_order_manage_cannel, "field 'tvOrderManageCannel' and method 'onClick'");
    target.tvOrderManageCannel = Utils.castView(view, R.id.tv_order_manage_cannel, "field 'tvOrderManageCannel'", TextView.class);
    cannelClickView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderManagePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_price, "field 'tvOrderManagePrice'", TextView.class);
    target.tvOrderManagePriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_price_label, "field 'tvOrderManagePriceLabel'", TextView.class);
    target.tvOrderManageAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_amount, "field 'tvOrderManageAmount'", TextView.class);
    target.tvOrderManageAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_amount_label, "field 'tvOrderManageAmountLabel'", TextView.class);
    target.tvOrderManageActual = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_actual, "field 'tvOrderManageActual'", TextView.class);
    target.tvOrderManageActualLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_actual_label, "field 'tvOrderManageActualLabel'", TextView.class);
    target.tvOrderManageTime = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_time, "field 'tvOrderManageTime'", TextView.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageAdapter.OrderManageCurrAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderManageDirectionText = null;
    target.tvOrderManageMarket = null;
    target.tvOrderManageCannel = null;
    target.tvOrderManagePrice = null;
    target.tvOrderManagePriceLabel = null;
    target.tvOrderManageAmount = null;
    target.tvOrderManageAmountLabel = null;
    target.tvOrderManageActual = null;
    target.tvOrderManageActualLabel = null;
    target.tvOrderManageTime = null;
    target.viewTopLine = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, so the
    // row view no longer calls into it.
    cannelClickView.setOnClickListener(null);
    cannelClickView = null;
  }
}
