/*
 * Connects a C2cOrderAdapter.C2cMyEntrustAdapterViewHolder to the views of its row. The
 * constructor looks up each required view in source by id and assigns it to the holder's field. It
 * also gives the suspend icon and the cancel text a click listener that forwards to the holder's
 * onClick. unbind reverses all of this in one pass: it nulls every holder field and detaches both
 * listeners. It can succeed only once per binding object, because it clears target before anything
 * else.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cOrderAdapter$C2cMyEntrustAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private C2cOrderAdapter.C2cMyEntrustAdapterViewHolder target;

  /**
   * Kept only so unbind can detach the listener attached to the suspend icon.
   */
  private View suspendView;

  /**
   * Kept for the same reason, for the cancel text.
   */
  private View cannelView;

  @UiThread
  public C2cOrderAdapter$C2cMyEntrustAdapterViewHolder_ViewBinding(final C2cOrderAdapter.C2cMyEntrustAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not a TextView, so a row layout lacking any of these ids cannot be bound.
    target.tvC2cMyEntrustNo = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_no, "field 'tvC2cMyEntrustNo'", TextView.class);
    target.tvC2cMyEntrustStatus = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_status, "field 'tvC2cMyEntrustStatus'", TextView.class);
    target.tvC2cMyEntrustName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_name, "field 'tvC2cMyEntrustName'", TextView.class);
    target.tvC2cMyEntrustNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_name_label, "field 'tvC2cMyEntrustNameLabel'", TextView.class);
    target.tvC2cMyEntrustCompletedTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_completed_transaction_amount, "field 'tvC2cMyEntrustCompletedTransactionAmount'", TextView.class);
    target.tvC2cMyEntrustCompletedTransactionAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_completed_transaction_amount_label, "field 'tvC2cMyEntrustCompletedTransactionAmountLabel'", TextView.class);
    target.tvC2cMyEntrustDealTotal = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_deal_total, "field 'tvC2cMyEntrustDealTotal'", TextView.class);
    target.tvC2cMyEntrustDealTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_deal_total_label, "field 'tvC2cMyEntrustDealTotalLabel'", TextView.class);
    target.tvC2cMyEntrustPrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_price, "field 'tvC2cMyEntrustPrice'", TextView.class);
    target.tvC2cMyEntrustPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_price_label, "field 'tvC2cMyEntrustPriceLabel'", TextView.class);
    target.tvC2cMyEntrustTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_total_amount, "field 'tvC2cMyEntrustTotalAmount'", TextView.class);
    target.tvC2cMyEntrustTotalAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_total_amount_label, "field 'tvC2cMyEntrustTotalAmountLabel'", TextView.class);
    target.tvC2cMyEntrustTotal = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_total, "field 'tvC2cMyEntrustTotal'", TextView.class);
    target.tvC2cMyEntrustTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_my_entrust_total_label, "field 'tvC2cMyEntrustTotalLabel'", TextView.class);
    // The time field uses the id tv_c2c_order_time, the same id the order holder binds, so the
    // entrust row layout must contain a view with that id.
    target.tvC2cMyEntrustTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_time, "field 'tvC2cMyEntrustTime'", TextView.class);
    // Fetched as a plain View first because the one reference both fills the ImageView field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_c2c_my_entrust_suspend, "field 'ivC2cMyEntrustSuspend' and method 'onClick'");
    target.ivC2cMyEntrustSuspend = Utils.castView(view, R.id.iv_c2c_my_entrust_suspend, "field 'ivC2cMyEntrustSuspend'", ImageView.class);
    suspendView = view;
    // doClick hands the tapped view to the holder's single onClick, which tells the suspend and
    // cancel taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_my_entrust_cannel, "field 'tvC2cMyEntrustCannel' and method 'onClick'");
    target.tvC2cMyEntrustCannel = Utils.castView(view, R.id.tv_c2c_my_entrust_cannel, "field 'tvC2cMyEntrustCannel'", TextView.class);
    cannelView = view;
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
    C2cOrderAdapter.C2cMyEntrustAdapterViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cMyEntrustNo = null;
    target.tvC2cMyEntrustStatus = null;
    target.tvC2cMyEntrustName = null;
    target.tvC2cMyEntrustNameLabel = null;
    target.tvC2cMyEntrustCompletedTransactionAmount = null;
    target.tvC2cMyEntrustCompletedTransactionAmountLabel = null;
    target.tvC2cMyEntrustDealTotal = null;
    target.tvC2cMyEntrustDealTotalLabel = null;
    target.tvC2cMyEntrustPrice = null;
    target.tvC2cMyEntrustPriceLabel = null;
    target.tvC2cMyEntrustTotalAmount = null;
    target.tvC2cMyEntrustTotalAmountLabel = null;
    target.tvC2cMyEntrustTotal = null;
    target.tvC2cMyEntrustTotalLabel = null;
    target.tvC2cMyEntrustTime = null;
    target.ivC2cMyEntrustSuspend = null;
    target.tvC2cMyEntrustCannel = null;

    // Each anonymous listener reaches the holder through the captured target, so detaching them
    // stops the views from referring to it.
    suspendView.setOnClickListener(null);
    suspendView = null;
    cannelView.setOnClickListener(null);
    cannelView = null;
  }
}
