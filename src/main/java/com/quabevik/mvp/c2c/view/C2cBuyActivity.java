/*
 * Shows one C2C ad to trade against. initData copies what the intent supplies (side, coin, price,
 * remaining amount, remark, quota hint and the advertiser's profile) into the views. The amount
 * and total fields compute each other from the fixed price, and input filters cap the amount at
 * six decimals and the total at two. The confirm button checks the form and passes trade id,
 * amount and total to the injected presenter, which answers through confirmSuccess or fail.
 */
package com.quabevik.mvp.c2c.view;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.dagger2.C2cBuyModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cBuyComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.EditTextSoftKeyboardUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import javax.inject.Inject;

public class C2cBuyActivity extends BaseActivity implements IC2cBuyView {

    CollapsingToolbarLayout ctlC2cBuytitle;
    Toolbar tbC2cTrade;
    EditText etC2cBuyTotal;
    EditText etC2cBuyAmount;
    EditText etC2cBuyPrice;
    LinearLayout llC2cBuyParent;     //父布局
    TextView tvC2cBuyUserName; //用户昵称 名字
    TextView tvC2cBuyRegisterTime; //注册时间
    TextView tvC2cBuyVolNumber; //交易次数
    TextView tvC2cBuyDoRate; //成交率
    TextView tvC2cAvgerReleaseCoinTime; //平均付款时间\放行时间
    TextView tvC2cBuyConfirm;    //交易按钮
    ImageView ivC2cBuyGrade;
    TextView tvC2cBuyRemark;    //交易备注
    private C2cEntrustVO.DataBean.UserInfoBean userInfoBean;
    /**
     * Unit price from the intent, 0 when absent; both field listeners and the all button multiply
     * or divide by the price field's text, not by this field.
     */
    private double price;
    private long tradeId;
    /**
     * Quantity the ad has left. It fills the field on the all button and is the upper bound
     * confirm accepts.
     */
    private double amount;
    /**
     * 0 is sell and 1 is buy; any other value leaves the title, button text and colour as the
     * layout has them.
     */
    private int type;

    @Inject
    IC2cBuyPresenter ic2cBuyPresenter;        //网络相关

    private String coinCode;

    @Override
    protected void initData() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it; every
        // later step uses the bound fields.
        setContentView(R.layout.activity_c2c_buy);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        coinCode = getIntent().getStringExtra("coin_code");
        price = getIntent().getDoubleExtra("price", 0);      //交易价格
        etC2cBuyPrice.setText(String.valueOf(price));

        // The profile is read below with no null check, so callers must put it under
        // FiledConstants.OBJECT.
        userInfoBean = getIntent().getParcelableExtra(FiledConstants.OBJECT);
        tradeId = getIntent().getLongExtra("trade_id", 0);
        amount = getIntent().getDoubleExtra("AMOUNT", 0);

        String remark = getIntent().getStringExtra("remark");
        String quota = getIntent().getStringExtra("quota");
        // The quota is only shown as a hint; nothing in this class checks the total against it.
        etC2cBuyTotal.setHint(quota);
        Utils.setFontSpan(tvC2cBuyRemark, new String[]{Utils.getResourceString(R.string.jiao_yi_bei_zhu), ":"+remark}, R.color.b666666_99ffffff, R.color.b999999_66ffffff);
        switch (type) {
            case 0:         //出售
                // coinCode must be present for either side, since toUpperCase is called on it.
                ctlC2cBuytitle.setTitle(Utils.getResourceString(R.string.chu_shou)+coinCode.toUpperCase());
                tvC2cBuyConfirm.setText(Utils.getResourceString(R.string.que_ren_chu_shou));
                tvC2cBuyConfirm.setBackgroundColor(Utils.getResourceColor(this, R.color.fee6a5e));
                etC2cBuyAmount.setHint(Utils.getResourceString(R.string.qing_shu_ru_chu_shou_shu_liang));
                break;
            case 1:         //购买
                ctlC2cBuytitle.setTitle(Utils.getResourceString(R.string.gou_mai)+coinCode.toUpperCase());
                tvC2cBuyConfirm.setText(Utils.getResourceString(R.string.que_ren_gou_mai));
                tvC2cBuyConfirm.setBackgroundColor(Utils.getResourceColor(this, R.color.f398155));
                etC2cBuyAmount.setHint(Utils.getResourceString(R.string.qing_shu_ru_gou_mai_shu_liang));
                break;
        }

