/*
 * Shows the SELL side of the C2C entrust list in a vertical RecyclerView and requests its data
 * through an injected presenter. The host pushes filter state (asset id, max price, pay type id)
 * through the view interface, and each setter stores its value and starts a new query. Lookup data
 * (all pay types, bound receivables, identify status and the C2C user) is cached here and
 * forwarded to the adapter. The adapter is only created in onActivityCreated, so the forwarding
 * setters must not run before that.
 */
package com.quabevik.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cSellListModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cSellListComponent;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

import javax.inject.Inject;

public class C2cSellListFragment extends BaseFragment implements IC2cSellListView {
    /**
     * Assigned by ButterKnife.bind in onCreateView from the id rv_c2c_buy_list.
     */
    RecyclerView rvC2cBuyList;

    private int mAssetId;
    /**
     * mMaxPrice and mPayTypeId start as null and are passed to the presenter as they are until
     * setFragmentFilterData supplies values.
     */
    private String mMaxPrice;
    private Integer mPayTypeId;

    @Inject
    IC2cSellListPresenter ic2cSellListPresenter;

    private C2cEntrustListAdapter c2cSellListAdapter;

    private List<PayTypeVO.DataBean> allPayTypeData;   // 全部支付方式
    private C2cUserReceivablesTypeVO c2cUserBindPayType;  // 绑定的支付方式
    private IdentifyStatus identifyStatus;  // 认证状态
    private C2cUserVO c2cUserInfo;  // C2C用户信息

    /**
     * Starts at 1 and no code in this class changes it, so every query asks for page 1.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_c2c_buy, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rvC2cBuyList is already bound when the adapter and layout
        // manager are attached.
        c2cSellListAdapter = new C2cEntrustListAdapter();
        rvC2cBuyList.setAdapter(c2cSellListAdapter);
        rvC2cBuyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module is built with this fragment as the view, and inject fills
        // ic2cSellListPresenter, which every query depends on.
        DaggerC2cSellListComponent.builder()
                .appComponent(appComponent)
                .c2cSellListModule(new C2cSellListModule(this))
                .build()
                .inject(this);
    }

    void queryC2cEntrustData() {
        // The side "SELL" and currency "cny" are fixed. For example, setFragmentTitle(3) before
        // any filter leads to getC2cEntrustList("SELL", 1, 3, "cny", null, null).
        ic2cSellListPresenter.getC2cEntrustList("SELL", page, mAssetId, "cny", mMaxPrice, mPayTypeId);
    }

    @Override
    public void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> list) {
    }

    @Override
    public void setFragmentFilterData(String maxPrice, Integer payType) {
        // Both values are stored before the query runs, so the request already uses the new
        // filter.
        mPayTypeId = payType;
        mMaxPrice = maxPrice;
        queryC2cEntrustData();
    }

    @Override
    public void setFragmentTitle(int assetId) {
        mAssetId = assetId;
        queryC2cEntrustData();
    }

    @Override
    public void setFragmentAllPayType(List<PayTypeVO.DataBean> list) {
        allPayTypeData = list;
        // Needs the adapter from onActivityCreated. Calling this earlier hits a null
        // c2cSellListAdapter.
        c2cSellListAdapter.setFragmentAllPayType(list);
    }

    @Override
    public void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO c2cUserReceivablesTypeVO) {
        c2cUserBindPayType = c2cUserReceivablesTypeVO;
        c2cSellListAdapter.setFragmentC2cUserBindPayType(c2cUserReceivablesTypeVO);
    }

    @Override
    public void setFragmentIdentifyStatus(IdentifyStatus identifyStatus) {
        this.identifyStatus = identifyStatus;
        c2cSellListAdapter.setFragmentIdentifyStatus(identifyStatus);
    }

    @Override
    public void setC2cUserInfo(C2cUserVO c2cUserVO) {
        this.c2cUserInfo = c2cUserVO;
        c2cSellListAdapter.setC2cUserInfo(c2cUserVO);
    }
}
