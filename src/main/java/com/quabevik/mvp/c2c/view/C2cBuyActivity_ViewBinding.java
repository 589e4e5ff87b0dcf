/*
 * Binds C2cBuyActivity's views and clicks when ButterKnife.bind(this) runs in the activity. It
 * looks up each field's view by id under a root view, by default the window's decor view, and
 * wires the confirm and all views to the activity's onClick through debouncing listeners. unbind
 * reverses this by clearing every field and both listeners.
 */
package com.quabevik.mvp.c2c.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private C2cBuyActivity target;

  /**
   * The all view has no field in the activity, so it is kept only here so unbind can remove its
   * listener.
   */
  private View viewC2cBuyAll;

  private View viewC2cBuyConfirm;

  public C2cBuyActivity_ViewBinding(C2cBuyActivity target) {
    // Uses the decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public C2cBuyActivity_ViewBinding(final C2cBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces at bind time.
    target.ctlC2cBuytitle = Utils.findRequiredViewAsType(source, R.id.ctl_c2c_buy_title, "field 'ctlC2cBuytitle'", CollapsingToolbarLayout.class);
    target.tbC2cTrade = Utils.findRequiredViewAsType(source, R.id.tb_c2c_trade, "field 'tbC2cTrade'", Toolbar.class);
    target.etC2cBuyTotal = Utils.findRequiredViewAsType(source, R.id.et_c2c_buy_total, "field 'etC2cBuyTotal'", EditText.class);
    target.etC2cBuyAmount = Utils.findRequiredViewAsType(source, R.id.et_c2c_buy_amount, "field 'etC2cBuyAmount'", EditText.class);
    target.etC2cBuyPrice = Utils.findRequiredViewAsType(source, R.id.et_c2c_buy_price, "field 'etC2cBuyPrice'", EditText.class);
    target.llC2cBuyParent = Utils.findRequiredViewAsType(source, R.id.ll_c2c_buy_parent, "field 'llC2cBuyParent'", LinearLayout.class);
    target.tvC2cBuyUserName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_buy_user_name, "field 'tvC2cBuyUserName'", TextView.class);
    target.tvC2cBuyRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_buy_register_time, "field 'tvC2cBuyRegisterTime'", TextView.class);
    target.tvC2cBuyVolNumber = Utils.findRequiredViewAsType(source, R.id.tv_c2c_buy_vol_number, "field 'tvC2cBuyVolNumber'", TextView.class);
    target.tvC2cBuyDoRate = Utils.findRequiredViewAsType(source, R.id.tv_c2c_buy_do_rate, "field 'tvC2cBuyDoRate'", TextView.class);
    target.tvC2cAvgerReleaseCoinTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_avger_release_coin_time, "field 'tvC2cAvgerReleaseCoinTime'", TextView.class);
    // Confirm is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_c2c_buy_confirm, "field 'tvC2cBuyConfirm' and method 'onClick'");
    target.tvC2cBuyConfirm = Utils.castView(view, R.id.tv_c2c_buy_confirm, "field 'tvC2cBuyConfirm'", TextView.class);
    viewC2cBuyConfirm = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, which keeps a double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivC2cBuyGrade = Utils.findRequiredViewAsType(source, R.id.iv_c2c_buy_grade, "field 'ivC2cBuyGrade'", ImageView.class);
    target.tvC2cBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_c2c_buy_remark, "field 'tvC2cBuyRemark'", TextView.class);
    // This view is needed only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_c2c_buy_all, "method 'onClick'");
    viewC2cBuyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    C2cBuyActivity target = this.target;
    // A second unbind throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlC2cBuytitle = null;
    target.tbC2cTrade = null;
    target.etC2cBuyTotal = null;
    target.etC2cBuyAmount = null;
    target.etC2cBuyPrice = null;
    target.llC2cBuyParent = null;
    target.tvC2cBuyUserName = null;
    target.tvC2cBuyRegisterTime = null;
    target.tvC2cBuyVolNumber = null;
    target.tvC2cBuyDoRate = null;
    target.tvC2cAvgerReleaseCoinTime = null;
    target.tvC2cBuyConfirm = null;
    target.ivC2cBuyGrade = null;
    target.tvC2cBuyRemark = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewC2cBuyConfirm.setOnClickListener(null);
    viewC2cBuyConfirm = null;
    viewC2cBuyAll.setOnClickListener(null);
    viewC2cBuyAll = null;
  }
}
