/*
 * Finds the share screen's views under a root view, stores them in the activity's fields and
 * attaches click listeners that call the activity's onClick. The constructor does all the lookups;
 * unbind reverses them by nulling the activity fields and detaching both listeners.
 */
package com.quabevik.mvp.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

/**
 * Butter Knife binding for QuabevikShareActivity: fills the activity's view fields and routes clicks
 * on the small-share row and the cancel view to target.onClick. Each instance binds once and can
 * be unbound once.
 */
public class QuabevikShareActivity_ViewBinding implements Unbinder {
  private QuabevikShareActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity field holds the same view cast to
   * LinearLayout.
   */
  private View llShareSmallParentView;

  /**
   * The activity has no field for this view, so this reference is unbind's only way to reach it.
   */
  private View tvShareCannelView;

  public QuabevikShareActivity_ViewBinding(QuabevikShareActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuabevikShareActivity_ViewBinding(final QuabevikShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the binding
    // in that error.
    target.rvShareList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'rvShareList'", RecyclerView.class);
    target.ivShareSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_small_icon, "field 'ivShareSmallIcon'", ImageView.class);
    // One lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_share_small_parent, "field 'llShareSmallParent' and method 'onClick'");
    target.llShareSmallParent = Utils.castView(view, R.id.ll_share_small_parent, "field 'llShareSmallParent'", LinearLayout.class);
    llShareSmallParentView = view;
    // Repeated clicks in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llShareBottomParent = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom_parent, "field 'llShareBottomParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cannel, "method 'onClick'");
    tvShareCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a second call finds null and throws.
    QuabevikShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareList = null;
    target.ivShareSmallIcon = null;
    target.llShareSmallParent = null;
    target.llShareBottomParent = null;

    // Detaching the listeners drops their references to the activity.
    llShareSmallParentView.setOnClickListener(null);
    llShareSmallParentView = null;
    tvShareCannelView.setOnClickListener(null);
    tvShareCannelView = null;
  }
}
