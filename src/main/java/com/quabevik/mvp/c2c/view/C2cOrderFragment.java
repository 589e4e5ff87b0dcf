/*
 * Shows one tab of C2C orders or the user's entrusts in a pull-to-refresh list, based on the
 * integer "type" argument. Types 0 to 2 map to a fixed group of order statuses and load paged
 * orders through the injected presenter, and type 3 loads entrusts with no page number. The
 * presenter answers through the success callbacks, which pass the records and the isLoadMore flag
 * to the adapter and show the empty placeholder when the adapter has no items. Item actions in the
 * adapter are sent back to the presenter, and its success callbacks then update the adapter.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.C2cOrderEnum;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;
import com.quabevik.mvp.c2c.dagger2.C2cOrderModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cOrderComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class C2cOrderFragment extends BaseFragment implements IC2cOrderFragmentView, OnRefreshLoadMoreListener {

    /**
     * Assigned by C2cOrderFragment_MembersInjector during setupActivityComponent, not in this
     * class.
     */
    @Inject
    IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter;
    /**
     * This and the next two view fields are filled by C2cOrderFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView.
     */
    RecyclerView rvC2cOrderList;
    SmartRefreshLayout refreshList;
    RelativeLayout rlNonPageParent;
    private Integer side;
    /**
     * One-based page number for order queries; it is reset to 1 on refresh and resume and
     * increased on load-more.
     */
    private int page = 1;
    /**
     * Statuses sent with every order query; filled once in onActivityCreated and left empty for
     * type 3 or any unknown type.
     */
    private List<C2cOrderEnum> statusArray;
    private int type;
    private C2cOrderAdapter c2cOrderAdapter;
    /**
     * Set by onLoadMore and passed to the adapter with the next result; both success callbacks
     * clear it afterwards.
     */
    private boolean isLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the bind call must run
        // here so that the view fields are set before onActivityCreated uses them.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_c2c_order, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        statusArray = new ArrayList<>();
        // Bundle.getInt returns 0 for a missing key, so a fragment created without "type" behaves
        // as the in-progress tab; getArguments itself must not be null.
        type = getArguments().getInt("type");
        switch (type) {
            // 进行中 0
            case 0:
                statusArray.add(C2cOrderEnum.APLACE_AN_ORDER);
                statusArray.add(C2cOrderEnum.PAID);
                statusArray.add(C2cOrderEnum.BUYER_COMPLAINT);
                statusArray.add(C2cOrderEnum.SELLER_APPEAL);
                break;
            // 已完成 1
            case 1:
                statusArray.add(C2cOrderEnum.COMPLETED);
                statusArray.add(C2cOrderEnum.APPEAL_COMPLETE);
                break;
            // 已取消申诉 2
            case 2:
                statusArray.add(C2cOrderEnum.MERCHANT_CANCELLATION);
                statusArray.add(C2cOrderEnum.USER_CANCELLED);
                statusArray.add(C2cOrderEnum.OVERTIME_CANCELLATION);
                statusArray.add(C2cOrderEnum.APPEAL_REFUSE);
                break;
            default:
                break;
        }

        queryData();
        // The list is vertical and not reversed, so page one is shown at the top.
        rvC2cOrderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        c2cOrderAdapter = new C2cOrderAdapter(type);
        rvC2cOrderList.setAdapter(c2cOrderAdapter);
        // Pause, start and cancel taps carry the entrust id to the presenter; the matching success
        // callbacks below then update the adapter.
        c2cOrderAdapter.setC2cMyEntrustAdapterListener(new C2cOrderAdapter.C2cMyEntrustAdapterListener() {
            @Override
            public void pause(long id) {
                ic2cOrderFragmentPresenter.pauseEntrust(id);
            }

            @Override
            public void start(long id) {
                ic2cOrderFragmentPresenter.startEntrust(id);
            }

            @Override
            public void cannel(long id) {
                ic2cOrderFragmentPresenter.canelEntrust(id);
            }

        });

        // Opens the detail screen, passing the order number as "order_id" and the user id as
        // "user_id".
        c2cOrderAdapter.setC2cOrderAdapterListener((userId, orderNo) -> {
            Intent intent = new Intent(getContext(), C2cOrderDetailActivity.class);
            intent.putExtra("order_id", orderNo);
            intent.putExtra("user_id", userId);
            startActivity(intent);
        });
        // The fragment itself handles both pull-down refresh and pull-up load-more.
        refreshList.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cOrderComponent.builder()
                .appComponent(appComponent)
                .c2cOrderModule(new C2cOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void getC2cOrderDataSuccess(List<C2cOrderVO.DataBean> records) {
        c2cOrderAdapter.setData(isLoadMore, records);
        // The item count is checked after setData, so the placeholder reflects the merged list and
        // not only the new page.
        if (c2cOrderAdapter.getItemCount() != 0) {
            rlNonPageParent.setVisibility(View.GONE);
        } else {
            rlNonPageParent.setVisibility(View.VISIBLE);
        }
        // Cleared so that a later refresh or resume result is not passed to the adapter as an
        // extra page.
        isLoadMore = false;
    }

    @Override
    public void getMyEntrustSuccess(List<MyEntrustVO.DataBean> records) {
        c2cOrderAdapter.setMyEntrustData(isLoadMore, records);
        if (c2cOrderAdapter.getItemCount() != 0) {
            rlNonPageParent.setVisibility(View.GONE);
        } else {
            rlNonPageParent.setVisibility(View.VISIBLE);
        }
        isLoadMore = false;
    }

    @Override
    public void pauseEntrustSuccess() {
        // The adapter is changed only after the presenter reports success; the fail callbacks
        // leave the list as it is.
        c2cOrderAdapter.pauseEntrust();
    }

    @Override
    public void pauseEntrustFail() {

    }

    @Override
    public void startEntrustSuccess() {
        c2cOrderAdapter.startEntrust();
    }

    @Override
    public void startEntrustFail() {

    }

    @Override
    public void canelEntrustSuccess() {
        c2cOrderAdapter.cannelEntrust();
        // Cancel is the only entrust action that also shows a confirmation toast.
        ToastUtils.show(Utils.getResourceString(R.string.wei_tuo_che_xiao_cheng_gong));
    }

    @Override
    public void canelEntrustFail() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after the first page has loaded, page goes from 1 to 2 and queryData asks
        // for page 2 with the same statuses.
        page++;
        queryData();
        isLoadMore = true;
        // The loading footer is closed at once, without waiting for the presenter's answer.
        refreshList.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page and flag are reset before the query, so the answer is handled as a fresh first
        // page.
        page = 1;
        isLoadMore = false;
        queryData();
        refreshList.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, so changes made on the detail screen appear
        // in the list.
        page = 1;
        queryData();
    }

    private void queryData() {
        // Types 0, 1 and 2 fall through to one paged order query that differs only in statusArray,
        // type 3 ignores page, and any other type sends no request.
        switch (type) {
            // 进行中 0
            case 0:
                // 已完成 1
            case 1:
                // 已取消申诉 2
            case 2:
                ic2cOrderFragmentPresenter.getC2cOrderData(page, statusArray, side);
                break;
            // 委托中 3
            case 3:
                ic2cOrderFragmentPresenter.getMyEntrust();
                break;
            default:
                break;
        }
    }
}
