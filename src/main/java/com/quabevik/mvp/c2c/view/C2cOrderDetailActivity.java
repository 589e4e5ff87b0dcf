/*
 * Shows one peer-to-peer trade order, whose id comes from the launching intent's "order_id" extra,
 * and offers the actions that fit the order's numeric status and the current user's role. Each
 * onResume asks the injected presenter for the order. getOrderDetailByOrderIdSuccess stores it,
 * works out isBuyer, sets up the views for the status and may start the one-second Handler
 * countdown or request the counterpart's profile and the appeal detail. onClick turns taps into
 * dialogs, presenter calls, clipboard copies or other screens. Most presenter success callbacks
 * reload the order so the screen follows the new status. The click handlers and getTelFail read
 * the fields filled by the last load, so they assume one load has finished.
 */
package com.quabevik.mvp.c2c.view;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cOrderDetailModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cOrderDetailComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.bar.BubbleSeekBar;
import com.quabevik.widget.popuwindow.C2cCancelOrderDialog;
import com.quabevik.widget.popuwindow.C2cCoinReleaseDialog;
import com.quabevik.widget.popuwindow.C2cConfirmPayDialog;
import com.quabevik.widget.popuwindow.C2cPayTypeSelectPopupWindow;
import com.quabevik.widget.popuwindow.C2cTelPopupWindow;
import com.quabevik.widget.popuwindow.PictureShowPopupWindow;
import com.yanzhenjie.permission.AndPermission;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter-backed screen: it implements IC2cOrderDetailView, so each request made through
 * ic2cOrderDetailPresenter ends in one of the success callbacks below or in fail/getTelFail.
 */
public class C2cOrderDetailActivity extends BaseActivity implements IC2cOrderDetailView {
    /**
     * Filled by the Dagger component built in setupActivityComponent; every network action on this
     * screen goes through it.
     */
    @Inject
    IC2cOrderDetailPresenter ic2cOrderDetailPresenter;
    @BindView(R.id.tv_c2c_order_detail_time)
    TextView tvC2cOrderDetailTime;
    @BindView(R.id.tv_c2c_order_detail_no)
    TextView tvC2cOrderDetailNo;
    /**
     * Holds the payee account number; tapping it copies the text, and the QR popup uses it as its
     * caption.
     */
    @BindView(R.id.tv_c2c_order_detai_account)
    TextView tvC2cOrderDetailAccount;
    @BindView(R.id.tv_c2c_order_detail_receivables_name)
    TextView tvC2cOrderDetailReceivablesName;
    @BindView(R.id.tv_c2c_order_detail_pay_type_name)
    TextView tvC2cOrderDetailPayTypeName;
    @BindView(R.id.iv_c2c_order_detail_pay_icon)
    ImageView ivC2cOrderDetailPayIcon;
    @BindView(R.id.tv_c2c_order_detail_remark)
    TextView tvC2cOrderDetailRemark;
    @BindView(R.id.tv_c2c_order_detail_trade_tip)
    TextView tvC2cOrderDetailTradeTip;
    /**
     * The QR label and the bank name and branch labels below are shown or hidden by setPayType
     * according to the pay way's type.
     */
    @BindView(R.id.tv_c2c_order_detail_paged_qr_label)
    TextView tvC2cOrderDetailPaggerQrLabel;
    @BindView(R.id.tv_c2c_order_detail_paged_kaihuhang)
    TextView tvC2cOrderDetailPaggerKaihuhang;
    @BindView(R.id.tv_c2c_order_detail_paged_kaihuhang_label)
    TextView tvC2cOrderDetailPaggerKaihuhangLabel;
    @BindView(R.id.tv_c2c_order_detail_paged_kaihu_zhihang)
    TextView tvC2cOrderDetailPaggerKaihuZhiHang;
    @BindView(R.id.tv_c2c_order_detail_paged_kaihu_zhihang_label)
    TextView tvC2cOrderDetailPaggerKaihuZhiHangLabel;
    @BindView(R.id.iv_c2c_order_detail_paytype_qr)
    ImageView ivC2cOrderDetailPaytypeQr;
    @BindView(R.id.rl_c2c_order_detail_pay_parent)
    RelativeLayout rlC2cOrderDetailPayParent;
    @BindView(R.id.tv_c2c_order_detail_price)
    TextView tvC2cOrderDetailPrice;
    @BindView(R.id.tv_c2c_order_detail_amount)
    TextView tvC2cOrderDetailAmount;
    @BindView(R.id.tv_c2c_order_detail_total_price)
    TextView tvC2cOrderDetailTotalPrice;
    @BindView(R.id.tv_c2c_order_detail_status)
    TextView tvC2cOrderDetailStatus;
    @BindView(R.id.rl_c2c_order_detail_user_parent)
    RelativeLayout rlC2cOrderDetailUserParent;
    @BindView(R.id.tv_c2c_order_detal_user_name)
    TextView tvC2cOrderDetalUserName;
    @BindView(R.id.tv_c2c_order_detail_user_create_time)
    TextView tvC2cOrderDetailUserCreateTime;
    @BindView(R.id.tv_c2c_order_detail_oddNumber)
    TextView tvC2cOrderDetailOddNumber;
    @BindView(R.id.tv_c2c_order_detail_procesing_rate)
    TextView tvC2cOrderDetailProcessingRate;
    @BindView(R.id.tv_c2c_order_detail_average_coin_time)
    TextView tvC2cOrderDetailAverageCoinTime;
    @BindView(R.id.rl_c2c_order_detail_right_btn)
    RelativeLayout rlC2cOrderDetailRightBtn;
    @BindView(R.id.tv_c2c_order_detail_cancel)
    TextView tvC2cOrderDetailCancel;
    @BindView(R.id.tv_c2c_order_detail_titp)
    TextView tvC2cOrderDetailTitp;
    @BindView(R.id.tv_c2c_oRder_detail_appeal)
    TextView tvC2cORderDetailAppeal;
    @BindView(R.id.tv_c2c_order_detail_arrive_time)
    TextView tvC2cOrderDetailArriveTime;
    /**
     * Set by setProgressTextColor to a step from -1, meaning no stage reached, to 2, meaning all
     * three stages reached.
     */
    @BindView(R.id.bsb_c2c_order_detail_progress)
    BubbleSeekBar bsbC2cOrderDetailProgress;
    @BindView(R.id.tv_c2c_order_detail_progress_1)
    TextView tvC2cOrderDetailProgress1;
    @BindView(R.id.tv_c2c_order_detail_progress_2)
    TextView tvC2cOrderDetailProgress2;
    @BindView(R.id.tv_c2c_order_detail_progress_3)
    TextView tvC2cOrderDetailProgress3;
    /**
     * This dark header and the white header below are cross-faded by the scroll listener in
     * initData.
     */
    @BindView(R.id.rl_c2c_order_detail_deep)
    RelativeLayout rlC2cOrderDetailDeep;
    @BindView(R.id.rl_c2c_ORder_detail_white)
    RelativeLayout rlC2cORderDetailWhite;
    @BindView(R.id.sv_c2c_order_detail_parent)
    NestedScrollView svC2cOrderDetailParent;
    @BindView(R.id.ll_c2c_orderdetail_title_parent)
    LinearLayout llC2cOrderdetailTitleParent;
    @BindView(R.id.tb_c2c_order_detail_toolbar)
    Toolbar tbC2cOrderDetailToolbar;
    /**
     * Seller-side countdown text; it is shown only in status 1 for the seller and is written by
     * the Handler each tick.
     */
    @BindView(R.id.tv_c2c_order_detail_sellerWaitTime)
    TextView tvC2cOrderDetailSellerWaitTime;
    @BindView(R.id.tv_c2c_order_detail_paid_label)
    TextView tvC2cOrderDetailPaidLabel;
    @BindView(R.id.tv_c2c_order_detail_trade_tip2)
    TextView tvC2cOrderDetailTradeTip2;
    @BindView(R.id.tv_c2c_order_detail_remark2)
    TextView tvC2cOrderDetailRemark2;
    /**
     * Parent of both bottom buttons; statuses 5 to 10 hide it, and nothing in this class shows it
     * again.
     */
    @BindView(R.id.rl_c2c_order_detail_right_btn_parent)
    LinearLayout llC2cOrderDetailBottomBtnParent;
    @BindView(R.id.tv_c2c_order_detail_orther_pay)
    TextView tvC2cOrderDetailOrtherPay;
    @BindView(R.id.iv_c2c_order_detail_vip_icon)
    ImageView ivC2cOrderDetailVipIcon;
    @BindView(R.id.iv_c2c_order_detail_tel)
    ImageView ivC2cOrderDetailTel;
    @BindView(R.id.iv_c2c_order_detail_tel2)
    ImageView ivC2cOrderDetailTel2;

