/*
 * Binds a coin-selection row holder to its item view. The single coin-name TextView is stored on
 * the holder and also made clickable, with taps sent to the holder's onClick. unbind undoes this
 * once and throws if it is called again.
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

public class C2cCoinSelectionAdapter$C2cCoinSelectionAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cCoinSelectionAdapter.C2cCoinSelectionAdapterViewHolder target;

  private View tvC2cCoinSelectionCoinNameView;

  @UiThread
  public C2cCoinSelectionAdapter$C2cCoinSelectionAdapterViewHolder_ViewBinding(final C2cCoinSelectionAdapter.C2cCoinSelectionAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both, and a
    // missing view fails with that text in the message.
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
    C2cCoinSelectionAdapter.C2cCoinSelectionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cCoinSelectionCoinName = null;

    // The listener is removed before the reference is dropped, so the item view no longer keeps
    // the holder reachable through the anonymous listener.
    tvC2cCoinSelectionCoinNameView.setOnClickListener(null);
    tvC2cCoinSelectionCoinNameView = null;
  }
}
