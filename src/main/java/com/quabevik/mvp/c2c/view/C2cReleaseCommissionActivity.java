/*
 * Form screen for publishing a C2C buy or sell entrust for a coin chosen from a list passed in the
 * intent. The first coin sets the symbol, the reference price and the lower and upper limits, and
 * a switch picks sell when checked and buy otherwise. Input filters limit price to 2 decimals and
 * amount to 6. Each change to price or amount recomputes the upper limit from both. The confirm
 * tap checks the fields and limits before passing the raw text to the presenter, and success
 * closes the screen.
 */
package com.quabevik.mvp.c2c.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cReleaseCommissionModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cReleaseCommissionComponent;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.EditTextSoftKeyboardUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.C2cCoinSelectionPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class C2cReleaseCommissionActivity extends BaseActivity implements IC2cReleaseCommissionView {

    /**
     * Assigned by C2cReleaseCommissionActivity_MembersInjector during setupActivityComponent.
     */
    @Inject
    IC2cReleaseCommissionPresenter ic2cReleaseCommissionPresenter;
    CollapsingToolbarLayout ctlC2cReleaseCommissionTitle;
    Toolbar tbC2cRelease;
    LinearLayout llC2cReleaseParent;
    TextView tvC2cReleaseCoin;
    TextView tvC2cReleaseCommissionCurrReferencePrice;
    EditText etC2cReleaseTips;
    EditText etC2cReleaseMaxPrice;
    EditText etC2cReleaseMinPrice;
    EditText etC2cReleasePrice;
    EditText etC2cReleaseAmount;
    TextView tvC2cReleaseCoinConfirm;
    Switch swC2cReleaseEntrustSwitch;
    /**
     * Coin entries from the intent; the popup list and currTitleBean both index into this list.
     */
    private List<C2cTitleVO.DataBean> titleDataBeans;
    private C2cCoinSelectionPopupWindow c2cCoinSelectionPopupWindow;
    private C2cTitleVO.DataBean currTitleBean;
    /**
     * Bound payment types from the intent, passed unchanged to the presenter on confirm.
     */
    private ArrayList<C2cUserReceivablesTypeVO.DataBean> bindPayType;
    /**
     * Lower limit for the minimum field; it stays 100 until a coin's min_amount replaces it.
     */
    private BigDecimal minValue = new BigDecimal(100);
    /**
     * Upper limit for the maximum field, set from the first coin's max_amount and then replaced by
     * the price times amount product whenever setMaxValue succeeds.
     */
    private BigDecimal maxValue;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_c2c_release_commission);
        ButterKnife.bind(this);
        ctlC2cReleaseCommissionTitle.setTitle(Utils.getResourceString(R.string.fa_bu_wei_tuo_dan));
        tbC2cRelease.setNavigationOnClickListener(view -> finish());
        // Coin list and bound payment types passed in with the intent
        titleDataBeans = getIntent().getParcelableArrayListExtra(FiledConstants.OBJECT);
        bindPayType = getIntent().getParcelableArrayListExtra("bind_pay_type");
        // With a null or empty list, currTitleBean stays null, the labels and hints are not set,
        // and minValue stays 100.
        if (titleDataBeans != null && titleDataBeans.size() > 0) {
            currTitleBean = titleDataBeans.get(0);
            tvC2cReleaseCoin.setText(currTitleBean.getSymbol());
            double currValue = ArithmeticUtil.mul2(currTitleBean.getClose(), 1d, 2);
            tvC2cReleaseCommissionCurrReferencePrice.setText(Utils.getResourceString(R.string.dang_qian_can_kao_jia_ge) + " " + currValue + "CNY");
            minValue = BigDecimal.valueOf(currTitleBean.getMin_amount());
            maxValue = BigDecimal.valueOf(currTitleBean.getMax_amount());
            etC2cReleaseMinPrice.setHint("≥" + currTitleBean.getMin_amount());
            etC2cReleaseMaxPrice.setHint("≤" + currTitleBean.getMax_amount());
        }
        new EditTextSoftKeyboardUtils(llC2cReleaseParent, etC2cReleaseTips);
        new EditTextSoftKeyboardUtils(llC2cReleaseParent, etC2cReleaseMaxPrice);
        new EditTextSoftKeyboardUtils(llC2cReleaseParent, etC2cReleaseMinPrice);
        new EditTextSoftKeyboardUtils(llC2cReleaseParent, etC2cReleaseAmount);
        new EditTextSoftKeyboardUtils(llC2cReleaseParent, etC2cReleasePrice);
        // The checked state is read again when confirm is tapped, where checked means "SELL", so
        // these colours and hints show the side that will be sent.
        swC2cReleaseEntrustSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvC2cReleaseCoinConfirm.setBackgroundColor(Utils.getResourceColor(this, R.color.fee6a5e));
                swC2cReleaseEntrustSwitch.setThumbResource(R.drawable.c2c_release_switch_rectangle_thumb_selector_true);
                // sell
                etC2cReleaseAmount.setHint(Utils.getResourceString(R.string.qing_shu_ru_chu_shou_shu_liang));
            } else {
                swC2cReleaseEntrustSwitch.setThumbResource(R.drawable.c2c_release_switch_rectangle_thumb_selector_false);
                tvC2cReleaseCoinConfirm.setBackgroundColor(Utils.getResourceColor(this, R.color.f50b577));
                // buy
                etC2cReleaseAmount.setHint(Utils.getResourceString(R.string.qing_shu_ru_gou_mai_shu_liang));
            }
        });


        // Accepts the typed text unless the text after the first dot would be longer than 2
        // characters, in which case it returns "" and the keystroke is dropped. For example, with
        // "12.34" in the field, typing "5" gives "12.345", whose part after the dot is "345" with
        // 3 characters, so it is dropped. When nothing follows the dot yet, as in "12.", split
        // gives one element, divideString[1] throws, and the input is accepted.
        InputFilter priceInputFilter = (charSequence, i, i1, spanned, i2, i3) -> {
            if (!TextUtils.isEmpty(String.valueOf(charSequence) + spanned.toString())) {
                String etInputStringOne = String.valueOf(charSequence) + spanned.toString();
                if (etInputStringOne.contains(".")) {
                    String[] divideString = (spanned.toString() + String.valueOf(charSequence)).split("\\.");
                    try {
                        String decimalPointBehindStr = divideString[1];
                        if (decimalPointBehindStr.length() > 2) {
                            charSequence = "";
                        }
                    } catch (Exception e) {

                    }
                }
            }
            return charSequence;
        };
        etC2cReleasePrice.setFilters(new InputFilter[]{priceInputFilter});
        // Price and amount both feed the upper limit, so an edit to either one recomputes it.
        etC2cReleasePrice.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setMaxValue();
            }
        });

        etC2cReleaseAmount.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setMaxValue();
            }
        });

        // The same check as the price filter, but it allows up to 6 digits after the dot; for
        // example, "0.123456" followed by "7" is rejected.
        InputFilter amountInputFilter = (charSequence, i, i1, spanned, i2, i3) -> {
            if (!TextUtils.isEmpty(String.valueOf(charSequence) + spanned.toString())) {
                String etInputStringOne = String.valueOf(charSequence) + spanned.toString();
                if (etInputStringOne.contains(".")) {
                    String[] divideString = (spanned.toString() + String.valueOf(charSequence)).split("\\.");
                    try {
                        String decimalPointBehindStr = divideString[1];
                        if (decimalPointBehindStr.length() > 6) {
                            charSequence = "";
                        }
                    } catch (Exception e) {

                    }
                }
            }
            return charSequence;
        };
        etC2cReleaseAmount.setFilters(new InputFilter[]{amountInputFilter});
    }

    /**
     * Any exception from the multiply, such as one raised while either field is still empty, is
     * swallowed, so maxValue and the hint keep their last values.
     */
    private void setMaxValue() {
        try {
            maxValue = ArithmeticUtil.mul(etC2cReleasePrice.getText().toString(), etC2cReleaseAmount.getText().toString());
            etC2cReleaseMaxPrice.setHint("≤" + maxValue.toPlainString());
        } catch (Exception e) {

        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // 选择币种
            case R.id.tv_c2c_release_coin:
                // A new popup is built on each tap. Choosing a coin updates the symbol, the
                // reference price and minValue, but maxValue and the two limit hints keep their
                // earlier values.
                c2cCoinSelectionPopupWindow = new C2cCoinSelectionPopupWindow(C2cReleaseCommissionActivity.this, R.layout.activity_c2c_release_commission, titleDataBeans);
                c2cCoinSelectionPopupWindow.getC2cCoinSelectionAdapter().setC2cCoinSelection(position -> {
                    currTitleBean = titleDataBeans.get(position);
                    tvC2cReleaseCoin.setText(currTitleBean.getSymbol());
                    double currValue = ArithmeticUtil.mul2(currTitleBean.getClose(), 1d, 2);
                    tvC2cReleaseCommissionCurrReferencePrice.setText(Utils.getResourceString(R.string.dang_qian_can_kao_jia_ge) + " " + currValue + "CNY");
                    minValue = BigDecimal.valueOf(currTitleBean.getMin_amount());
                    c2cCoinSelectionPopupWindow.dimss();
                });
                break;
            // 发布或者找买
            case R.id.tv_c2c_release_coin_confirm:
                String type = swC2cReleaseEntrustSwitch.isChecked() ? "SELL" : "BUY";
                String price = etC2cReleasePrice.getText().toString();
                String number = etC2cReleaseAmount.getText().toString();
                String minPrice = etC2cReleaseMinPrice.getText().toString();
                String maxPrice = etC2cReleaseMaxPrice.getText().toString();
                String remarks = etC2cReleaseTips.getText().toString();
                // Needs a selected coin; currTitleBean is set only when the intent list was
                // non-empty.
                int assetId = currTitleBean.getAssetId();
                // Price, amount and both limits are required, and remarks may be empty.
                if (TextUtils.isEmpty(price) || TextUtils.isEmpty(number) || TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(maxPrice)) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                // Only the two limit fields are checked as numbers here; price and amount are sent
                // as typed.
                try {
                    Double.parseDouble(minPrice);
                    Double.parseDouble(maxPrice);
                } catch (NumberFormatException e) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                // compareTo returns 1 when the entered maximum is larger. For example, with
                // maxValue 750, entering "800" is rejected.
                if (BigDecimal.valueOf(Double.parseDouble(maxPrice)).compareTo(maxValue) == 1) {
                    ToastUtils.show(Utils.getResourceString(R.string.zui_da_zhi_she_zhi_bu_de_da_yu) + maxValue.toPlainString());
                    return;
                }
                // A result of -1 means the entered minimum is below minValue. For example, with
                // minValue 100, entering "50" is rejected.
                if (BigDecimal.valueOf(Double.parseDouble(minPrice)).compareTo(minValue) == -1) {
                    ToastUtils.show(Utils.getResourceString(R.string.zui_xiao_zhi_bu_de_xiao_yu) + minValue.toPlainString());
                    return;
                }
                // A maximum below the minimum is rejected, and equal limits are accepted.
                if (Double.valueOf(maxPrice) < Double.valueOf(minPrice)) {
                    ToastUtils.show(Utils.getResourceString(R.string.zui_xiao_xian_e_bu_de_da_yu_zui_da_xian_e));
                    return;
                }
                // This reads the maximum field again, which is the same text as maxPrice, and
                // compares it with the coin's own max_amount, even after maxValue has been
                // replaced by the price times amount product.
                if (BigDecimal.valueOf(Double.parseDouble(etC2cReleaseMaxPrice.getText().toString())).compareTo(BigDecimal.valueOf(currTitleBean.getMax_amount())) == 1) {
                    ToastUtils.show(Utils.getResourceString(R.string.zui_da_xian_e_bu_de_da_yu) + currTitleBean.getMax_amount());
                    return;
                }
                // Every check has passed; the trade side, the raw field strings and the payment
                // types go to the presenter, which answers through fail or confirmBuySuccess.
                ic2cReleaseCommissionPresenter.confirmBuy(assetId, type, price, number, minPrice, maxPrice, remarks, bindPayType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cReleaseCommissionComponent.builder()
                .appComponent(appComponent)
                .c2cReleaseCommissionModule(new C2cReleaseCommissionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void confirmBuySuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.fa_bu_cheng_gong));
        // The screen closes only after a successful publish; on failure it stays open with the
        // inputs kept.
        finish();
    }
}
