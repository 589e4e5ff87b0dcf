/*
 * Binds two views of ShareSmallWindow, looked up by the ids ll_share_small_parent and
 * iv_share_small_icon, to the fields tvOtherQuinckLogin1 and tvOtherQuinckLogin2, each cast to
 * TextView, and nulls them on unbind(). A failed lookup or cast throws at bind time, and a second
 * unbind() throws IllegalStateException.
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class ShareSmallWindow_ViewBinding implements Unbinder {
  private ShareSmallWindow target;

  public ShareSmallWindow_ViewBinding(ShareSmallWindow target, View source) {
    this.target = target;
    target.tvOtherQuinckLogin1 = Utils.findRequiredViewAsType(source, R.id.ll_share_small_parent, "field 'tvOtherQuinckLogin1'", TextView.class);
    target.tvOtherQuinckLogin2 = Utils.findRequiredViewAsType(source, R.id.iv_share_small_icon, "field 'tvOtherQuinckLogin2'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareSmallWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtherQuinckLogin1 = null;
    target.tvOtherQuinckLogin2 = null;
  }
}
