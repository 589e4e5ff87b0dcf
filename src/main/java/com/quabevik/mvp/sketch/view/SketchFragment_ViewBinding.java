/*
 * Connects SketchFragment to an inflated layout. The constructor looks up each id, casts the view
 * to TextView and stores it in the fragment's fields. It also attaches debounced click listeners
 * to the three link views that forward to SketchFragment.onClick. unbind undoes this by clearing
 * the fragment's fields and the listeners; a binding can be unbound only once.
 */
package com.quabevik.mvp.sketch.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class SketchFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment's fields; it is set to null on unbind, which marks
   * the binding as spent.
   */
  private SketchFragment target;

  /**
   * The link views are held here on their own so their listeners can be removed after the
   * fragment's fields have been cleared.
   */
  private View whitePaperView;

  private View officialNetworkView;

  private View blockAddressView;

  public SketchFragment_ViewBinding(final SketchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or is not a TextView; the quoted
    // description names the field in the error.
    target.tvSketchName = Utils.findRequiredViewAsType(source, R.id.tv_sketch_name, "field 'tvSketchName'", TextView.class);
    target.tvSketchDetail = Utils.findRequiredViewAsType(source, R.id.tv_sketch_detail, "field 'tvSketchDetail'", TextView.class);
    target.tvSketchIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_sketch_issue_time, "field 'tvSketchIssueTime'", TextView.class);
    target.tvSketchIssueTotal = Utils.findRequiredViewAsType(source, R.id.tv_sketch_issue_total, "field 'tvSketchIssueTotal'", TextView.class);
    target.tvSketchTotal = Utils.findRequiredViewAsType(source, R.id.tv_sketch_total, "field 'tvSketchTotal'", TextView.class);
    target.tvSketchRaiseThePrice = Utils.findRequiredViewAsType(source, R.id.tv_sketch_raise_the_price, "field 'tvSketchRaiseThePrice'", TextView.class);
    // For the clickable views, the plain View is found first so that the same reference can be
    // cast for the field and can also take the listener.
    view = Utils.findRequiredView(source, R.id.tv_sketch_white_paper, "field 'tvSketchWhitePaper' and method 'onClick'");
    target.tvSketchWhitePaper = Utils.castView(view, R.id.tv_sketch_white_paper, "field 'tvSketchWhitePaper'", TextView.class);
    whitePaperView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens a link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sketch_official_network, "field 'tvSketchOfficialNetWork' and method 'onClick'");
    target.tvSketchOfficialNetWork = Utils.castView(view, R.id.tv_sketch_official_network, "field 'tvSketchOfficialNetWork'", TextView.class);
    officialNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sketch_block_address, "field 'tvSketchBlockAddress' and method 'onClick'");
    target.tvSketchBlockAddress = Utils.castView(view, R.id.tv_sketch_block_address, "field 'tvSketchBlockAddress'", TextView.class);
    blockAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SketchFragment target = this.target;
    // A second unbind throws rather than clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the clearing below, so any later call hits the check above.
    this.target = null;

    target.tvSketchName = null;
    target.tvSketchDetail = null;
    target.tvSketchIssueTime = null;
    target.tvSketchIssueTotal = null;
    target.tvSketchTotal = null;
    target.tvSketchRaiseThePrice = null;
    target.tvSketchWhitePaper = null;
    target.tvSketchOfficialNetWork = null;
    target.tvSketchBlockAddress = null;

    // Removing the listeners releases the anonymous classes' references to the fragment.
    whitePaperView.setOnClickListener(null);
    whitePaperView = null;
    officialNetworkView.setOnClickListener(null);
    officialNetworkView = null;
    blockAddressView.setOnClickListener(null);
    blockAddressView = null;
  }
}