    /**
     * The last loaded order; it is null until the first getOrderDetailByOrderIdSuccess.
     */
    private OrderDetailVO.DataBean data;
    /**
     * Read once in initData; every presenter call, appeal screen and the order-number copy use it.
     */
    private String orderId;
    /**
     * Numeric order status from the server; statuses 1 to 10 each have a case in
     * getOrderDetailByOrderIdSuccess, and onClick reacts to 1 to 4.
     */
    private int currStatus;
    /**
     * The server's side value; together with the creator's user id it decides isBuyer.
     */
    private int side;
    private boolean isBuyer;
    /**
     * Pay ways of the last loaded order, kept so the pay-way selection popup can list them.
     */
    private List<OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean> payWayData;
    /**
     * Index into the pay-way list of the entry on screen; the QR tap reads it, and each reload
     * resets it to 0.
     */
    private int curPayPosition;
    private long pay_time;
    /**
     * Seconds left, shared by the payment countdown and the phone-number countdown. For example, a
     * pay_end_time 90,500 ms ahead gives 90.
     */
    private long countDown;
    /**
     * Popup created by getTelFail; while isTel is true the Handler writes the remaining time into
     * it.
     */
    private C2cTelPopupWindow c2cTelPopupWindow;
    /**
     * Chooses what the Handler ticks update. getTelFail sets it, and the tick that reaches zero
     * clears it. While it is true, a reload does not clear pending messages, so the phone
     * countdown survives reloads.
     */
    private boolean isTel;
    /**
     * One-second countdown driven by re-posting message 0 to itself. Each tick decrements first
     * and then tests for zero or below. If so it shows the timeout toast, reloads the order and
     * stops by not re-posting. Anyone starting a new countdown must clear pending messages first,
     * or two chains would each decrement every second.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Because the counter drops before it is shown, a start value of 90 first shows 89. A
            // value of 1 goes straight to the timeout branch, so 0 is never shown.
            countDown--;
            // The "<= 0" test also catches a countdown that started negative, such as a
            // pay_end_time already in the past; the first tick then times out.
            if (countDown <= 0) {
                ToastUtils.show(Utils.getResourceString(R.string.ding_dan_yi_chao_shi));
                // Reloading lets the server's new status drive the screen; the timeout toast above
                // shows in both countdown modes.
                ic2cOrderDetailPresenter.getOrderDetailByOrderId(orderId);
                // Clearing it puts the ticks back into order mode and lets the next reload clear
                // pending messages again.
                isTel = false;
                return false;
            }
            // The popup exists by this point: getTelFail posts the first message and assigns
            // c2cTelPopupWindow in the same call, and the message is only handled after that call
            // returns.
            if (isTel) {
                c2cTelPopupWindow.getTvC2cTel().setText(Utils.doTimeFormat((int) countDown, 2) + Utils.getResourceString(R.string.hou_ke_huo_qu_dui_fang_dian_hua));
            } else {
                // The buyer sees the time on the page and, if a confirm-pay dialog has been
                // opened, inside that dialog too, in a second format.
                if (isBuyer) {
                    tvC2cOrderDetailArriveTime.setText(Utils.doTimeFormat((int) countDown, 2));
                    if (c2cConfirmPayDialog != null) {
                        c2cConfirmPayDialog.setTime(Utils.doTimeFormat((int) countDown, 1));
                    }
                } else {
                    tvC2cOrderDetailSellerWaitTime.setText(Utils.doTimeFormat((int) countDown, 2) + Utils.getResourceString(R.string.hou_wei_zhi_fu_jiang_zi_dong_qu_xiao));
                }
            }

            // Re-posting is the only thing that keeps the chain alive. Returning false lets the
            // Handler's own handleMessage run, which does nothing for a plain Handler.
            handler.sendEmptyMessageDelayed(0, 1000);
            return false;
        }
    });
    /**
     * Kept so confirmReceiptSuccess can dismiss the release dialog after the server accepts it.
     */
    private C2cCoinReleaseDialog c2cCoinReleaseDialog;
    /**
     * Kept so the Handler can write the countdown into the confirm-pay dialog while it is open.
     */
    private C2cConfirmPayDialog c2cConfirmPayDialog;
    private C2cCancelOrderDialog c2cCancelOrderDialog;
    /**
     * Set by getAppealDetailSuccess for statuses 3 and 4 and passed as FiledConstants.OBJECT to
     * C2cAppealDetailActivity; until that callback arrives it keeps the previous value.
     */
    private AppealDetailVO.DataBean appealDetail;

