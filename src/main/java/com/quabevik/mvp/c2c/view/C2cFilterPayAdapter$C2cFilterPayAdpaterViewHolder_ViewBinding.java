/*
 * Binds a pay-filter row: the check box, the selection mark image and the spacer view are found by
 * id and written into the holder's fields, and the row's parent layout gets a click listener that
 * forwards to the holder's onClick. unbind nulls the three fields, removes that listener and can
 * run only once per binding.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cFilterPayAdapter$C2cFilterPayAdpaterViewHolder_ViewBinding implements Unbinder {
  private C2cFilterPayAdapter.C2cFilterPayAdpaterViewHolder target;

  private View rlC2cFilterPayParentView;

  public C2cFilterPayAdapter$C2cFilterPayAdpaterViewHolder_ViewBinding(
      final C2cFilterPayAdapter.C2cFilterPayAdpaterViewHolder target, View source) {
    this.target = target;

    View view;
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb_mine_filter, "field 'radioButton'", CheckBox.class);
    target.ivMineFilter = Utils.findRequiredViewAsType(source, R.id.iv_mine_filter, "field 'ivMineFilter'", ImageView.class);
    target.viewC2cFilterPayWidth = Utils.findRequiredView(source, R.id.view_c2c_filter_pay_width, "field 'viewC2cFilterPayWidth'");
    // The parent layout serves only as a click source, so the holder has no field for it and the
    // reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_c2c_filter_pay_parent, "method 'onClick'");
    rlC2cFilterPayParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cFilterPayAdapter.C2cFilterPayAdpaterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.ivMineFilter = null;
    target.viewC2cFilterPayWidth = null;

    // Detaching the listener stops the row from calling into a holder whose fields are already
    // null.
    rlC2cFilterPayParentView.setOnClickListener(null);
    rlC2cFilterPayParentView = null;
  }
}
