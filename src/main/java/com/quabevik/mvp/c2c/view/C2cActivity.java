/*
 * Runs the C2C trading screen. initData inflates the layout, binds views, gives the fragment
 * container to the injected presenter, selects the buy tab and binds OrderSocketService. onResume
 * reloads the user, C2C user, asset, identity and receivables data, but only when someone is
 * logged in. The presenter answers through the IC2cView callbacks, which cache results in fields
 * that the click handlers later read to decide whether to open a screen, ask for login, or show an
 * info-completion prompt. Setting the page leads to setPageSuccess, which requests all pay types;
 * that callback builds the filter grid and the app-wide pay-type map.
 */
package com.quabevik.mvp.c2c.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cActivityModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cActivityComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.service.OrderSocketService;
import com.quabevik.utils.Router;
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
 * Implements IC2cView so the presenter can push results back. The cached fields below start as
 * null, or 0 for mAssetId, and only those callbacks fill them, so each handler has to cope with
 * values that are still unset.
 */
public class C2cActivity extends BaseActivity implements IC2cView{

    @BindView(R.id.rl_c2c_filter_input)
    RelativeLayout llC2cFilterInput;
    @BindView(R.id.rv_c2c_buy_title_list)
    RecyclerView rvC2cBuyTitleList;
    @BindView(R.id.iv_c2c_more)
    ImageView ivC2cMore;
    @BindView(R.id.rg_c2c_tab_parent)
    RadioGroup rgC2cTabParent;
    @BindView(R.id.rv_screen_pay_list)
    RecyclerView rvScreenPayList;//支付列表
    @BindView(R.id.et_c2c_filter_price)
    EditText etC2cFilterPrice;
    /**
     * Set through the Dagger component in setupActivityComponent, not by ButterKnife. It must be
     * in place before initData calls setPage.
     */
    @Inject
    IC2cPresenter ic2cPresenter;
    @BindView(R.id.iv_c2c_notice_red_point)
    ImageView ivC2cNoticeRedPoint;

    private C2cUserVO c2cUser;
    private C2cUserReceivablesTypeVO c2cUserBindPayType;
    /**
     * Pay type id picked in the filter grid; null means no pay-type filter, and reset restores
     * null.
     */
    private Integer mPayTypeId;
    private IdentifyStatus identifyStatus;
    private List<C2cTitleVO.DataBean> mTitleData;
    /**
     * Asset id of the selected coin. It stays 0 until a non-empty title list arrives, and the
     * entrust query still runs with that value.
     */
    private int mAssetId;
    private C2cFilterPayAdapter c2cFilterPayAdapter;
    private List<PayTypeVO.DataBean> allPayTypeData;
    private List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetList;


    private IMarketAidlInterface mOrderAidl;
    /**
     * Receives the AIDL proxy once the bind completes; until then mOrderAidl is null and
     * queryMustInfo skips its ping.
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
    private Intent orderIntent;
    /**
     * Result of bindService; onDestroy unbinds only when this is true.
     */
    private boolean isBindOrderConn;

