package com.quabevik.mvp.mine.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.geetest.sdk.Bind.O0000O0o;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.dagger2.BindingPageModule;
import com.quabevik.mvp.mine.dagger2.DaggerBindingPageComponent;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import org.json.JSONObject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Binds a phone number (type 1; type 4 then saves the C2C nickname and fund password the C2C info
 * screen passed as "username" / "password" and ends with result 200), the Google authenticator
 * (type 2: its secret as text and QR code, then a code from the app) or an e-mail address (type 3).
 * Phone and e-mail codes are sent after the captcha and count down 60 s.
 */
public class BindingPageActivity extends BaseActivity implements IBindingPageView, SecondTask.SecondListener, View.OnClickListener {
    /**
     * The type comes from the intent extra "type". A missing extra means TYPE_PHONE.
     */
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_GOOGLE = 2;
    public static final int TYPE_EMAIL = 3;
    public static final int TYPE_PHONE_C2C = 4;
    /**
     * Request code for the country picker. Its answer counts only with result code 200.
     */
    private static final int REQUEST_COUNTRY = 198;

    @Inject
    IBindingPagePresenter iBindingPagePresenter;

    private TextView tvToolbarTitle;
    private View llBindingPhoneParent;
    private View llBindingEmailParent;
    private View llBindingGoogleParent;
    private TextView tvBindingCountry;
    private EditText etBindingPhone;
    private EditText etBindingEmail;
    private ImageView ivBindingGoogleQr;
    private TextView tvBindingGoogleKey;
    private EditText etBindingCode;
    private TextView tvBindingSend;
    private TextView tvBindingConfirm;

    private int type;
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /** True once the captcha of the current send was passed; its dialog then closes by itself. */
    private boolean gtPassed;
    private ArrayList<PhoneCountryNumVO.DataBean> countryList;
    private PhoneCountryNumVO.DataBean currCountry;
    private String secretKey;
    /** The phone number or e-mail address the last code was sent to. */
    private String codeTarget;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBindingPageComponent.builder()
                .appComponent(appComponent)
                .bindingPageModule(new BindingPageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_binding_page);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        llBindingPhoneParent = findViewById(R.id.ll_binding_phone_parent);
        llBindingEmailParent = findViewById(R.id.ll_binding_email_parent);
        llBindingGoogleParent = findViewById(R.id.ll_binding_google_parent);
        tvBindingCountry = findViewById(R.id.tv_binding_country);
        etBindingPhone = findViewById(R.id.et_binding_phone);
        etBindingEmail = findViewById(R.id.et_binding_email);
        ivBindingGoogleQr = findViewById(R.id.iv_binding_google_qr);
        tvBindingGoogleKey = findViewById(R.id.tv_binding_google_key);
        etBindingCode = findViewById(R.id.et_binding_code);
        tvBindingSend = findViewById(R.id.tv_binding_send);
        tvBindingConfirm = findViewById(R.id.tv_binding_confirm);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(this);
        findViewById(R.id.tv_binding_google_copy).setOnClickListener(this);
        tvBindingCountry.setOnClickListener(this);
        tvBindingSend.setOnClickListener(this);
        tvBindingConfirm.setOnClickListener(this);

        // The captcha helper and the countdown listener are set up before the type-specific
        // requests below start.
        gt3GeetestUtils = new GT3GeetestUtilsBind(this);
        gt3GeetestUtils.getISonto();
        SecondTask.setListener(this);

