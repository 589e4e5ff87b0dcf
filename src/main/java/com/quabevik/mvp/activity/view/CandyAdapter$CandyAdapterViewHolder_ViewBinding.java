/*
 * Wires a CandyAdapterViewHolder to its item layout: the constructor finds each required child
 * view by id and stores it in the holder's fields, and hooks the link and get TextViews to the
 * holder's onClick. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls every holder field and may run only once per binding.
 */
package com.quabevik.mvp.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class CandyAdapter$CandyAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CandyAdapter.CandyAdapterViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvItemCandyLinkView;
  private View tvItemCandyGetView;

  @UiThread
  public CandyAdapter$CandyAdapterViewHolder_ViewBinding(final CandyAdapter.CandyAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class, so the layout must contain every one of these ids.
    target.ivCandyBanner = Utils.findRequiredViewAsType(source, R.id.iv_candy_banner, "field 'ivCandyBanner'", ImageView.class);
    target.tvItemCandyType = Utils.findRequiredViewAsType(source, R.id.tv_item_candy_type, "field 'tvItemCandyType'", TextView.class);
    target.ivItemCandyRightHorn = Utils.findRequiredViewAsType(source, R.id.iv_item_candy_ritht_horn, "field 'ivItemCandyRightHorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_candy_link, "field 'tvItemCandyLink' and method 'onClick'");
    target.tvItemCandyLink = Utils.castView(view, R.id.tv_item_candy_link, "field 'tvItemCandyLink'", TextView.class);
    tvItemCandyLinkView = view;
    // The debouncing listener drops further clicks until a reset, posted to the main thread after
    // the first click, has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvItemCandyAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_candy_amount, "field 'tvItemCandyAmount'", TextView.class);
    target.tvItemCandyConditionLable = Utils.findRequiredViewAsType(source, R.id.tv_item_candy_condition_label, "field 'tvItemCandyConditionLable'", TextView.class);
    target.tvCandyTime = Utils.findRequiredViewAsType(source, R.id.tv_candy_time, "field 'tvCandyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_candy_get, "field 'tvItemCandyGet' and method 'onClick'");
    target.tvItemCandyGet = Utils.castView(view, R.id.tv_item_candy_get, "field 'tvItemCandyGet'", TextView.class);
    tvItemCandyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CandyAdapter.CandyAdapterViewHolder target = this.target;
    // A second call fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCandyBanner = null;
    target.tvItemCandyType = null;
    target.ivItemCandyRightHorn = null;
    target.tvItemCandyLink = null;
    target.tvItemCandyAmount = null;
    target.tvItemCandyConditionLable = null;
    target.tvCandyTime = null;
    target.tvItemCandyGet = null;

    tvItemCandyLinkView.setOnClickListener(null);
    tvItemCandyLinkView = null;
    tvItemCandyGetView.setOnClickListener(null);
    tvItemCandyGetView = null;
  }
}
