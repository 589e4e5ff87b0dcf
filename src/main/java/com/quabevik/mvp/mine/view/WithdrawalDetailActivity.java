package com.quabevik.mvp.mine.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.dagger2.DaggerWithdrawalDetailComponent;
import com.quabevik.mvp.mine.dagger2.WithdrawalDetailModule;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Detail of one deposit ("type" 1) or withdrawal ("type" 2) record, the extra "bean": coin,
 * amount, status, time, address (with copy), transaction id (with copy and the block explorer),
 * the fee of a withdrawal and the reason of a refused one. A withdrawal still to be reviewed can be
 * cancelled (toolbar right); the screen then closes with result 200 and the list drops the row.
 */
public class WithdrawalDetailActivity extends BaseActivity implements IWithdrawalDetailView {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_withdrawal_name)
    TextView tvWithdrawalName;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.tv_withdrawal_status)
    TextView tvWithdrawalStatus;
    @BindView(R.id.tv_withdrawal_time)
    TextView tvWithdrawalTime;
    @BindView(R.id.rl_withdrawal_1_parent)
    RelativeLayout rlWithdrawal1Parent;
    @BindView(R.id.rl_withdrawal_2_parent)
    RelativeLayout rlWithdrawal2Parent;
    @BindView(R.id.tv_withdrawal_address)
    TextView tvWithdrawalAddress;
    @BindView(R.id.tv_withdrawal_txid)
    TextView tvWithdrawalTxid;
    @BindView(R.id.tv_withdrawal_fee)
    TextView tvWithdrawalFee;
    @BindView(R.id.rl_withdrawal_detail_fee_parent)
    RelativeLayout rlWithdrawalDetailFeeParent;
    @BindView(R.id.tv_withdrawal_detail_block_explorer)
    TextView tvWithdrawalDetailBlockExplorer;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rl_withdrawal_3_parent)
    RelativeLayout rlWithdrawal3Praent;
    @BindView(R.id.tv_withdrawal_detail_reasons_for_refusal)
    TextView tvWithdrawalDetailReasonsForRefusal;
    @Inject
    IWithdrawalDetailPresenter iWithdrawalDetailPresenter;

    private DepositWithdrawalVO.DataBean bean;
    private int type;
    private String address;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawalDetailComponent.builder().appComponent(appComponent)
                .withdrawalDetailModule(new WithdrawalDetailModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_withdrawal_detail);
        ButterKnife.bind(this);
        bean = (DepositWithdrawalVO.DataBean) getIntent().getSerializableExtra("bean");
        // A missing "type" counts as a deposit; only 2 means withdrawal.
        type = getIntent().getIntExtra("type", 1);
        // Without the record there is nothing to show, so the screen closes straight away.
        if (bean == null) {
            finish();
            return;
        }
        boolean isWithdrawal = type == 2;
        tvToolbarTitle.setText(Utils.getResourceString(isWithdrawal ? R.string.assets_withdrawal_detail : R.string.assets_deposit_detail));
        // An empty alias falls back to coin_code; when both are missing the name stays empty.
        String coin = TextUtils.isEmpty(bean.getCoin_alias_code()) ? bean.getCoin_code() : bean.getCoin_alias_code();
        tvWithdrawalName.setText(coin == null ? "" : coin.toUpperCase());
        tvWithdrawalAmount.setText(plain(bean.getAmount()));
        // Deposits and withdrawals keep their time in differently named fields; reading the wrong
        // one gives 0.
        tvWithdrawalTime.setText(Utils.long2String(isWithdrawal ? bean.getUpdateTime() : bean.getUpdate_time(), 3));
        setStatus(isWithdrawal);

        setAddress(bean.getAddress(), bean.getTag());
        // A deposit record without its address: the coin's deposit address is the one it came to.
        if (!isWithdrawal && TextUtils.isEmpty(bean.getAddress()) && !TextUtils.isEmpty(bean.getCoin_code())) {
            // The address row stays hidden until then, since setAddress was just given an empty
            // address.
            iWithdrawalDetailPresenter.getCoinWalletAddress(bean.getCoin_code());
        }

        if (TextUtils.isEmpty(bean.getTxid())) {
            rlWithdrawal2Parent.setVisibility(View.GONE);
        } else {
            rlWithdrawal2Parent.setVisibility(View.VISIBLE);
            tvWithdrawalTxid.setText(bean.getTxid());
        }
        // The explorer link shows only when the record carries one; it doesn't depend on txid.
        tvWithdrawalDetailBlockExplorer.setVisibility(TextUtils.isEmpty(bean.getBlock_explorer()) ? View.GONE : View.VISIBLE);

        if (isWithdrawal) {
            rlWithdrawalDetailFeeParent.setVisibility(View.VISIBLE);
            // Reads the coin name back from its view, so this must stay after that view is filled.
            // Example: fee "0.0100" shows "0.01 " followed by the coin name.
            tvWithdrawalFee.setText(plain(bean.getFee()) + " " + tvWithdrawalName.getText());
        } else {
            rlWithdrawalDetailFeeParent.setVisibility(View.GONE);
        }

        // A Chinese UI shows reason, any other language en_reason; if the chosen one is empty the
        // row hides even when the other is filled.
        String reason = QuabevikApplication.isZhLanguage() ? bean.getReason() : bean.getEn_reason();
        if (isWithdrawal && bean.getStatus() == 3 && !TextUtils.isEmpty(reason)) {
            rlWithdrawal3Praent.setVisibility(View.VISIBLE);
            tvWithdrawalDetailReasonsForRefusal.setText(reason);
        } else {
            rlWithdrawal3Praent.setVisibility(View.GONE);
        }

        // Only a withdrawal still to be reviewed can be cancelled.
        if (isWithdrawal && bean.getStatus() == 1) {
            tvToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setText(Utils.getResourceString(R.string.assets_cancel_withdrawal));
        } else {
            tvToolbarRight.setVisibility(View.GONE);
        }
    }

    /**
     * Status words and colours as the record list shows them.
     */
    private void setStatus(boolean isWithdrawal) {
        int text;
        int color;
        // The same status number means different things for deposits and withdrawals; 4 and 5 are
        // withdrawal states, so they share one text.
        switch (bean.getStatus()) {
            case 1:
                text = isWithdrawal ? R.string.dai_shen_he : R.string.yi_dao_zhang;
                color = R.color.f398155;
                break;
            case 2:
                text = isWithdrawal ? R.string.yi_shen_he : R.string.wei_que_ren;
                color = isWithdrawal ? R.color.f50b577 : R.color.beeab45;
                break;
            case 3:
                text = isWithdrawal ? R.string.shen_he_shi_bai : R.string.yi_dao_zhang;
                color = isWithdrawal ? R.color.fee6a5e : R.color.f50b577;
                break;
            case 4:
                text = R.string.yi_fa_song;
                color = R.color.f398155;
                break;
            case 5:
                text = R.string.yi_che_xiao;
                color = R.color.bd4d6d5_33ffffff;
                break;
            default:
                // An unknown status clears the text and leaves the colour as it was.
                tvWithdrawalStatus.setText("");
                return;
        }
        tvWithdrawalStatus.setText(Utils.getResourceString(text));
        tvWithdrawalStatus.setTextColor(Utils.getResourceColor(this, color));
    }

    /**
     * The address, followed by its tag for the coins that use one.
     */
    public void setAddress(String address, String tag) {
        // Kept without the tag, so the copy button copies the bare address.
        this.address = address;
        if (TextUtils.isEmpty(address)) {
            rlWithdrawal1Parent.setVisibility(View.GONE);
            return;
        }
        rlWithdrawal1Parent.setVisibility(View.VISIBLE);
        tvWithdrawalAddress.setText(TextUtils.isEmpty(tag) ? address
                : address + "\n" + Utils.getResourceString(R.string.assets_tag) + " " + tag);
    }

    /**
     * Shows a decimal string without trailing zeros or exponent: "1.2300" gives "1.23", "1000.00"
     * gives "1000" (stripTrailingZeros alone would print 1E+3), "0.000" gives "0". Null gives ""
     * and any other unparseable text is shown as it is.
     */
    private static String plain(String amount) {
        try {
            BigDecimal value = new BigDecimal(amount);
            return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return amount == null ? "" : amount;
        }
    }

    /**
     * Empty text copies nothing and shows no toast.
     */
    private void copy(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("quabevik", text));
            ToastUtils.show(Utils.getResourceString(R.string.assets_copied));
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.tv_withdrawal_wallet_copy,
            R.id.tv_withdrawal_detail_copy, R.id.tv_withdrawal_detail_block_explorer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // Sends the record id; the screen stays open until cannelWithdrawalSuccess runs.
                iWithdrawalDetailPresenter.cannelWithdrawal(bean.getId());
                break;
            case R.id.tv_withdrawal_wallet_copy:
                copy(address);
                break;
            case R.id.tv_withdrawal_detail_copy:
                copy(bean.getTxid());
                break;
            case R.id.tv_withdrawal_detail_block_explorer:
                Intent intent = new Intent(this, WebActivity.class);
                // The link opens inside the app's WebActivity under the "link_url" extra.
                intent.putExtra("link_url", bean.getBlock_explorer());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void cannelWithdrawalSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.yi_che_xiao));
        // Any result but RESULT_CANCELED makes the record list drop the row.
        setResult(200);
        finish();
    }
}