    @Override
    protected void initData() {
        // Layout and ButterKnife.bind come first because every later step reads bound views.
        setContentView(R.layout.activity_c2c);
        ButterKnife.bind(this);
        //设置页面
        ic2cPresenter.setPage(R.id.fl_c2c_parent);
        //设置初始点中的fragment
        rgC2cTabParent.check(R.id.tb_c2c_tab_buy);
        setService();
        //获取币种名称
        ic2cPresenter.getC2cTitle();
        // The listener is attached after check(), so selecting the buy tab at startup does not
        // call switchFragment. Only later tab changes do, with buy mapped to 0 and sell to 1.
        rgC2cTabParent.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId){
                case R.id.tb_c2c_tab_buy:
                    ic2cPresenter.switchFragment(0);
                    break;
                case R.id.tb_c2c_tab_sell:
                    ic2cPresenter.switchFragment(1);
                    break;
            }
        });
    }

    private void setService() {
        orderIntent = new Intent(this, OrderSocketService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the connection callback
        // arrives later, not during this call.
        isBindOrderConn = bindService(orderIntent,orderConn,this.BIND_AUTO_CREATE);
    }


    /**
     * 登录后每次回到页面都要请求的数据
     */
    private void queryMustInfo() {
        // Nothing is requested while logged out, so the cached fields keep their old values. The
        // receivables request is posted through a Handler to run 400 ms after the other requests
        // are issued.
        if (QuabevikApplication.getLoginUser() != null){
            //用户信息
            ic2cPresenter.getUserInfo();
            //c2c用户信息
            ic2cPresenter.getC2cUserInfo();
            //获取c2c的资产信息
            ic2cPresenter.getC2cAsset();
            //获取身份验证信息
            ic2cPresenter.getUserIdentifyInfo();
            //获取用户绑定的支付方式
            new Handler().postDelayed(() -> ic2cPresenter.getUserReceivablesType(),400);
           // Once the service is connected, each resume sends a server.ping request through it; a
           // RemoteException is only printed.
           if (mOrderAidl != null) {
                try {
                    mOrderAidl.send("{\"id\":99,\"method\":\"server.ping\",\"params\":{}}",0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after initData, so coming
        // back from login or pay settings refreshes the cached state.
        queryMustInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isBindOrderConn) {
            unbindService(orderConn);
        }
    }

    @OnClick({R.id.iv_c2c_back, R.id.iv_c2c_filter,R.id.iv_c2c_more,R.id.cv_c2c_buy_add,R.id.view_c2c,R.id.cv_c2c_buy_oreder,
            R.id.tv_c2c_filter_comfirm,R.id.tv_c2c_filter_reset,R.id.iv_c2c_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_c2c_back:
                finish();
                break;
            // isShown() is also false when an ancestor is hidden, and in that case the panel is
            // made visible.
            case R.id.iv_c2c_filter:
                //切换显示
                if (llC2cFilterInput.isShown()){
                    llC2cFilterInput.setVisibility(View.GONE);
                }else {
                    llC2cFilterInput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_c2c_more:
                // A new popup is built on every tap, anchored to the more icon. Each of its three
                // callbacks sends a logged-out user to login first.
                C2cTopMorePopuwindow popuwindow = new C2cTopMorePopuwindow(this,ivC2cMore);
                popuwindow.setC2cTopMoreListener(new C2cTopMorePopuwindow.PasteListener() {
                    @Override
                    public void jumpPayTypePage() {
                        if (QuabevikApplication.getLoginUser() == null){
                            startLogin();
                            return;
                        }
                        //检测基本信息是否完善
                        if (!checkC2cUserInfo()){
                            // checkC2cUserInfo returns true when something is missing and has
                            // already told the presenter which step is missing. So the pay
                            // settings screen opens only when it returns false.
                            Intent intent = new Intent(C2cActivity.this,PaySetCenterActivity.class);
                            // Passes null data while getUserReceivablesTypeSuccess has not
                            // arrived yet.
                            final List<C2cUserReceivablesTypeVO.DataBean> data = c2cUserBindPayType == null ? null : c2cUserBindPayType.getData();
                            intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) data);
                            // allPayTypeData stays null until getAllPayTypeSuccess has run.
                            intent.putParcelableArrayListExtra("all_pay_type", (ArrayList<? extends Parcelable>) allPayTypeData);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void jumpModifyPwdPage() {
                        if (QuabevikApplication.getLoginUser() == null){
                            startLogin();
                            return;
                        }
                        if (!checkC2cUserInfo()){
                            Router.jumpNonResult(C2cActivity.this, ModifyFundPwdActivity.class,null);
                        }
                    }

                    @Override
                    public void jumpFundTransfer() {
                        if (QuabevikApplication.getLoginUser() == null){
                            startLogin();
                            return;
                        }
                        // The transfer screen opens on the first C2C coin, so nothing opens until
                        // getC2cAssetSuccess has set c2CAssetList.
                        if (c2CAssetList == null) {
                            return;
                        }
                        Intent intent = new Intent(C2cActivity.this, C2cTransferActivity.class);
                        // Copies into an ArrayList for the extra.
                        intent.putExtra(FiledConstants.OBJECT,new ArrayList<>(c2CAssetList));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.cv_c2c_buy_add:
                // Also requires c2cUser, so a logged-in user whose C2C profile has not loaded yet
                // is sent to login too.
                if (QuabevikApplication.getLoginUser() == null || c2cUser == null){
                    startLogin();
                    return;
                }
                if (!checkC2cUserInfo()){
                    // Becomes true once any bound receivables type reports isOn(). Only then does
                    // the release screen open, with the coin titles and the bound types.
                    boolean isNullPayType = false;
                    try {
                        // If c2cUserBindPayType or its data is still null this throws, and the
                        // catch falls through to the receivables-setup dialog, the same as when no
                        // type is on.
                        for (C2cUserReceivablesTypeVO.DataBean data : c2cUserBindPayType.getData()) {
                            if (data.isOn()){
                                isNullPayType = true;
                                break;
                            }
                        }
                        if (isNullPayType){
                            Intent intent = new Intent(C2cActivity.this,C2cReleaseCommissionActivity.class);
                            intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) mTitleData);
                            intent.putParcelableArrayListExtra("bind_pay_type", (ArrayList<? extends Parcelable>) c2cUserBindPayType.getData());
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception ignored) {}
                    // Go Set opens pay settings with the same extras as the popup's pay-type
                    // entry, then closes the dialog; Cancel only closes it.
                    InfoPerfectDialog dialog = new InfoPerfectDialog(this);
                    dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shou_fu_kuan_she_zhi));
                    dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_she_zhi_shou_fu_kuan_fang_shi));
                    dialog.getTvInfoPerfectCannel().setOnClickListener(view1 -> dialog.dimss());
                    dialog.getTvInfoPerfectGoSet().setOnClickListener(view12 -> {
                        Intent intent = new Intent(C2cActivity.this,PaySetCenterActivity.class);
                        List<C2cUserReceivablesTypeVO.DataBean> data = c2cUserBindPayType == null ? null : c2cUserBindPayType.getData();
                        intent.putParcelableArrayListExtra(FiledConstants.OBJECT, (ArrayList<? extends Parcelable>) data);
                        intent.putParcelableArrayListExtra("all_pay_type", (ArrayList<? extends Parcelable>)allPayTypeData);
                        startActivity(intent);
                        dialog.dimss();
                    });
                }
                break;
            case R.id.cv_c2c_buy_oreder:
                if (QuabevikApplication.getLoginUser() == null){
                    startLogin();
                    return;
                }
                //订单
                Router.jumpNonResult(this, C2cOrderActivity.class,null);
                break;
            case R.id.tv_c2c_filter_comfirm:
                // An empty field is sent as an empty string, whereas reset sends null for the
                // price.
                String payPrice = "";
                if (!TextUtils.isEmpty(etC2cFilterPrice.getText())){
                    payPrice = etC2cFilterPrice.getText().toString();
                }
                // The pending price and mPayTypeId reach the presenter only here; picking a pay
                // type alone changes nothing.
                ic2cPresenter.setFilterData(payPrice,mPayTypeId);
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.tv_c2c_filter_reset:
                if (c2cFilterPayAdapter != null) {
                    // Moves the grid selection back to position 0 before the id is cleared.
                    c2cFilterPayAdapter.setPayTypePosition(0);
                }
                mPayTypeId = null;
                etC2cFilterPrice.setText("");
                ic2cPresenter.setFilterData(null,mPayTypeId);
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.view_c2c://点击外部消失
                llC2cFilterInput.setVisibility(View.GONE);
                break;
            case R.id.iv_c2c_notice:
                if (QuabevikApplication.getLoginUser() == null){
                    startLogin();
                    return;
                }
                Router.jumpNonResult(this, C2cNoticeActivity.class,null);
                break;
        }
    }

    private void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 拿到币种
     */
    @Override
    public void getC2cTitleSuccess(List<C2cTitleVO.DataBean> data) {
        // Keeps the whole list for the release screen and makes the first entry the selected coin.
        // For example, if the first entry has asset id 5, the query below runs with 5.
        mTitleData = data;
        if (data != null && data.size() > 0){
            C2cTitleVO.DataBean dataBean = data.get(0);
            mAssetId = dataBean.getAssetId();
            ic2cPresenter.setCoinCode(dataBean);
        }
        //根据币种的id去查询订单
        ic2cPresenter.queryC2cEntrustData(mAssetId);
        // The title strip is rebuilt on every call, replacing any earlier adapter.
        rvC2cBuyTitleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        C2cTitleAdapter adapter = new C2cTitleAdapter(data);
        rvC2cBuyTitleList.setAdapter(adapter);
        // A tap selects the tapped coin's id and reloads the entries; position1 indexes the same
        // list the adapter was built from.
        adapter.setC2cTitleAdapterListener(( coinId,  position1) -> {
            mAssetId = coinId;
            ic2cPresenter.setCoinCode(data.get(position1));
            //根据币种的id去查询订单
            ic2cPresenter.queryC2cEntrustData(mAssetId);
        });

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component with this activity passed to the module, then injects
        // ic2cPresenter.
        DaggerC2cActivityComponent.builder()
                .appComponent(appComponent)
                .c2cActivityModule(new C2cActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        // Cached for checkC2cUserInfo, which passes its data along when the user level is below 2.
        this.identifyStatus = identifyStatus;
        //添加更新身份认证状态
        ic2cPresenter.setFragmentIdentifyStatus(identifyStatus);
    }

    @Override
    public void getC2cUserInfoSuccess(C2cUserVO c2cUser) {
        // Cached for the add-entry guard and for the nickname check.
        this.c2cUser = c2cUser;
        ic2cPresenter.setC2cUserInfo(c2cUser);
    }

    @Override
    public void getUserReceivablesTypeSuccess(C2cUserReceivablesTypeVO userReceivablesType) {
        this.c2cUserBindPayType = userReceivablesType;
        ic2cPresenter.setFragmentC2cUserBindPayType(userReceivablesType);
        // Re-runs the completeness check once receivables arrive. Its return value is dropped, so
        // its only effect is the presenter's isInfoPerfect call when something is missing.
        checkC2cUserInfo();
    }

    @Override
    public void setPageSuccess() {
        // Part of the setPage chain: setting the page leads here, and the pay-type request leads
        // on to getAllPayTypeSuccess.
        ic2cPresenter.getAllPayType();
    }

    @Override
    public void getC2cAssetSuccess(List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetList) {
        this.c2CAssetList = c2CAssetList;
    }

    @Override
    public void getAllPayTypeSuccess(List<PayTypeVO.DataBean> payTypeVOData) {
        this.allPayTypeData = payTypeVOData;
        //设置初始化数据
        ic2cPresenter.setFilterData(null,mPayTypeId);
        //筛选支付的内容    
        rvScreenPayList.setLayoutManager(new GridLayoutManager(this,3));
        c2cFilterPayAdapter = new C2cFilterPayAdapter(payTypeVOData);
        rvScreenPayList.setAdapter(c2cFilterPayAdapter);
        // A tap only records the id; confirm is what passes it to the presenter.
        c2cFilterPayAdapter.setC2cFilterPayListener(payTypeId -> {
            mPayTypeId = payTypeId;
        });
        // Indexes all pay types by id for lookup across the app; a repeated id keeps the last
        // bean.
        Map<Integer,PayTypeVO.DataBean> map = new HashMap<>();
        for (PayTypeVO.DataBean payTypeVOData1 : payTypeVOData) {
            map.put(payTypeVOData1.getId(),payTypeVOData1);
        }
        QuabevikApplication.setC2cPayType(map);
        ic2cPresenter.setFragmentAllPayType(allPayTypeData);
    }

    /**
     * 检测个人信息是否完善
     */
    public boolean checkC2cUserInfo() {
        // Runs the checks in order (nickname, phone, level) and stops at the first gap, returning
        // true. For example, with a nickname and phone but level 1, the presenter gets
        // isInfoPerfect(2, ...) and true is returned. A null c2cUser skips the nickname check.
        if ((c2cUser != null && TextUtils.isEmpty(c2cUser.getData().getNickname())) ){
            ic2cPresenter.isInfoPerfect(0);
            return true;
        }
        // Requires a logged-in user, because the result of getLoginUser() is dereferenced here.
        if (TextUtils.isEmpty(QuabevikApplication.getLoginUser().getTel())) {
            ic2cPresenter.isInfoPerfect(1, null);
            return true;
        }
        if (QuabevikApplication.getLoginUser().getUser_level() < 2) {
            ic2cPresenter.isInfoPerfect(2,identifyStatus == null ? null : identifyStatus.getData());
            return true;
        }
        // false means nothing is missing, so callers may open the requested screen.
        return false;
    }
}
