/*
 * Fills the money-record row holder's view fields from its row view and makes a tap on the whole
 * row container call the holder's onClick. The container is looked up first because it is both
 * stored as a RelativeLayout field and given a debouncing click listener; the remaining eight
 * views are plain required lookups. unbind nulls the holder reference, every field and then the
 * container's listener, and throws if run twice.
 */
package com.quabevik.mvp.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class OrderManageAdapter$OrderManageMoneyOperateAdapterViewHolder_ViewBinding implements Unbinder {
  private OrderManageAdapter.OrderManageMoneyOperateAdapterViewHolder target;

  /**
   * Same view as rlOrderManageParent, kept here so unbind can still detach the listener after the
   * holder's field has been nulled.
   */
  private View parentClickView;

  @UiThread
  public OrderManageAdapter$OrderManageMoneyOperateAdapterViewHolder_ViewBinding(
      final OrderManageAdapter.OrderManageMoneyOperateAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_order_manage_parent, "field 'rlOrderManageParent' and method 'onClick'");
    target.rlOrderManageParent = Utils.castView(view, R.id.rl_order_manage_parent, "field 'rlOrderManageParent'", RelativeLayout.class);
    parentClickView = view;
    // The listener captures the final target, so the click path is container tap, debounce, then
    // the holder's onClick, which checks the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderManageMoneyCoinName = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_coin_name, "field 'tvOrderManageMoneyCoinName'", TextView.class);
    target.tvOrderManageMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_status, "field 'tvOrderManageMoneyStatus'", TextView.class);
    target.tvOrderManageMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_money_amount, "field 'tvOrderManageMoneyAmount'", TextView.class);
    target.pbOrderManageMoney = Utils.findRequiredViewAsType(source, R.id.pb_order_manage_money, "field 'pbOrderManageMoney'", ProgressBar.class);
    target.tvOrderManageMoneyErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_money_error_message, "field 'tvOrderManageMoneyErrorMessage'", TextView.class);
    target.tvOrderManageMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_money_time, "field 'tvOrderManageMoneyTime'", TextView.class);
    target.tvOrderManageMoneyMore = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_money_more, "field 'tvOrderManageMoneyMore'", TextView.class);
    // Looked up like the others; the adapter hides it for type 3 and 4 rows and fills it with a
    // UID for type 5 rows.
    target.tvOrderManageMoneyId = Utils.findRequiredViewAsType(source, R.id.tv_order_manage_money_id, "field 'tvOrderManageMoneyId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageAdapter.OrderManageMoneyOperateAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOrderManageParent = null;
    target.tvOrderManageMoneyCoinName = null;
    target.tvOrderManageMoneyStatus = null;
    target.tvOrderManageMoneyAmount = null;
    target.pbOrderManageMoney = null;
    target.tvOrderManageMoneyErrorMessage = null;
    target.tvOrderManageMoneyTime = null;
    target.tvOrderManageMoneyMore = null;
    target.tvOrderManageMoneyId = null;

    // Detaching the listener ends the captured reference from the row view back to the holder.
    parentClickView.setOnClickListener(null);
    parentClickView = null;
  }
}
