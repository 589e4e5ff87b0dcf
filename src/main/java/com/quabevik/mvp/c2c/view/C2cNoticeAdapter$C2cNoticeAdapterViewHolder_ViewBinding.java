/*
 * Binds one notice row's views into C2cNoticeAdapterViewHolder and sends taps on the row container
 * to the holder's onClick. The holder's constructor calls this, so every inflated row is bound
 * once. unbind nulls the fields and detaches the listener.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cNoticeAdapter$C2cNoticeAdapterViewHolder_ViewBinding implements Unbinder {
  private C2cNoticeAdapter.C2cNoticeAdapterViewHolder target;

  private View viewLlC2cNoticeParent;

  public C2cNoticeAdapter$C2cNoticeAdapterViewHolder_ViewBinding(
      final C2cNoticeAdapter.C2cNoticeAdapterViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with its description string if the row layout lacks that id.
    target.tvC2cNoticeStatus = Utils.findRequiredViewAsType(source, R.id.tv_c2c_notice_status, "field 'tvC2cNoticeStatus'", TextView.class);
    target.ivC2cNoticeRed = Utils.findRequiredViewAsType(source, R.id.iv_c2c_notice_red, "field 'ivC2cNoticeRed'", ImageView.class);
    target.tvC2cNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_notice_time, "field 'tvC2cNoticeTime'", TextView.class);
    target.tvC2cNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_c2c_notice_content, "field 'tvC2cNoticeContent'", TextView.class);
    View view;
    // The row container has no field; it is looked up only to receive the debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_c2c_notice_parent, "method 'onClick'");
    viewLlC2cNoticeParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cNoticeAdapter.C2cNoticeAdapterViewHolder target = this.target;
    // Clearing target before anything else guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cNoticeStatus = null;
    target.ivC2cNoticeRed = null;
    target.tvC2cNoticeTime = null;
    target.tvC2cNoticeContent = null;

    // Detaching the listener drops the anonymous class's reference to the holder.
    viewLlC2cNoticeParent.setOnClickListener(null);
    viewLlC2cNoticeParent = null;
  }
}
