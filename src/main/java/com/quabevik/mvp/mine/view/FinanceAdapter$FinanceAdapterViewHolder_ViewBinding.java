/*
 * Connects a FinanceAdapter row holder to the title, amount and time TextViews in its item view by
 * id, and clears those three fields in unbind. unbind can run only once, because it nulls target
 * first and throws IllegalStateException if called again.
 */
package com.quabevik.mvp.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class FinanceAdapter$FinanceAdapterViewHolder_ViewBinding implements Unbinder {
  private FinanceAdapter.FinanceAdapterViewHolder target;

  @UiThread
  public FinanceAdapter$FinanceAdapterViewHolder_ViewBinding(FinanceAdapter.FinanceAdapterViewHolder target,
      View source) {
    this.target = target;

    target.tvFinanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_finance_title, "field 'tvFinanceTitle'", TextView.class);
    target.tvFinanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_finance_amount, "field 'tvFinanceAmount'", TextView.class);
    target.tvFinanceTime = Utils.findRequiredViewAsType(source, R.id.tv_finance_time, "field 'tvFinanceTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceAdapter.FinanceAdapterViewHolder target = this.target;
    // Reading target into a local before nulling it lets the three fields be cleared, while a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinanceTitle = null;
    target.tvFinanceAmount = null;
    target.tvFinanceTime = null;
  }
}