        // Only levels 3 and 2 get a badge; any other level keeps the layout's image.
        switch (userInfoBean.getUser_level()) {
            case 3:
                ivC2cBuyGrade.setImageResource(R.drawable.c2c_icon_v3);
                break;
            case 2:
                ivC2cBuyGrade.setImageResource(R.drawable.c2c_icon_v2);
                break;
            default:
                break;
        }
        // Overwrites the side-specific hint set in the switch, so the amount field shows the
        // remaining-amount label followed by the value, e.g. 12.5.
        etC2cBuyAmount.setHint(Utils.getResourceString(R.string.sheng_yu_shu_liang)+amount);
        tbC2cTrade.setNavigationOnClickListener(v -> finish());
        new EditTextSoftKeyboardUtils(llC2cBuyParent, etC2cBuyPrice);
        new EditTextSoftKeyboardUtils(llC2cBuyParent, etC2cBuyAmount);
        new EditTextSoftKeyboardUtils(llC2cBuyParent, etC2cBuyTotal);
        //用户昵称 名字
        tvC2cBuyUserName.setText(userInfoBean.getNickname());
        //注册时间
        tvC2cBuyRegisterTime.setText(Utils.getResourceString(R.string.zhu_ce_shi_jian)+" "+Utils.long2String(userInfoBean.getCreate_time(), 7));
        //交易次数
        tvC2cBuyVolNumber.setText(String.valueOf(userInfoBean.getComplete_order()));
        //成交率
        try {
            // Completion rate is complete / (complete + cancel) at two decimals, times 100: 9
            // completed and 1 cancelled give 10, then 0.9, then 90, shown as 90%.
            double sum = ArithmeticUtil.add(userInfoBean.getComplete_order(), userInfoBean.getCancel_order());
            double div = ArithmeticUtil.div(userInfoBean.getComplete_order(), sum, 2);
            double mul2 = ArithmeticUtil.mul2(div, 100.0, 2);
            tvC2cBuyDoRate.setText(Utils.eliminateZero(mul2) + "%");
        }catch (Exception e) {
            // Any exception from the arithmetic falls back to 0%.
            tvC2cBuyDoRate.setText("0%");
        }

        //平均付款时间\放行时间
        tvC2cAvgerReleaseCoinTime.setText(Utils.doTimeFormat((int) userInfoBean.getAvg_complete_time(), 2));

