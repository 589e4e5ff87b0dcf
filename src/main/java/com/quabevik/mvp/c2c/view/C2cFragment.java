/*
 * Runs the C2C trading screen, in which the injected presenter does the fetching and calls back
 * the get...Success methods here. onActivityCreated gives the presenter a child container, checks
 * the buy tab, binds the order socket service and requests coin titles; tab changes switch the
 * presenter between child page 0 and 1. The callbacks store their results in fields: titles,
 * assets, bound pay types, C2C user and identity status. The click handlers later read those
 * fields to decide whether to open a screen, send the user to login, or show an info prompt
 * through checkC2cUserInfo. While the page is visible and a user is logged in, queryMustInfo
 * refetches the per-user data on becoming visible and on resume.
 */
package com.quabevik.mvp.c2c.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.service.OrderSocketService;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.C2cTopMorePopuwindow;
import com.quabevik.widget.popuwindow.InfoPerfectDialog;
import com.quintar.IMarketAidlInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements IC2cView so the presenter can deliver its results to this instance.
 */
public class C2cFragment extends BaseFragment implements IC2cView {
    /**
     * Filter panel: the filter icon toggles it, and the backdrop, confirm and reset all hide it.
     */
    @BindView(R.id.rl_c2c_filter_input)
    RelativeLayout llC2cFilterInput;
    @BindView(R.id.rv_c2c_buy_title_list)
    RecyclerView rvC2cBuyTitleList;
    @BindView(R.id.rv_screen_pay_list)
    RecyclerView rvScreenPayList;
    @BindView(R.id.rg_c2c_tab_parent)
    RadioGroup rgC2cTabParent;
    @BindView(R.id.iv_c2c_more)
    ImageView ivC2cMore;
    @BindView(R.id.et_c2c_filter_price)
    EditText etC2cFilterPrice;
    @BindView(R.id.iv_c2c_notice_red_point)
    ImageView ivC2cNoticeRedPoint;

