package com.quabevik.mvp.c2c.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.bar.BubbleSeekBar;

/**
 * Binds the views and click handlers of C2cOrderDetailActivity; every id listed here must exist in
 * activity_c2c_order_detail, or binding throws. All clicks go to the activity's onClick.
 */
public class C2cOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind() clears it and uses null to detect a second call.
   */
  private C2cOrderDetailActivity target;

  /**
   * These keep only the views that got a click listener, so unbind() can detach each one. Views
   * bound without a handler need no entry here.
   */
  private View viewIvC2cOrderDetailBack;
  private View viewIvC2cOrderDetailPaytypeQr;
  private View viewRlC2cOrderDetailRightBtn;
  private View viewTvC2cOrderDetailCancel;
  private View viewTvC2cOrderDetailOrtherPay;
  private View viewTvC2cOrderDetailReceivablesName;
  private View viewIvC2cOrderDetailBack2;
  private View viewIvC2cOrderDetailTel;
  private View viewIvC2cOrderDetailTel2;
  private View viewTvC2cOrderDetaiAccount;
  private View viewTvC2cOrderDetailNo;
  private View viewTvC2cOrderDetaiPayeeKaiHuHang;
  private View viewTvC2cOrderDetaiPayeeKaiHuZhiHang;

  /**
   * Looks ids up in the whole window, so it must run after setContentView. Before that, the
   * required lookups fail.
   */
  public C2cOrderDetailActivity_ViewBinding(C2cOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order listed. If an id is missing or has the wrong type, an
   * exception stops binding partway, and the fields assigned earlier stay set on the activity.
   */
  public C2cOrderDetailActivity_ViewBinding(final C2cOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The quoted description is used
    // only in that error message.
    target.tvC2cOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_time, "field 'tvC2cOrderDetailTime'", TextView.class);
    // Fetched as a plain View first, because the same reference is kept for detaching its
    // listener. The cast result goes to the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detail_no, "field 'tvC2cOrderDetailNo' and method 'onClick'");
    target.tvC2cOrderDetailNo = Utils.castView(view, R.id.tv_c2c_order_detail_no, "field 'tvC2cOrderDetailNo'", TextView.class);
    viewTvC2cOrderDetailNo = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity receives the clicked view and must tell the handlers apart by its id.
        target.onClick(clicked);
      }
    });
    // The resource id is spelled differently from the field name. Both must stay exactly as the
    // layout and the activity declare them.
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detai_account, "field 'tvC2cOrderDetailAccount' and method 'onClick'");
    target.tvC2cOrderDetailAccount = Utils.castView(view, R.id.tv_c2c_order_detai_account, "field 'tvC2cOrderDetailAccount'", TextView.class);
    viewTvC2cOrderDetaiAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detail_receivables_name, "field 'tvC2cOrderDetailReceivablesName' and method 'onClick'");
    target.tvC2cOrderDetailReceivablesName = Utils.castView(view, R.id.tv_c2c_order_detail_receivables_name, "field 'tvC2cOrderDetailReceivablesName'", TextView.class);
    viewTvC2cOrderDetailReceivablesName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvC2cOrderDetailPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_pay_type_name, "field 'tvC2cOrderDetailPayTypeName'", TextView.class);
    target.ivC2cOrderDetailPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_c2c_order_detail_pay_icon, "field 'ivC2cOrderDetailPayIcon'", ImageView.class);
    target.tvC2cOrderDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_remark, "field 'tvC2cOrderDetailRemark'", TextView.class);
    target.tvC2cOrderDetailTradeTip = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_trade_tip, "field 'tvC2cOrderDetailTradeTip'", TextView.class);
    target.tvC2cOrderDetailPaggerQrLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paged_qr_label, "field 'tvC2cOrderDetailPaggerQrLabel'", TextView.class);
    target.tvC2cOrderDetailPaggerKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paged_kaihuhang, "field 'tvC2cOrderDetailPaggerKaihuhang'", TextView.class);
    target.tvC2cOrderDetailPaggerKaihuhangLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paged_kaihuhang_label, "field 'tvC2cOrderDetailPaggerKaihuhangLabel'", TextView.class);
    target.tvC2cOrderDetailPaggerKaihuZhiHang = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paged_kaihu_zhihang, "field 'tvC2cOrderDetailPaggerKaihuZhiHang'", TextView.class);
    target.tvC2cOrderDetailPaggerKaihuZhiHangLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paged_kaihu_zhihang_label, "field 'tvC2cOrderDetailPaggerKaihuZhiHangLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_detail_paytype_qr, "field 'ivC2cOrderDetailPaytypeQr' and method 'onClick'");
    target.ivC2cOrderDetailPaytypeQr = Utils.castView(view, R.id.iv_c2c_order_detail_paytype_qr, "field 'ivC2cOrderDetailPaytypeQr'", ImageView.class);
    viewIvC2cOrderDetailPaytypeQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Checked against RelativeLayout, so changing this container's type in the layout breaks
    // binding.
    target.rlC2cOrderDetailPayParent = Utils.findRequiredViewAsType(source, R.id.rl_c2c_order_detail_pay_parent, "field 'rlC2cOrderDetailPayParent'", RelativeLayout.class);
    target.tvC2cOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_price, "field 'tvC2cOrderDetailPrice'", TextView.class);
    target.tvC2cOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_amount, "field 'tvC2cOrderDetailAmount'", TextView.class);
    target.tvC2cOrderDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_total_price, "field 'tvC2cOrderDetailTotalPrice'", TextView.class);
    target.tvC2cOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_status, "field 'tvC2cOrderDetailStatus'", TextView.class);
    target.rlC2cOrderDetailUserParent = Utils.findRequiredViewAsType(source, R.id.rl_c2c_order_detail_user_parent, "field 'rlC2cOrderDetailUserParent'", RelativeLayout.class);
    target.tvC2cOrderDetalUserName = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detal_user_name, "field 'tvC2cOrderDetalUserName'", TextView.class);
    target.tvC2cOrderDetailUserCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_user_create_time, "field 'tvC2cOrderDetailUserCreateTime'", TextView.class);
    target.tvC2cOrderDetailOddNumber = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_oddNumber, "field 'tvC2cOrderDetailOddNumber'", TextView.class);
    target.tvC2cOrderDetailProcessingRate = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_procesing_rate, "field 'tvC2cOrderDetailProcessingRate'", TextView.class);
    target.tvC2cOrderDetailAverageCoinTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_average_coin_time, "field 'tvC2cOrderDetailAverageCoinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_c2c_order_detail_right_btn, "field 'rlC2cOrderDetailRightBtn' and method 'onClick'");
    target.rlC2cOrderDetailRightBtn = Utils.castView(view, R.id.rl_c2c_order_detail_right_btn, "field 'rlC2cOrderDetailRightBtn'", RelativeLayout.class);
    viewRlC2cOrderDetailRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detail_cancel, "field 'tvC2cOrderDetailCancel' and method 'onClick'");
    target.tvC2cOrderDetailCancel = Utils.castView(view, R.id.tv_c2c_order_detail_cancel, "field 'tvC2cOrderDetailCancel'", TextView.class);
    viewTvC2cOrderDetailCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvC2cOrderDetailTitp = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_titp, "field 'tvC2cOrderDetailTitp'", TextView.class);
    // Resource ids are case-sensitive, so the mixed case here must match the layout exactly.
    target.tvC2cORderDetailAppeal = Utils.findRequiredViewAsType(source, R.id.tv_c2c_oRder_detail_appeal, "field 'tvC2cORderDetailAppeal'", TextView.class);
    target.tvC2cOrderDetailArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_arrive_time, "field 'tvC2cOrderDetailArriveTime'", TextView.class);
    // The layout must declare this view as BubbleSeekBar or a subclass, or the cast check throws.
    target.bsbC2cOrderDetailProgress = Utils.findRequiredViewAsType(source, R.id.bsb_c2c_order_detail_progress, "field 'bsbC2cOrderDetailProgress'", BubbleSeekBar.class);
    target.tvC2cOrderDetailProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_progress_1, "field 'tvC2cOrderDetailProgress1'", TextView.class);
    target.tvC2cOrderDetailProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_progress_2, "field 'tvC2cOrderDetailProgress2'", TextView.class);
    target.tvC2cOrderDetailProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_progress_3, "field 'tvC2cOrderDetailProgress3'", TextView.class);
    target.rlC2cOrderDetailDeep = Utils.findRequiredViewAsType(source, R.id.rl_c2c_order_detail_deep, "field 'rlC2cOrderDetailDeep'", RelativeLayout.class);
    // Same case-sensitivity rule as above for this id.
    target.rlC2cORderDetailWhite = Utils.findRequiredViewAsType(source, R.id.rl_c2c_ORder_detail_white, "field 'rlC2cORderDetailWhite'", RelativeLayout.class);
    target.svC2cOrderDetailParent = Utils.findRequiredViewAsType(source, R.id.sv_c2c_order_detail_parent, "field 'svC2cOrderDetailParent'", NestedScrollView.class);
    target.llC2cOrderdetailTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_c2c_orderdetail_title_parent, "field 'llC2cOrderdetailTitleParent'", LinearLayout.class);
    target.tbC2cOrderDetailToolbar = Utils.findRequiredViewAsType(source, R.id.tb_c2c_order_detail_toolbar, "field 'tbC2cOrderDetailToolbar'", Toolbar.class);
    target.tvC2cOrderDetailSellerWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_sellerWaitTime, "field 'tvC2cOrderDetailSellerWaitTime'", TextView.class);
    target.tvC2cOrderDetailPaidLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_paid_label, "field 'tvC2cOrderDetailPaidLabel'", TextView.class);
    target.tvC2cOrderDetailTradeTip2 = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_trade_tip2, "field 'tvC2cOrderDetailTradeTip2'", TextView.class);
    target.tvC2cOrderDetailRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_c2c_order_detail_remark2, "field 'tvC2cOrderDetailRemark2'", TextView.class);
    // The id's prefix and the field's prefix differ. What counts is the actual view class, which
    // must be a LinearLayout.
    target.llC2cOrderDetailBottomBtnParent = Utils.findRequiredViewAsType(source, R.id.rl_c2c_order_detail_right_btn_parent, "field 'llC2cOrderDetailBottomBtnParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detail_orther_pay, "field 'tvC2cOrderDetailOrtherPay' and method 'onClick'");
    target.tvC2cOrderDetailOrtherPay = Utils.castView(view, R.id.tv_c2c_order_detail_orther_pay, "field 'tvC2cOrderDetailOrtherPay'", TextView.class);
    viewTvC2cOrderDetailOrtherPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivC2cOrderDetailVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_c2c_order_detail_vip_icon, "field 'ivC2cOrderDetailVipIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_detail_tel, "field 'ivC2cOrderDetailTel' and method 'onClick'");
    target.ivC2cOrderDetailTel = Utils.castView(view, R.id.iv_c2c_order_detail_tel, "field 'ivC2cOrderDetailTel'", ImageView.class);
    viewIvC2cOrderDetailTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_detail_tel2, "field 'ivC2cOrderDetailTel2' and method 'onClick'");
    target.ivC2cOrderDetailTel2 = Utils.castView(view, R.id.iv_c2c_order_detail_tel2, "field 'ivC2cOrderDetailTel2'", ImageView.class);
    viewIvC2cOrderDetailTel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only gets a click handler and no activity field. The reference exists so unbind()
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_detail_back, "method 'onClick'");
    viewIvC2cOrderDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c2c_order_detail_back2, "method 'onClick'");
    viewIvC2cOrderDetailBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same as the back buttons: bound only for clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detai_payee_kai_hu_hang, "method 'onClick'");
    viewTvC2cOrderDetaiPayeeKaiHuHang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_order_detai_payee_kai_hu_zhi_hang, "method 'onClick'");
    viewTvC2cOrderDetaiPayeeKaiHuZhiHang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    C2cOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    // Drops every view reference the activity holds, so a retained activity object does not keep
    // its view tree alive.
    target.tvC2cOrderDetailTime = null;
    target.tvC2cOrderDetailNo = null;
    target.tvC2cOrderDetailAccount = null;
    target.tvC2cOrderDetailReceivablesName = null;
    target.tvC2cOrderDetailPayTypeName = null;
    target.ivC2cOrderDetailPayIcon = null;
    target.tvC2cOrderDetailRemark = null;
    target.tvC2cOrderDetailTradeTip = null;
    target.tvC2cOrderDetailPaggerQrLabel = null;
    target.tvC2cOrderDetailPaggerKaihuhang = null;
    target.tvC2cOrderDetailPaggerKaihuhangLabel = null;
    target.tvC2cOrderDetailPaggerKaihuZhiHang = null;
    target.tvC2cOrderDetailPaggerKaihuZhiHangLabel = null;
    target.ivC2cOrderDetailPaytypeQr = null;
    target.rlC2cOrderDetailPayParent = null;
    target.tvC2cOrderDetailPrice = null;
    target.tvC2cOrderDetailAmount = null;
    target.tvC2cOrderDetailTotalPrice = null;
    target.tvC2cOrderDetailStatus = null;
    target.rlC2cOrderDetailUserParent = null;
    target.tvC2cOrderDetalUserName = null;
    target.tvC2cOrderDetailUserCreateTime = null;
    target.tvC2cOrderDetailOddNumber = null;
    target.tvC2cOrderDetailProcessingRate = null;
    target.tvC2cOrderDetailAverageCoinTime = null;
    target.rlC2cOrderDetailRightBtn = null;
    target.tvC2cOrderDetailCancel = null;
    target.tvC2cOrderDetailTitp = null;
    target.tvC2cORderDetailAppeal = null;
    target.tvC2cOrderDetailArriveTime = null;
    target.bsbC2cOrderDetailProgress = null;
    target.tvC2cOrderDetailProgress1 = null;
    target.tvC2cOrderDetailProgress2 = null;
    target.tvC2cOrderDetailProgress3 = null;
    target.rlC2cOrderDetailDeep = null;
    target.rlC2cORderDetailWhite = null;
    target.svC2cOrderDetailParent = null;
    target.llC2cOrderdetailTitleParent = null;
    target.tbC2cOrderDetailToolbar = null;
    target.tvC2cOrderDetailSellerWaitTime = null;
    target.tvC2cOrderDetailPaidLabel = null;
    target.tvC2cOrderDetailTradeTip2 = null;
    target.tvC2cOrderDetailRemark2 = null;
    target.llC2cOrderDetailBottomBtnParent = null;
    target.tvC2cOrderDetailOrtherPay = null;
    target.ivC2cOrderDetailVipIcon = null;
    target.ivC2cOrderDetailTel = null;
    target.ivC2cOrderDetailTel2 = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks the link from
    // the views back to the activity.
    viewIvC2cOrderDetailBack.setOnClickListener(null);
    viewIvC2cOrderDetailBack = null;
    viewIvC2cOrderDetailPaytypeQr.setOnClickListener(null);
    viewIvC2cOrderDetailPaytypeQr = null;
    viewRlC2cOrderDetailRightBtn.setOnClickListener(null);
    viewRlC2cOrderDetailRightBtn = null;
    viewTvC2cOrderDetailCancel.setOnClickListener(null);
    viewTvC2cOrderDetailCancel = null;
    viewTvC2cOrderDetailOrtherPay.setOnClickListener(null);
    viewTvC2cOrderDetailOrtherPay = null;
    viewTvC2cOrderDetailReceivablesName.setOnClickListener(null);
    viewTvC2cOrderDetailReceivablesName = null;
    viewIvC2cOrderDetailBack2.setOnClickListener(null);
    viewIvC2cOrderDetailBack2 = null;
    viewIvC2cOrderDetailTel.setOnClickListener(null);
    viewIvC2cOrderDetailTel = null;
    viewIvC2cOrderDetailTel2.setOnClickListener(null);
    viewIvC2cOrderDetailTel2 = null;
    viewTvC2cOrderDetaiAccount.setOnClickListener(null);
    viewTvC2cOrderDetaiAccount = null;
    viewTvC2cOrderDetailNo.setOnClickListener(null);
    viewTvC2cOrderDetailNo = null;
    viewTvC2cOrderDetaiPayeeKaiHuHang.setOnClickListener(null);
    viewTvC2cOrderDetaiPayeeKaiHuHang = null;
    viewTvC2cOrderDetaiPayeeKaiHuZhiHang.setOnClickListener(null);
    viewTvC2cOrderDetaiPayeeKaiHuZhiHang = null;
  }
}
