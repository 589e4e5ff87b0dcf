/*
 * Binds CandyActivity's @BindView fields to views found under a source view, and routes clicks on
 * the claim button, the rule image and the toolbar back button to target.onClick. Each lookup uses
 * ButterKnife's required-view helpers, which throw if the id is missing or the view has the wrong
 * type. unbind reverses the constructor: it nulls the activity's fields and detaches the three
 * click listeners, and it may run only once.
 */
package com.quabevik.mvp.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.viewpager.CandyADTextView;

public class CandyActivity_ViewBinding implements Unbinder {
  private CandyActivity target;

  private View viewImmediatelyTopGet;

  private View viewCandyRule;

  private View viewToolbarLeft;

  @UiThread
  public CandyActivity_ViewBinding(CandyActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CandyActivity_ViewBinding(final CandyActivity target, View source) {
    this.target = target;

    View view;
    target.rvCandyList = Utils.findRequiredViewAsType(source, R.id.rv_candy_list, "field 'rvCandyList'", RecyclerView.class);
    target.vvVerticalBanner = Utils.findRequiredViewAsType(source, R.id.vv_vertical_banner, "field 'vvVerticalBanner'", CandyADTextView.class);
    target.ivCandyDistributeNotice = Utils.findRequiredViewAsType(source, R.id.iv_candy_distribute_notice, "field 'ivCandyDistributeNotice'", ImageView.class);
    target.tvCandyTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_candy_top_title, "field 'tvCandyTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_immediately_top_get, "field 'ivImmediatelyTopGet' and method 'onClick'");
    target.ivImmediatelyTopGet = Utils.castView(view, R.id.iv_immediately_top_get, "field 'ivImmediatelyTopGet'", TextView.class);
    viewImmediatelyTopGet = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCandyTopTime = Utils.findRequiredViewAsType(source, R.id.tv_candy_top_time, "field 'tvCandyTopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_candy_rule, "field 'ivCandyRule' and method 'onClick'");
    target.ivCandyRule = Utils.castView(view, R.id.iv_candy_rule, "field 'ivCandyRule'", ImageView.class);
    viewCandyRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The toolbar back button has no field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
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
    CandyActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCandyList = null;
    target.vvVerticalBanner = null;
    target.ivCandyDistributeNotice = null;
    target.tvCandyTopTitle = null;
    target.ivImmediatelyTopGet = null;
    target.tvCandyTopTime = null;
    target.ivCandyRule = null;
    target.tvToolbarTitle = null;

    // Listeners are removed through the saved view references because the matching activity fields
    // were just nulled, and iv_toolbar_left never had a field.
    viewImmediatelyTopGet.setOnClickListener(null);
    viewImmediatelyTopGet = null;
    viewCandyRule.setOnClickListener(null);
    viewCandyRule = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