    /**
     * Only sets up the layout, the bindings and the order id; the first load happens in onResume.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_c2c_order_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        svC2cOrderDetailParent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Float division ties the fade to the height of the title bar. For example, with a 200
            // px title bar and scrollY 50, alpha is 0.25, so the dark header gets 0.75 and the
            // white header 0.25.
            float alpha = (float) scrollY / llC2cOrderdetailTitleParent.getHeight();
            Log.e("trace33333", String.valueOf(alpha));
            rlC2cOrderDetailDeep.setAlpha(1 - alpha);
            rlC2cORderDetailWhite.setAlpha(alpha);
        });
    }

    /**
     * Builds the component with a module that holds this view and injects
     * ic2cOrderDetailPresenter; presenter calls work only after this has run.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cOrderDetailComponent.builder()
                .appComponent(appComponent)
                .c2cOrderDetailModule(new C2cOrderDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler for every listed id. The QR, pay-way, cancel, right-button and phone paths read
     * data or call the presenter with orderId, so they expect a finished load.
     */
    @OnClick({R.id.iv_c2c_order_detail_back,
            R.id.iv_c2c_order_detail_paytype_qr,
            R.id.rl_c2c_order_detail_right_btn,
            R.id.tv_c2c_order_detail_cancel,
            R.id.tv_c2c_order_detail_orther_pay,
            R.id.tv_c2c_order_detail_receivables_name,
            R.id.iv_c2c_order_detail_back2,
            R.id.iv_c2c_order_detail_tel,
            R.id.iv_c2c_order_detail_tel2,
            R.id.tv_c2c_order_detai_account,
            R.id.tv_c2c_order_detail_no,
            R.id.tv_c2c_order_detai_payee_kai_hu_hang,
            R.id.tv_c2c_order_detai_payee_kai_hu_zhi_hang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_c2c_order_detail_back:
            case R.id.iv_c2c_order_detail_back2:
                finish();
                break;
            case R.id.iv_c2c_order_detail_tel:
            case R.id.iv_c2c_order_detail_tel2:
                // The answer arrives in getTelSuccess with the number, or in getTelFail when the
                // number is not yet available.
                ic2cOrderDetailPresenter.getTel(orderId);
                break;
            case R.id.iv_c2c_order_detail_paytype_qr:
                // Uses the pay way currently on screen, chosen through curPayPosition, not always
                // the first one.
                String img = data.getMerchant_info().getPay_way().get(curPayPosition).getImg();
                new PictureShowPopupWindow(this, R.layout.activity_c2c_order_detail, img, tvC2cOrderDetailAccount.getText().toString());
                break;
            case R.id.tv_c2c_order_detail_orther_pay:
                // The popup lists payWayData. Picking entry i redraws the payment views, closes
                // the popup and records i so a later QR tap shows that entry's image.
                C2cPayTypeSelectPopupWindow c2cPayTypeSelectPopupWindow = new C2cPayTypeSelectPopupWindow(this, R.layout.activity_c2c_order_detail, payWayData);
                c2cPayTypeSelectPopupWindow.getC2cCoinSelectionAdapter()
                        .setC2cCoinSelection(i -> {
                            setPayType(i);
                            c2cPayTypeSelectPopupWindow.dimss();
                            curPayPosition = i;
                        });

                break;
            case R.id.tv_c2c_order_detail_receivables_name:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(tvC2cOrderDetailReceivablesName.getText().toString());
                ToastUtils.show(Utils.getResourceString(R.string.dui_fang_shou_kuan_ren_fu_zhi_cheng_gong));
                break;
            // What this button does depends on status and role, and matches the label
            // getOrderDetailByOrderIdSuccess put on it for the same case.
            case R.id.tv_c2c_order_detail_cancel:
                switch (currStatus) {
                    case 1:  //待付款
                        c2cCancelOrderDialog = new C2cCancelOrderDialog(this);
                        c2cCancelOrderDialog.setTitle(Utils.getResourceString(R.string.qu_xiao_ding_dan));
                        // The dialog only calls cancelOrder once it is confirmed;
                        // cancelOrderSuccess then closes this screen.
                        c2cCancelOrderDialog.setC2cConfirmPayListener(() -> ic2cOrderDetailPresenter.cancelOrder(orderId));
                        break;
                    case 2: //代放行
                        if (isBuyer) { //买家
                            c2cCancelOrderDialog = new C2cCancelOrderDialog(this);
                            c2cCancelOrderDialog.setTitle(Utils.getResourceString(R.string.qu_xiao_ding_dan));
                            c2cCancelOrderDialog.setC2cConfirmPayListener(() -> ic2cOrderDetailPresenter.cancelOrder(orderId));
                        } else {  //卖家
                            // The seller may appeal only 10 minutes after pay_time. For example,
                            // with pay_time at 12:00:00 the dialog opens from 12:10:00; before
                            // that a toast shows the unlock time.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(data.getPay_time());
                            calendar.add(Calendar.MINUTE, 10);
                            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {  //可申诉
                                c2cCancelOrderDialog = new C2cCancelOrderDialog(this);
                                c2cCancelOrderDialog.setTitle(Utils.getResourceString(R.string.shen_su_que_ren));
                                c2cCancelOrderDialog.setContent(Utils.getResourceString(R.string.shen_su_ke_su_hou_ding_dan_jiang_bei_dong_jie));
                                c2cCancelOrderDialog.getTvC2cTipDialogConfirm().setVisibility(View.VISIBLE);
                                c2cCancelOrderDialog.setC2cConfirmPayListener(() -> {
                                    Intent intent = new Intent(this, C2cAppealActivity.class);
                                    intent.putExtra("order_id", orderId);
                                    startActivity(intent);
                                });
                            } else {
                                ToastUtils.show(Utils.getResourceString(R.string.shen_su_ke_su_hou_ding_dan_jiang_bei_dong_jie) + "(" + Utils.long2String(calendar.getTimeInMillis(), 3) + Utils.getResourceString(R.string.hou_cai_neng_jin_xing_shen_su) + ")");
                            }
                        }
                        break;
                    case 3:
                        if (isBuyer) {  //买家
                            // The buyer's button in status 3 opens the appeal detail with whatever
                            // getAppealDetailSuccess last stored.
                            Intent intent2 = new Intent(this, C2cAppealDetailActivity.class);
                            intent2.putExtra(FiledConstants.OBJECT, appealDetail);
                            startActivity(intent2);
                        } else {
                            // Success goes to cancelAppealSuccess, which reloads the order.
                            ic2cOrderDetailPresenter.cancelAppeal(orderId);
                        }
                        break;
                    case 4:  //申诉中
                        // In status 4 the seller's cancel button is hidden, so in practice only
                        // the buyer reaches this.
                        ic2cOrderDetailPresenter.cancelAppeal(orderId);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_c2c_order_detail_right_btn:
                switch (currStatus) {
                    case 1:  //代付款
                        // The dialog is stored so the running status-1 countdown can write into
                        // it; confirmPaySuccess reloads the order afterwards.
                        c2cConfirmPayDialog = new C2cConfirmPayDialog(this);
                        c2cConfirmPayDialog.setC2cConfirmPayListener(() -> ic2cOrderDetailPresenter.confirmPay(orderId));
                        break;
                    case 2:  //代放行
                        if (isBuyer) {  //买家
                            // Unlike the seller's local 10-minute rule in the cancel path, the
                            // buyer's appeal gate uses the appeal_time the server sent.
                            if (System.currentTimeMillis() > data.getAppeal_time()) {
                                c2cCancelOrderDialog = new C2cCancelOrderDialog(this);
                                c2cCancelOrderDialog.setTitle(Utils.getResourceString(R.string.shen_su_que_ren));
                                c2cCancelOrderDialog.setContent(Utils.getResourceString(R.string.shen_su_ke_su_hou_ding_dan_jiang_bei_dong_jie));
                                c2cCancelOrderDialog.getTvC2cTipDialogConfirm().setVisibility(View.VISIBLE);
                                c2cCancelOrderDialog.setC2cConfirmPayListener(() -> {
                                    Intent intent3 = new Intent(this, C2cAppealActivity.class);
                                    intent3.putExtra("order_id", orderId);
                                    startActivity(intent3);
                                });
                            } else {
                                ToastUtils.show(Utils.getResourceString(R.string.shen_su_ke_su_hou_ding_dan_jiang_bei_dong_jie) + "(" + Utils.long2String(data.getAppeal_time(), 3) + Utils.getResourceString(R.string.hou_cai_neng_jin_xing_shen_su) + ")");
                            }
                        } else {  //卖家
                            c2cCoinReleaseDialog = new C2cCoinReleaseDialog(this);
                            // The release dialog collects a password and hands it to
                            // confirmReceipt together with the order id.
                            c2cCoinReleaseDialog.setC2cConfirmPayListener(password -> ic2cOrderDetailPresenter.confirmReceipt(orderId, password));
                        }
                        break;
                    case 3:  //申诉中
                        if (isBuyer) {  //买家
                            // In status 3 the buyer opens the appeal screen with an extra "type"
                            // of 1, unlike the plain appeal launch in status 2.
                            Intent intent4 = new Intent(this, C2cAppealActivity.class);
                            intent4.putExtra("order_id", orderId);
                            intent4.putExtra("type", 1);
                            startActivity(intent4);
                        } else {   //卖家
                            Intent intent5 = new Intent(this, C2cAppealDetailActivity.class);
                            intent5.putExtra(FiledConstants.OBJECT, appealDetail);
                            startActivity(intent5);
                        }
                        break;
                    case 4:  //申诉中
                        Intent intent6 = new Intent(this, C2cAppealDetailActivity.class);
                        intent6.putExtra(FiledConstants.OBJECT, appealDetail);
                        startActivity(intent6);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_c2c_order_detai_account:
                // Copies the account text as it is on screen, so it follows the pay way the user
                // selected.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvC2cOrderDetailAccount.getText().toString());
                ToastUtils.show(Utils.getResourceString(R.string.dui_fang_zhang_hu_fu_zhi_cheng_gong));
                break;
            case R.id.tv_c2c_order_detail_no:
                ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies orderId from the intent, which is also the text shown in the order-number
                // view.
                cm3.setText(orderId);
                ToastUtils.show(Utils.getResourceString(R.string.ding_dan_hao_fu_zhi_cheng_gong));
                break;
            case R.id.tv_c2c_order_detai_payee_kai_hu_hang:
                ClipboardManager cm4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm4.setText(tvC2cOrderDetailPaggerKaihuhang.getText().toString());
                ToastUtils.show(Utils.getResourceString(R.string.fu_zhi_cheng_gong));
                break;
            case R.id.tv_c2c_order_detai_payee_kai_hu_zhi_hang:
                ClipboardManager cm5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm5.setText(tvC2cOrderDetailPaggerKaihuZhiHang.getText().toString());
                ToastUtils.show(Utils.getResourceString(R.string.fu_zhi_cheng_gong));
                break;
            default:
                break;
        }
    }


    /**
     * Runs after every order load. It first derives the role, then resets the views shared by
     * several statuses, then sets up the view for the status, and finally fills the price fields,
     * the first pay way and the merchant figures. Later reloads run through the same steps on the
     * views left by earlier ones.
     */
    @Override
    public void getOrderDetailByOrderIdSuccess(OrderDetailVO.DataBean data) {
        this.data = data;
        currStatus = data.getStatus();
        side = data.getSide();
        pay_time = data.getPay_time();
        // The order creator's role is the opposite of the other party's. For example, if user 7
        // creates an order with side 1, user 7 is the seller and the merchant viewing the same
        // order is the buyer; any other side value reverses both roles.
        if (QuabevikApplication.getLoginUser().getUid() == data.getUser_id()) {  //当前用户是下单方
            if (side == 1) {
                isBuyer = false;
            } else {
                isBuyer = true;
            }
        } else {    //当前用户是接单方
            if (side == 1) {
                isBuyer = true;
            } else {
                isBuyer = false;
            }
        }
        // Both phone icons start hidden on each load; statuses 2 to 4 show them again.
        ivC2cOrderDetailTel.setVisibility(View.GONE);
        ivC2cOrderDetailTel2.setVisibility(View.GONE);
        // The seller's buttons hidden in status 1 or 4 come back on every load, and the payment
        // countdown stops (status 1 restarts it); a running phone countdown keeps going.
        tvC2cOrderDetailCancel.setVisibility(View.VISIBLE);
        rlC2cOrderDetailRightBtn.setVisibility(View.VISIBLE);
        tvC2cOrderDetailSellerWaitTime.setVisibility(View.GONE);
        if (!isTel) handler.removeCallbacksAndMessages(null);
        switch (currStatus) {
            // Status 1 shows a payment countdown for both roles; only the seller loses the action
            // buttons and the payee details.
            case 1:  //待付款
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.dai_fu_kuan));
                if (isBuyer) {   //买家
                    tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.c2c_dai_fu_kuan_buyer_tip));
                    tvC2cORderDetailAppeal.setVisibility(View.GONE);
                } else { //卖家
                    tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.c2c_dai_fu_kuan_seller_tip));
                    tvC2cOrderDetailCancel.setVisibility(View.GONE);
                    rlC2cOrderDetailRightBtn.setVisibility(View.GONE);
                    tvC2cOrderDetailSellerWaitTime.setVisibility(View.VISIBLE);
                    rlC2cOrderDetailPayParent.setVisibility(View.GONE);

                    // Always asks for the other party: the merchant when the current user created
                    // the order, otherwise the creator. getUserInfoByIdSuccess writes the same
                    // name and figure views that the end of this method fills from merchant_info.
                    if (QuabevikApplication.getLoginUser().getUid() == data.getUser_id()) {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getMerchant_id());
                    } else {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getUser_id());
                    }
                }
                // Milliseconds are turned into whole seconds by integer division, so 2,999 ms left
                // gives 2 and a time in the past gives a negative count.
                countDown = (data.getPay_end_time() - System.currentTimeMillis()) / (1000);
                // a reload must not start a second countdown next to the running one
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessage(0);
                // Step 0: only the first stage is lit.
                setProgressTextColor(true, false, false);
                break;
            case 2:  //代放行
                if (isBuyer) {  //买家
                    tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.dai_fang_xing));
                    tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.c2c_dai_fang_xing_tip));
                    tvC2cORderDetailAppeal.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailArriveTime.setVisibility(View.GONE);
                    tvC2cOrderDetailPaidLabel.setVisibility(View.GONE);
                    setProgressTextColor(true, true, false);
                    ivC2cOrderDetailTel.setVisibility(View.VISIBLE);
                    ivC2cOrderDetailTel2.setVisibility(View.VISIBLE);

                    tvC2cOrderDetailCancel.setText(Utils.getResourceString(R.string.qu_xiao_ding_dan));
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.shen_su));
                } else {    //卖家
                    tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.dai_fang_xing));
                    // The seller's labels are swapped compared with the buyer's, matching onClick,
                    // where the seller's cancel button leads to the appeal flow and the right
                    // button to the release dialog.
                    tvC2cOrderDetailCancel.setText(Utils.getResourceString(R.string.shen_su));
                    tvC2cOrderDetailArriveTime.setVisibility(View.GONE);
                    tvC2cOrderDetailPaidLabel.setVisibility(View.GONE);
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.que_ren_shou_kuan_fang_xing));
                    setProgressTextColor(true, true, false);
                    ivC2cOrderDetailTel2.setVisibility(View.VISIBLE);
                    ivC2cOrderDetailTel.setVisibility(View.VISIBLE);
                    rlC2cOrderDetailPayParent.setVisibility(View.GONE);

                    if (QuabevikApplication.getLoginUser().getUid() == data.getUser_id()) {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getMerchant_id());
                    } else {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getUser_id());
                    }
                }
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.f398155));
                break;
            // Statuses 3 and 4 both request the appeal detail, so that appealDetail is ready for
            // the appeal detail screens opened from the buttons.
            case 3:  //申诉中
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.shen_su_zhong));
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.dui_fang_dui_ci_ding_dan_ti_qi_shen_su_qing_bao_chi_nin_de_lian_xi_fang_shi_chang_tong_yi_bian_ke_fu_ren_yuan_neng_gou_jin_kuai_lian_xi_dao_nin));
                if (isBuyer) {  //买家
                    tvC2cOrderDetailCancel.setText(Utils.getResourceString(R.string.shen_su_xiang_qing));
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.shang_chuan_ping_zheng));
                } else { //卖家
                    tvC2cOrderDetailCancel.setText(Utils.getResourceString(R.string.qu_xiao_shen_su));
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.shen_su_xiang_qing));
                    rlC2cOrderDetailPayParent.setVisibility(View.GONE);

                    if (QuabevikApplication.getLoginUser().getUid() == data.getUser_id()) {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getMerchant_id());
                    } else {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getUser_id());
                    }
                }
                tvC2cOrderDetailArriveTime.setVisibility(View.GONE);
                tvC2cOrderDetailPaidLabel.setVisibility(View.GONE);
                setProgressTextColor(true, true, false);
                ic2cOrderDetailPresenter.getAppealDetail(orderId);
                ivC2cOrderDetailTel2.setVisibility(View.VISIBLE);
                ivC2cOrderDetailTel.setVisibility(View.VISIBLE);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fee6a5e));
                break;
            case 4:  //申诉中
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.dui_fang_dui_ci_ding_dan_ti_qi_shen_su_qing_bao_chi_nin_de_lian_xi_fang_shi_chang_tong_yi_bian_ke_fu_ren_yuan_neng_gou_jin_kuai_lian_xi_dao_nin));
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.shen_su_zhong));
                if (isBuyer) {  //买家
                    tvC2cOrderDetailCancel.setText(Utils.getResourceString(R.string.qu_xiao_shen_su));
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.shen_su_xiang_qing));
                } else { //卖家
                    // In status 4 the seller keeps only the right button, which opens the appeal
                    // detail.
                    tvC2cOrderDetailCancel.setVisibility(View.GONE);
                    tvC2cORderDetailAppeal.setText(Utils.getResourceString(R.string.shen_su_xiang_qing));
                    rlC2cOrderDetailPayParent.setVisibility(View.GONE);

                    if (QuabevikApplication.getLoginUser().getUid() == data.getUser_id()) {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getMerchant_id());
                    } else {
                        ic2cOrderDetailPresenter.getUserInfoById(data.getUser_id());
                    }
                }
                tvC2cOrderDetailArriveTime.setVisibility(View.GONE);
                tvC2cOrderDetailPaidLabel.setVisibility(View.GONE);
                setProgressTextColor(true, true, false);
                ic2cOrderDetailPresenter.getAppealDetail(orderId);
                ivC2cOrderDetailTel2.setVisibility(View.VISIBLE);
                ivC2cOrderDetailTel.setVisibility(View.VISIBLE);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fee6a5e));
                break;
            // Status 5 hides the payment details and both buttons and lights all three stages
            // (step 2); status 10 below does the same with a different tip.
            case 5:  //已完成
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.yi_wan_cheng));
                rlC2cOrderDetailPayParent.setVisibility(View.GONE);
                llC2cOrderDetailBottomBtnParent.setVisibility(View.GONE);
                setProgressTextColor(true, true, true);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fffffff));
                break;
            // Statuses 6 to 9 also hide the counterpart panel and leave the progress at step -1
            // with every stage dimmed.
            case 6:  //已取消
            case 7:  //已取消
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.yi_qu_xiao));
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.c2c_yi_qu_xiao_tip));
                rlC2cOrderDetailUserParent.setVisibility(View.GONE);
                rlC2cOrderDetailPayParent.setVisibility(View.GONE);
                llC2cOrderDetailBottomBtnParent.setVisibility(View.GONE);
                setProgressTextColor(false, false, false);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fccffffff));
                break;
            case 8:  //已取消
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.yi_qu_xiao));
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.ding_dan_chao_shi_qu_xiao));
                rlC2cOrderDetailUserParent.setVisibility(View.GONE);
                rlC2cOrderDetailPayParent.setVisibility(View.GONE);
                llC2cOrderDetailBottomBtnParent.setVisibility(View.GONE);
                setProgressTextColor(false, false, false);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fccffffff));
                break;
            case 9:  //已取消
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.yi_qu_xiao));
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.shen_su_bu_dong_guo_bei_qu_xiao));
                rlC2cOrderDetailUserParent.setVisibility(View.GONE);
                rlC2cOrderDetailPayParent.setVisibility(View.GONE);
                llC2cOrderDetailBottomBtnParent.setVisibility(View.GONE);
                setProgressTextColor(false, false, false);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fccffffff));
                break;
            case 10:
                tvC2cOrderDetailStatus.setText(Utils.getResourceString(R.string.yi_wan_cheng));
                tvC2cOrderDetailTitp.setText(Utils.getResourceString(R.string.shen_su_tong_guo_dao_zhi_ding_dan_wan_cheng));
                rlC2cOrderDetailPayParent.setVisibility(View.GONE);
                llC2cOrderDetailBottomBtnParent.setVisibility(View.GONE);
                setProgressTextColor(true, true, true);
                tvC2cOrderDetailStatus.setTextColor(Utils.getResourceColor(this, R.color.fffffff));
                break;
            default:
                break;
        }

        // Numbers pass through Utils.eliminateZero and the currency and coin codes are
        // upper-cased; only the unit price has a space before its unit.
        tvC2cOrderDetailPrice.setText(Utils.eliminateZero(data.getPrice()) + " " + data.getCurrency().toUpperCase());
        tvC2cOrderDetailAmount.setText(Utils.eliminateZero(data.getAmount()) + data.getCoin_code().toUpperCase());
        tvC2cOrderDetailTotalPrice.setText(Utils.eliminateZero(data.getTotal_money()) + data.getCurrency().toUpperCase());
        tvC2cOrderDetailTime.setText(Utils.long2String(data.getCreate_time(), 3));
        tvC2cOrderDetailNo.setText(String.valueOf(orderId));

        // Each load shows the first pay way again and resets curPayPosition to match, which drops
        // a choice made in the selection popup.
        setPayType(0);
        curPayPosition = 0;

        // Only levels 2 and 3 set a badge; any other level leaves the image as it was.
        switch (data.getMerchant_info().getLevel()) {
            case 2:
                ivC2cOrderDetailVipIcon.setImageResource(R.drawable.c2c_icon_v2);
                break;
            case 3:
                ivC2cOrderDetailVipIcon.setImageResource(R.drawable.c2c_icon_v3);
                break;
        }

        tvC2cOrderDetalUserName.setText(data.getMerchant_info().getNick_name());
        tvC2cOrderDetailUserCreateTime.setText(Utils.getResourceString(R.string.zhu_ce_shi_jian) + " " + Utils.long2String(data.getMerchant_info().getRegister_time(), 7));
        // The order count is cancelled plus completed orders. The completion rate is completed
        // divided by that count, to 4 decimals, then times 100 to 2 decimals. For example, 3
        // cancelled and 17 completed give 20 orders and 0.85, shown as "85%" after eliminateZero.
        tvC2cOrderDetailOddNumber.setText(String.valueOf(data.getMerchant_info().getCancel_order() + data.getMerchant_info().getComplete_order()));
        try {
            double tempDouble = ArithmeticUtil.div(data.getMerchant_info().getComplete_order(), data.getMerchant_info().getCancel_order() + data.getMerchant_info().getComplete_order(), 4);
            tvC2cOrderDetailProcessingRate.setText(Utils.eliminateZero(ArithmeticUtil.mul2(tempDouble, 100.0, 2)) + "%");
        } catch (Exception e) {
            tvC2cOrderDetailProcessingRate.setText("0%");
        }
        tvC2cOrderDetailAverageCoinTime.setText(Utils.doTimeFormat(data.getMerchant_info().getAvg_complete_time(), 1));
    }

    @Override
    public void getAppealDetailSuccess(AppealDetailVO.DataBean dataBean) {
        // Stored only; the appeal detail screens opened from onClick read it.
        this.appealDetail = dataBean;
    }

    /**
     * Fills the counterpart panel from the fetched profile with the same figures and rate formula
     * used for merchant_info.
     */
    @Override
    public void getUserInfoByIdSuccess(C2cUserVO.DataBean dataBean) {
        tvC2cOrderDetalUserName.setText(dataBean.getNickname());
        tvC2cOrderDetailUserCreateTime.setText(Utils.getResourceString(R.string.zhu_ce_shi_jian) + " " + Utils.long2String(dataBean.getCreate_time(), 7));
        tvC2cOrderDetailOddNumber.setText(String.valueOf(dataBean.getCancel_order() + dataBean.getComplete_order()));
        try {
            double tempDouble = ArithmeticUtil.div(dataBean.getComplete_order(), dataBean.getCancel_order() + dataBean.getComplete_order(), 4);
            tvC2cOrderDetailProcessingRate.setText(Utils.eliminateZero(ArithmeticUtil.mul2(tempDouble, 100.0, 2)) + "%");
        } catch (Exception e) {
            tvC2cOrderDetailProcessingRate.setText("0%");
        }
        // The average time is narrowed from its getter's type to int before formatting.
        tvC2cOrderDetailAverageCoinTime.setText(Utils.doTimeFormat((int) dataBean.getAvg_complete_time(), 1));
    }

    @Override
    public void confirmPaySuccess() {
        // After a successful payment confirmation the reload brings in the new status and its
        // buttons.
        ic2cOrderDetailPresenter.getOrderDetailByOrderId(orderId);
    }

    @Override
    public void cancelAppealSuccess() {
        ic2cOrderDetailPresenter.getOrderDetailByOrderId(orderId);
    }

    @Override
    public void confirmReceiptSuccess() {
        if (c2cCoinReleaseDialog != null) {
            // The dialog is dismissed before the reload, so it does not stay over the redrawn
            // screen.
            c2cCoinReleaseDialog.dimss();
        }
        ic2cOrderDetailPresenter.getOrderDetailByOrderId(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every return to the front, including the first start and coming back from the
        // appeal screens, so changes made there show up.
        ic2cOrderDetailPresenter.getOrderDetailByOrderId(orderId);
    }

    /**
     * Shows the pay way at the given index. The whole body sits in one try block, so an
     * out-of-range index, an unknown pay type or a null value stops the update at that point, and
     * the later views keep what the previous call set.
     */
    private void setPayType(int position) {
        try {
            List<OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean> data2 = data.getMerchant_info().getPay_way();
            payWayData = data2;
            OrderDetailVO.DataBean.MerchantInfoBean.PayWayBean payWayBean = data2.get(position);
            // With fewer than two pay ways there is nothing to switch to, so the option is hidden;
            // nothing here shows it again.
            if (data2.size() < 2) {
                tvC2cOrderDetailOrtherPay.setVisibility(View.GONE);
            }
            tvC2cOrderDetailReceivablesName.setText(payWayBean.getAccount_name());
            // Looks up the display data for the pay way's type in the app-wide pay-type map and
            // casts the entry to PayTypeVO.DataBean.
            PayTypeVO.DataBean dataBean = (PayTypeVO.DataBean) QuabevikApplication.getC2cPayType().get(payWayBean.getPay_type());
            Glide.with(this).load(dataBean.getLogo_url()).into(ivC2cOrderDetailPayIcon);
            if (QuabevikApplication.isZhLanguage()) {
                tvC2cOrderDetailPayTypeName.setText(dataBean.getCn_desc());
            } else {
                tvC2cOrderDetailPayTypeName.setText(dataBean.getEn_desc());
            }

            // A null remark becomes an empty string. Both remark views get the same text because
            // the pay type decides which of them is visible.
            tvC2cOrderDetailRemark.setText((!(data.getRemark() == null)) ? data.getRemark() : "");
            tvC2cOrderDetailRemark2.setText((!(data.getRemark() == null)) ? data.getRemark() : "");
            tvC2cOrderDetailAccount.setText(payWayBean.getCard_num());
            String payType = dataBean.getPay_type();
            // QR-type pay ways ("wxpay", "alipay") show the QR image with the first tip and
            // remark; "bank" shows the bank name and branch with the second tip and remark. Any
            // other string leaves the visibility from earlier calls untouched, and a null string
            // throws and is swallowed by the catch.
            switch (payType) {
                case "wxpay": //微信
                case "alipay": //  支付宝
                    tvC2cOrderDetailPaggerQrLabel.setVisibility(View.VISIBLE);
                    ivC2cOrderDetailPaytypeQr.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuhang.setVisibility(View.GONE);
                    tvC2cOrderDetailPaggerKaihuhangLabel.setVisibility(View.GONE);
                    tvC2cOrderDetailPaggerKaihuZhiHang.setVisibility(View.GONE);
                    tvC2cOrderDetailPaggerKaihuZhiHangLabel.setVisibility(View.GONE);
                    tvC2cOrderDetailRemark2.setVisibility(View.GONE);
                    tvC2cOrderDetailTradeTip2.setVisibility(View.GONE);
                    tvC2cOrderDetailTradeTip.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailRemark.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailRemark.setFocusable(true);
                    break;
                case "bank": // 银行卡
                    tvC2cOrderDetailRemark2.setFocusable(true);
                    tvC2cOrderDetailPaggerQrLabel.setVisibility(View.GONE);
                    ivC2cOrderDetailPaytypeQr.setVisibility(View.GONE);
                    tvC2cOrderDetailTradeTip.setVisibility(View.GONE);
                    tvC2cOrderDetailRemark.setVisibility(View.GONE);
                    tvC2cOrderDetailRemark2.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailTradeTip2.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuhang.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuhangLabel.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuZhiHang.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuZhiHangLabel.setVisibility(View.VISIBLE);
                    tvC2cOrderDetailPaggerKaihuhang.setText(payWayBean.getBank());
                    tvC2cOrderDetailPaggerKaihuZhiHang.setText(payWayBean.getBranch());
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dims all three stage labels, then lights the requested ones. The step counts from -1, so
     * (true, false, false) gives 0, (true, true, false) gives 1, all true gives 2 and all false
     * gives -1.
     */
    private void setProgressTextColor(boolean progress1, boolean progress2, boolean progress3) {
        tvC2cOrderDetailProgress1.setTextColor(Utils.getResourceColor(this, R.color.b999999_66ffffff));
        tvC2cOrderDetailProgress2.setTextColor(Utils.getResourceColor(this, R.color.b999999_66ffffff));
        tvC2cOrderDetailProgress3.setTextColor(Utils.getResourceColor(this, R.color.b999999_66ffffff));
        int step = -1;
        if (progress1) {
            step = 0;
            tvC2cOrderDetailProgress1.setTextColor(Utils.getResourceColor(this, R.color.b333333_b2ffffff));
        }
        if (progress2) {
            step++;
            tvC2cOrderDetailProgress2.setTextColor(Utils.getResourceColor(this, R.color.b333333_b2ffffff));
        }
        if (progress3) {
            step++;
            tvC2cOrderDetailProgress3.setTextColor(Utils.getResourceColor(this, R.color.b333333_b2ffffff));
        }

        bsbC2cOrderDetailProgress.setProgress(step);
    }

    @Override
    public void cancelOrderSuccess() {
        // A cancelled order leaves nothing to act on, so the screen closes instead of reloading.
        ToastUtils.show(Utils.getResourceString(R.string.che_xiao_cheng_gong));
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void getTelSuccess(String tel) {
        // An empty or null number is ignored without any message.
        if (!TextUtils.isEmpty(tel)) {

            if (AndPermission.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                // With CALL_PHONE granted, the dialer opens pre-filled with the number through a
                // "tel:" URI. Otherwise the number is shown in a popup, which is not stored in
                // c2cTelPopupWindow, so the Handler never writes into it.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                startActivity(intent);
            } else {
                new C2cTelPopupWindow(this, tbC2cOrderDetailToolbar, tel);
                ToastUtils.show(Utils.getResourceString(R.string.bo_da_dian_hua_quan_xian_guan_bi_qing_shou_dong_shu_ru));
            }

        }
    }

    /**
     * The counterpart's number becomes available 10 minutes after pay_time, and this starts a
     * countdown to that moment. For example, a payment made 4 minutes ago gives 360 seconds. isTel
     * is set first, so the ticks update the phone popup and reloads leave the chain running.
     */
    @Override
    public void getTelFail(String message) {
        isTel = true;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data.getPay_time());
        calendar.add(Calendar.MINUTE, 10);
        countDown = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        if (countDown > 0) {
            // Clears any payment countdown still pending, so only one chain decrements countDown.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(0);
            c2cTelPopupWindow = new C2cTelPopupWindow(this, tbC2cOrderDetailToolbar, Utils.getResourceString(R.string.dui_fang_shou_ji_hao_huo_qu_yao_zai_shi_wu_fen_zhong_hou));
        } else {
            // When the 10 minutes have already passed, only the server's message is shown.
            ToastUtils.showMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so no message reaches the presenter or the views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

}
