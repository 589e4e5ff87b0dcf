/*
 * Looks up the title, QR image and number views of a WeChatActivity, stores them in its fields,
 * and sends clicks on the copy, save-QR and toolbar-left views to the activity's one onClick
 * method. The constructor does all the binding; unbind reverses it and may run only once per
 * binding.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  private WeChatActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewWeChatCopy;

  private View viewWeChatSaveQr;

  private View viewToolbarLeft;

  public WeChatActivity_ViewBinding(WeChatActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivWeChatQr = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_qr, "field 'ivWeChatQr'", ImageView.class);
    target.tvWeChatNumber = Utils.findRequiredViewAsType(source, R.id.tv_we_chat_number, "field 'tvWeChatNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_we_chat_copy, "method 'onClick'");
    viewWeChatCopy = view;
    // The debouncing listener ignores rapid repeat clicks, so double taps do not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share this handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat_save_qr, "method 'onClick'");
    viewWeChatSaveQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatActivity target = this.target;
    // A second unbind fails here, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivWeChatQr = null;
    target.tvWeChatNumber = null;

    // Removing the listeners drops their captured reference to the activity.
    viewWeChatCopy.setOnClickListener(null);
    viewWeChatCopy = null;
    viewWeChatSaveQr.setOnClickListener(null);
    viewWeChatSaveQr = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