    /**
     * Stays null until the inject(this) call in setupActivityComponent fills it through
     * C2cFragment_MembersInjector.
     */
    @Inject
    IC2cPresenter ic2cPresenter;
    /**
     * A null value means no pay-type filter. The filter adapter's listener sets it and reset
     * clears it, but the presenter only receives it on confirm or reset.
     */
    private Integer mPayTypeId;
    /**
     * Stays 0 until titles load, then tracks the coin title the user tapped last.
     */
    private int mAssetId;
    private C2cFilterPayAdapter c2cFilterPayAdapter;
    private List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetList;
    private List<PayTypeVO.DataBean> allPayTypeData;
    /**
     * Holds the last value passed to setUserVisibleHint; onResume refetches only while it is true.
     */
    private boolean isCurrPage;
    private IdentifyStatus identifyStatus;
    private C2cUserVO c2cUser;
    private List<C2cTitleVO.DataBean> mTitleData;
    private C2cUserReceivablesTypeVO c2cUserBindPayType;
    /**
     * Stays null until orderConn connects; queryMustInfo skips the ping while it is null.
     */
    private IMarketAidlInterface mOrderAidl;
    private List<C2cNotice.DataBean> c2cNotices;
    /**
     * Holds bindService's result, so onDestroy unbinds only when binding was accepted.
     */
    private boolean isBindOrderConn;
    private Intent orderIntent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.fragment_c2c, container, false);
        // Runs C2cFragment_ViewBinding, which fills the @BindView fields and wires the @OnClick
        // ids; every later view access needs this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the id of the container that holds the buy and sell child pages.
        this.ic2cPresenter.setPage(R.id.fl_c2c_parent);
        // Runs before the listener is attached at the next steps, so this first check does not
        // trigger switchFragment.
        this.rgC2cTabParent.check(R.id.tb_c2c_tab_buy);
        bindService();

        // The titles arrive in getC2cTitleSuccess, which also loads entrust data for the first
        // coin.
        this.ic2cPresenter.getC2cTitle();
        this.rgC2cTabParent.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.tb_c2c_tab_buy:
                    this.ic2cPresenter.switchFragment(0);
                    break;
                case R.id.tb_c2c_tab_sell:
                    this.ic2cPresenter.switchFragment(1);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the AIDL proxy arrives later through
     * orderConn, not from this call.
     */
    private void bindService() {
        orderIntent = new Intent(getActivity(), OrderSocketService.class);
        isBindOrderConn = getContext().bindService(orderIntent, orderConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // C2cModule receives this fragment as the view, and inject fills ic2cPresenter.
        DaggerC2cComponent.builder()
                .appComponent(appComponent)
                .c2cModule(new C2cModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches when the page becomes visible with a logged-in user. The visibility flag is
        // stored even when logged out, so a later onResume can fetch.
        super.setUserVisibleHint(isVisibleToUser);
        this.isCurrPage = isVisibleToUser;
        if (isVisibleToUser && QuabevikApplication.getLoginUser() != null) {
            queryMustInfo();
        }
    }

    /**
     * Checks login again because onResume calls this without checking. It issues four presenter
     * requests at once and the receivables request 400 ms later on this thread's looper.
     */
    private void queryMustInfo() {
        if (QuabevikApplication.getLoginUser() != null) {
            this.ic2cPresenter.getUserInfo();
            this.ic2cPresenter.getC2cUserInfo();
            this.ic2cPresenter.getC2cAsset();
            this.ic2cPresenter.getUserIdentifyInfo();
            new Handler().postDelayed(() -> this.ic2cPresenter.getUserReceivablesType(), 400);

            if (mOrderAidl != null) {
                try {
                    // Pings the order service over AIDL; a RemoteException is only logged.
                    mOrderAidl.send("{\"id\":99,\"method\":\"server.ping\",\"params\":{}}", 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isCurrPage) {
            queryMustInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages and the handler, then unbinds only if bindService had succeeded.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (isBindOrderConn)
            getContext().unbindService(orderConn);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_c2c_filter, R.id.view_c2c, R.id.tv_c2c_filter_comfirm,
            R.id.tv_c2c_filter_reset, R.id.cv_c2c_buy_add, R.id.cv_c2c_buy_oreder,
            R.id.iv_c2c_more, R.id.iv_c2c_notice})
    public void onClick(View view) {
        // The ids handled here match the ids that C2cFragment_ViewBinding wires to onClick.
        switch (view.getId()) {
            case R.id.iv_c2c_filter:
                // isShown is false if the panel or any ancestor is hidden, so a click then shows
                // it.
                if (llC2cFilterInput.isShown()) {
                    llC2cFilterInput.setVisibility(View.GONE);
                } else {
                    llC2cFilterInput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_c2c:
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.tv_c2c_filter_comfirm:
                // A blank price is sent as "" here, while reset sends null.
                String price = TextUtils.isEmpty(etC2cFilterPrice.getText()) ? "" : etC2cFilterPrice.getText().toString();
                ic2cPresenter.setFilterData(price, mPayTypeId);
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.tv_c2c_filter_reset:
                // The adapter stays null until all pay types load; position 0 is the reset
                // selection.
                if (c2cFilterPayAdapter != null) {
                    c2cFilterPayAdapter.setPayTypePosition(0);
                }
                mPayTypeId = null;
                etC2cFilterPrice.setText("");
                ic2cPresenter.setFilterData(null, mPayTypeId);
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.cv_c2c_buy_add:
                // A logged-in user whose C2C profile has not loaded yet also goes to the login
                // screen.
                if (QuabevikApplication.getLoginUser() != null && c2cUser != null) {
                    // A true result means a prompt was already requested, so nothing else opens.
                    if (!checkC2cUserInfo()) {
                        boolean isBindPayTyep = false;
                        // Any exception, including a null pay-type result or data that is not an
                        // ArrayList, skips the launch and falls through to the dialog.
                        try {
                            // 检查是否设置了收付款方式
                            for (C2cUserReceivablesTypeVO.DataBean bind : this.c2cUserBindPayType.getData()) {
                                // One enabled binding is enough to allow posting.
                                if (bind.isOn()) {
                                    isBindPayTyep = true;
                                    break;
                                }
                            }
                            if (isBindPayTyep) {
                                Intent intent = new Intent(getContext(), C2cReleaseCommissionActivity.class);
                                intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) mTitleData);
                                ArrayList<C2cUserReceivablesTypeVO.DataBean> bindPayType = (ArrayList<C2cUserReceivablesTypeVO.DataBean>) this.c2cUserBindPayType.getData();
                                intent.putParcelableArrayListExtra("bind_pay_type", bindPayType);
                                startActivity(intent);
                                // Leaves the switch so the setup dialog below is not shown.
                                break;
                            }
                        } catch (Exception e) {

                        }
                        // Shown when no binding is on or the check above threw; Go Set opens the
                        // pay settings with the bound and all pay types.
                        InfoPerfectDialog dialog = new InfoPerfectDialog(getContext());
                        dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shou_fu_kuan_she_zhi));
                        dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_she_zhi_shou_fu_kuan_fang_shi));
                        dialog.getTvInfoPerfectCannel().setOnClickListener(view1 -> dialog.dimss());
                        dialog.getTvInfoPerfectGoSet().setOnClickListener(view12 -> {
                            Intent intent = new Intent(getContext(), PaySetCenterActivity.class);
                            // A null result becomes a null extra instead of throwing.
                            List<C2cUserReceivablesTypeVO.DataBean> data = this.c2cUserBindPayType == null ? null : this.c2cUserBindPayType.getData();
                            intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) data);
                            intent.putParcelableArrayListExtra("all_pay_type", (ArrayList<? extends Parcelable>) allPayTypeData);
                            startActivity(intent);
                            dialog.dimss();
                        });
                    }
                } else {
                    this.startLogin();
                }
                break;
            case R.id.cv_c2c_buy_oreder:
                if (QuabevikApplication.getLoginUser() != null) {
                    startActivity(new Intent(getContext(), C2cOrderActivity.class));
                } else {
                    this.startLogin();
                }
                break;
            case R.id.iv_c2c_more:
                // A popup anchored on the more icon; each of its three actions first requires
                // login.
                new C2cTopMorePopuwindow(getContext(), ivC2cMore).setC2cTopMoreListener(new C2cTopMorePopuwindow.PasteListener() {
                    @Override
                    public void jumpPayTypePage() {
                        if (QuabevikApplication.getLoginUser() != null) {
                            if (!checkC2cUserInfo()) {
                                Intent intent = new Intent(getContext(), PaySetCenterActivity.class);
                                List<C2cUserReceivablesTypeVO.DataBean> data = c2cUserBindPayType == null ? null : c2cUserBindPayType.getData();
                                intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) data);
                                intent.putParcelableArrayListExtra("all_pay_type", (ArrayList<? extends Parcelable>) allPayTypeData);
                                startActivity(intent);
                            }
                        } else {
                            startLogin();
                        }
                    }

                    @Override
                    public void jumpModifyPwdPage() {
                        if (QuabevikApplication.getLoginUser() != null) {
                            if (!checkC2cUserInfo()) {
                                Intent intent = new Intent(getContext(), ModifyFundPwdActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            startLogin();
                        }
                    }

                    @Override
                    public void jumpFundTransfer() {
                        if (QuabevikApplication.getLoginUser() != null) {
                            // Nothing opens before the assets load.
                            if (c2CAssetList == null) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), C2cTransferActivity.class);
                            // The cast requires the fragment's context to be an Activity.
                            Activity context = (Activity) getContext();
                            // Copies the list into an ArrayList for the extra.
                            intent.putExtra(FiledConstants.OBJECT, new ArrayList<>(c2CAssetList));
                            context.startActivity(intent);
                        } else {
                            startLogin();
                        }
                    }
                });
                break;
            case R.id.iv_c2c_notice:
                if (QuabevikApplication.getLoginUser() != null) {
                    startActivity(new Intent(getContext(), C2cNoticeActivity.class));
                } else {
                    startLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every login-gated action shares this redirect.
     */
    private void startLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    public void getC2cTitleSuccess(List<C2cTitleVO.DataBean> data) {
        // Kept for the release screen intent in the add-commission flow.
        this.mTitleData = data;

        // Preselects the first coin. With a null or empty list, mAssetId keeps its old value (0 at
        // first) and is still queried.
        if (null != data && data.size() > 0) {
            C2cTitleVO.DataBean dataBean = data.get(0);
            mAssetId = dataBean.getAssetId();
            ic2cPresenter.setCoinCode(dataBean);
        }
        ic2cPresenter.queryC2cEntrustData(mAssetId);

        // Coin titles scroll horizontally; the adapter receives the same list, possibly null.
        rvC2cBuyTitleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        C2cTitleAdapter adapter = new C2cTitleAdapter(data);
        rvC2cBuyTitleList.setAdapter(adapter);
        /**
         * 当前titleid
         * 指定titleposition,其实也是list
         */
        adapter.setC2cTitleAdapterListener((assetId, position) -> {
            // The position indexes the same list captured here. For example, a tap at position 2
            // sets the coin code from data.get(2) and requeries with that title's assetId.
            mAssetId = assetId;
            ic2cPresenter.setCoinCode(data.get(position));
            ic2cPresenter.queryC2cEntrustData(mAssetId);
        });
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        // Kept locally for the level-2 prompt in checkC2cUserInfo and also forwarded to the
        // presenter.
        this.identifyStatus = identifyStatus;
        this.ic2cPresenter.setFragmentIdentifyStatus(identifyStatus);
    }

    @Override
    public void getC2cUserInfoSuccess(C2cUserVO c2cUserVO) {
        this.c2cUser = c2cUserVO;
        this.ic2cPresenter.setC2cUserInfo(c2cUser);
    }

    @Override
    public void getUserReceivablesTypeSuccess(C2cUserReceivablesTypeVO C2cUserReceivablesTypeVO) {
        // Stored for the add-commission and pay-settings flows. The info check then runs at once,
        // so missing profile steps are prompted as soon as this arrives.
        this.c2cUserBindPayType = C2cUserReceivablesTypeVO;
        this.ic2cPresenter.setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO);
        checkC2cUserInfo();
    }

    @Override
    public void setPageSuccess() {
        // Fetching all pay types is chained to the presenter confirming the page container.
        this.ic2cPresenter.getAllPayType();
    }

    @Override
    public void getC2cAssetSuccess(List<C2cAsset.DataBean.C2CAssetListBean> c2cAssets) {
        // Only jumpFundTransfer reads this list, and it opens nothing while the list is null.
        this.c2CAssetList = c2cAssets;
    }

    @Override
    public void getAllPayTypeSuccess(List<PayTypeVO.DataBean> allPay) {
        this.allPayTypeData = allPay;
        // Applies the starting filter, with no price and the current pay-type id.
        ic2cPresenter.setFilterData(null, mPayTypeId);
        // 筛选状态
        this.rvScreenPayList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // allPay must be non-null, because the adapter and the loop below both use it.
        this.c2cFilterPayAdapter = new C2cFilterPayAdapter(allPay);
        this.rvScreenPayList.setAdapter(c2cFilterPayAdapter);
        // The selection is only recorded; it reaches the presenter on confirm.
        this.c2cFilterPayAdapter.setC2cFilterPayListener(payTypeId -> mPayTypeId = payTypeId);
        // Indexes pay types by id for the application-wide lookup; a duplicate id keeps the last
        // entry.
        Map<Integer, PayTypeVO.DataBean> payType = new HashMap<>();
        for (PayTypeVO.DataBean data : allPay) {
            payType.put(data.getId(), data);
        }
        QuabevikApplication.setC2cPayType(payType);
        this.ic2cPresenter.setFragmentAllPayType(this.allPayTypeData);
    }

    /**
     * Returns true and asks the presenter to prompt the user when a step is missing. The order is
     * nickname (0), then phone (1), then user level below 2 (2, with identity data). Returns false
     * only when all three pass. Needs a logged-in user; identity data is passed as null when
     * not yet loaded.
     */
    public boolean checkC2cUserInfo() {
        // A null c2cUser skips the nickname step. For example, a user with a nickname but an empty
        // tel returns true with prompt 1, and a user with level 1 returns true with prompt 2.
        if (this.c2cUser != null && TextUtils.isEmpty(this.c2cUser.getData().getNickname())) {
            ic2cPresenter.isInfoPerfect(0);
            return true;
        }
        if (TextUtils.isEmpty(QuabevikApplication.getLoginUser().getTel())) {
            ic2cPresenter.isInfoPerfect(1, null);
            return true;
        }

        // Level 2 or higher passes, so for example level 2 with a nickname and a tel returns
        // false.
        if (QuabevikApplication.getLoginUser().getUser_level() < 2) {
            ic2cPresenter.isInfoPerfect(2, this.identifyStatus == null ? null : this.identifyStatus.getData());
            return true;
        }
        return false;
    }

    /**
     * Stores the AIDL proxy once the service connects; disconnection leaves mOrderAidl as it was.
     */
    private ServiceConnection orderConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mOrderAidl = IMarketAidlInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Each handled message clears the queue and posts an empty message 60 seconds later, so once
     * started it repeats every minute until onDestroy removes it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000 * 60);
            return false;
        }
    });
}
