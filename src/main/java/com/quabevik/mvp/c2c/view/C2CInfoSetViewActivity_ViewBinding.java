/*
 * Binds the activity's views with ButterKnife. The constructor assigns each required view to its
 * field and attaches debouncing click listeners that forward to onClick on the save button and
 * toolbar back icon. unbind clears the fields and detaches those listeners, and it can run only
 * once.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2CInfoSetViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private C2CInfoSetViewActivity target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131231109;

  private View view2131231560;

  public C2CInfoSetViewActivity_ViewBinding(C2CInfoSetViewActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public C2CInfoSetViewActivity_ViewBinding(final C2CInfoSetViewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the layout has no view with that id or the
    // view has the wrong type.
    target.etC2cInfoSetName = Utils.findRequiredViewAsType(source, R.id.et_c2c_info_set_name, "field 'etC2cInfoSetName'", EditText.class);
    target.etC2cInfoSetPwd = Utils.findRequiredViewAsType(source, R.id.et_c2c_info_set_pwd, "field 'etC2cInfoSetPwd'", EditText.class);
    target.etC2cInfoSetPwd2 = Utils.findRequiredViewAsType(source, R.id.et_c2c_info_set_pwd2, "field 'etC2cInfoSetPwd2'", EditText.class);
    target.rlC2cInfoSetParent = Utils.findRequiredViewAsType(source, R.id.rl_c2c_info_set_parent, "field 'rlC2cInfoSetParent'", RelativeLayout.class);
    // The save view is both stored in a field and used as a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_c2c_info_set_save, "field 'tvC2cInfoSetSave' and method 'onClick'");
    target.tvC2cInfoSetSave = Utils.castView(view, R.id.tv_c2c_info_set_save, "field 'tvC2cInfoSetSave'", TextView.class);
    view2131231560 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2CInfoSetViewActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etC2cInfoSetName = null;
    target.etC2cInfoSetPwd = null;
    target.etC2cInfoSetPwd2 = null;
    target.rlC2cInfoSetParent = null;
    target.tvC2cInfoSetSave = null;

    // Listeners are removed so the views no longer call into the finished activity.
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
