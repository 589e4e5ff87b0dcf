/*
 * Shows the pay types a user can receive money with and lets them bind accounts or turn bound
 * types on and off. The activity reads two lists from its launching intent and attaches the user's
 * bound entries to the available types. It then hands the merged list to PaySetCenterAdapter.
 * Switch taps go from the adapter through the listener to the injected presenter, which calls back
 * paySwitchSuccess or fail. Row taps open PaySetActivity, and its result returns through
 * onActivityResult into the adapter's setPayInfo.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.DaggerPaySetCenterComponent;
import com.quabevik.mvp.c2c.dagger2.PaySetCenterModule;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;
import com.quabevik.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaySetCenterActivity extends BaseActivity implements IPaySetCenterView {


    @BindView(R.id.rv_pay_set_center_list)
    RecyclerView rvPaySetCenterList;
    private PaySetCenterAdapter paySetCenterAdapter;


    @Inject
    IPaySetCenterPresenter iPaySetCenterPresenter;


    @Override
    protected void initData() {
        setContentView(R.layout.activity_pay_set_center);

        ButterKnife.bind(this);

        // Both lists come from the launching intent. The user's own pay types are missing while
        // they have not loaded, and then none shows as bound.
        ArrayList<C2cUserReceivablesTypeVO.DataBean> ownPayType = getIntent().getParcelableArrayListExtra(FiledConstants.OBJECT);
        if (ownPayType == null) {
            ownPayType = new ArrayList<>();
        }

        ArrayList<PayTypeVO.DataBean> allPayType = getIntent().getParcelableArrayListExtra("all_pay_type");

        // attach each of the user's bound pay types to the matching available pay type
        for (C2cUserReceivablesTypeVO.DataBean ownPayTypeSelect : ownPayType){

            // An owned entry matches when its pay type equals the available entry's id. The inner
            // loop does not stop on a match, so if two owned entries share a pay type, the later
            // one ends up bound.
            for(PayTypeVO.DataBean allPayTypeSelect : allPayType){

                if(ownPayTypeSelect.getPay_type() == allPayTypeSelect.getId()){

                    allPayTypeSelect.setBindedPayType(ownPayTypeSelect);
                }
            }
        }

        rvPaySetCenterList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

        paySetCenterAdapter = new PaySetCenterAdapter(allPayType);

        // The adapter's clickSwitch is forwarded unchanged to the presenter's paySwitch. The
        // switch state itself changes only when paySwitchSuccess comes back.
        paySetCenterAdapter.setPaySetCenterAdapterListener((id, type, checked) -> iPaySetCenterPresenter.paySwitch(id, type, checked));

        rvPaySetCenterList.setAdapter(paySetCenterAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 199 is the one the adapter's row click uses. Only result code 200 is
        // handled, so any other result, such as backing out, leaves the list as it was.
        if(requestCode == 199 && resultCode == 200) {
            String payType = data.getStringExtra(FiledConstants.PAY_TYPE);
            C2cUserReceivablesTypeVO.DataBean bindedPayType = data.getParcelableExtra(FiledConstants.OBJECT);
            // setPayInfo finds the row by its pay type string, stores the new binding and
            // refreshes the list, so the row shows the account and switch.
            paySetCenterAdapter.setPayInfo(payType, bindedPayType);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills iPaySetCenterPresenter
        // through PaySetCenterActivity_MembersInjector.
        DaggerPaySetCenterComponent.builder()
                .appComponent(appComponent)
                .paySetCenterModule(new PaySetCenterModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_left) {
            finish();
        }
    }


    @Override
    public void paySwitchSuccess() {

        // Flips the stored on flag of the row recorded at the last accepted switch tap, then
        // redraws. A failed request goes to fail instead and leaves the switch unchanged.
        paySetCenterAdapter.modifySwitch();
    }


    @Override
    public void fail(String message) {
        ToastUtils.showMessage(message);
    }

}