        type = getIntent().getIntExtra("type", TYPE_PHONE);
        llBindingPhoneParent.setVisibility(isPhone() ? View.VISIBLE : View.GONE);
        llBindingEmailParent.setVisibility(type == TYPE_EMAIL ? View.VISIBLE : View.GONE);
        llBindingGoogleParent.setVisibility(type == TYPE_GOOGLE ? View.VISIBLE : View.GONE);
        // Google binding has no send button: its code comes from the authenticator app.
        tvBindingSend.setVisibility(type == TYPE_GOOGLE ? View.GONE : View.VISIBLE);
        switch (type) {
            case TYPE_GOOGLE:
                tvToolbarTitle.setText(Utils.getResourceString(R.string.mine_bind_google));
                etBindingCode.setHint(Utils.getResourceString(R.string.gu_ge_yan_zheng_ma));
                iBindingPagePresenter.getGoogleBindInfo();
                break;
            case TYPE_EMAIL:
                tvToolbarTitle.setText(Utils.getResourceString(R.string.mine_bind_email));
                etBindingCode.setHint(Utils.getResourceString(R.string.you_xiang_yanzheng_ma));
                break;
            // TYPE_PHONE and TYPE_PHONE_C2C both take this branch and load the country list.
            default:
                tvToolbarTitle.setText(Utils.getResourceString(R.string.mine_bind_phone));
                etBindingCode.setHint(Utils.getResourceString(R.string.duan_xin_yan_zheng_ma));
                iBindingPagePresenter.getPhoneCountry();
                break;
        }
    }

    private boolean isPhone() {
        return type == TYPE_PHONE || type == TYPE_PHONE_C2C;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown has one listener for the whole app: take it back from a screen opened since.
        SecondTask.setListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_binding_country:
                // countryList stays null until the countries have loaded, and taps before that do
                // nothing.
                if (countryList != null) {
                    Intent intent = new Intent(this, SysSetLanguageValuationActivity.class);
                    intent.putExtra("type", SysSetLanguageValuationActivity.TYPE_COUNTRY);
                    intent.putExtra("countrylsit", countryList);
                    startActivityForResult(intent, REQUEST_COUNTRY);
                }
                break;
            case R.id.tv_binding_google_copy:
                if (!TextUtils.isEmpty(secretKey)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(secretKey);
                    ToastUtils.show(Utils.getResourceString(R.string.mine_copied));
                }
                break;
            case R.id.tv_binding_send:
                // Kept at send time, so the captcha callback sends the code to this target even if
                // the field is edited afterwards.
                codeTarget = target();
                if (TextUtils.isEmpty(codeTarget)) {
                    // Phone and e-mail use different message codes for an empty target.
                    ToastUtils.showMessage(isPhone() ? "9002" : "9000");
                    return;
                }
                // With no country loaded the tap is dropped silently, and send stays clickable.
                if (isPhone() && currCountry == null) {
                    return;
                }
                // Cleared first so that a dismiss during this round enables send again.
                gtPassed = false;
                // Send stays disabled until the captcha fails or is closed, or the countdown ends.
                tvBindingSend.setClickable(false);
                // The challenge arrives in getEmailGTCodeSuccess for phone and e-mail alike.
                iBindingPagePresenter.getGTCode();
                gt3GeetestUtils.showLoadingDialog(this, null);
                break;
            case R.id.tv_binding_confirm:
                confirm();
                break;
        }
    }

    /** The phone number or e-mail address typed in. */
    private String target() {
        EditText et = isPhone() ? etBindingPhone : etBindingEmail;
        // A null text counts as empty, and surrounding spaces are dropped.
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    private String countryCode() {
        // For example, an area code of 44 gives "+44". There is no country before the list has
        // loaded.
        return currCountry == null ? "" : "+" + currCountry.getArea_code();
    }

    private void confirm() {
        String code = etBindingCode.getText() == null ? "" : etBindingCode.getText().toString().trim();
        // Google binding needs no phone or address, only the code.
        if (type != TYPE_GOOGLE && TextUtils.isEmpty(target())) {
            ToastUtils.showMessage(isPhone() ? "9002" : "9000");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMessage("9001");
            return;
        }
        // Confirm stays disabled until a fail callback enables it again or success ends the
        // screen.
        tvBindingConfirm.setClickable(false);
        switch (type) {
            case TYPE_GOOGLE:
                // Without a loaded secret there is nothing to bind, so confirm is enabled again at
                // once.
                if (TextUtils.isEmpty(secretKey)) {
                    tvBindingConfirm.setClickable(true);
                    return;
                }
                iBindingPagePresenter.bindGoogle(secretKey, code);
                break;
            case TYPE_EMAIL:
                iBindingPagePresenter.bindEmail(target(), code);
                break;
            default:
                // Confirm reads the fields again. codeTarget is used only for sending the code.
                iBindingPagePresenter.confirmBindPhone(target(), countryCode(), code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps the current country.
        if (requestCode == REQUEST_COUNTRY && resultCode == 200 && data != null) {
            currCountry = (PhoneCountryNumVO.DataBean) data.getSerializableExtra("country");
            showCountry();
        }
    }

    private void showCountry() {
        if (currCountry != null) {
            // For example, "China(+86)".
            tvBindingCountry.setText(currCountry.getName_en() + "(+" + currCountry.getArea_code() + ")");
        }
    }

    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list) {
        // A null list becomes empty, so the picker can still open.
        countryList = list == null ? new ArrayList<>() : list;
        // A country the user already picked is not replaced by a later load.
        if (currCountry == null) {
            // There is no break, so the last entry named "China" wins. With none, the first entry
            // is used. An empty list leaves no country, and send then does nothing.
            for (PhoneCountryNumVO.DataBean bean : countryList) {
                if ("China".equals(bean.getName_en())) {
                    currCountry = bean;
                }
            }
            if (currCountry == null && !countryList.isEmpty()) {
                currCountry = countryList.get(0);
            }
            showCountry();
        }
    }

    @Override
    public void getGoogleBindInfoSuccess(GoogleVO googleVO) {
        // Without data the secret stays unset, and confirm does nothing.
        if (googleVO == null || googleVO.getData() == null) {
            return;
        }
        secretKey = googleVO.getData().getSecret_key();
        tvBindingGoogleKey.setText(secretKey);
        Bitmap qr = qrCode(googleVO.getData().getGoogle_auth_url());
        if (qr != null) {
            ivBindingGoogleQr.setImageBitmap(qr);
        }
    }

    /** The QR code of the text, black on white, or null when it cannot be drawn. */
    private Bitmap qrCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // A 400 x 400 bitmap uses 160 000 ints, one per pixel, in row order (index y * size +
            // x).
            int size = 400;
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.e("TAG", "qr: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void getEmailGTCodeSuccess(JSONObject jsonObject) {
        gt3GeetestUtils.gtSetApi1Json(jsonObject);
        gt3GeetestUtils.getGeetest(this, null, null, null, new GT3GeetestBindListener() {
            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                super.gt3GetDialogResult(status, result);
                // A missing result field throws, and that case closes the dialog and enables send
                // again.
                if (status) {
                    try {
                        JSONObject json = new JSONObject(result);
                        SendCodeDTO sendCodeDTO = new SendCodeDTO();
                        sendCodeDTO.setChallenge(json.getString("geetest_challenge"));
                        sendCodeDTO.setValidate(json.getString("geetest_validate"));
                        sendCodeDTO.setSeccode(json.getString("geetest_seccode"));
                        sendCodeDTO.setStatus(1);
                        // The target captured when send was tapped, not the field's current text.
                        sendCodeDTO.setUsername(codeTarget);
                        if (isPhone()) {
                            sendCodeDTO.setCode_type(GtCodeTypeEnum.BIND_TEL);
                            sendCodeDTO.setCarrier("TEL");
                            sendCodeDTO.setCountry_code(countryCode());
                        } else {
                            sendCodeDTO.setCode_type(GtCodeTypeEnum.BIND_EMAIL);
                            sendCodeDTO.setCarrier("EMAIL");
                        }
                        // Set before the request, so the dialog closing afterwards does not enable
                        // send again.
                        gtPassed = true;
                        iBindingPagePresenter.sendTelCode(sendCodeDTO);
                    } catch (Exception e) {
                        gt3GeetestUtils.gt3TestClose();
                        resetSend();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                    resetSend();
                }
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", String.valueOf(error));
                gt3GeetestUtils.gt3TestClose();
                resetSend();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }
        });
        // Closing the dialog without passing enables send again. With no dialog these listeners
        // are not set, and only the error paths enable send.
        O0000O0o dialog = gt3GeetestUtils.getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(d -> {
                if (!gtPassed) {
                    resetSend();
                }
            });
            dialog.setOnCancelListener(d -> {
                if (!gtPassed) {
                    resetSend();
                }
            });
        }
    }

    /** The send button may be tapped again. */
    private void resetSend() {
        tvBindingSend.setClickable(true);
    }

    @Override
    public void sendTelCodeSuccess() {
        gt3GeetestUtils.gt3TestFinish();
        // Taken back here in case another screen took the countdown since the send.
        SecondTask.setListener(this);
        SecondTask.startTask(3);
    }

    @Override
    public void getGTCodeFail(String message) {
        // A failed challenge closes the loading dialog and enables both buttons again.
        gt3GeetestUtils.gt3Dismiss();
        resetSend();
        tvBindingConfirm.setClickable(true);
        ToastUtils.showMessage(TextUtils.isEmpty(message) ? "0" : message);
    }

    @Override
    public void upDateBindPhoneView(int count) {
        // While count > 0 the button shows the seconds left, for example "(42)s" before its text,
        // and stays disabled. At 0 the send text and the click return.
        if (count > 0) {
            tvBindingSend.setText("(" + count + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
            tvBindingSend.setTextColor(Utils.getResourceColor(this, R.color.bcccccc_4cffffff));
            tvBindingSend.setClickable(false);
        } else {
            tvBindingSend.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
            tvBindingSend.setTextColor(Utils.getResourceColor(this, R.color.f398155));
            tvBindingSend.setClickable(true);
        }
    }

    @Override
    public void confirmBindPhoneSuccess() {
        // The local copy is updated before the C2C step, so the phone stays stored even if that
        // step fails.
        UserDO user = QuabevikApplication.getLoginUser();
        if (user != null) {
            user.setTel(target());
            saveUser(user);
        }
        // C2C binding goes on to save the nickname and fund password from the intent extras. Its
        // result reaches the caller in saveC2cNickAndPwdSuccess.
        if (type == TYPE_PHONE_C2C) {
            iBindingPagePresenter.saveC2cNickAndPwd(getIntent().getStringExtra("username"),
                    getIntent().getStringExtra("password"), countryCode(), target(), "");
        } else {
            ToastUtils.show(Utils.getResourceString(R.string.mine_bind_success));
            finish();
        }
    }

    @Override
    public void confirmBindPhoneFail(String message) {
        tvBindingConfirm.setClickable(true);
        ToastUtils.showMessage(TextUtils.isEmpty(message) ? "0" : message);
    }

    @Override
    public void bindGoogleSuccess() {
        UserDO user = QuabevikApplication.getLoginUser();
        if (user != null) {
            // Marks the stored user as Google-authenticated with 1.
            user.setIs_google_authed(1);
            saveUser(user);
        }
        ToastUtils.show(Utils.getResourceString(R.string.mine_bind_success));
        finish();
    }

    @Override
    public void bindGoogleFail() {
        tvBindingConfirm.setClickable(true);
        ToastUtils.show(Utils.getResourceString(R.string.shi_bai));
    }

    @Override
    public void bindEmailSuccess() {
        UserDO user = QuabevikApplication.getLoginUser();
        if (user != null) {
            // Stores the field's text at success time.
            user.setEmail(target());
            saveUser(user);
        }
        ToastUtils.show(Utils.getResourceString(R.string.mine_bind_success));
        finish();
    }

    /** The stored copy of the logged-in user follows the binding. */
    private void saveUser(UserDO user) {
        try {
            // Storage failures are only logged. The binding stands on the server either way.
            ExUserDao.insertUser(user);
        } catch (Exception e) {
            Log.e("TAG", "store user: " + e.getMessage());
        }
    }

    @Override
    public void failMessage(String message) {
        // Enables confirm but not send. An empty message becomes code "0".
        tvBindingConfirm.setClickable(true);
        ToastUtils.showMessage(TextUtils.isEmpty(message) ? "0" : message);
    }

    @Override
    public void saveC2cNickAndPwdSuccess() {
        // 200 is the result code the C2C info screen reads as completed.
        setResult(200);
        finish();
    }

    /**
     * Only upDateBindPhoneView reacts to the countdown here. These are left empty.
     */
    @Override
    public void upDateView(int count) {
    }

    @Override
    public void upDateActivateView(int count) {
    }

    @Override
    public void upDateForgetPwdView(int count) {
    }
}
