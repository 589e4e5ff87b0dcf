/*
 * Links the account fragment to its model: each request method calls MineModel with this presenter
 * as the callback, and each success method passes the result straight to the fragment.
 * isInfoPerfect builds a prompt dialog that asks the user to finish basic info (type 0), bind a
 * phone (type 1) or verify identity (type 2). Its go-set button routes through jumpPopWindow to
 * the matching activity. The Context taken from the fragment at construction is shared by every
 * dialog and activity start.
 */
package com.quabevik.mvp.mine.presenter;

import android.content.Context;
import android.content.Intent;

import com.quabevik.R;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.model.IMineModel;
import com.quabevik.mvp.mine.model.MineModel;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.IdentitySuccessActivity;
import com.quabevik.mvp.mine.view.MineFragment;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.InfoPerfectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MinePresenter implements IMinePresenter {
    private final ApiService apiService;
    private final MineFragment iMineView;
    private IMineModel iMineModel;
    /**
     * Read once from the fragment when the presenter is built, so later dialogs and intents use
     * that Context even if the fragment's Context changes.
     */
    private final Context context;

    public MinePresenter(ApiService apiService, MineFragment iMineView) {
        this.apiService = apiService;
        this.iMineView = iMineView;
        iMineModel = new MineModel();
        context = iMineView.getContext();
    }


    /**
     * Results come back through getIdentifyStatusSuccess; no failure callback appears in this
     * presenter.
     */
    @Override
    public void getIdentifyStatus() {
        iMineModel.getIdentifyStatus(apiService, this);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        iMineView.getIdentifyStatusSuccess(identifyStatus);
    }


    /**
     * getAllPayType and getBindedPayType are separate requests answered by separate callbacks, so
     * either list may reach the fragment first.
     */
    @Override
    public void getAllPayType() {
        iMineModel.getAllPayType(apiService, this);
    }

    @Override
    public void getBindedPayType() {
        iMineModel.getBindedPayType(apiService, this);
    }

    @Override
    public void getAllPayTypeSuccess(List<PayTypeVO.DataBean> dataBean) {
        iMineView.getAllPayTypeSuccess(dataBean);
    }

    @Override
    public void getBindedPayTypeSuccess(List<C2cUserReceivablesTypeVO.DataBean> dataBeanList) {
        iMineView.getBindedPayTypeSuccess(dataBeanList);
    }

    @Override
    public void getC2cUserInfo() {
        iMineModel.getC2cUserInfo(apiService, this);
    }

    @Override
    public void getC2cUserInfoSuccess(C2cUserVO.DataBean dataBean) {
        iMineView.getC2cUserInfoSuccess(dataBean);
    }

    /**
     * Type 0 sets only the title and content, so the go-set button keeps the dialog's own text. A
     * type outside 0 to 2 leaves all texts as they are, and its go-set button just closes the
     * dialog. dataBean is passed on to jumpPopWindow and is only read there for type 2.
     */
    @Override
    public void isInfoPerfect(int type, IdentifyStatus.DataBean dataBean) {
        InfoPerfectDialog infoPerfectDialog = new InfoPerfectDialog(context);
        switch (type) {
            case 0:
                //提示用户完善基本资料
                infoPerfectDialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.ji_ben_xin_xi_she_zhi));
                infoPerfectDialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_wan_shan_nin_de_ji_ben_xin_xi));
                break;
            case 1:
                //提示绑定手机号
                infoPerfectDialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shou_ji_hao_she_zhi));
                infoPerfectDialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.bao_qian_qing_xian_bang_ding_shou_ji_hao));
                infoPerfectDialog.getTvInfoPerfectGoSet().setText(Utils.getResourceString(R.string.qian_wang_bang_ding));
                break;
            case 2:
                //提示用户设置身份认证
                infoPerfectDialog.getTvInfoPerfectTitle().setText(Utils.getResourceString(R.string.shen_fen_ren_zheng_she_zhi));
                infoPerfectDialog.getTvInfoPerfectContent().setText(Utils.getResourceString(R.string.wei_le_zhuN_xun_xiang_guan_guo_jia_fan_xi_qian_fa_lv_fa_gui_yao_qiu_xian_jin_xing_shen_fen_yan_zheng));
                infoPerfectDialog.getTvInfoPerfectGoSet().setText(Utils.getResourceString(R.string.qian_wang_ren_zheng));
                break;
        }
        // Cancel only closes the dialog. Go-set starts the target activity first and then closes,
        // and both use the same type and dataBean captured here.
        infoPerfectDialog.getTvInfoPerfectCannel().setOnClickListener(view -> infoPerfectDialog.dimss());
        infoPerfectDialog.getTvInfoPerfectGoSet().setOnClickListener(view -> {
            jumpPopWindow(type, dataBean);
            infoPerfectDialog.dimss();
        });
    }

    @Override
    public void getUserInfo() {
        iMineModel.getUserInfo(apiService, this);
    }

    @Override
    public void getUserInfoSuccess(UserVO userVO) {
        // Only the identification info is copied into the logged-in user (none when the user logged
        // out while the request ran); the other fields of the response are ignored.
        if (QuabevikApplication.getLoginUser() != null) {
            QuabevikApplication.getLoginUser().setIdentification_info(userVO.getData().getIdentification_info());
        }
    }

    /**
     * Sets no title or content, so the dialog shows its default texts. It passes a null dataBean,
     * and jumpPopWindow reads dataBean for type 2, so this overload fits only types 0 and 1.
     */
    @Override
    public void isInfoPerfect(int type) {
        InfoPerfectDialog infoPerfectDialog = new InfoPerfectDialog(context);
        infoPerfectDialog.getTvInfoPerfectCannel().setOnClickListener(view -> infoPerfectDialog.dimss());
        infoPerfectDialog.getTvInfoPerfectGoSet().setOnClickListener(view -> {
            jumpPopWindow(type, null);
            infoPerfectDialog.dimss();
        });
    }


    /**
     * Type 1 opens the binding page with type extra 1. Type 2 branches on the identity status. Any
     * other type starts nothing.
     */
    private void jumpPopWindow(int type, IdentifyStatus.DataBean dataBean) {
        Intent intent;

        switch (type) {
            case 0:
                //跳转基本信息设置
                intent = new Intent(context, C2CInfoSetViewActivity.class);
                context.startActivity(intent);
                break;
            case 1:
                intent = new Intent(context, BindingPageActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;
            case 2:
                // Status 0 logs an analytics event and opens the method picker. Status 1 opens the
                // result page with type 0. Status 3 opens it with type 2 and a reason. Any other
                // status, such as 2, starts nothing, though the dialog still closes.
                switch (dataBean.getStatus()) {
                    case 0:
                        MobclickAgent.onEvent(context, "mine_account_vaidation_btn");
                        intent = new Intent(context, IdentityAuthenticationSelectActivity.class);
                        context.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(context, IdentitySuccessActivity.class);
                        intent.putExtra("type", 0);
                        context.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(context, IdentitySuccessActivity.class);
                        intent.putExtra("type", 2);
                        // The reason is chosen by app language: the Chinese text when the language
                        // check is true, otherwise the English one.
                        if (QuabevikApplication.isZhLanguage()) {
                            intent.putExtra(FiledConstants.CONTENT, dataBean.getReason());
                        } else {
                            intent.putExtra(FiledConstants.CONTENT, dataBean.getEn_reason());
                        }
                        context.startActivity(intent);
                        break;
                }
                break;

        }
    }
}
