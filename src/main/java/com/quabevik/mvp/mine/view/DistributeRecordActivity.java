package com.quabevik.mvp.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.bean.DistributeRecordVO;
import com.quabevik.mvp.mine.dagger2.DaggerDistributeRecordComponent;
import com.quabevik.mvp.mine.dagger2.DistributeRecordModule;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

/**
 * The candies and airdrops the user received, newest first; pull down reloads page 1, pull up
 * appends the next page.
 */
public class DistributeRecordActivity extends BaseActivity implements IDistributeRecordView, OnRefreshLoadMoreListener {
    @Inject
    IDistributeRecordPresenter iDistributeRecordPresenter;

    private SmartRefreshLayout refreshList;
    private View rlNonPageParent;
    private DistributeRecordAdapter distributeRecordAdapter;
    /**
     * The last page shown. It only moves on once a load-more page comes back non-empty.
     */
    private int page = 1;
    private boolean isLoadMore;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDistributeRecordComponent.builder()
                .appComponent(appComponent)
                .distributeRecordModule(new DistributeRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_distribute_record);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(Utils.getResourceString(R.string.mine_distribute_record));
        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> finish());
        refreshList = findViewById(R.id.distribute_record_refresh_list);
        rlNonPageParent = findViewById(R.id.rl_non_page_parent);
        RecyclerView rvDistributeRecordList = findViewById(R.id.rv_distribute_record_list);
        distributeRecordAdapter = new DistributeRecordAdapter();
        rvDistributeRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDistributeRecordList.setAdapter(distributeRecordAdapter);
        refreshList.setOnRefreshLoadMoreListener(this);
        // The first load asks for page 1 before any pull.
        iDistributeRecordPresenter.getDistributeRecordData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isLoadMore = false;
        iDistributeRecordPresenter.getDistributeRecordData(page);
        // The spinner stops right after the request rather than when the data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Asks for the next page without moving page. An empty or failed answer leaves page as it
        // is, so the next pull asks for the same page again.
        iDistributeRecordPresenter.getDistributeRecordData(page + 1);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getDistributeRecordDataSuccess(List<DistributeRecordVO.DataBean> data) {
        // The flag decides whether the answer is appended or replaces the list. It is cleared
        // after every answer, so a later answer counts as a reload unless onLoadMore set it again.
        if (isLoadMore) {
            // Only a page that came back moves the page number on.
            if (Utils.checkList(data) > 0) {
                page++;
            }
        } else {
            page = 1;
        }
        distributeRecordAdapter.setData(data, isLoadMore);
        isLoadMore = false;
        // The empty view depends on the rows the adapter holds after the merge. An empty load-more
        // page therefore keeps it hidden.
        rlNonPageParent.setVisibility(distributeRecordAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failMessage(String msg) {
        // Clearing the flag here means the next answer replaces the list instead of appending.
        isLoadMore = false;
        // A null message shows the key "0".
        ToastUtils.showMessage(msg == null ? "0" : msg);
    }
}
