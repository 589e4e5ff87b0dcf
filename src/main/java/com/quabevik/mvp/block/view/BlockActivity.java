package com.quabevik.mvp.block.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.block.dagger2.BlockModule;
import com.quabevik.mvp.block.dagger2.DaggerBlockComponent;
import com.quabevik.mvp.block.presenter.IBlockPresenter;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.PastePopuwindow;
import com.quabevik.widget.popuwindow.WithdrawalVerificationPopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Deposit (extra "type" 1) or withdrawal (2) of one coin, opened from an asset row with the extras
 * "coin_code", "coin_code_alias", "show_scale" and, for a withdrawal, "available_fund".
 * Deposit: the account's deposit address (and tag) for the coin, with copy.
 * Withdrawal: address (paste offered from the clipboard; the last address used is filled in),
 * tag for the coins that need one, amount ("All" = available less the fee), the fee and minimum
 * of the fee table, then the security popup with the codes the account's second verification
 * asks for, and submit. The amount and the fee are frozen until the exchange sends or refuses it.
 */
public class BlockActivity extends BaseActivity implements IBlockView {
    /**
     * These are the values of the "type" extra; any value other than 2 opens the deposit view.
     */
    public static final int TYPE_DEPOSIT = 1;
    public static final int TYPE_WITHDRAWAL = 2;

    @Inject
    IBlockPresenter iBlockPresenter;

    private int type;
    private String coinCode;
    private String coinAlias;
    private int showScale;
    private BigDecimal available = BigDecimal.ZERO;
    private BigDecimal fee;
    private BigDecimal minWithdrawal;
    private boolean needTag;

