/*
 * Binds the activity's annotated fields to views found under a source view and sends clicks on
 * five views to the activity's single onClick. Each lookup is required and must find a view of the
 * expected type. Views that get a listener are kept in fields so unbind can detach them; unbind
 * clears the fields and listeners and may run only once.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cTransferActivity_ViewBinding implements Unbinder {
  private C2cTransferActivity target;

  /**
   * These view fields hold each view that received a listener, only so unbind can remove it.
   */
  private View view2131231038;

  private View view2131231651;

  private View view2131231109;

  private View view2131231649;

  private View view2131231498;

  public C2cTransferActivity_ViewBinding(C2cTransferActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public C2cTransferActivity_ViewBinding(final C2cTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type.
    target.tvC2cTransferLeft = Utils.findRequiredViewAsType(source, R.id.tv_c2c_transfer_left, "field 'tvC2cTransferLeft'", TextView.class);
    target.tvC2cTransferRight = Utils.findRequiredViewAsType(source, R.id.tv_c2c_transfer_right, "field 'tvC2cTransferRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_c2c_transfer_center, "field 'ivC2cTransferCenter' and method 'onClick'");
    target.ivC2cTransferCenter = Utils.castView(view, R.id.iv_c2c_transfer_center, "field 'ivC2cTransferCenter'", ImageView.class);
    view2131231038 = view;
    // DebouncingOnClickListener forwards to doClick while filtering rapid repeat taps; every bound
    // view calls the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_transfer_coin, "field 'tvC2cTransferCoin' and method 'onClick'");
    target.tvC2cTransferCoin = Utils.castView(view, R.id.tv_c2c_transfer_coin, "field 'tvC2cTransferCoin'", TextView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etC2cTransferAmount = Utils.findRequiredViewAsType(source, R.id.et_c2c_transfer_amount, "field 'etC2cTransferAmount'", EditText.class);
    target.tvC2cTransferAvailable = Utils.findRequiredViewAsType(source, R.id.tv_c2c_transfer_available, "field 'tvC2cTransferAvailable'", TextView.class);
    target.rlC2cTransferParent = Utils.findRequiredViewAsType(source, R.id.rl_c2c_transfer_parent, "field 'rlC2cTransferParent'", RelativeLayout.class);
    // The toolbar, all and confirm views have no field, only a listener, so nothing is assigned to
    // target.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_transfer_all, "method 'onClick'");
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_C2c_transfer_confirm, "method 'onClick'");
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    C2cTransferActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cTransferLeft = null;
    target.tvC2cTransferRight = null;
    target.ivC2cTransferCenter = null;
    target.tvC2cTransferCoin = null;
    target.etC2cTransferAmount = null;
    target.tvC2cTransferAvailable = null;
    target.rlC2cTransferParent = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners hold
    // through target.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
