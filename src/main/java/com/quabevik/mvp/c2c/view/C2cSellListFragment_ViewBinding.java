/*
 * Binds the fragment's one view field, the list RecyclerView, from the inflated layout and clears
 * it on unbind. A second unbind throws because target is cleared on the first.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cSellListFragment_ViewBinding implements Unbinder {
  private C2cSellListFragment target;

  public C2cSellListFragment_ViewBinding(C2cSellListFragment target, View source) {
    this.target = target;

    // A layout without this id makes the required lookup throw instead of leaving the field null.
    target.rvC2cBuyList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_buy_list, "field 'rvC2cBuyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    C2cSellListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvC2cBuyList = null;
  }
}