    private TextView tvDepositAddress;
    private TextView tvDepositTag;
    private View llDepositTag;
    private TextView tvDepositTips;
    private EditText etWithdrawalAddress;
    private View llWithdrawalTag;
    private EditText etWithdrawalTag;
    private EditText etWithdrawalAmount;
    private TextView tvWithdrawalAvailable;
    private TextView tvWithdrawalFee;
    private TextView tvWithdrawalMin;
    private TextView tvWithdrawalDeduct;
    private PastePopuwindow pastePopuwindow;
    private WithdrawalVerificationPopupWindow verificationPopupWindow;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBlockComponent.builder().appComponent(appComponent).blockModule(new BlockModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_block);
        type = getIntent().getIntExtra("type", TYPE_DEPOSIT);
        coinCode = getIntent().getStringExtra("coin_code");
        coinAlias = getIntent().getStringExtra("coin_code_alias");
        // Either coin_code or coin_code_alias must be present, because toUpperCase is called on
        // the result.
        if (TextUtils.isEmpty(coinAlias)) {
            coinAlias = coinCode;
        }
        coinAlias = coinAlias.toUpperCase();
        // show_scale defaults to 8. It caps the decimals a user can type and sets the rounding of
        // "All".
        showScale = getIntent().getIntExtra("show_scale", 8);

        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> finish());
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        View llDeposit = findViewById(R.id.ll_block_deposit);
        View llWithdrawal = findViewById(R.id.ll_block_withdrawal);
        if (type == TYPE_WITHDRAWAL) {
            tvToolbarTitle.setText(Utils.getResourceString(R.string.assets_withdrawal) + " " + coinAlias);
            llDeposit.setVisibility(View.GONE);
            llWithdrawal.setVisibility(View.VISIBLE);
            initWithdrawal();
        } else {
            tvToolbarTitle.setText(Utils.getResourceString(R.string.assets_deposit) + " " + coinAlias);
            llDeposit.setVisibility(View.VISIBLE);
            llWithdrawal.setVisibility(View.GONE);
            initDeposit();
        }
    }

    private void initDeposit() {
        tvDepositAddress = findViewById(R.id.tv_block_deposit_address);
        tvDepositTag = findViewById(R.id.tv_block_deposit_tag);
        llDepositTag = findViewById(R.id.ll_block_deposit_tag);
        tvDepositTips = findViewById(R.id.tv_block_deposit_tips);
        findViewById(R.id.tv_block_deposit_address_copy).setOnClickListener(v -> copy(tvDepositAddress.getText()));
        findViewById(R.id.tv_block_deposit_tag_copy).setOnClickListener(v -> copy(tvDepositTag.getText()));
        iBlockPresenter.getDepositAddress(coinCode);
    }

    private void initWithdrawal() {
        // A missing or unparseable available_fund counts as zero.
        available = decimal(getIntent().getStringExtra("available_fund"));
        tvWithdrawalAvailable = findViewById(R.id.tv_block_withdrawal_available);
        etWithdrawalAddress = findViewById(R.id.et_block_withdrawal_address);
        llWithdrawalTag = findViewById(R.id.ll_block_withdrawal_tag);
        etWithdrawalTag = findViewById(R.id.et_block_withdrawal_tag);
        etWithdrawalAmount = findViewById(R.id.et_block_withdrawal_amount);
        tvWithdrawalFee = findViewById(R.id.tv_block_withdrawal_fee);
        tvWithdrawalMin = findViewById(R.id.tv_block_withdrawal_min);
        tvWithdrawalDeduct = findViewById(R.id.tv_block_withdrawal_deduct);
        tvWithdrawalAvailable.setText(Utils.getResourceString(R.string.ke_yong) + " " + plain(available) + " " + coinAlias);
        // The number keyboard offers no sign key, so a typed amount cannot be negative.
        etWithdrawalAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        pastePopuwindow = new PastePopuwindow(this);
        pastePopuwindow.setPasteListener(text -> {
            etWithdrawalAddress.setText(text);
            etWithdrawalAddress.setSelection(etWithdrawalAddress.getText().length());
        });
        // Offers the clipboard's text while the address field is focused and empty.
        etWithdrawalAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && TextUtils.isEmpty(etWithdrawalAddress.getText())) {
                pastePopuwindow.show(etWithdrawalAddress);
            } else {
                pastePopuwindow.dimss();
            }
        });
        // The focus listener does not fire again while the field is already focused, so a tap
        // offers the paste popup again.
        etWithdrawalAddress.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etWithdrawalAddress.getText())) {
                pastePopuwindow.show(etWithdrawalAddress);
            }
        });
        etWithdrawalAmount.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // At most show_scale decimals.
                String text = s.toString();
                int dot = text.indexOf('.');
                // For example, with showScale 2, "1.2345" becomes "1.23". The delete fires this
                // listener again with the shortened text, and that pass calls updateDeduct, so
                // this pass returns.
                if (dot >= 0 && text.length() - dot - 1 > showScale) {
                    s.delete(dot + 1 + showScale, s.length());
                    return;
                }
                updateDeduct();
            }
        });
        findViewById(R.id.tv_block_withdrawal_all).setOnClickListener(v -> {
            // The result is rounded down so that amount plus fee never exceeds the balance. For
            // example, available 1.23456789 less fee 0.0005 at scale 4 gives 1.2340, shown as
            // "1.234". Before the fee table answers, the fee counts as zero.
            BigDecimal all = available.subtract(fee == null ? BigDecimal.ZERO : fee).setScale(showScale, RoundingMode.DOWN);
            // A fee at or above the balance leaves nothing to withdraw, so the field is cleared.
            etWithdrawalAmount.setText(all.signum() > 0 ? plain(all) : "");
            etWithdrawalAmount.setSelection(etWithdrawalAmount.getText().length());
        });
        findViewById(R.id.tv_block_withdrawal_submit).setOnClickListener(v -> submit());
        // The total shows 0 until an amount is typed or the fee arrives.
        updateDeduct();
        // The two requests run side by side, and their answers may come back in either order.
        iBlockPresenter.getRateData(coinCode);
        iBlockPresenter.getWithdrawalAddress(coinCode);
    }

    /**
     * The amount plus the fee, which leaves the available balance.
     */
    private void updateDeduct() {
        // Text that does not parse, such as ".", counts as zero.
        BigDecimal amount = decimal(etWithdrawalAmount.getText().toString());
        BigDecimal total = fee == null ? amount : amount.add(fee);
        tvWithdrawalDeduct.setText(Utils.getResourceString(R.string.assets_total_deducted) + " " + plain(total) + " " + coinAlias);
    }

    private void submit() {
        String address = etWithdrawalAddress.getText().toString().trim();
        String tag = etWithdrawalTag.getText().toString().trim();
        BigDecimal amount = decimal(etWithdrawalAmount.getText().toString());
        // The checks run in this order (address, tag, positive amount, minimum, balance), and only
        // the first one that fails shows its message.
        if (address.isEmpty()) {
            ToastUtils.show(Utils.getResourceString(R.string.assets_enter_address));
            return;
        }
        // needTag becomes true only after the withdrawal address request has answered.
        if (needTag && tag.isEmpty()) {
            ToastUtils.showMessage("AS12");
            return;
        }
        if (amount.signum() <= 0) {
            ToastUtils.show(Utils.getResourceString(R.string.assets_enter_amount));
            return;
        }
        if (minWithdrawal != null && amount.compareTo(minWithdrawal) < 0) {
            ToastUtils.showMessage("AS17");
            return;
        }
        // For example, available 10, fee 0.5 and amount 9.6 give 10.1, which is more than 10, so
        // the withdrawal is refused.
        if (amount.add(fee == null ? BigDecimal.ZERO : fee).compareTo(available) > 0) {
            ToastUtils.showMessage("AS05");
            return;
        }
        showVerification(address, tag, amount);
    }

    /**
     * The popup asks the codes of the account's second verification (e-mail, SMS, Google, as
     * switched on); with none switched on, the e-mail code (the SMS code for an account without
     * an e-mail address), as the server asks.
     */
    private void showVerification(final String address, final String tag, final BigDecimal amount) {
        UserDO user = QuabevikApplication.getLoginUser();
        if (user == null) {
            ToastUtils.showMessage("3002");
            return;
        }
        // twice_auth_way is comma-separated, for example "email,google", and null means none.
        // Entries must match exactly, because spaces around them are not trimmed.
        String ways = user.getTwice_auth_way() == null ? "" : user.getTwice_auth_way();
        List<String> wayList = Arrays.asList(ways.split(","));
        boolean email = wayList.contains("email");
        boolean sms = wayList.contains("tel");
        boolean google = wayList.contains("google");
        if (!email && !sms && !google) {
            if (!TextUtils.isEmpty(user.getEmail())) {
                email = true;
            } else {
                sms = true;
            }
        }
        // The previous popup is closed first, so only one is open and the code-sent callbacks
        // reach the current one.
        if (verificationPopupWindow != null) {
            verificationPopupWindow.dimss();
        }
        verificationPopupWindow = new WithdrawalVerificationPopupWindow(this, R.layout.activity_block,
                email ? user.getEmail() : null, sms ? user.getTel() : null, google);
        verificationPopupWindow.setWithdrawalVerificationListener(new WithdrawalVerificationPopupWindow.WithdrawalVerificationListener() {
            @Override
            public void sendEmailCode() {
                iBlockPresenter.sendWithdrawalEmail(coinCode);
            }

            @Override
            public void sendSmsCode() {
                iBlockPresenter.sendWithdrawalSms(coinCode);
            }

            @Override
            public void complete(String emailCode, String smsCode, String googleCode) {
                // The DTO takes the amount as a double; the checks in submit used the exact
                // BigDecimal.
                WithdrawalDTO withdrawalDTO = new WithdrawalDTO(coinCode, amount.doubleValue(), address, emailCode, smsCode, googleCode);
                // The tag is sent only for coins that need one; otherwise it is sent empty, even
                // if the field holds text.
                withdrawalDTO.setTag(needTag ? tag : "");
                iBlockPresenter.withdrawal(withdrawalDTO);
            }
        });
        verificationPopupWindow.show();
    }

    private void copy(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("quabevik", text));
            ToastUtils.show(Utils.getResourceString(R.string.assets_copied));
        }
    }

    /**
     * Null, empty, blank or non-numeric text yields zero, so callers never get an exception here.
     */
    private static BigDecimal decimal(String text) {
        try {
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        // Zero is handled separately. Otherwise trailing zeros are dropped without exponent
        // notation: 1.2300 prints as "1.23" and 1E+3 as "1000".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    @Override
    public void getDepositAddressSuccess(String address, String tips, String tag) {
        tvDepositAddress.setText(address);
        tvDepositTips.setText(tips);
        if (TextUtils.isEmpty(tag)) {
            llDepositTag.setVisibility(View.GONE);
        } else {
            llDepositTag.setVisibility(View.VISIBLE);
            tvDepositTag.setText(tag);
        }
    }

    @Override
    public void getWithdrawalAddressSuccess(boolean needTag, String address, String tag) {
        this.needTag = needTag;
        llWithdrawalTag.setVisibility(needTag ? View.VISIBLE : View.GONE);
        // The last address used is filled in only while the user has typed nothing. The paste
        // popup is closed because the field is no longer empty.
        if (!TextUtils.isEmpty(address) && TextUtils.isEmpty(etWithdrawalAddress.getText())) {
            pastePopuwindow.dimss();
            etWithdrawalAddress.setText(address);
            if (needTag && !TextUtils.isEmpty(tag)) {
                etWithdrawalTag.setText(tag);
            }
        }
    }

    @Override
    public void getRateDataSuccess(WithdrawalFeeVo.DataBean feeData) {
        // Unparseable values become zero, so fee and minWithdrawal are non-null from here on.
        fee = decimal(feeData.getWithdraw_fee());
        minWithdrawal = decimal(feeData.getMin_withdraw());
        tvWithdrawalFee.setText(Utils.getResourceString(R.string.assets_fee) + " " + plain(fee) + " " + coinAlias);
        tvWithdrawalMin.setText(Utils.getResourceString(R.string.assets_min_withdrawal) + " " + plain(minWithdrawal) + " " + coinAlias);
        etWithdrawalAmount.setHint(Utils.getResourceString(R.string.assets_min_withdrawal) + " " + plain(minWithdrawal));
        // The total is recomputed now that the fee is known.
        updateDeduct();
    }

    @Override
    public void sendWithdrawalEmailSuccess() {
        if (verificationPopupWindow != null) {
            verificationPopupWindow.startEmailCountDown();
        }
    }

    @Override
    public void sendWithdrawalSmsSuccess() {
        if (verificationPopupWindow != null) {
            verificationPopupWindow.startSmsCountDown();
        }
    }

    @Override
    public void withdrawalSuccess() {
        if (verificationPopupWindow != null) {
            verificationPopupWindow.dimss();
        }
        ToastUtils.show(Utils.getResourceString(R.string.assets_withdrawal_submitted));
        // The caller receives result code 200 for a submitted withdrawal.
        setResult(200);
        finish();
    }

    @Override
    public void fail(String code) {
        // An empty code, from a network failure, shows nothing.
        if (!TextUtils.isEmpty(code)) {
            ToastUtils.showMessage(code);
        }
    }

    @Override
    protected void onDestroy() {
        if (pastePopuwindow != null) {
            pastePopuwindow.dimss();
        }
        if (verificationPopupWindow != null) {
            verificationPopupWindow.dimss();
        }
        super.onDestroy();
    }
}
