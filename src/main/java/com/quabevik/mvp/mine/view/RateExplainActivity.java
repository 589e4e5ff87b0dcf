/*
 * Shows a vertical list of withdrawal-fee entries under a toolbar title, with a back arrow that
 * closes the screen. setupActivityComponent injects the presenter and hands this activity to
 * RateEexplainModule. initData then sets the layout, binds the views and asks the presenter for
 * data. The list is built only when getRateDataSuccess is called back with the entries.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.mvp.mine.dagger2.DaggerRateEexplainComponent;
import com.quabevik.mvp.mine.dagger2.RateEexplainModule;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;
import com.quabevik.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class RateExplainActivity extends BaseActivity implements IRateExplainView  {

    @BindView(R.id.rv_rate_explain_list) RecyclerView  rvRateExplainList;
    @BindView(R.id.tv_toolbar_title) TextView tvToolBartitle;
    @Override
    protected void initData() {
        // The layout must be set before binding, because ButterKnife.bind looks the annotated
        // views up in the activity's window.
        setContentView(R.layout.activity_rate_explain);
        ButterKnife.bind(this);
        // This dereferences the injected presenter, so setupActivityComponent must already have
        // run, or this line throws a NullPointerException.
        iRateExplainPresenter.getRateData();
        tvToolBartitle.setText(Utils.getResourceString(R.string.fei_lv_shuo_ming));
    }
    @Inject
    IRateExplainPresenter iRateExplainPresenter;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRateEexplainComponent.builder().appComponent(appComponent).rateEexplainModule(new
                RateEexplainModule(this)).build().inject(this);

    }

    @OnClick({R.id.iv_toolbar_left})
    public void onClick(View view) {
        // The back arrow is the only id routed here, so any other view passed in does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public void getRateDataSuccess(List<WithdrawalFeeVo.DataBean>  dataBeans) {
        // This runs on every success callback, so each call replaces the layout manager and swaps
        // in a new adapter over the given list rather than adding rows to it.
        rvRateExplainList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        RateExplainAdapter rateExplainAdapter=new RateExplainAdapter(dataBeans);
        rvRateExplainList.setAdapter(rateExplainAdapter);
    }
}
