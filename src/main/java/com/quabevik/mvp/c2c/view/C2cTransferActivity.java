/*
 * Lets the user move an amount of one coin between two accounts, with the center button swapping
 * the direction, and submits it through the injected presenter. initData reads the coin list from
 * the intent, shows the first coin and asks the presenter for that coin's amounts;
 * getCoinInfoSuccess stores them in data and refreshes the available text. currStatus sets the
 * label order and also picks which of the two amounts in data is shown, filled by the all shortcut
 * and used as the upper limit. Confirm runs the empty, numeric, limit and six-decimal checks in
 * that order before calling confirmTransfer.
 */
package com.quabevik.mvp.c2c.view;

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
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTransferAsset;
import com.quabevik.mvp.c2c.dagger2.C2cTransferModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cTransferComponent;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;
import com.quabevik.utils.EditTextSoftKeyboardUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.C2cAssetTransferCoinSelectionPopupWindow;

import java.util.List;

import javax.inject.Inject;

/**
 * C2C转换页
 *
 * */
public class C2cTransferActivity extends BaseActivity implements IC2cTranferView{
    @BindView(R.id.tv_c2c_transfer_left)
    TextView tvC2cTransferLeft;//左侧文字描述
    @BindView(R.id.tv_c2c_transfer_right)
    TextView tvC2cTransferRight;//右侧文字描述
    @BindView(R.id.iv_c2c_transfer_center)
    ImageView ivC2cTransferCenter;//切换按钮
    @BindView(R.id.tv_c2c_transfer_coin)
    TextView tvC2cTransferCoin;//标的
    @BindView(R.id.et_c2c_transfer_amount)
    EditText etC2cTransferAmount;//划转金额
    @BindView(R.id.tv_c2c_transfer_available)
    TextView tvC2cTransferAvailable;//划转可用
    /**
     * Root layout handed, together with the amount field, to EditTextSoftKeyboardUtils in
     * initData.
     */
    @BindView(R.id.rl_c2c_transfer_parent)
    RelativeLayout rlC2cTransferParent;

    /**
     * Coin list from the intent extra, also given to the coin popup; currPosition indexes it, and
     * initData reads element 0, so the list must hold at least one coin.
     */
    private List<C2cAsset.DataBean.C2CAssetListBean> coins;
    private int currPosition = 0;//币种位置
    private int currStatus = 0;//划转状态，0币币账户转法币账户，1法币账户转币币账户
    /**
     * Set by setupActivityComponent; initData calls it, so injection has to happen before
     * initData.
     */
    @Inject
    IC2cTransferPresenter ic2cTransferPresenter;


    @Override
    protected void initData() {
        // The layout is set and bound here, before any bound view below is touched.
        setContentView(R.layout.activity_c2c_transfer);
        ButterKnife.bind(this);

        // Unchecked cast of the serializable extra; the extra must be a non-empty list of
        // C2CAssetListBean.
        coins = (List<C2cAsset.DataBean.C2CAssetListBean>) getIntent().getSerializableExtra(FiledConstants.OBJECT);


        tvC2cTransferCoin.setText(coins.get(0).getCoin_code().toUpperCase());
        // Until coin info arrives, the amount is computed locally as total_fund minus frozen_fund,
        // e.g. 10.5 - 2.0 shows 8.5 followed by the upper-cased code; setAvailable later replaces
        // it with the server value for the current direction.
        tvC2cTransferAvailable.setText(Utils.getResourceString(R.string.ke_yong) + ":" + String.valueOf(coins.get(0).getTotal_fund()-coins.get(0).getFrozen_fund()) + coins.get(0).getCoin_code().toUpperCase());

        // Sets the labels for status 0; its setAvailable call returns at once because data is
        // still null here.
        changeStatus();
        new EditTextSoftKeyboardUtils(rlC2cTransferParent,etC2cTransferAmount);

        // The reply comes back through getCoinInfoSuccess, or fail on error.
        ic2cTransferPresenter.getCoinInfo(coins.get(0).getAsset_id());
    }

    /**
     * Swaps which account name is on the left and which on the right, then refreshes the amount,
     * since each direction reads a different field of data.
     */
    private void changeStatus(){
        switch (currStatus){
            case 0:
                tvC2cTransferLeft.setText(Utils.getResourceString(R.string.bi_bi_zhang_hu));
                tvC2cTransferRight.setText(Utils.getResourceString(R.string.fa_bi_zhang_hu));
                break;
            case 1:
                tvC2cTransferLeft.setText(Utils.getResourceString(R.string.fa_bi_zhang_hu));
                tvC2cTransferRight.setText(Utils.getResourceString(R.string.bi_bi_zhang_hu));
                break;
        }

        setAvailable();
    }

