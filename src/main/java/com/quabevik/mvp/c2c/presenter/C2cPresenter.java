/*
 * Drives the C2C trading screen, which may be an activity or a fragment, by forwarding data
 * requests to a C2cModel and handing each result back to the view. It also owns the two list
 * fragments on the page. setPage builds a buy list and a sell list, both C2cBuyListFragment and
 * told apart by their "type" argument. The setFragment methods, setC2cUserInfo and setCoinCode
 * push the same data into both lists, while switchFragment, setFilterData and queryC2cEntrustData
 * act only on the list at currPagePosition. isInfoPerfect shows a prompt whose confirm button
 * routes through jumpPopWindow to the matching screen, and methods that touch fragments need
 * setPage to have run first.
 */
package com.quabevik.mvp.c2c.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.model.C2cModel;
import com.quabevik.mvp.c2c.model.IC2cModel;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment;
import com.quabevik.mvp.c2c.view.C2cFragment;
import com.quabevik.mvp.c2c.view.IC2cView;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.IdentitySuccessActivity;
import com.quabevik.utils.FragmentSwitchUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.InfoPerfectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class C2cPresenter implements IC2cPresenter {
    private ApiService apiService;
    private IC2cModel ic2cModel;
    private IC2cView ic2cView;
    private Context context;
    private C2cUserVO.DataBean c2cUserInfo;
    private FragmentSwitchUtils fragmentSwitchUtils;
    /**
     * Created in setPage and null until then, which the guards in switchFragment and the
     * setFragment methods check.
     */
    private List<FragmentSwitchUtils.FragmentSwitchBean> fragments;
    private C2cBuyListFragment c2cBuyListFragment;
    private C2cBuyListFragment c2cSellListFragment;
    /**
     * Index of the visible list within fragments; it starts at 0, matching setPage's first switch
     * to index 0.
     */
    private int currPagePosition;

    public C2cPresenter(ApiService apiService, C2cActivity ic2cView) {
        this.ic2cView = ic2cView;
        this.apiService = apiService;
        this.context = ic2cView;
        ic2cModel = new C2cModel();
    }

    public C2cPresenter(ApiService apiService, C2cFragment ic2cView) {
        this.ic2cView = ic2cView;
        this.apiService = apiService;
        // A fragment is not itself a Context, so its host's context is used; getContext returns
        // null if the fragment is not yet attached.
        this.context = ic2cView.getContext();
        ic2cModel = new C2cModel();
    }

    @Override
    public void isInfoPerfect(int type, IdentifyStatus.DataBean dataBean) {
//0 基本信息 1手机号 2身份认证
        InfoPerfectDialog dialog = new InfoPerfectDialog(context);
        // type picks the dialog text: 0, 1 and 2 each set the title and content, and 1 and 2 also
        // relabel the confirm button; any other type keeps the dialog's default text.
        switch (type) {
            case 0:
                dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.ji_ben_xin_xi_she_zhi));
                dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_wan_shan_nin_de_ji_ben_xin_xi));
                break;
            case 1:
                dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shou_ji_hao_she_zhi));
                dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_bang_ding_shou_ji_hao));
                dialog.getTvInfoPerfectGoSet().setText(Utils.getResourceString(R.string.qian_wang_bang_ding));
                break;
            case 2:
                dialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shen_fen_ren_zheng_she_zhi));
                dialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.wei_le_zhuN_xun_xiang_guan_guo_jia_fan_xi_qian_fa_lv_fa_gui_yao_qiu_xian_jin_xing_shen_fen_yan_zheng));
                dialog.getTvInfoPerfectGoSet().setText(Utils.getResourceString(R.string.qian_wang_ren_zheng));
                break;
        }
        // Cancel only closes the dialog, while confirm navigates first and then closes it.
        dialog.getTvInfoPerfectCannel().setOnClickListener(view -> dialog.dimss());
        dialog.getTvInfoPerfectGoSet().setOnClickListener(view -> {
            jumpPopWindow(type, dataBean);
            dialog.dimss();
        });
    }

    /**
     * Shows the same prompt with the dialog's default text and no identity status, so type 2 goes
     * through jumpPopWindow's null case to the verification screen.
     */
    @Override
    public void isInfoPerfect(int type) {
        InfoPerfectDialog dialog = new InfoPerfectDialog(context);
        dialog.getTvInfoPerfectCannel().setOnClickListener(view -> dialog.dimss());
        dialog.getTvInfoPerfectGoSet().setOnClickListener(view -> {
            jumpPopWindow(type, null);
            dialog.dimss();
        });
    }

    /**
     * For type 2, status 0, or no loaded status, opens verification, 1 shows the success page
     * with type 0, and 3 shows the rejection reason with type 2. Other statuses, such as 2, do
     * nothing.
     */
    private void jumpPopWindow(int type, IdentifyStatus.DataBean dataBean) {
        // Types 0 and 1 open their screens unconditionally; any type other than 0, 1 or 2 does
        // nothing.
        switch (type) {
            case 0:
                Intent intent = new Intent(context, C2CInfoSetViewActivity.class);
                context.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(context, BindingPageActivity.class);
                intent1.putExtra("type", 1);
                context.startActivity(intent1);
                break;
            case 2:
                // A null dataBean counts as status 0, so case 3 can read dataBean without its own
                // null check.
                switch (dataBean == null ? 0 : dataBean.getStatus()) {
                    case 0:
                        // Logs an analytics event through Umeng before opening verification.
                        MobclickAgent.onEvent(context, "mine_account_vaidation_btn");
                        Intent intent2 = new Intent(context, IdentityAuthenticationSelectActivity.class);
                        context.startActivity(intent2);
                        break;
                    case 1:
                        Intent intent3 = new Intent(context, IdentitySuccessActivity.class);
                        intent3.putExtra("type", 0);
                        context.startActivity(intent3);
                        break;
                    case 3:
                        Intent intent7 = new Intent(context, IdentitySuccessActivity.class);
                        intent7.putExtra("type", 2);
                        // The Chinese or English rejection reason is chosen by the app's current
                        // language.
                        if (QuabevikApplication.isZhLanguage())
                            intent7.putExtra(FiledConstants.CONTENT, dataBean.getReason());
                        else
                            intent7.putExtra(FiledConstants.CONTENT, dataBean.getEn_reason());
                        context.startActivity(intent7);
                        break;
                }
                break;
        }

    }

    @Override
    public void setPage(int id) {
        // Each call rebuilds both fragments and the switcher from scratch, dropping any earlier
        // instances and the pages they had loaded.
        fragments = new ArrayList<>();
        c2cBuyListFragment = new C2cBuyListFragment();
        Bundle bundle = new Bundle();
        // The fragment kept as c2cBuyListFragment gets type 0 and the sell one below gets type 1,
        // though both use the same class.
        bundle.putInt("type", 0);
        c2cBuyListFragment.setArguments(bundle);
        c2cSellListFragment = new C2cBuyListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        c2cSellListFragment.setArguments(bundle1);
        // Order matters: index 0 is the buy list and index 1 the sell list, which switchFragment
        // positions and the get(0)/get(1) calls below rely on.
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(c2cBuyListFragment, "c2cBuy"));
        fragments.add(new FragmentSwitchUtils.FragmentSwitchBean(c2cSellListFragment, "c2cSell"));
        fragmentSwitchUtils = new FragmentSwitchUtils(context, fragments, id);
        // Index 0 is shown before the view is told the page is ready.
        fragmentSwitchUtils.switchFragment(0);
        ic2cView.setPageSuccess();
    }

    @Override
    public void getAllPayType() {
        // Results come back through getAllPayTypeSuccess, which only informs the view; pushing
        // them into the lists is a separate call, setFragmentAllPayType.
        ic2cModel.getAllPayType(apiService, this);
    }

    @Override
    public void getAllPayTypeSuccess(List<PayTypeVO.DataBean> data) {
        ic2cView.getAllPayTypeSuccess(data);
    }

    @Override
    public void switchFragment(int position) {
        // The index is recorded even when setPage has not run, so later setFilterData and
        // queryC2cEntrustData calls use it.
        currPagePosition = position;
        if (fragmentSwitchUtils != null) {
            fragmentSwitchUtils.switchFragment(position);
            // The cast holds because setPage adds only C2cBuyListFragment instances.
            C2cBuyListFragment fragment = (C2cBuyListFragment) fragments.get(position).getFragment();
            // Each switch resets the target list to page 1 and reloads it, so it always shows
            // fresh data.
            fragment.setPage(1);
            fragment.queryC2cEntrustData();
        }
    }

    @Override
    public void setFilterData(String coinCode, Integer type) {
        // Requires setPage to have run, since fragments is read here without a null check.
        BaseFragment fragment = fragments.get(currPagePosition).getFragment();
        if (fragment instanceof C2cBuyListFragment) {
            ((C2cBuyListFragment) fragment).setFragmentFilterData(coinCode, type);
        }
    }


    @Override
    public void getC2cTitle() {
        ic2cModel.getC2cTitle(apiService, this);
    }

    @Override
    public void getC2cTitleSuccess(C2cTitleVO vo) {
        // Only the data part of the response reaches the view.
        ic2cView.getC2cTitleSuccess(vo.getData());
    }

    @Override
    public void queryC2cEntrustData(int status) {
        // Hands status to the visible list through setFragmentTitle and sends no request itself.
        BaseFragment fragment = fragments.get(currPagePosition).getFragment();
        if (fragment instanceof C2cBuyListFragment) {
            ((C2cBuyListFragment) fragment).setFragmentTitle(status);
        }
    }

    @Override
    public void getC2cUserInfo() {
        ic2cModel.getC2cUserInfo(apiService, this);
    }

    @Override
    public void getC2cUserInfoSuccess(C2cUserVO c2cUserVO) {
        // Caches the data part, then passes the whole response on.
        c2cUserInfo = c2cUserVO.getData();
        ic2cView.getC2cUserInfoSuccess(c2cUserVO);
    }

    @Override
    public void getUserIdentifyInfo() {
        ic2cModel.getUserIdentifyInfo(apiService, this);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        ic2cView.getIdentifyStatusSuccess(identifyStatus);
    }


    @Override
    public void getUserReceivablesType() {
        ic2cModel.getUserReceivablesType(apiService, this);
    }

    @Override
    public void getUserReceivablesTypeSuccess(C2cUserReceivablesTypeVO vo) {
        ic2cView.getUserReceivablesTypeSuccess(vo);
    }


    @Override
    public void setFragmentAllPayType(List<PayTypeVO.DataBean> list) {
        // Both guards must pass, so calls made before setPage are ignored without error.
        if (fragments != null)
            if (fragments.size() > 1) {
                C2cBuyListFragment fragment0 = (C2cBuyListFragment) fragments.get(0).getFragment();
                C2cBuyListFragment fragment1 = (C2cBuyListFragment) fragments.get(1).getFragment();
                // Both lists receive the same list reference.
                fragment0.setFragmentAllPayType(list);
                fragment1.setFragmentAllPayType(list);
            }
    }

    @Override
    public void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO vo) {
        // Uses the same two guards and the same broadcast to both lists as setFragmentAllPayType.
        if (fragments != null)
            if (fragments.size() > 1) {
                C2cBuyListFragment fragment0 = (C2cBuyListFragment) fragments.get(0).getFragment();
                C2cBuyListFragment fragment1 = (C2cBuyListFragment) fragments.get(1).getFragment();
                fragment0.setFragmentC2cUserBindPayType(vo);
                fragment1.setFragmentC2cUserBindPayType(vo);
            }
    }

    @Override
    public void setFragmentIdentifyStatus(IdentifyStatus identifyStatus) {
        if (fragments != null)
            if (fragments.size() > 1) {
                C2cBuyListFragment fragment0 = (C2cBuyListFragment) fragments.get(0).getFragment();
                C2cBuyListFragment fragment1 = (C2cBuyListFragment) fragments.get(1).getFragment();
                fragment0.setFragmentIdentifyStatus(identifyStatus);
                fragment1.setFragmentIdentifyStatus(identifyStatus);
            }
    }

    @Override
    public void setC2cUserInfo(C2cUserVO c2cUserVO) {
        // Ignored before setPage, like the other broadcasts; both lists get the same response
        // object.
        if (fragments != null)
            if (fragments.size() > 1) {
                C2cBuyListFragment fragment0 = (C2cBuyListFragment) fragments.get(0).getFragment();
                C2cBuyListFragment fragment1 = (C2cBuyListFragment) fragments.get(1).getFragment();
                fragment0.setC2cUserInfo(c2cUserVO);
                fragment1.setC2cUserInfo(c2cUserVO);
            }
    }

    @Override
    public void setCoinCode(C2cTitleVO.DataBean coinCode) {
        if (fragments != null)
            if (fragments.size() > 1) {
                C2cBuyListFragment fragment0 = (C2cBuyListFragment) fragments.get(0).getFragment();
                C2cBuyListFragment fragment1 = (C2cBuyListFragment) fragments.get(1).getFragment();
                fragment0.setCoinCode(coinCode);
                fragment1.setCoinCode(coinCode);
            }
    }

    @Override
    public void getUserInfo() {
        ic2cModel.getUserInfo(apiService, this);
    }

    @Override
    public void getC2cAsset() {
        ic2cModel.getC2cAsset(apiService, this);
    }

    @Override
    public void getC2cAssetSuccess(List<C2cAsset.DataBean.C2CAssetListBean> list) {
        // The asset list goes to the view unchanged.
        ic2cView.getC2cAssetSuccess(list);
    }
}
