/*
 * Binds a title-tab row's four views into its view holder and sends clicks on the tab container to
 * the holder's onClick. The container is also kept in a field here, so unbind can remove its
 * listener after the holder's fields are nulled. unbind clears everything once and throws if it is
 * called again.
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

public class C2cTitleAdapter$C2cTitleAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cTitleAdapter.C2cTitleAdapterViewHolder target;

  private View llC2cTopTabView;

  /**
   * The source is the row's item view, which the holder's constructor passes in through
   * ButterKnife.bind.
   */
  public C2cTitleAdapter$C2cTitleAdapterViewHolder_ViewBinding(final C2cTitleAdapter.C2cTitleAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Only the ll_c2c_top_tab container gets a click listener. The coin text, price and arrow are
    // bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_c2c_top_tab, "field 'llC2cTopTab' and method 'onClick'");
    target.llC2cTopTab = Utils.castView(view, R.id.ll_c2c_top_tab, "field 'llC2cTopTab'", LinearLayout.class);
    llC2cTopTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvC2cTopTabCoin = Utils.findRequiredViewAsType(source, R.id.tv_c2c_top_tab_coin, "field 'tvC2cTopTabCoin'", TextView.class);
    target.tvC2cTitleReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_title_reference_price, "field 'tvC2cTitleReferencePrice'", TextView.class);
    target.ivC2cTitleArrow = Utils.findRequiredViewAsType(source, R.id.iv_c2c_title_arrow, "field 'ivC2cTitleArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    C2cTitleAdapter.C2cTitleAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llC2cTopTab = null;
    target.tvC2cTopTabCoin = null;
    target.tvC2cTitleReferencePrice = null;
    target.ivC2cTitleArrow = null;

    // The listener is removed through the kept reference, because target.llC2cTopTab is already
    // null here.
    llC2cTopTabView.setOnClickListener(null);
    llC2cTopTabView = null;
  }
}
