/*
 * Binds one offer row: eight views are found by id in the row and written into the view holder's
 * fields, and the action button also gets a click listener that forwards to the holder's onClick.
 * unbind nulls those fields, detaches the listener, drops its own references and can run only once
 * per binding.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cEntrustListAdapter$C2cBuyAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cEntrustListAdapter.C2cBuyAdapterViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after target has
   * been cleared.
   */
  private View tvC2cBtnView;

  public C2cEntrustListAdapter$C2cBuyAdapterViewHolder_ViewBinding(final C2cEntrustListAdapter.C2cBuyAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvC2cUserName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_user_name, "field 'tvC2cUserName'", TextView.class);
    target.tvC2cTopRight = Utils.findRequiredViewAsType(source, R.id.tv_c2c_top_right, "field 'tvC2cTopRight'", TextView.class);
    target.tvC2cPrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_price, "field 'tvC2cPrice'", TextView.class);
    target.tvC2cLimit = Utils.findRequiredViewAsType(source, R.id.tv_c2c_limit, "field 'tvC2cLimit'", TextView.class);
    target.tvC2cAmount = Utils.findRequiredViewAsType(source, R.id.tv_c2c_amount, "field 'tvC2cAmount'", TextView.class);
    // The button is looked up as a plain View first because it serves as both the TextView field
    // and the click source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_c2c_btn, "field 'tvC2cBtn' and method 'onClick'");
    target.tvC2cBtn = Utils.castView(view, R.id.tv_c2c_btn, "field 'tvC2cBtn'", TextView.class);
    tvC2cBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the current one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llC2cPayIconParent = Utils.findRequiredViewAsType(source, R.id.ll_c2c_pay_icon_parent, "field 'llC2cPayIconParent'", LinearLayout.class);
    target.ivC2cGrade = Utils.findRequiredViewAsType(source, R.id.iv_c2c_grade, "field 'ivC2cGrade'", ImageView.class);
  }

  @Override
  public void unbind() {
    C2cEntrustListAdapter.C2cBuyAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cUserName = null;
    target.tvC2cTopRight = null;
    target.tvC2cPrice = null;
    target.tvC2cLimit = null;
    target.tvC2cAmount = null;
    target.tvC2cBtn = null;
    target.llC2cPayIconParent = null;
    target.ivC2cGrade = null;

    tvC2cBtnView.setOnClickListener(null);
    tvC2cBtnView = null;
  }
}
