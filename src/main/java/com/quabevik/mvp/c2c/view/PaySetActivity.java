package com.quabevik.mvp.c2c.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.GlideApp;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.dagger2.C2cPaySetModule;
import com.quabevik.mvp.c2c.dagger2.DaggerC2cPaySetComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.UriToPathUtil;
import com.quabevik.utils.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.quabevik.utils.EditTextSoftKeyboardUtils;

import java.util.Map;

import javax.inject.Inject;

/**
 * Binds or edits one payment method, opened from a PaySetCenterAdapter row. Extras: "type" the
 * PayTypeVO id, PAY_TYPE its code ("wxpay", "alipay" or "bank"), "is_first_open" true when a
 * binding exists (edit mode) and then OBJECT that binding. A bank card takes bank and branch, the
 * other types a QR image picked from the gallery. On success the screen returns 200 with PAY_TYPE
 * and the binding as entered (OBJECT); a new binding has no server id yet.
 */
public class PaySetActivity extends BaseActivity implements IC2cPaySetView, View.OnClickListener {

    /**
     * Identifies the gallery pick in onActivityResult. It must not clash with other request codes
     * this activity uses.
     */
    private static final int IMAGE_REQUEST_CODE = 2;

    @Inject
    IC2cPaySetPresenter ic2cPaySetPresenter;

    private TextView tvToolbarTitle;
    private EditText etPaySetName;
    private EditText etPaySetAccount;
    private EditText etPaySetBank;
    private EditText etPaySetBranch;
    private EditText etPaySetPwd;
    private LinearLayout llPaySetBankParent;
    private LinearLayout llPaySetQrParent;
    private ImageView ivPaySetQr;
    private TextView tvPaySetSave;

