/*
 * Fills the seventeen view fields of the history-order row holder from its row view, one required
 * lookup per field. Unlike the current-order binding, no view gets a click listener, so the only
 * state kept is the target holder and unbind only has to null the fields. Each lookup throws if
 * the id is missing from the layout or the view is not of the requested class, so a layout change
 * that drops or retypes one of these views fails when the holder is built, not when a row is
 * bound.
 */
package com.quabevik.mvp.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class OrderManageAdapter$OrderManageHistoryAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind and serves as the already-unbound marker.
   */
  private OrderManageAdapter.OrderManageHistoryAdapterViewHolder target;

  @UiThread
  public OrderManageAdapter$OrderManageHistoryAdapterViewHolder_ViewBinding(
      OrderManageAdapter.OrderManageHistoryAdapterViewHolder target, View source) {
    this.target = target;

    // Lookups run against source, the row view passed to ButterKnife.bind, so ids are resolved
    // inside this one row and not across the whole list.
    target.tvOrderManageDirectionText = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_direction_text, "field 'tvOrderManageDirectionText'", TextView.class);
    target.tvOrderManagePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_price, "field 'tvOrderManagePrice'", TextView.class);
    target.tvOrderManagePriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_price_label, "field 'tvOrderManagePriceLabel'", TextView.class);
    target.tvOrderManageAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_amount, "field 'tvOrderManageAmount'", TextView.class);
    target.tvOrderManageAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_amount_label, "field 'tvOrderManageAmountLabel'", TextView.class);
    target.tvOrderManageAverage = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_average, "field 'tvOrderManageAverage'", TextView.class);
    target.tvOrderManageAverageLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_average_label, "field 'tvOrderManageAverageLabel'", TextView.class);
    target.tvOrderManageDeal = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_deal, "field 'tvOrderManageDeal'", TextView.class);
    target.tvOrderManageDealLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_deal_label, "field 'tvOrderManageDealLabel'", TextView.class);
    target.tvOrderManageTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_total_price, "field 'tvOrderManageTotalPrice'", TextView.class);
    target.tvOrderManageTotalPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_total_price_label, "field 'tvOrderManageTotalPriceLabel'", TextView.class);
    target.tvOrderManageTime = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_time, "field 'tvOrderManageTime'", TextView.class);
    // This status text shares the id tv_order_manage_cannel with the cancel view of the
    // current-order layout; here it gets no click handler, and the adapter uses it only to show
    // the order state.
    target.tvOrdermanageCannel = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_cannel, "field 'tvOrdermanageCannel'", TextView.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.tvOrderManageMarket = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_market, "field 'tvOrderManageMarket'", TextView.class);
    target.tvOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_history_status, "field 'tvOrderHistoryStatus'", TextView.class);
    // The only ImageView lookup; the adapter sets its drawable from the order kind when the row is
    // bound.
    target.ivOrderHistoryStatusRight = Utils.findRequiredViewAsType(source, R.id.iv_order_history_status_ritht, "field 'ivOrderHistoryStatusRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageAdapter.OrderManageHistoryAdapterViewHolder target = this.target;
    // Checking before clearing makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvOrderManageDirectionText = null;
    target.tvOrderManagePrice = null;
    target.tvOrderManagePriceLabel = null;
    target.tvOrderManageAmount = null;
    target.tvOrderManageAmountLabel = null;
    target.tvOrderManageAverage = null;
    target.tvOrderManageAverageLabel = null;
    target.tvOrderManageDeal = null;
    target.tvOrderManageDealLabel = null;
    target.tvOrderManageTotalPrice = null;
    target.tvOrderManageTotalPriceLabel = null;
    target.tvOrderManageTime = null;
    target.tvOrdermanageCannel = null;
    target.viewTopLine = null;
    target.tvOrderManageMarket = null;
    target.tvOrderHistoryStatus = null;
    target.ivOrderHistoryStatusRight = null;
  }
}