        //输入数量后自动计算合计金额
        etC2cBuyAmount.addTextChangedListener(new ETtextChangeListener(){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                try {
                    // The focus check makes only typing recompute the total; text written here by
                    // the total listener or the all button does not trigger a write back, so the
                    // two listeners never loop.
                    if (!TextUtils.isEmpty(charSequence) && etC2cBuyAmount.hasFocus()) {
                        double mul = ArithmeticUtil.mul(Double.parseDouble(String.valueOf(charSequence)), Double.parseDouble(String.valueOf(etC2cBuyPrice.getText())));
                        // Total is amount times price, e.g. 2 at 6.5 gives 13; the total filter
                        // then cuts it to two decimals.
                        etC2cBuyTotal.setText(Utils.getScientificCountingMethodAfterData(mul, 16));
                    }
                }catch (Exception e) {
                }
            }
        });
        etC2cBuyAmount.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Joins the old text and the new input and, when there is a dot, rejects input
                    // that would leave more than six digits after it: 1.123456 plus 7 gives seven,
                    // so the 7 is dropped.
                    if (!TextUtils.isEmpty(String.valueOf(source)+dest.toString()) && (String.valueOf(source)+dest.toString()).contains(".")) {
                        String s = dest.toString() + String.valueOf(source);
                        String[]  bs = s.split("\\.");
                        try {
                            // With nothing after the dot, as in 1., split yields one part and
                            // bs[1] throws; the catch lets the input through.
                            if (bs[1].length() > 6) {
                                source = "";
                            }
                        }catch (Exception e) {
                        }
                    }
                    // Returning the source unchanged accepts the input as typed.
                    return source;
                }
        });
        etC2cBuyTotal.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Same two-part check as the amount filter, with a limit of two decimals.
                    if (!TextUtils.isEmpty(String.valueOf(source)+dest.toString()) && (String.valueOf(source)+dest.toString()).contains(".")) {
                        String s = dest.toString() + String.valueOf(source);
                        String[]  bs = s.split("\\.");
                        try {
                            if (bs[1].length() > 2) {
                                if (etC2cBuyTotal.hasFocus()) {
                                    // While the user types in the total, a third decimal is
                                    // rejected outright.
                                    source = "";
                                }else {
                                    // When the text is written by code, it is cut to two decimals
                                    // instead: 10.1835 becomes 10.18.
                                    source = bs[0] + "." + bs[1].substring(0, 2);
                                }
                            }
                        }catch (Exception e) {
                        }
                    }
                    return source;
                }
        });
        etC2cBuyTotal.addTextChangedListener(new ETtextChangeListener(){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                try {
                    // Mirror of the amount listener: only typing in the total field recomputes the
                    // amount.
                    if (!TextUtils.isEmpty(charSequence) && etC2cBuyTotal.hasFocus()) {
                        // Amount is total divided by price: 13 at 6.5 gives 2.
                        double div = ArithmeticUtil.div(Double.parseDouble(String.valueOf(charSequence)), Double.parseDouble(String.valueOf(etC2cBuyPrice.getText())));
                        // Six decimals matches the limit the amount filter enforces.
                        etC2cBuyAmount.setText(Utils.getScientificCountingMethodAfterData(div, 6));
                    }
                }catch (Exception e) {
                }
            }
        });
    }
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, and fills
        // ic2cBuyPresenter.
        DaggerC2cBuyComponent.builder()
                .appComponent(appComponent)
                .c2cBuyModule(new C2cBuyModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reached only through the click listeners set on the confirm and all views when the views are
     * bound.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_c2c_buy_all:
                // Fills the whole remaining amount. The amount listener does not run unless the
                // field has focus, so the total is computed here directly.
                etC2cBuyAmount.setText(String.valueOf(amount));
                double inputPrice = Double.parseDouble(String.valueOf(etC2cBuyPrice.getText()));
                double mul = ArithmeticUtil.mul(amount, inputPrice);
                etC2cBuyTotal.setText(Utils.getScientificCountingMethodAfterData(mul, 16));
                break;
            case R.id.tv_c2c_buy_confirm:
                // Both fields must be non-empty; the price field is not checked here.
                if (TextUtils.isEmpty(etC2cBuyAmount.getText())
                        || TextUtils.isEmpty(etC2cBuyTotal.getText())) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                // Blocks asking for more than the listing has left; an amount that is not a number
                // asks the user to complete the form.
                double inputAmount;
                try {
                    inputAmount = Double.parseDouble(etC2cBuyAmount.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
                    return;
                }
                // e.g. 5.1 against a remaining 5.0 shows the toast with 5.0 appended and sends
                // nothing.
                if (inputAmount > amount) {
                    ToastUtils.show(Utils.getResourceString(R.string.shu_liang_bu_de_da_yu_sheng_yu_shu_liang) + amount);
                    return;
                }
                // Sends the field texts as typed rather than the parsed number, so the total keeps
                // its two-decimal form.
                ic2cBuyPresenter.confirm(tradeId, String.valueOf(etC2cBuyAmount.getText()), String.valueOf(etC2cBuyTotal.getText()));
                break;
        }
    }


    @Override
    public void confirmSuccess(String id) {
        // Opens the new order's detail for the logged-in user; the id comes from the presenter's
        // answer.
        Intent intent = new Intent(C2cBuyActivity.this, C2cOrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("user_id", QuabevikApplication.getLoginUser().getUid());
        startActivity(intent);
        ToastUtils.show(Utils.getResourceString(R.string.ding_dan_ti_jiao_cheng_gong));
        // Finishing removes this form, so going back from the order does not return to it.
        finish();
    }

    @Override
    public void fail(String message) {
        // Shows the presenter's error text and keeps the form open for another try.
        ToastUtils.showMessage(message);
    }

}
