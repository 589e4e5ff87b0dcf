/*
 * Lets the user pick one of two identity options and opens IdentityInputActivity with type 0 for
 * the other option or 1 for the zh option. It then finishes itself, so going back does not return
 * to this screen. The incoming hid_go_home int extra is passed on unchanged and defaults to 0.
 * Layout inflation and binding happen in initData, which must run before any click because binding
 * sets the title field and wires the click listeners.
 */
package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.umeng.analytics.MobclickAgent;

public class IdentityAuthenticationSelectActivity extends BaseActivity {

    /**
     * Set by the generated binding and null until initData binds it.
     */
    TextView tvToolbarTitle;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_identity_authentication_select);
        // Binding must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);
        tvToolbarTitle.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            // The image and text of each option share one case, so tapping either one does the
            // same thing.
            case R.id.iv_identity_other:
            case R.id.tv_identity_other:
                MobclickAgent.onEvent(this, "mine_account_certification_select_other_city_btn");
                Intent intent0 = new Intent(this, IdentityInputActivity.class);
                intent0.putExtra("hid_go_home", getIntent().getIntExtra("hid_go_home", 0));
                intent0.putExtra("type", 0);
                startActivity(intent0);
                finish();
                break;
            case R.id.iv_identity_zh:
            case R.id.tv_identity_zh:
                MobclickAgent.onEvent(this, "mine_account_certification_select_china_btn");
                Intent intent2 = new Intent(this, IdentityInputActivity.class);
                intent2.putExtra("hid_go_home", getIntent().getIntExtra("hid_go_home", 0));
                intent2.putExtra("type", 1);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
