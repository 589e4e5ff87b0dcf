/*
 * Binds the language/valuation list screen: it finds the RecyclerView and toolbar title and stores
 * them in the activity's fields, and sends debounced clicks on the toolbar's left icon to the
 * activity's onClick(View). unbind clears both fields and the listener, and throws if it is called
 * a second time.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class SysSetLanguageValuationActivity_ViewBinding implements Unbinder {
  private SysSetLanguageValuationActivity target;

  private View ivToolbarLeftView;

  public SysSetLanguageValuationActivity_ViewBinding(SysSetLanguageValuationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysSetLanguageValuationActivity_ViewBinding(final SysSetLanguageValuationActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout lacking either id fails with IllegalStateException at
    // binding time.
    target.rvSysSetLanaguageValuationList = Utils.findRequiredViewAsType(source, R.id.rv_sys_set_lanaguage_valuation_list, "field 'rvSysSetLanaguageValuationList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SysSetLanguageValuationActivity target = this.target;
    // The stored target doubles as the "still bound" flag: it is nulled before clearing, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSysSetLanaguageValuationList = null;
    target.tvToolbarTitle = null;

    // The left icon is referenced only here, so this is the one place where its listener, which
    // captures the activity, is removed.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
