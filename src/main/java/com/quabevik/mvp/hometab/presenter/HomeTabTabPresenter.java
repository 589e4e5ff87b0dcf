/*
 * Drives the home tab screen. It builds five page fragments for the view and forwards the version,
 * exchange rate and notice requests to a HomeTabModel along with itself. An outdated version opens
 * an update dialog, and a notice result passes a has-notice flag to the view and to the mine page.
 * That page is updated only after initFragment has filled fragments.
 */
package com.quabevik.mvp.hometab.presenter;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.hometab.bean.CheckAppVersionVO;
import com.quabevik.mvp.hometab.model.HomeTabModel;
import com.quabevik.mvp.hometab.model.IHomeTabModel;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.hometab.view.IHomeTabView;
import com.quabevik.mvp.mine.view.MineFragment;
import com.quabevik.mvp.trad.view.TradFragment;
import com.quabevik.mvp.web.WebFragment;
import com.quabevik.utils.DialogUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTabTabPresenter implements IHomeTabPresenter {
    private ApiService apiService;
    private final HomeTabActivity activity;
    private IHomeTabView   iHomeTabView;
    private IHomeTabModel iHomeTabModel;
    /**
     * Null until initFragment runs; the add order places MineFragment at index 4, which
     * getC2cNoticeSuccess casts to.
     */
    private List<BaseFragment> fragments;

    public HomeTabTabPresenter(ApiService apiService, HomeTabActivity iHomeTabView) {
        this.apiService = apiService;
        this.iHomeTabView = iHomeTabView;
        // The same activity is kept twice: as IHomeTabView for callbacks and as HomeTabActivity,
        // the context for the update dialog.
        this.activity = iHomeTabView;
        this.iHomeTabModel = new HomeTabModel();
    }

    @Override
    public void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new TradFragment());
        fragments.add(new WebFragment());
        fragments.add(new AssetFragment());
        fragments.add(new MineFragment());
        iHomeTabView.setPage(fragments);
    }

    @Override
    public void checkAppVersion() {
        iHomeTabModel.checkAppVersion(apiService,this);
    }

    @Override
    public void checkAppVersionSuccess(CheckAppVersionVO.DataBean data) {
        //不是最新版本
        if (!data.isIs_new_version()){
            // Stores the new version data on the application, then shows a dialog 300 dp wide with
            // wrap-content height.
            QuabevikApplication.setNewData(data);
            DialogUtils dialogUtils = new DialogUtils(activity, R.layout.view_update_app);
            dialogUtils.show();
            dialogUtils.getInstance().getWindow().setLayout(DensityUtil.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);
            View inflate = dialogUtils.getView();
            TextView tv_app_version = inflate.findViewById(R.id.tv_app_version);
            TextView tv_app_description = inflate.findViewById(R.id.tv_app_description);
            ImageView iv_update_app_close=inflate.findViewById(R.id.iv_update_app_close);
            TextView tv_app_down = inflate.findViewById(R.id.tv_app_down);
            tv_app_version.setText("V" + data.getVersion_number());
            // Each semicolon starts a new line, so "Fix login;Faster charts" shows as two lines.
            tv_app_description.setText(data.getDescription().replaceAll(";","\n"));
            iv_update_app_close.setOnClickListener(v -> dialogUtils.dismiss());
            // With is_update 1 the dialog cannot be cancelled and the close icon is hidden; the
            // download button below does not dismiss it either.
            if (data.getIs_update() == 1) {
                dialogUtils.getInstance().setCancelable(false);
                iv_update_app_close.setVisibility(View.GONE);
            }
            tv_app_down.setOnClickListener(v -> {
                // Only is_update 0 closes the dialog before the download value goes to the view;
                // with any other value the dialog stays open.
                if (data.getIs_update() == 0)
                    dialogUtils.dismiss();
                iHomeTabView.updateApp(data.getDownload());
            });
        }

    }

    @Override
    public void checkAppVersionFail() {

    }

    @Override
    public void getExchangeRateList() {
        iHomeTabModel.getExchangeRateList(apiService,this);
    }

    @Override
    public void getC2cNotice() {
        iHomeTabModel.getC2cNotice(apiService,this);
    }

    @Override
    public void getC2cNoticeSuccess(List<C2cNotice.DataBean> data) {
        // The same has-notice flag goes to the view and, once fragments exist, to the mine page at
        // index 4.
        iHomeTabView.isHasC2cNotice(Utils.checkList(data)>0);
        if(fragments!=null){
            ((MineFragment)fragments.get(4)).setC2cNoticeStatus(Utils.checkList(data)>0);
        }
    }

    @Override
    public void checkC2cUserInfo() {

    }
}