    @OnClick({R.id.iv_c2c_transfer_center, R.id.tv_c2c_transfer_coin,R.id.iv_toolbar_left,R.id.tv_c2c_transfer_all,R.id.tv_C2c_transfer_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                finish();

                break;
            case R.id.iv_c2c_transfer_center:

                // Flips 0 to 1 and 1 to 0, so currStatus only ever holds these two values.
                switch (currStatus){
                    case 0:
                        currStatus = 1;
                        break;
                    case 1:
                        currStatus = 0;
                        break;
                }

                changeStatus();

                break;
            case R.id.tv_c2c_transfer_coin:
                // Given the same coins list, so the position the adapter reports indexes coins
                // directly.
                C2cAssetTransferCoinSelectionPopupWindow coinSelectionPopupWindow = new C2cAssetTransferCoinSelectionPopupWindow(this,R.layout.activity_c2c_transfer,coins);
                coinSelectionPopupWindow.getC2cCoinSelectionAdapter().setC2cCoinSelection(currPosition -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // choice.
                    this.currPosition = currPosition;
                    tvC2cTransferCoin.setText(coins.get(currPosition).getCoin_code().toUpperCase());
                    tvC2cTransferAvailable.setText(Utils.getResourceString(R.string.ke_yong) + ":" + String.valueOf(coins.get(currPosition).getTotal_fund()-coins.get(currPosition).getFrozen_fund()) + coins.get(currPosition).getCoin_code().toUpperCase());

                    // Until this reply arrives, data still holds the previous coin's amounts.
                    ic2cTransferPresenter.getCoinInfo(coins.get(currPosition).getAsset_id());

                    coinSelectionPopupWindow.dimss();
                });
                break;
            case R.id.tv_c2c_transfer_all:
                if(data == null){
                    break;
                }
                // Fills the field with the whole amount for the current direction, the same field
                // setAvailable shows.
                switch (currStatus){
                    case 0:
                        // data is null until the first getCoinInfoSuccess, so a tap before then
                        // does nothing.
                        etC2cTransferAmount.setText(data.getExpend_fund());
                        break;
                    case 1:
                        etC2cTransferAmount.setText(data.getC2c_expend_fund());
                        break;
                }

                break;
            case R.id.tv_C2c_transfer_confirm:
                // Empty text stops here, before any parsing.
                if(TextUtils.isEmpty(etC2cTransferAmount.getText())){
                    ToastUtils.show(Utils.getResourceString(R.string.shu_liang_bu_de_wei_kong));
                    return;
                }

                // A null data is ignored, and a non-numeric amount shows a toast.
                if(data == null){
                    return;
                }
                try {
                    // Parsed only to validate, so the later parseDouble calls on the same text
                    // cannot throw.
                    Double.parseDouble(etC2cTransferAmount.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(Utils.getResourceString(R.string.shu_liang_bu_de_wei_kong));
                    return;
                }
                // && binds tighter than ||, so this reads (status 0 and amount above expend_fund)
                // or (status 1 and amount above c2c_expend_fund); an amount equal to the limit
                // passes.
                if((currStatus == 0) && (Double.parseDouble(etC2cTransferAmount.getText().toString()) > Double.parseDouble(data.getExpend_fund()))
                        || (currStatus == 1) && (Double.parseDouble(etC2cTransferAmount.getText().toString()) > Double.parseDouble(data.getC2c_expend_fund()))){

                    ToastUtils.show(Utils.getResourceString(R.string.shu_liang_bu_de_da_yu_ke_yong_yu_e));
                    return;
                }


                // Counts digits after the first dot: "1.2345678" gives "2345678", seven digits,
                // and is rejected, while "1.234567" passes; the -1 limit keeps a trailing empty
                // part, so "5." gives length 0.
                if(etC2cTransferAmount.getText().toString().contains(".") && etC2cTransferAmount.getText().toString().split("\\.", -1)[1].length() > 6){
                    ToastUtils.show(Utils.getResourceString(R.string.hua_zhuan_shu_liang_bu_de_da_yu_liu_wei));
                    return;
                }

                // currStatus goes as the direction and the raw text as the amount; on success
                // confirmTransferSuccess closes the screen.
                ic2cTransferPresenter.confirmTransfer(coins.get(currPosition).getAsset_id(),currStatus,etC2cTransferAmount.getText().toString());
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module holding this activity as the view, then injects
        // ic2cTransferPresenter.
        DaggerC2cTransferComponent
                .builder()
                .appComponent(appComponent)
                .c2cTransferModule(new C2cTransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void fail(String msg) {
        // Shows the presenter's message as is; no state is changed.
        ToastUtils.showMessage(msg);
    }

    @Override
    public void confirmTransferSuccess() {
        ToastUtils.showMessage(Utils.getResourceString(R.string.hua_zhuan_cheng_gong));
        finish();
    }

    /**
     * Server amounts for the selected coin, null until the first getCoinInfoSuccess; the all
     * shortcut, confirm and setAvailable do nothing while it is null.
     */
    private C2cTransferAsset.DataBean data;
    @Override
    public void getCoinInfoSuccess(C2cTransferAsset.DataBean data) {
        this.data = data;
        setAvailable();
    }

    /**
     * Shows expend_fund for status 0 and c2c_expend_fund for status 1, followed by the code of the
     * coin at currPosition.
     */
    private void setAvailable(){
        if(this.data == null){
            return;
        }
        switch (currStatus){
            case 0:
                tvC2cTransferAvailable.setText(Utils.getResourceString(R.string.ke_yong) + ":" + data.getExpend_fund() + coins.get(currPosition).getCoin_code().toUpperCase());
                break;
            case 1:
                tvC2cTransferAvailable.setText(Utils.getResourceString(R.string.ke_yong) + ":" + data.getC2c_expend_fund() + coins.get(currPosition).getCoin_code().toUpperCase());
                break;
        }
    }

}
