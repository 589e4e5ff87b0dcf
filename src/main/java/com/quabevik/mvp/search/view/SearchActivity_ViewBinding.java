/*
 * Binds SearchActivity's views by id from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup throws if its id
 * is missing or the view has the wrong type, and the error message names the field. The cancel
 * view is kept so its click listener can be removed on unbind.
 */
package com.quabevik.mvp.search.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231844;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_cannel, "field 'tvSearchCannel' and method 'onClick'");
    target.tvSearchCannel = Utils.castView(view, R.id.tv_search_cannel, "field 'tvSearchCannel'", TextView.class);
    view2131231844 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchCannel = null;
    target.rvSearchList = null;
    target.etSearch = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view2131231844.setOnClickListener(null);
    view2131231844 = null;
  }
}
