package com.quabevik.mvp.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.bean.ActivityCenterVO;
import com.quabevik.mvp.mine.dagger2.ActivityCenterModule;
import com.quabevik.mvp.mine.dagger2.DaggerActivityCenterComponent;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity centre: one banner per activity; a tap opens the candy screen or the activity's
 * web page (ActivityCenterAdapter).
 */
public class ActivityCenterActivity extends BaseActivity implements IActivityCenterView {
    @Inject
    IActivityCenterPresenter iActivityCenterPresenter;

    private RecyclerView rvActivityCenterList;
    private View rlNonPageParent;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills iActivityCenterPresenter. It must have run before initData, which calls the
        // presenter.
        DaggerActivityCenterComponent.builder()
                .appComponent(appComponent)
                .activityCenterModule(new ActivityCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_activity_center);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(Utils.getResourceString(R.string.mine_activity_center));
        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> finish());
        rvActivityCenterList = findViewById(R.id.rv_activity_center_list);
        rlNonPageParent = findViewById(R.id.rl_non_page_parent);
        rvActivityCenterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list appears only when getActivityDataSuccess sets the adapter.
        iActivityCenterPresenter.getActivityData();
    }

    @Override
    public void errMessage(String message) {
        // A null message is shown as code "0".
        ToastUtils.showMessage(message == null ? "0" : message);
    }

    @Override
    public void getActivityDataSuccess(List<ActivityCenterVO.DataBean> data) {
        // Each result replaces the adapter rather than adding to it.
        rvActivityCenterList.setAdapter(new ActivityCenterAdapter(data));
        // The empty-page view shows exactly when Utils.checkList gives 0, and hides otherwise.
        rlNonPageParent.setVisibility(Utils.checkList(data) == 0 ? View.VISIBLE : View.GONE);
    }
}
