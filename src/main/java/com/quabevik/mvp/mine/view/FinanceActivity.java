/*
 * A screen that lists finance records, with pull-to-refresh, paged load-more and a filter panel
 * for record type and coin code. The fields page, status, coinCode and isLoadMore hold the current
 * query, and every presenter request is built from them; a null status is sent as an empty string.
 * Results return through getFinanceListSuccess, which passes them to FinanceAdapter to append or
 * replace, then shows the empty-state layout when no items remain. initData calls the presenter
 * injected in setupActivityComponent, so injection has to happen first.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.bean.FinanceVO;
import com.quabevik.mvp.mine.dagger2.DaggerFinanceComponent;
import com.quabevik.mvp.mine.dagger2.FinanceModule;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

public class FinanceActivity extends BaseActivity implements OnRefreshLoadMoreListener, IFinanceView {
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.finance_refresh_list)
    SmartRefreshLayout financeRefreshList;
    @BindView(R.id.rv_finance_list)
    RecyclerView rvFinanceList;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_finance_status_list)
    RecyclerView rvFinanceStatusList;
    @BindView(R.id.rl_finance_input)
    RelativeLayout rlFinanceInput;
    @BindView(R.id.et_finance_coin)
    EditText etFinanceCoin;
    @BindView(R.id.rl_non_page_parent)
    RelativeLayout rlNonPageParent;
    @Inject
    IFinancePresenter iFinancePresenter;

    /**
     * The page number starts at 1. Only onLoadMore increases it; reset, confirm and refresh set it
     * back to 1.
     */
    private int page = 1;
    /**
     * The selected type filter. Null means no filter and is sent as an empty string.
     */
    private FinanceStatus status;
    private String coinCode = "";
    /**
     * Set by onLoadMore so that the next successful response is appended rather than replacing the
     * list. It is cleared after every success and by reset, confirm and refresh.
     */
    private boolean isLoadMore;
    private FinanceAdapter financeAdapter;
    private FinanceStatusAdapter financeStatusAdapter;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_finance);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(Utils.getResourceString(R.string.cai_wu_ji_lu));
        ivToolbarRight.setImageResource(R.drawable.nav_icon_filter);
        ivToolbarRight.setVisibility(View.VISIBLE);
        financeRefreshList.setOnRefreshLoadMoreListener(this);
        // The first request asks for page 1, with no type filter and an empty coin code.
        iFinancePresenter.getFinanceList(page,status==null?"":status.getNo(),coinCode);
        financeAdapter = new FinanceAdapter();
        rvFinanceList.setAdapter(financeAdapter);
        rvFinanceList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        financeStatusAdapter = new FinanceStatusAdapter();
        rvFinanceStatusList.setAdapter(financeStatusAdapter);
        // A three-column grid of status options; the confirm button reads back the position
        // selected here.
        rvFinanceStatusList.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFinanceComponent.builder().appComponent(appComponent).financeModule(new FinanceModule(this)).build().inject(this);
    }
    @OnClick({R.id.iv_toolbar_left,R.id.iv_toolbar_right,R.id.view_finance,R.id.tv_finance_reset,R.id.tv_finance_comfirm})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_right:
                // The filter icon toggles the filter panel, while view_finance only closes it.
                if(rlFinanceInput.isShown()) {
                    rlFinanceInput.setVisibility(View.GONE);
                }else{
                    rlFinanceInput.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_finance:
                rlFinanceInput.setVisibility(View.GONE);
                break;
            case R.id.tv_finance_reset:
                page = 1;
                isLoadMore = false;
                coinCode = "";
                status = null;
                // Reset clears the type and coin filters and reloads page 1 without them, then
                // closes the panel.
                iFinancePresenter.getFinanceList(1,"",coinCode);
                rlFinanceInput.setVisibility(View.GONE);
                break;
            case R.id.tv_finance_comfirm:
                page = 1;
                isLoadMore = false;
                // An empty coin field means no coin filter, which is sent as an empty string.
                coinCode = TextUtils.isEmpty(etFinanceCoin.getText())?"":etFinanceCoin.getText().toString();

                // Maps the selected grid position to a filter: 0 is none, 1 is BUY, 2 is SELL, 3
                // is SWITCH_TO and 4 is TURN_OUT. Any other position keeps the previous status.
                // For example, position 2 sends the code 004.
                switch (financeStatusAdapter.getCurposition()){
                    case 0:
                        status = null;
                        break;
                    case 1:
                        status = FinanceStatus.BUY;
                        break;
                    case 2:
                        status = FinanceStatus.SELL;
                        break;
                    case 3:
                        status = FinanceStatus.SWITCH_TO;
                        break;
                    case 4:
                        status = FinanceStatus.TURN_OUT;
                        break;
                }
                iFinancePresenter.getFinanceList(page,status==null?"":status.getNo(),coinCode);
                rlFinanceInput.setVisibility(View.GONE);
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page with the current filters; after pages 1 and 2 this asks for page
        // 3. isLoadMore is then set, so the handler appends the result.
        page++;
        iFinancePresenter.getFinanceList(page,status==null?"":status.getNo(),coinCode);
        isLoadMore = true;
        // The loading indicator closes immediately, without waiting for the response.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // A refresh keeps the current filters. isLoadMore is cleared (a failed load-more leaves it
        // set), so the response replaces the list.
        isLoadMore = false;
        iFinancePresenter.getFinanceList(1,status==null?"":status.getNo(),coinCode);
        refreshLayout.finishRefresh();
    }

    @Override
    public void getFinanceListSuccess(List<FinanceVO.DataBean> data) {
        // setData reads isLoadMore before it is reset here, so each success after a load-more
        // appends exactly once.
        financeAdapter.setData(data,isLoadMore);
        isLoadMore = false;
        // The empty-state layout depends on the item count after the update, so it also covers an
        // appended page that leaves the list empty.
        if(financeAdapter.getItemCount()==0){
            rlNonPageParent.setVisibility(View.VISIBLE);
        }else{
            rlNonPageParent.setVisibility(View.GONE);
        }
    }

    /**
     * Record types, and the codes sent to the presenter as the type filter. FinanceAdapter matches
     * the same codes when it picks a row title.
     */
    enum FinanceStatus{
        SWITCH_TO("001"),TURN_OUT("002") ,BUY("003"), SELL("004");
        private final String no;
        FinanceStatus(String no){
            this.no = no;
        }

        public String getNo() {
            return no;
        }
    }
}
