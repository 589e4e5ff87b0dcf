package com.quabevik.mvp.order.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;
import com.quabevik.mvp.order.dagger2.DaggerOrderManageComponent;
import com.quabevik.mvp.order.dagger2.OrderManageModule;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.MineFilterPopupWindow;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * One page of OrderActivity, chosen by the "order_type" argument (OrderManageAdapter's types): 0
 * current orders (with cancel), 1 order history, 2 my deals, 3 deposits, 4 withdrawals, 5 inner
 * transfers. Pages of 10 from page 1, pull to refresh, load more; the filter popup narrows the
 * orders to a pair or the records to a coin and reports its showing and hiding to the activity.
 */
public class OrderManageFragment extends BaseFragment implements IOrderManageView, OnRefreshLoadMoreListener {
    private static final int REQUEST_DETAIL = 100;

    @Inject
    IOrderManagePresenter iOrderManagePresenter;
    private RecyclerView rvOrderManageList;
    private SmartRefreshLayout refreshList;
    private View llPageEmpty;
    private View filterAnchor;
    private int orderType;
    private int page = 1;
    /** Set by onLoadMore so that the next list appends instead of replacing. */
    private boolean isLoadMore;
    /** The pair (types 0 to 2) or coin (3 to 5) filter; null for all. */
    private String filter;
    private OrderManageAdapter orderManageAdapter;
    private MineFilterPopupWindow filterPopupWindow;
    private PopuWindowListener popuWindowListener;

    public interface PopuWindowListener {
        void showPopuWindow();

        void hidePopuWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_manage, container, false);
        rvOrderManageList = rootView.findViewById(R.id.rv_order_manage_list);
        refreshList = rootView.findViewById(R.id.refresh_list);
        llPageEmpty = rootView.findViewById(R.id.ll_page_empty);
        filterAnchor = rootView.findViewById(R.id.view_order_manage_filter_anchor);
        return rootView;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderManageComponent.builder()
                .appComponent(appComponent)
                .orderManageModule(new OrderManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderType = getArguments().getInt("order_type");
        orderManageAdapter = new OrderManageAdapter(orderType);
        rvOrderManageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvOrderManageList.setAdapter(orderManageAdapter);
        orderManageAdapter.setOrderClickListener((userOrderId, market, userId) ->
                iOrderManagePresenter.cannelOrder(userOrderId, market));
        // The detail screen can cancel a pending withdrawal; the row then leaves the list.
        orderManageAdapter.setWithdrawalListener(intent -> startActivityForResult(intent, REQUEST_DETAIL));
        refreshList.setOnRefreshLoadMoreListener(this);
        queryData();
    }

    private void queryData() {
        switch (orderType) {
            case 0:
                iOrderManagePresenter.getCurrEntrust(filter, page);
                break;
            case 1:
                iOrderManagePresenter.getHostoryEntrust(filter, page);
                break;
            case 2:
                iOrderManagePresenter.getMineVol(filter, page);
                break;
            case 3:
                iOrderManagePresenter.getDepositList(filter, page);
                break;
            case 4:
                iOrderManagePresenter.getWithdrawalList(filter, page);
                break;
            case 5:
                iOrderManagePresenter.getStationList(filter, page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isLoadMore = false;
        queryData();
        refreshList.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        isLoadMore = true;
        queryData();
        refreshList.finishLoadMore();
    }

    private <T> List<T> page(List<T> data) {
        return data == null ? new ArrayList<>() : data;
    }

    /** Shows the empty page when the list holds no row; the next list replaces again. */
    private void afterData() {
        llPageEmpty.setVisibility(orderManageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        isLoadMore = false;
    }

    @Override
    public void setEntrustData(List<OrderManageVO.DataBean> data) {
        orderManageAdapter.setEntrustData(page(data), isLoadMore);
        afterData();
    }

    @Override
    public void setVolData(List<VolVO.DataBean> data) {
        orderManageAdapter.setVolData(page(data), isLoadMore);
        afterData();
    }

    @Override
    public void setDepositWithdrawalData(List<DepositWithdrawalVO.DataBean> data) {
        orderManageAdapter.setDepositWithdrawalData(page(data), isLoadMore);
        afterData();
    }

    @Override
    public void setStationList(List<StationVO.DataBean> data) {
        orderManageAdapter.setStationList(page(data), isLoadMore);
        afterData();
    }

    @Override
    public void cannelOrderSuccess() {
        orderManageAdapter.removeItem();
        ToastUtils.show(Utils.getResourceString(R.string.yi_che_dan));
        afterData();
    }

    @Override
    public void fail(String message) {
        if (isLoadMore) {
            page--;
            isLoadMore = false;
        }
        ToastUtils.showMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode != Activity.RESULT_CANCELED) {
            orderManageAdapter.removeWithdrawal();
            afterData();
        }
    }

    /** The filter's options: the listed pairs for orders and deals, their coins for records. */
    private List<String> filterOptions() {
        Set<String> options = new LinkedHashSet<>();
        for (TickerDo tickerDo : ExTickerDao.getShowTickers()) {
            String code = tickerDo.getCoin_market_code();
            if (orderType <= 2) {
                options.add(code);
            } else {
                options.add(code.split("_")[0]);
                options.add(code.split("_")[1]);
            }
        }
        return new ArrayList<>(options);
    }

    public void showFilterPopuWindow() {
        if (getContext() == null || filterAnchor == null) {
            return;
        }
        filterPopupWindow = new MineFilterPopupWindow(getContext(), filterOptions(), filter);
        filterPopupWindow.setFilterListener(new MineFilterPopupWindow.FilterListener() {
            @Override
            public void onSelect(String option) {
                filter = option;
                page = 1;
                isLoadMore = false;
                queryData();
            }

            @Override
            public void onDismiss() {
                if (popuWindowListener != null) {
                    popuWindowListener.hidePopuWindow();
                }
            }
        });
        filterPopupWindow.showAsDropDown(filterAnchor);
        if (popuWindowListener != null) {
            popuWindowListener.showPopuWindow();
        }
    }

    public void hideFilterPopuWindow() {
        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
            // The popup's dismiss reports the hiding.
            filterPopupWindow.dimss();
        } else if (popuWindowListener != null) {
            popuWindowListener.hidePopuWindow();
        }
    }

    public void setPopuWindowListener(PopuWindowListener popuWindowListener) {
        this.popuWindowListener = popuWindowListener;
    }
}
