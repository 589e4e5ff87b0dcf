/*
 * Butter Knife binding for WeChatDialog: it fills ivWeChatQr and wires three views to
 * WeChatDialog.onClick, which tells them apart by id; unbind clears the image field and detaches
 * all three listeners.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class WeChatDialog_ViewBinding implements Unbinder {
  private WeChatDialog target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View ivWeChatClose;

  private View tvWeChatCopy;

  private View tvWeChatSaveQr;

  @UiThread
  public WeChatDialog_ViewBinding(final WeChatDialog target, View source) {
    this.target = target;

    View view;
    target.ivWeChatQr = Utils.findRequiredViewAsType(source, R.id.iv_wechat_qr, "field 'ivWeChatQr'", ImageView.class);
    // findRequiredView throws IllegalStateException if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_wechat_close, "method 'onClick'");
    ivWeChatClose = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the main
    // thread, so a fast double tap copies or saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_copy, "method 'onClick'");
    tvWeChatCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_save_qr, "method 'onClick'");
    tvWeChatSaveQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWeChatQr = null;

    // Listeners are cleared before the references so the views no longer hold the dialog after
    // unbinding.
    ivWeChatClose.setOnClickListener(null);
    ivWeChatClose = null;
    tvWeChatCopy.setOnClickListener(null);
    tvWeChatCopy = null;
    tvWeChatSaveQr.setOnClickListener(null);
    tvWeChatSaveQr = null;
  }
}
