/*
 * Screen that lists candy giveaways and a rotating notice banner, and lets the user claim candy.
 * initData inflates and binds the layout, then asks the injected presenter for candy data and
 * notices. The presenter answers through the ICandyView callbacks, which fill the list, the top
 * claim area and the banner. Claims from a list row or from the top button go back through
 * iCandyPresenter.addCandy. The coin code and amount of the claim are kept in fields so
 * addCandySuccess can show them in a popup before reloading the list. iCandyPresenter stays null
 * until setupActivityComponent has injected it, and initData calls it directly.
 */
package com.quabevik.mvp.activity.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.mvp.activity.dagger2.CandyModule;
import com.quabevik.mvp.activity.dagger2.DaggerCandyComponent;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.CandyRulePopupWindow;
import com.quabevik.widget.popuwindow.GetCandySuccessPopupWindow;
import com.quabevik.widget.viewpager.CandyADTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CandyActivity extends BaseActivity implements ICandyView{
    @BindView(R.id.rv_candy_list)
    RecyclerView rvCandyList;
    @BindView(R.id.vv_vertical_banner)
     CandyADTextView vvVerticalBanner;
    @BindView(R.id.iv_candy_distribute_notice)
    ImageView ivCandyDistributeNotice;
    @BindView(R.id.tv_candy_top_title)
    TextView tvCandyTopTitle;
    @BindView(R.id.iv_immediately_top_get)
    TextView ivImmediatelyTopGet;
    @BindView(R.id.tv_candy_top_time)
    TextView tvCandyTopTime;
    @BindView(R.id.iv_candy_rule)
    ImageView ivCandyRule;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Filled by the Dagger component built in setupActivityComponent; it is package-visible so the
     * injector can assign it directly.
     */
    @Inject
    ICandyPresenter iCandyPresenter;
    private CandyAdapter candyAdapter;
    /**
     * Together with currAmount, this holds the coin code of the most recent claim; both claim
     * paths set it, and only addCandySuccess reads it, to build the popup text.
     */
    private String mCoinCode;
    private double currAmount;
    /**
     * Last item of the newest notice list; the top claim button claims this item, and it stays
     * null until a non-empty notice list arrives.
     */
    private CandyNotcieVO.DataBean currData;

    @Override
    protected void initData() {
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        setContentView(R.layout.activity_candy);
        ButterKnife.bind(this);
        iCandyPresenter.getCandyData();
        iCandyPresenter.getCandyNotice();
        if (QuabevikApplication.isZhLanguage()) {
            ivCandyDistributeNotice.setImageResource(R.drawable.tg_title_yg_cn);
            ivCandyRule.setImageResource(R.drawable.tg_btn_lqsm);
        } else {
            ivCandyRule.setImageResource(R.drawable.candy_rule_en_bg);
            ivCandyDistributeNotice.setImageResource(R.drawable.tg_title_yg_en);
        }
        tvToolbarTitle.setText(Utils.getResourceString(R.string.tang_guo));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerCandyComponent.builder()
                .appComponent(appComponent)
                .candyModule(new CandyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getCandyDataSuccess(CandyVO.DataBean datas) {
        // Reverses the received list in place, so the rows appear in the opposite order from the
        // response.
        Collections.reverse(datas.getActivity_candy_list());
        rvCandyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Disable vertical scrolling
                return false;
            }
        });
        // A new adapter replaces the old one on each load, including the reload started by
        // addCandySuccess.
        candyAdapter = new CandyAdapter(datas);
        rvCandyList.setAdapter(candyAdapter);
        // A row claim records its coin code and amount for the success popup, then sends the
        // adapter's id and type to the presenter.
        candyAdapter.setCandyGetListener((id, type, coin_code,amount) -> {
            mCoinCode = coin_code;
            iCandyPresenter.addCandy(id,type);
            currAmount = amount;
        });
    }

    @Override
    public void errMessage(String err) {
        ToastUtils.showMessage(err);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserIdentifyStatus();
    }

    private void getUserIdentifyStatus() {
        UserDO loginUser = QuabevikApplication.getLoginUser();
        // The identify-status request is sent only for a logged-in user whose level is 1; with no
        // login user nothing is requested.
        if (loginUser != null && loginUser.getUser_level() == 1) {
            iCandyPresenter.getIdentifyStatus();
        }
    }

    @Override
    public void getCandyNoticeSuccess(List<CandyNotcieVO.DataBean> datas) {
        //无数据
        if(Utils.checkList(datas) == 0){
            // When Utils.checkList returns 0, the button shows a fixed string and the banner gets
            // one placeholder notice carrying the same string in both titles; currData keeps
            // whatever value it had before.
            ivImmediatelyTopGet.setText(Utils.getResourceString(R.string.ji_jiang_kai_fang));
            String am_underway_announcement_quabevik_center = Utils.getResourceString(R.string.tang_guo_fen_fa_huo_dong_qing_guan_zhu_quabevik_gong_gao_zhong_xin);
            List<CandyNotcieVO.DataBean>temp = new ArrayList<>();
            CandyNotcieVO.DataBean dataBean = new CandyNotcieVO.DataBean();
            dataBean.setZh_title(am_underway_announcement_quabevik_center);
            dataBean.setEn_title(am_underway_announcement_quabevik_center);
            temp.add(dataBean);
            vvVerticalBanner.init(temp,(adapter, item)-> {

            });
        }else{
            //有数据
            currData = datas.get(datas.size()-1);
            // Only the last notice can fill the top area, and it is removed from the banner only
            // when now lies strictly between its start and end. For example, with three notices
            // and the last one active, the top shows the last and the banner rotates the first
            // two. Otherwise all three rotate, and currData still points at the last.
            long currTimeMillis = System.currentTimeMillis();
            if(currData != null && currTimeMillis > currData.getStart_time() && currTimeMillis < currData.getEnd_time()) {
                if (QuabevikApplication.isZhLanguage()){
                    tvCandyTopTitle.setText(currData.getZh_title());
                }else {
                    tvCandyTopTitle.setText(currData.getEn_title());
                }
                // An is_receive of 1 (claimed, as CandyAdapter reads it) is shown as already
                // received; the button text is otherwise left as it was.
                if(currData.getIs_receive() == 1){
                    ivImmediatelyTopGet.setText(Utils.getResourceString(R.string.yi_ling_qu));
                }
                // This check runs after the is_receive check, so state 2 overrides the received
                // text when both apply.
                if(currData.getState() == 2){
                    ivImmediatelyTopGet.setText(Utils.getResourceString(R.string.yi_jie_shu));
                }
                tvCandyTopTime.setText(Utils.getResourceString(R.string.ling_qu_shi_jian)+":"+Utils.long2String(currData.getStart_time(),6));
                // subList returns a view of the received list, not a copy.
                datas = datas.subList(0,datas.size()-1);
            }
            vvVerticalBanner.setInterval(3000);
            vvVerticalBanner.init(datas,(adapter, item)-> {

            });
        }

    }

    @Override
    public void addCandySuccess() {
        // candyAdapter is null if no candy data has arrived yet.
        if (candyAdapter != null) {
            candyAdapter.updata();
        }
        GetCandySuccessPopupWindow successPopupWindow = new GetCandySuccessPopupWindow(this);
        // currAmount is a double, so an amount of 5 with coin code ABC is shown as "5.0ABC" after
        // the string and a space.
        successPopupWindow.getTvGetCandySuccessAmount().setText(Utils.getResourceString(R.string.gong_xi_nin_ling_qu_dao)+" "+currAmount+mCoinCode);
        successPopupWindow.shwow();
        // Reloads the list, which builds a fresh adapter in getCandyDataSuccess.
        iCandyPresenter.getCandyData();
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_immediately_top_get:
                // With no login user, the button opens LoginActivity instead of claiming.
                if(QuabevikApplication.getLoginUser() == null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    if(currData != null) {
                        mCoinCode = currData.getCoin_code();
                        currAmount = currData.getAmount();
                        // Claims with type 2, unlike row claims, which pass the adapter's own
                        // type; nothing is sent while currData is null.
                        iCandyPresenter.addCandy(currData.getId(),2);
                    }
                }
                break;
            case R.id.iv_candy_rule:
                new CandyRulePopupWindow(this);
                break;
        }
    }
}
