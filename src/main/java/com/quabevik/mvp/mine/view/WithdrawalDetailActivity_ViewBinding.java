/*
 * Binds the withdrawal detail screen's views into the activity's fields and sends clicks on five
 * views to the activity's onClick. The constructor looks up every view under the given root. The
 * five clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind clears the target reference first, so it works only once and a second
 * call throws.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as already cleared.
   */
  private WithdrawalDetailActivity target;

  /**
   * This field and the four like it keep the clickable views. They are the only way unbind can
   * reach views that have no field on the activity.
   */
  private View view2131231921;

  private View view2131231109;

  private View view2131231872;

  private View view2131231940;

  private View view2131231922;

  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailActivity_ViewBinding(final WithdrawalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvWithdrawalName = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_name, "field 'tvWithdrawalName'", TextView.class);
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.tvWithdrawalStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_status, "field 'tvWithdrawalStatus'", TextView.class);
    target.tvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tvWithdrawalTime'", TextView.class);
    target.rlWithdrawal1Parent = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal_1_parent, "field 'rlWithdrawal1Parent'", RelativeLayout.class);
    target.rlWithdrawal2Parent = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal_2_parent, "field 'rlWithdrawal2Parent'", RelativeLayout.class);
    target.tvWithdrawalAddress = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_address, "field 'tvWithdrawalAddress'", TextView.class);
    target.tvWithdrawalTxid = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_txid, "field 'tvWithdrawalTxid'", TextView.class);
    target.tvWithdrawalFee = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_fee, "field 'tvWithdrawalFee'", TextView.class);
    target.rlWithdrawalDetailFeeParent = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal_detail_fee_parent, "field 'rlWithdrawalDetailFeeParent'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once untyped, stored and given
    // a listener, then cast for the field. The description names both uses for errors.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_detail_block_explorer, "field 'tvWithdrawalDetailBlockExplorer' and method 'onClick'");
    target.tvWithdrawalDetailBlockExplorer = Utils.castView(view, R.id.tv_withdrawal_detail_block_explorer, "field 'tvWithdrawalDetailBlockExplorer'", TextView.class);
    view2131231921 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131231872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlWithdrawal3Praent = Utils.findRequiredViewAsType(source, R.id.rl_withdrawal_3_parent, "field 'rlWithdrawal3Praent'", RelativeLayout.class);
    target.tvWithdrawalDetailReasonsForRefusal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_detail_reasons_for_refusal, "field 'tvWithdrawalDetailReasonsForRefusal'", TextView.class);
    // The toolbar left button is only bound for clicks and gets no field, so view2131231109 is the
    // sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_wallet_copy, "method 'onClick'");
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_detail_copy, "method 'onClick'");
    view2131231922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step throws.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvWithdrawalName = null;
    target.tvWithdrawalAmount = null;
    target.tvWithdrawalStatus = null;
    target.tvWithdrawalTime = null;
    target.rlWithdrawal1Parent = null;
    target.rlWithdrawal2Parent = null;
    target.tvWithdrawalAddress = null;
    target.tvWithdrawalTxid = null;
    target.tvWithdrawalFee = null;
    target.rlWithdrawalDetailFeeParent = null;
    target.tvWithdrawalDetailBlockExplorer = null;
    target.tvToolbarRight = null;
    target.rlWithdrawal3Praent = null;
    target.tvWithdrawalDetailReasonsForRefusal = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view2131231921.setOnClickListener(null);
    view2131231921 = null;
    view2131231872.setOnClickListener(null);
    view2131231872 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
    view2131231922.setOnClickListener(null);
    view2131231922 = null;
  }
}
