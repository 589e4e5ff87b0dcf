/*
 * Finds the activity's views under a root view, stores them in its fields, and sends clicks on the
 * send text and the toolbar's left icon to the activity's onClick. The two clickable views are
 * kept so unbind can detach their listeners, and unbind clears the target first, so a second call
 * throws.
 */
package com.quabevik.mvp.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.CodeInputView;

public class ActivateActivity_ViewBinding implements Unbinder {
  private ActivateActivity target;

  private View view7f090250;

  private View view7f090313;

  public ActivateActivity_ViewBinding(ActivateActivity target) {
    // The decor view is used as the root here, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateActivity_ViewBinding(final ActivateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under source, and the quoted text names the
    // field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_send, "field 'tvActivateSend' and method 'onClick'");
    target.tvActivateSend = Utils.castView(view, R.id.tv_activate_send, "field 'tvActivateSend'", TextView.class);
    view7f090313 = view;
    // The debouncing listener drops a click that comes too soon after an earlier one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.civActivate = Utils.findRequiredViewAsType(source, R.id.civ_activate, "field 'civActivate'", CodeInputView.class);
    // This view is bound only for its click, and no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvActivateSend = null;
    target.civActivate = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
