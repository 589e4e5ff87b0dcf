/*
 * Copies the selection popup's RecyclerView and cancel TextView from the inflated popup view into
 * the popup's fields. unbind clears both and throws on a second call. No click listeners are
 * attached here, so the popup sets up its cancel handler itself after binding.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cCoinSelectionPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private C2cCoinSelectionPopupWindow target;

  @UiThread
  public C2cCoinSelectionPopupWindow_ViewBinding(C2cCoinSelectionPopupWindow target, View source) {
    this.target = target;

    target.rvListSelect = Utils.findRequiredViewAsType(source, R.id.rv_list_select, "field 'rvListSelect'", RecyclerView.class);
    target.tvGenderCannel = Utils.findRequiredViewAsType(source, R.id.tv_gender_cannel, "field 'tvGenderCannel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2cCoinSelectionPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListSelect = null;
    target.tvGenderCannel = null;
  }
}
