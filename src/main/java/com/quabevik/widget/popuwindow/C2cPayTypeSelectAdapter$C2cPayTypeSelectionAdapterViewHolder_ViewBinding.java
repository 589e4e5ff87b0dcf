/*
 * Binds a pay-type row holder to the item_c2c_coin_selection layout that it shares with coin rows.
 * The one TextView becomes both the holder's field and its click target, with taps sent to the
 * holder's onClick. unbind releases both once and throws if repeated.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cPayTypeSelectAdapter$C2cPayTypeSelectionAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cPayTypeSelectAdapter.C2cPayTypeSelectionAdapterViewHolder target;

  private View tvC2cCoinSelectionCoinNameView;

  @UiThread
  public C2cPayTypeSelectAdapter$C2cPayTypeSelectionAdapterViewHolder_ViewBinding(final C2cPayTypeSelectAdapter.C2cPayTypeSelectionAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Uses the same view id as the coin-selection rows, because both adapters inflate
    // item_c2c_coin_selection.
    view = Utils.findRequiredView(source, R.id.tv_c2c_coin_selection_coin_name, "field 'tvC2cCoinSelectionCoinName' and method 'onClick'");
    target.tvC2cCoinSelectionCoinName = Utils.castView(view, R.id.tv_c2c_coin_selection_coin_name, "field 'tvC2cCoinSelectionCoinName'", TextView.class);
    tvC2cCoinSelectionCoinNameView = view;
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
    C2cPayTypeSelectAdapter.C2cPayTypeSelectionAdapterViewHolder target = this.target;
    // A null target means unbind already ran; clearing the field right after this check makes any
    // later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cCoinSelectionCoinName = null;

    tvC2cCoinSelectionCoinNameView.setOnClickListener(null);
    tvC2cCoinSelectionCoinNameView = null;
  }
}
