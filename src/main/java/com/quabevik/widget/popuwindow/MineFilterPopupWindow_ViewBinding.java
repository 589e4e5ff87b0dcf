/*
 * Binds the single LinearLayout llCoinSelector of MineFilterPopupWindow from the given view and
 * nulls it on unbind(). A second unbind() throws IllegalStateException, because target is already
 * cleared.
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class MineFilterPopupWindow_ViewBinding implements Unbinder {
  private MineFilterPopupWindow target;

  public MineFilterPopupWindow_ViewBinding(MineFilterPopupWindow target, View source) {
    this.target = target;
    // Throws if the id is missing or the view is not a LinearLayout.
    target.llCoinSelector = Utils.findRequiredViewAsType(source, R.id.ll_coin_selector, "field 'llCoinSelector'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFilterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCoinSelector = null;
  }
}