    private int payTypeId;
    private String payTypeCode;
    /**
     * True when a binding exists and is edited (PaySetCenterAdapter's "is_first_open").
     */
    private boolean isEdit;
    private C2cUserReceivablesTypeVO.DataBean binding;
    /**
     * Local path of a newly picked QR image; null while none is picked.
     */
    private String imagePath;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_pay_set);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        etPaySetName = findViewById(R.id.et_pay_set_name);
        etPaySetAccount = findViewById(R.id.et_pay_set_account);
        etPaySetBank = findViewById(R.id.et_pay_set_bank);
        etPaySetBranch = findViewById(R.id.et_pay_set_branch);
        etPaySetPwd = findViewById(R.id.et_pay_set_pwd);
        llPaySetBankParent = findViewById(R.id.ll_pay_set_bank_parent);
        llPaySetQrParent = findViewById(R.id.ll_pay_set_qr_parent);
        ivPaySetQr = findViewById(R.id.iv_pay_set_qr);
        tvPaySetSave = findViewById(R.id.tv_pay_set_save);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(this);
        ivPaySetQr.setOnClickListener(this);
        tvPaySetSave.setOnClickListener(this);
        new EditTextSoftKeyboardUtils(findViewById(R.id.ll_pay_set_parent), etPaySetPwd);

        // Defaults to 0 when absent. The same value is the lookup key for the title and is sent
        // with every save.
        payTypeId = getIntent().getIntExtra("type", 0);
        payTypeCode = getIntent().getStringExtra(FiledConstants.PAY_TYPE);
        isEdit = getIntent().getBooleanExtra("is_first_open", false);
        if (isEdit) {
            // May still be null if the extra is missing. Later code checks binding, not isEdit, to
            // choose between edit and new.
            binding = getIntent().getParcelableExtra(FiledConstants.OBJECT);
        }

        // The cached map can be null when pay types are not loaded yet. The generic title is used
        // then, or when the id is unknown.
        Map<Integer, PayTypeVO.DataBean> payTypes = QuabevikApplication.getC2cPayType();
        PayTypeVO.DataBean payType = payTypes == null ? null : payTypes.get(payTypeId);
        if (payType != null) {
            tvToolbarTitle.setText(QuabevikApplication.isZhLanguage() ? payType.getCn_desc() : payType.getEn_desc());
        } else {
            tvToolbarTitle.setText(Utils.getResourceString(R.string.shou_fu_kuan_she_zhi));
        }

        // Only the exact code "bank" shows the bank fields. Any other code, including a missing
        // one, shows the QR picker.
        if (isBank()) {
            llPaySetBankParent.setVisibility(View.VISIBLE);
            llPaySetQrParent.setVisibility(View.GONE);
        } else {
            llPaySetBankParent.setVisibility(View.GONE);
            llPaySetQrParent.setVisibility(View.VISIBLE);
        }

        // Fills bank and branch even for QR types. The hidden fields are simply ignored on save.
        if (binding != null) {
            etPaySetName.setText(binding.getAccount_name());
            etPaySetAccount.setText(binding.getCard_num());
            etPaySetBank.setText(binding.getBank());
            etPaySetBranch.setText(binding.getBranch());
            if (!TextUtils.isEmpty(binding.getImg())) {
                GlideApp.with(this).load(binding.getImg()).into(ivPaySetQr);
            }
        }
    }

    private boolean isBank() {
        return "bank".equals(payTypeCode);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerC2cPaySetComponent.builder()
                .appComponent(appComponent)
                .c2cPaySetModule(new C2cPaySetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_pay_set_qr:
                getPhoto();
                break;
            case R.id.tv_pay_set_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = etPaySetName.getText().toString().trim();
        String account = etPaySetAccount.getText().toString().trim();
        String bank = etPaySetBank.getText().toString().trim();
        String branch = etPaySetBranch.getText().toString().trim();
        // The password is deliberately not trimmed, so leading or trailing spaces are sent as
        // typed.
        String pwd = etPaySetPwd.getText().toString();
        // Bank and branch are required only for a bank card. Name, account and password are always
        // required.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)
                || (isBank() && (TextUtils.isEmpty(bank) || TextUtils.isEmpty(branch)))) {
            ToastUtils.show(Utils.getResourceString(R.string.xin_xi_qing_tian_xie_wan_zheng));
            return;
        }
        if (isBank()) {
            if (binding != null) {
                ic2cPaySetPresenter.modifyBankPayType(binding.getId(), payTypeId, name, account, bank, branch, pwd);
            } else {
                ic2cPaySetPresenter.savePayType(payTypeId, name, account, bank, branch, pwd);
            }
        } else {
            if (binding != null) {
                // An empty path keeps the QR image already bound.
                ic2cPaySetPresenter.modifyPayType(binding.getImg(), imagePath == null ? "" : imagePath, payTypeId, name, account, binding.getId(), pwd);
            } else {
                // A new QR binding needs a picked image. An edit can keep the bound one.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show(Utils.getResourceString(R.string.qing_shang_chuan_shou_kuan_er_wei_ma));
                    return;
                }
                // A new QR binding first fetches upload parameters so the picked image can be
                // uploaded before saving.
                ic2cPaySetPresenter.getAppOSSParam(imagePath, payTypeId, name, account, pwd);
            }
        }
    }

    private void getPhoto() {
        // This only checks the permission and never requests it. Without it, the user gets a toast
        // and no picker opens.
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
        } else {
            ToastUtils.show(Utils.getResourceString(R.string.qing_qu_shou_ji_she_zhi_zhong_da_kai_quan_xian));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves imagePath and the preview unchanged.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                String path = UriToPathUtil.getPath(this, uri);
                // An unresolvable URI is ignored, so the previous pick, if any, stays selected.
                if (!TextUtils.isEmpty(path)) {
                    imagePath = path;
                    GlideApp.with(this).load(path).into(ivPaySetQr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * msg is the QR image URL (uploaded or kept), "" for a bank card.
     */
    @Override
    public void savePayTypeSuccess(String msg) {
        C2cUserReceivablesTypeVO.DataBean saved = new C2cUserReceivablesTypeVO.DataBean();
        // A new binding gets id 0 because the server's id is not returned here.
        saved.setId(binding != null ? binding.getId() : 0);
        saved.setPay_type(payTypeId);
        // The server switches a new binding on; an edit keeps its state.
        saved.setOn(binding == null || binding.isOn());
        saved.setAccount_name(etPaySetName.getText().toString().trim());
        saved.setCard_num(etPaySetAccount.getText().toString().trim());
        if (isBank()) {
            saved.setBank(etPaySetBank.getText().toString().trim());
            saved.setBranch(etPaySetBranch.getText().toString().trim());
        } else {
            saved.setImg(msg);
        }
        ToastUtils.show(Utils.getResourceString(R.string.bao_cun_cheng_gong));
        Intent intent = new Intent();
        intent.putExtra(FiledConstants.PAY_TYPE, payTypeCode);
        intent.putExtra(FiledConstants.OBJECT, saved);
        // The result code is 200, not RESULT_OK (-1), so the caller must compare against 200.
        setResult(200, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showMessage(msg);
    }
}
