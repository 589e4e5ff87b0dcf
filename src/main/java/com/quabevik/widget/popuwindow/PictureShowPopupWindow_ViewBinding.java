/*
 * Binds pvPicture, the PhotoView, and ivPictureShowSave, the save button ImageView, of
 * PictureShowPopupWindow, and nulls both on unbind(). Both must be bound before
 * PictureShowPopupWindow adds its listeners. A missing or mistyped view throws at bind time, and a
 * repeated unbind() throws IllegalStateException.
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.quabevik.R;

public class PictureShowPopupWindow_ViewBinding implements Unbinder {
  private PictureShowPopupWindow target;

  public PictureShowPopupWindow_ViewBinding(PictureShowPopupWindow target, View source) {
    this.target = target;
    target.pvPicture = Utils.findRequiredViewAsType(source, R.id.pv_picture, "field 'pvPicture'", PhotoView.class);
    target.ivPictureShowSave = Utils.findRequiredViewAsType(source, R.id.iv_picture_show_save, "field 'ivPictureShowSave'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureShowPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPicture = null;
    target.ivPictureShowSave = null;
  }
}
