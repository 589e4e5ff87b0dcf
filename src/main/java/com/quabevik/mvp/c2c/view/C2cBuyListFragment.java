/*
 * Lists C2C ads for one side, sell or buy, and one coin in a paged, pull-to-refresh list. The host
 * sets the coin through setCoinCode or setFragmentTitle and the filters through
 * setFragmentFilterData; each query takes the side, page, asset id, filters and "cny" from the
 * fields these set. Refresh and load-more change the page and the isLoadMore flag, and the
 * presenter's result goes to the adapter, with an empty-data view when it holds nothing. Pay
 * types, bound receiving methods, identity status and user info are stored and passed on to the
 * adapter.
 */
package com.quabevik.mvp.c2c.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cBuyListModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cBuyListComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.utils.ToastUtils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

public class C2cBuyListFragment extends BaseFragment implements IC2cBuyListView, OnRefreshLoadMoreListener{
    @BindView(R.id.rv_c2c_buy_list) RecyclerView rvC2cBuyList;
    @BindView(R.id.rl_non_data_cwm) RelativeLayout rlNonPageParent;
    @Inject IC2cBuyListPresenter ic2cBuyListPresenter;        //网络相关
    @BindView(R.id.refresh_list)SmartRefreshLayout refreshList;
    private List<PayTypeVO.DataBean> allPayTypeData;
    private C2cUserReceivablesTypeVO c2cUserBindPayType;
    private IdentifyStatus identifyStatus;
    private C2cUserVO c2cUserInfo;
    private Integer mPayTypeId;
    private String mMaxPrice;
    private int mAssetId;
    private String coinCode;
    /**
     * Created with the fragment, so it survives view recreation and keeps its rows and forwarded
     * data.
     */
    private C2cEntrustListAdapter c2CEntrustListAdapter = new C2cEntrustListAdapter();
    /**
     * Page number sent to the presenter; starts at 1 and is reset by refresh and setCoinCode.
     */
    int page = 1;
    /**
     * Either "SELL" or "BUY", set from the type argument; stays null for any other value.
     */
    private String type;        //请求的类型 出售还是购买
    /**
     * Tells the result handler whether the answer is a further page; set only by onLoadMore and
     * cleared once the result is handed over.
     */
    private boolean isLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the view must be bound before onActivityCreated uses the
        // list, refresh layout and empty view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_c2c_buy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must hold an int "type": 0 for sell, 1 for buy.
        int type = getArguments().getInt("type");
        switch (type) {
            case 0:         //出售
                this.type = "SELL";
                break;
            case 1:         //购买
                this.type = "BUY";
                break;
        }
        refreshList.setOnRefreshLoadMoreListener(this);
        rvC2cBuyList.setAdapter(c2CEntrustListAdapter);
        rvC2cBuyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This first query runs only if an asset id is already known; otherwise it waits for
        // setFragmentTitle.
        queryC2cEntrustData();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cBuyListComponent.builder()
                .appComponent(appComponent)
                .c2cBuyListModule(new C2cBuyListModule(this))
                .build()
                .inject(this);
    }

    public void queryC2cEntrustData() {
        // The presenter may be null if this runs before injection; then the query is skipped. So
        // is a query before the coin strip has chosen the coin: its late answer (every coin's ads,
        // without a coin code) could replace the chosen coin's list.
        if (null != ic2cBuyListPresenter && mAssetId != 0) {
            // The fiat code is always "cny"; mMaxPrice and mPayTypeId are passed as they stand,
            // null when no filter has been set.
            ic2cBuyListPresenter.getC2cEntrustList(type, page, mAssetId, "cny", mMaxPrice, mPayTypeId);
        }
    }

    @Override
    public void setFragmentFilterData(String keyword, Integer payTypeId) {
        // The filter query runs with whatever page is current; only refresh and setCoinCode reset
        // it to 1.
        this.mPayTypeId = payTypeId;
        this.mMaxPrice = keyword;
        queryC2cEntrustData();
    }

    @Override
    public void setFragmentTitle(int assetId) {
        // Setting a non-zero asset id here also releases the guarded query.
        mAssetId = assetId;
        queryC2cEntrustData();
    }

    @Override
    public void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> dataBeans) {
        // The adapter receives the flag along with the rows, so it can tell a further page from a
        // fresh list.
        c2CEntrustListAdapter.setData(isLoadMore, dataBeans);
        isLoadMore = false;
        // The empty view follows the adapter's count after the update, so an empty further page
        // still shows the rows already loaded.
        if (C2cBuyListFragment.this.c2CEntrustListAdapter.getItemCount() == 0) {
            rlNonPageParent.setVisibility(View.VISIBLE);
        } else {
            rlNonPageParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String msg) {
        // Errors only raise a toast; the list and page are left unchanged.
        ToastUtils.showMessage(msg);
    }

    @Override
    public void setFragmentAllPayType(List<PayTypeVO.DataBean> payTypeVOs) {
        allPayTypeData = payTypeVOs;
        c2CEntrustListAdapter.setFragmentAllPayType(payTypeVOs);
    }

    @Override
    public void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO c2cUserReceivablesTypeVO) {
        c2cUserBindPayType = c2cUserReceivablesTypeVO;
        c2CEntrustListAdapter.setFragmentC2cUserBindPayType(c2cUserReceivablesTypeVO);
    }

    @Override
    public void setFragmentIdentifyStatus(IdentifyStatus idcardStatus) {
        identifyStatus = idcardStatus;
        c2CEntrustListAdapter.setFragmentIdentifyStatus(idcardStatus);
    }

    @Override
    public void setC2cUserInfo(C2cUserVO c2cUserVO) {
        this.c2cUserInfo = c2cUserVO;
        c2CEntrustListAdapter.setC2cUserInfo(c2cUserInfo);
    }

    @Override
    public void setCoinCode(C2cTitleVO.DataBean dataBean) {
        coinCode = dataBean.getSymbol();
        // Unlike setFragmentTitle this does not query; it resets the page so the next query starts
        // at 1 for the new coin.
        mAssetId = dataBean.getAssetId();
        page = 1;
        c2CEntrustListAdapter.setCoinCode(dataBean.getSymbol());
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator is closed at once rather than when data arrives.
        refreshList.finishLoadMore();
        isLoadMore = true;
        // The page advances before the query, and it advances even when the guard skips the query
        // because no coin is set.
        page++;
        queryC2cEntrustData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 as a fresh list, then queries.
        page = 1;
        isLoadMore = false;
        refreshList.finishRefresh();
        queryC2cEntrustData();
    }
}
