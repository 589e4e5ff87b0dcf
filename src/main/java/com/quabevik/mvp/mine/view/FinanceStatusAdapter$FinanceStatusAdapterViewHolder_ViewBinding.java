/*
 * Connects one FinanceStatusAdapter row holder to its row views. The constructor looks up the
 * check box and the marker image in the row, stores them on the holder, and routes check box
 * clicks to the holder's onClick. unbind reverses this, and a second call throws because the first
 * one clears the target.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class FinanceStatusAdapter$FinanceStatusAdapterViewHolder_ViewBinding implements Unbinder {
  private FinanceStatusAdapter.FinanceStatusAdapterViewHolder target;

  private View rbMineFilterView;

  public FinanceStatusAdapter$FinanceStatusAdapterViewHolder_ViewBinding(
      final FinanceStatusAdapter.FinanceStatusAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away if the layout lacks this id, so the holder never ends up
    // with a null field.
    view = Utils.findRequiredView(source, R.id.rb_mine_filter, "field 'rbMineFilter' and method 'onClick'");
    target.rbMineFilter = Utils.castView(view, R.id.rb_mine_filter, "field 'rbMineFilter'", CheckBox.class);
    // The view is kept only so that unbind can detach its listener later.
    rbMineFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMineFilter = Utils.findRequiredViewAsType(source, R.id.iv_mine_filter, "field 'ivMineFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinanceStatusAdapter.FinanceStatusAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.rbMineFilter = null;
    target.ivMineFilter = null;

    rbMineFilterView.setOnClickListener(null);
    rbMineFilterView = null;
  }
}
