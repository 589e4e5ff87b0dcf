/*
 * Generated binding for the identity selection screen. It finds the toolbar title field and
 * attaches one listener to each of five views: the toolbar back button and the image and text of
 * both options. Every listener forwards to the activity's onClick, which tells the views apart by
 * id. Each view is kept in a field only so that unbind can detach its listener. unbind clears the
 * title field, detaches and drops all five listeners, and throws if it is called a second time.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class IdentityAuthenticationSelectActivity_ViewBinding implements Unbinder {
  private IdentityAuthenticationSelectActivity target;

  private View ivToolbarLeftView;

  private View ivIdentityOtherView;

  private View tvIdentityOtherView;

  private View ivIdentityZhView;

  private View tvIdentityZhView;

  /**
   * The one-argument form searches the window's decor view, so it only works after the activity
   * has set its layout.
   */
  public IdentityAuthenticationSelectActivity_ViewBinding(IdentityAuthenticationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthenticationSelectActivity_ViewBinding(
      final IdentityAuthenticationSelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the layout lacks the id, and the quoted text names
    // the field or method in the error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    // Each anonymous listener captures the final target, which is why unbind must detach all of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_other, "method 'onClick'");
    ivIdentityOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity_other, "method 'onClick'");
    tvIdentityOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_zh, "method 'onClick'");
    ivIdentityZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity_zh, "method 'onClick'");
    tvIdentityZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthenticationSelectActivity target = this.target;
    // The target is cleared first, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivIdentityOtherView.setOnClickListener(null);
    ivIdentityOtherView = null;
    tvIdentityOtherView.setOnClickListener(null);
    tvIdentityOtherView = null;
    ivIdentityZhView.setOnClickListener(null);
    ivIdentityZhView = null;
    tvIdentityZhView.setOnClickListener(null);
    tvIdentityZhView = null;
  }
}
