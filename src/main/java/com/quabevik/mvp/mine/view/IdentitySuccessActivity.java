/*
 * Shows the outcome of an identity submission, chosen by the "type" intent extra: 1 shows the
 * success state and 2 shows the failure state with an optional reason. The activity sets its
 * layout, binds its views and applies the extras in initData(). Its go-home button either closes
 * the screen or, on failure, opens the authentication selection screen again. The "hid_go_home"
 * extra hides that button and is passed on when the flow restarts.
 */
package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class IdentitySuccessActivity extends BaseActivity  {

    /**
     * Read once in initData() and used again in onClick. It defaults to 0 when the extra is
     * missing, and then no case matches and the layout's own texts and icon are left as they are.
     */
    private int type;
    TextView tvIdentitySuccessStatus;
    TextView tvIdentitySuccessDetail;
    TextView tvIdentityGoHome;
    ImageView ivIdentitySuccessIcon;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_identity_success);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        int hid_go_home = getIntent().getIntExtra("hid_go_home",0);
        // Only the value 1 hides the button; any other value, or a missing extra (0), leaves it
        // visible unless case 1 below hides it.
        if (hid_go_home == 1){
            tvIdentityGoHome.setVisibility(View.GONE);
        }
        switch (type){
            case 1://成功
                tvIdentitySuccessStatus.setText(Utils.getResourceString(R.string.ren_zheng_cheng_gong));
                tvIdentitySuccessDetail.setText("");
                // Success always hides the go-home button, whatever hid_go_home holds, so
                // onClick's non-failure branch is reached from a tap only when type is neither 1
                // nor 2.
                tvIdentityGoHome.setVisibility(View.GONE);
                break;
            case 2://again
                tvIdentityGoHome.setText(Utils.getResourceString(R.string.chong_xin_ren_zheng));
                tvIdentitySuccessStatus.setText(Utils.getResourceString(R.string.shen_he_shi_bai));
                String content = getIntent().getStringExtra(FiledConstants.CONTENT);
                // An empty or missing reason hides the detail line. Otherwise the reason follows a
                // resource label and a colon, for example "<label>:photo unclear".
                if (TextUtils.isEmpty(content)) {
                    tvIdentitySuccessDetail.setVisibility(View.GONE);
                } else {
                    tvIdentitySuccessDetail.setText(Utils.getResourceString(R.string.shi_bai_yuan_yin)+":"+content);
                }

                ivIdentitySuccessIcon.setImageResource(R.drawable.submit_icon_shsb);
                break;
        }
    }



    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_identity_go_home:
                // On failure a tap logs an analytics event, restarts selection carrying
                // hid_go_home forward with 0 as default, and finishes this screen. The user
                // therefore does not return here with Back.
                if(type==2){
                    MobclickAgent.onEvent(this, "mine_account_vaidation_btn");
                    Intent intent = new Intent(this, IdentityAuthenticationSelectActivity.class);
                    intent.putExtra("hid_go_home",getIntent().getIntExtra("hid_go_home",0));
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

}
