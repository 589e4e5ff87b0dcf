/*
 * Connects FinanceActivity's annotated fields to the views in its layout and routes five clickable
 * views to its Onclick method. The one-argument constructor binds against the activity window's
 * decor view. The two-argument constructor looks up each view by id in source, assigns the fields,
 * and keeps each clicked view in its own field so the listener can be removed later. unbind clears
 * every field and listener and works only once, since it nulls target first and throws
 * IllegalStateException on a second call.
 */
package com.quabevik.mvp.mine.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  private View view2131231110;

  private View view2131231109;

  private View view2131231971;

  private View view2131231678;

  private View view2131231677;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // Lookups start at the window's decor view, so the activity must have set its content view
    // before this runs, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar's right icon is both a field and a click target, so it is found once and then
    // cast to ImageView. The other click targets are kept only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'Onclick'");
    target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    view2131231110 = view;
    // Each listener ignores rapid repeat clicks and passes the clicked view to target.Onclick,
    // where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.financeRefreshList = Utils.findRequiredViewAsType(source, R.id.finance_refresh_list, "field 'financeRefreshList'", SmartRefreshLayout.class);
    target.rvFinanceList = Utils.findRequiredViewAsType(source, R.id.rv_finance_list, "field 'rvFinanceList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvFinanceStatusList = Utils.findRequiredViewAsType(source, R.id.rv_finance_status_list, "field 'rvFinanceStatusList'", RecyclerView.class);
    target.rlFinanceInput = Utils.findRequiredViewAsType(source, R.id.rl_finance_input, "field 'rlFinanceInput'", RelativeLayout.class);
    target.etFinanceCoin = Utils.findRequiredViewAsType(source, R.id.et_finance_coin, "field 'etFinanceCoin'", EditText.class);
    target.rlNonPageParent = Utils.findRequiredViewAsType(source, R.id.rl_non_page_parent, "field 'rlNonPageParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'Onclick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_finance, "method 'Onclick'");
    view2131231971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance_reset, "method 'Onclick'");
    view2131231678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance_comfirm, "method 'Onclick'");
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarRight = null;
    target.financeRefreshList = null;
    target.rvFinanceList = null;
    target.tvToolbarTitle = null;
    target.rvFinanceStatusList = null;
    target.rlFinanceInput = null;
    target.etFinanceCoin = null;
    target.rlNonPageParent = null;

    // The anonymous listeners capture the activity, so removing them from the views drops those
    // references.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231971.setOnClickListener(null);
    view2131231971 = null;
    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
  }
}
