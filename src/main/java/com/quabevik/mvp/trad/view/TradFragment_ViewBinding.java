/*
 * Binds the views of a TradFragment's layout to its fields for ButterKnife and routes clicks on
 * eight of those views to the fragment's single onClick(View) method. The constructor does all the
 * lookups and listener wiring in one pass over the source view. The eight view fields keep the
 * clickable views so that unbind can later detach their listeners. unbind must be called at most
 * once; it clears every field set here and each stored listener.
 */
package com.quabevik.mvp.trad.view;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.SnappingStepper;
import com.quabevik.widget.bar.BubbleSeekBar;
import com.quabevik.widget.button.TradSwitchButton;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance serves one fragment's view hierarchy. A new instance is needed for each new source
 * view, because unbind leaves this one unusable.
 */
public class TradFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  private TradFragment target;

  /**
   * Each of these eight fields holds one view whose click listener was set in the constructor.
   * Only unbind reads them, to remove the listener and drop the reference.
   */
  private View view2131231114;

  private View view2131231886;

  private View view2131231111;

  private View view2131231112;

  private View view2131231113;

  private View view2131231890;

  private View view2131231874;

  private View view2131231876;

  /**
   * Each Utils lookup fails with an exception if the id is not found under source or the view is
   * not of the requested type. The quoted description names the field or method involved, so the
   * error points at the binding that broke. Because of this, the layout must contain every id used
   * below before the fragment is bound.
   */
  public TradFragment_ViewBinding(final TradFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so that view can be cast into its field, stored for unbind,
    // and given its listener.
    View view;
    target.rvTardSellHandicap = Utils.findRequiredViewAsType(source, R.id.rv_tard_sell_handicap, "field 'rvTardSellHandicap'", RecyclerView.class);
    target.rvTardBuyHandicap = Utils.findRequiredViewAsType(source, R.id.rv_tard_buy_handicap, "field 'rvTardBuyHandicap'", RecyclerView.class);
    target.rvTradCurEntrustList = Utils.findRequiredViewAsType(source, R.id.rv_trad_cur_entrust_list, "field 'rvTradCurEntrustList'", RecyclerView.class);
    target.dlTradParent = Utils.findRequiredViewAsType(source, R.id.dl_trad_parent, "field 'dlTradParent'", DrawerLayout.class);
    target.vpTardLeftPage = Utils.findRequiredViewAsType(source, R.id.vp_trad_left_page, "field 'vpTardLeftPage'", ViewPager.class);
    target.miTradLeftTab = Utils.findRequiredViewAsType(source, R.id.mi_trad_left_tab, "field 'miTradLeftTab'", MagicIndicator.class);
    target.tvTradRate = Utils.findRequiredViewAsType(source, R.id.tv_trad_rate, "field 'tvTradRate'", TextView.class);
    // This view is both a field and a click target, so the description names both. The lookup runs
    // first, and castView then checks the type of the same view.
    view = Utils.findRequiredView(source, R.id.tv_trad_coin_name, "field 'tvTradCoinName' and method 'onClick'");
    target.tvTradCoinName = Utils.castView(view, R.id.tv_trad_coin_name, "field 'tvTradCoinName'", TextView.class);
    // Kept so unbind can reach this view even after target.tvTradCoinName has been cleared.
    view2131231876 = view;
    // The debouncing base filters rapid repeat clicks before doClick runs. A quick double tap
    // therefore reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method and pass the clicked view. onClick has to tell
        // the actions apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTradHorizonntalPlatform = Utils.findRequiredViewAsType(source, R.id.tv_trad_horizonntal_platform, "field 'tvTradHorizonntalPlatform'", TextView.class);
    target.tvTradHorizonntalPrice = Utils.findRequiredViewAsType(source, R.id.tv_trad_horizonntal_price, "field 'tvTradHorizonntalPrice'", TextView.class);
    target.rgTradHorizontalDirection = Utils.findRequiredViewAsType(source, R.id.rg_trad_horizontal_direction, "field 'rgTradHorizontalDirection'", RadioGroup.class);
    target.rgTradHorizontalOperationDirection = Utils.findRequiredViewAsType(source, R.id.rg_trad_horizontal_operation_direction, "field 'rgTradHorizontalOperationDirection'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_trad_horizontal_btn, "field 'tvTradHorizontalBtn' and method 'onClick'");
    target.tvTradHorizontalBtn = Utils.castView(view, R.id.tv_trad_horizontal_btn, "field 'tvTradHorizontalBtn'", TextView.class);
    view2131231890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTradHorizontalOperationDirection2Text = Utils.findRequiredViewAsType(source, R.id.tv_trad_horizontal_operation_direction_2_text, "field 'tvTradHorizontalOperationDirection2Text'", TextView.class);
    target.ssTradHorizontalAddSub = Utils.findRequiredViewAsType(source, R.id.ss_trad_horizontal_add_sub, "field 'ssTradHorizontalAddSub'", SnappingStepper.class);
    target.tvTradHorizontalAvailableFund = Utils.findRequiredViewAsType(source, R.id.tv_trad_horizontal_available_fund, "field 'tvTradHorizontalAvailableFund'", TextView.class);
    target.etTradAmount = Utils.findRequiredViewAsType(source, R.id.et_trad_amount, "field 'etTradAmount'", EditText.class);
    target.tvTradTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_trad_total_price, "field 'tvTradTotalPrice'", TextView.class);
    target.bsbTradProgress = Utils.findRequiredViewAsType(source, R.id.bsb_trad_progress, "field 'bsbTradProgress'", BubbleSeekBar.class);
    target.tvTradAmountCoinName = Utils.findRequiredViewAsType(source, R.id.tv_trad_amount_coin_name, "field 'tvTradAmountCoinName'", TextView.class);
    target.tvTradHorizontalPlaftfromPrice = Utils.findRequiredViewAsType(source, R.id.tv_trad_horizontal_plaftfrom_price, "field 'tvTradHorizontalPlaftfromPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_trad_optional, "field 'ivTradOptional' and method 'onClick'");
    target.ivTradOptional = Utils.castView(view, R.id.iv_trad_optional, "field 'ivTradOptional'", ImageView.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTradEmpty = Utils.findRequiredViewAsType(source, R.id.rl_trad_empty, "field 'rlTradEmpty'", RelativeLayout.class);
    target.sbTradHorizontalSwitch = Utils.findRequiredViewAsType(source, R.id.sb_trad_horizontal_switch, "field 'sbTradHorizontalSwitch'", TradSwitchButton.class);
    target.llTradDepthParent = Utils.findRequiredViewAsType(source, R.id.ll_trade_depth_parent, "field 'llTradDepthParent'", LinearLayout.class);
    target.rvTradeVolList = Utils.findRequiredViewAsType(source, R.id.rv_trade_vol_list, "field 'rvTradeVolList'", RecyclerView.class);
    target.llTradeVolParent = Utils.findRequiredViewAsType(source, R.id.ll_trade_vol_parent, "field 'llTradeVolParent'", LinearLayout.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", SmartRefreshLayout.class);
    target.llHorizontalTotalPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_total_price_parent, "field 'llHorizontalTotalPriceParent'", LinearLayout.class);
    target.llCoinTradParent = Utils.findRequiredViewAsType(source, R.id.ll_coin_trad_parent, "field 'llCoinTradParent'", LinearLayout.class);
    // This and the next four views are click targets only. They get no field in the fragment and
    // exist here solely through their stored view fields.
    view = Utils.findRequiredView(source, R.id.iv_trad_market_list, "method 'onClick'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trad_all_order, "method 'onClick'");
    view2131231874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trad_collapse, "method 'onClick'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trad_market_detail, "method 'onClick'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trad_horizonntal_depth_sel, "method 'onClick'");
    view2131231886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the fragment holds no references to views from a destroyed layout.
   */
  @Override
  public void unbind() {
    TradFragment target = this.target;
    // A second call fails here, because the first call nulls this.target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips even if a later line throws partway through. The
    // local copy keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Exactly the 30 fields assigned in the constructor are cleared. A field added to the binding
    // must be added here too, or the fragment keeps that view after unbind.
    target.rvTardSellHandicap = null;
    target.rvTardBuyHandicap = null;
    target.rvTradCurEntrustList = null;
    target.dlTradParent = null;
    target.vpTardLeftPage = null;
    target.miTradLeftTab = null;
    target.tvTradRate = null;
    target.tvTradCoinName = null;
    target.tvTradHorizonntalPlatform = null;
    target.tvTradHorizonntalPrice = null;
    target.rgTradHorizontalDirection = null;
    target.rgTradHorizontalOperationDirection = null;
    target.tvTradHorizontalBtn = null;
    target.tvTradHorizontalOperationDirection2Text = null;
    target.ssTradHorizontalAddSub = null;
    target.tvTradHorizontalAvailableFund = null;
    target.etTradAmount = null;
    target.tvTradTotalPrice = null;
    target.bsbTradProgress = null;
    target.tvTradAmountCoinName = null;
    target.tvTradHorizontalPlaftfromPrice = null;
    target.ivTradOptional = null;
    target.rlTradEmpty = null;
    target.sbTradHorizontalSwitch = null;
    target.llTradDepthParent = null;
    target.rvTradeVolList = null;
    target.llTradeVolParent = null;
    target.refreshList = null;
    target.llHorizontalTotalPriceParent = null;
    target.llCoinTradParent = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target.
    // Removing them is the only way to stop these views from still reaching the fragment through a
    // click.
    view2131231876.setOnClickListener(null);
    view2131231876 = null;
    view2131231890.setOnClickListener(null);
    view2131231890 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231874.setOnClickListener(null);
    view2131231874 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231886.setOnClickListener(null);
    view2131231886 = null;
  }
}
