/*
 * Connects the candy activity and CandyModel. Request methods forward to the model with this
 * presenter as the callback, and success callbacks pass results straight to ICandyView. Its only
 * changing state is the last IdentifyStatus fetched. errMessage reads it when the error text is
 * ASC01, building an identity dialog instead of showing the error. That dialog's confirm button
 * opens an identity screen chosen from the user level and the status. Any other error text goes to
 * the view. getIdentifyStatus must complete before the dialog is clicked, or the click does
 * nothing for lower-level users.
 */
package com.quabevik.mvp.activity.presenter;

import android.content.Context;
import android.content.Intent;

import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.mvp.activity.model.CandyModel;
import com.quabevik.mvp.activity.model.ICandyModel;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.activity.view.ICandyView;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.IdentitySuccessActivity;
import com.quabevik.widget.popuwindow.CandyIdentityDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CandyPresenter implements ICandyPresenter{

    private final ApiService apiService;
    private final ICandyView iCandyView;
    private ICandyModel iCandyModel;
    private Context context;
    private IdentifyStatus identifyStatus;
    /**
     * The activity serves as both the view and the Context for dialogs and intents, so the
     * presenter holds it for its lifetime.
     */
    public CandyPresenter(ApiService apiService, CandyActivity candyActivity) {
        this.apiService = apiService;
        this.iCandyView = candyActivity;
        // The model is created directly rather than injected, so every presenter has its own
        // CandyModel.
        iCandyModel = new CandyModel();
        context = candyActivity;
    }

    @Override
    public void getCandyData() {
        iCandyModel.getCandyData(apiService,this);
    }
    @Override
    public void errMessage(String content) {
        // Only this exact code takes the dialog path, and because the constant is on the left, a
        // null content goes to the view.
        if ("ASC01".equals(content)){
            final CandyIdentityDialog candyIdentityDialog = new CandyIdentityDialog(context);
            candyIdentityDialog.getTvInfoPerfectGoSet().setOnClickListener(view -> {
                // Without a stored status, the click returns early and the dialog stays open.
                if (identifyStatus==null){return;}
                // Users above level 1 go straight to the success screen with type 1, whatever the
                // status says.
                if (QuabevikApplication.getLoginUser().getUser_level() > 1) {
                    Intent intent = new Intent(context, IdentitySuccessActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                } else {
                    // The status picks the screen: 0 opens identity selection, and 1, 2 or 3 open
                    // the success screen with type 0, 1 or 2. Any other value starts nothing, and
                    // the dialog just closes.
                    int status = identifyStatus.getData().getStatus();
                    switch (status) {
                        case 0:
                            MobclickAgent.onEvent(context, "mine_account_vaidation_btn");
                            Intent intent = new Intent(context, IdentityAuthenticationSelectActivity.class);
                            context.startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(context, IdentitySuccessActivity.class);
                            intent1.putExtra("type", 0);
                            // hid_go_home is set only for status 1.
                            intent1.putExtra("hid_go_home", 1);
                            context.startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, IdentitySuccessActivity.class);
                            intent2.putExtra("type", 1);
                            context.startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(context, IdentitySuccessActivity.class);
                            intent3.putExtra("type", 2);//失败
                            // The failure reason is taken in Chinese or English depending on the
                            // app language.
                            if (QuabevikApplication.isZhLanguage()) {
                                intent3.putExtra(FiledConstants.CONTENT, identifyStatus.getData().getReason());
                            } else {
                                intent3.putExtra(FiledConstants.CONTENT, identifyStatus.getData().getEn_reason());
                            }
                            context.startActivity(intent3);
                            break;
                    }
                }
                // Reached after every branch except the early return, so the dialog closes once a
                // screen has been started.
                candyIdentityDialog.dimss();
            });
            candyIdentityDialog.getTvInfoPerfectCannel().setOnClickListener(view -> {
                candyIdentityDialog.dimss();
            });
        }else {
            iCandyView.errMessage(content);
        }
    }

    @Override
    public void getCandyDataSuccess(CandyVO.DataBean list) {
        iCandyView.getCandyDataSuccess(list);
    }

    @Override
    public void getCandyNotice() {
        iCandyModel.getCandyNotice(apiService,this);
    }

    @Override
    public void getCandyNoticeSuccess(List<CandyNotcieVO.DataBean> list) {
        iCandyView.getCandyNoticeSuccess(list);
    }

    @Override
    public void addCandySuccess() {
        iCandyView.addCandySuccess();
    }

    @Override
    public void addCandy(int id,int position) {
        iCandyModel.addCandy(apiService,id,position,this);
    }

    @Override
    public void getIdentifyStatus() {
        iCandyModel.getIdentifyStatus(apiService,this);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus json) {
        // Overwrites any earlier status, and this value drives the dialog branches in errMessage.
        identifyStatus = json;
    }
}
