/*
 * Binds the RelativeLayout rlPaste of PastePopuwindow from the given view and nulls it on
 * unbind(). A lookup failure throws, and so does a repeated unbind().
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class PastePopuwindow_ViewBinding implements Unbinder {
  private PastePopuwindow target;

  public PastePopuwindow_ViewBinding(PastePopuwindow target, View source) {
    this.target = target;
    target.rlPaste = Utils.findRequiredViewAsType(source, R.id.rl_paste, "field 'rlPaste'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PastePopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPaste = null;
  }
}
