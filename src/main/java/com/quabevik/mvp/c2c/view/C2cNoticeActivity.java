/*
 * Shows a paged, pull-to-refresh list of C2C notices and lets the user delete one or clear them
 * all. initData binds the views, wires up the refresh layout and the adapter, and asks the
 * injected presenter for page 1. The presenter answers through getC2cNoticeSuccess or
 * clearNoticeSuccess, which push data into the adapter. The refresh callbacks and those answers
 * share page and isLoadMore, which decide whether a result is appended or replaces the list. The
 * presenter field is set only by setupActivityComponent, so it is null until that has run.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.c2c.dagger2.C2cNoticeModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cNoticeComponent;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

public class C2cNoticeActivity extends BaseActivity implements IC2cNoticeView, OnRefreshLoadMoreListener {
	ImageView ivToolbarRight;
	RecyclerView rvC2cNotice;
	TextView tvToolbarTitle;
	SmartRefreshLayout refreshList;
	@Inject
	IC2cNoticePresenter ic2cNoticePresenter;
	private C2cNoticeAdapter c2cNoticeAdapter;
	/**
	 * Next page to request; it starts at 1 and goes back to 1 on refresh.
	 */
	private int page = 1;
	/**
	 * True while a load-more request is pending, which tells getC2cNoticeSuccess to append rather
	 * than replace; it is cleared once a page arrives.
	 */
	private boolean isLoadMore;
	
	@Override
	protected void initData() {
		setContentView(R.layout.activity_c2c_notice);
		ButterKnife.bind(this);
		
		ivToolbarRight.setImageResource(R.drawable.nav_icon_del);
		ivToolbarRight.setVisibility(View.VISIBLE);
		refreshList.setOnRefreshLoadMoreListener(this);
		ic2cNoticePresenter.getC2cNotice(page);
		c2cNoticeAdapter = new C2cNoticeAdapter();
		rvC2cNotice.setAdapter(c2cNoticeAdapter);
		rvC2cNotice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		
		tvToolbarTitle.setText(Utils.getResourceString(R.string.xiao_xi_tong_zhi));
		
		// Tapping a row reports its notice id here, and the presenter is asked to remove that
		// notice; the adapter itself only marks the row read.
		c2cNoticeAdapter.setC2cNoticeAdapterListener(noticeId -> ic2cNoticePresenter.removeNotice(noticeId));
	}
	
	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
		DaggerC2cNoticeComponent.builder()
			.appComponent(appComponent)
			.c2cNoticeModule(new C2cNoticeModule(this))
			.build()
			.inject(this);
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_toolbar_left:
				finish();
				break;
			case R.id.iv_toolbar_right:
				// The right icon, given the delete drawable in initData, asks the presenter to
				// clear all notices; clearNoticeSuccess then empties the adapter.
				ic2cNoticePresenter.clearNotice();
				break;
		}
	}
	
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		page ++;
		isLoadMore = true;
		ic2cNoticePresenter.getC2cNotice(page);
		// The load spinner is closed as soon as the request is issued, not when the page arrives.
		refreshList.finishLoadMore();
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		isLoadMore = false;
		ic2cNoticePresenter.getC2cNotice(page);
		refreshList.finishRefresh();
	}
	
	@Override
	public void getC2cNoticeSuccess(List<C2cNotice.DataBean> data) {
		// isLoadMore is read before it is reset, so a load-more result is appended and any other
		// result replaces the list. For example, after onLoadMore, page 2 arrives with the flag
		// true and is added after page 1.
		c2cNoticeAdapter.setData(data, isLoadMore);
		isLoadMore = false;
	}
	
	@Override
	public void clearNoticeSuccess() {
		// Passing null with isLoadMore false drops the adapter's list; because that list is then
		// null, the adapter treats the next load-more as a plain replace.
		c2cNoticeAdapter.setData(null, isLoadMore);
	}
	
}
