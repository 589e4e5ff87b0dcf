package com.quabevik.mvp.user.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.view.SysSetLanguageValuationActivity;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.dagger2.DaggerPhoneRegisterComponent;
import com.quabevik.mvp.user.dagger2.PhoneRegisterModule;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.geetest.sdk.Bind.O0000O0o;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Register by phone: as EmailRegisterFragment, plus the country (dialling code) picked in
 * SysSetLanguageValuationActivity type 2; the default is the entry named "China".
 */
public class PhoneRegisterFragment extends BaseFragment implements IPhoneRegisterView, SecondTask.SecondListener, View.OnClickListener {

    /**
     * Request code for the country picker. Only result 200 with a "country" extra changes the
     * country.
     */
    private static final int SELECT_PHONE = 199;

    TextView tvRegisterPhoneCountry;
    EditText etRegisterPhone;
    EditText etRegisterPhoneCode;
    TextView tvRegisterPhoneSecond;
    EditText etRegisterPhonePwd;
    EditText etRegisterPhoneInviterUid;
    TextView tvRegisterPhoneItem;
    TextView tvRegisterPhone;
    LottieAnimationView animationRegisterPhone;

    @Inject
    IPhoneRegisterPresenter iPhoneRegisterPresenter;

    private GT3GeetestUtilsBind gt3GeetestUtils;
    private boolean isPwdShow = true;
    /** 0 send the code, 1 register: what the captcha result is for. */
    private int status;
    private ArrayList<PhoneCountryNumVO.DataBean> countryList;
    private PhoneCountryNumVO.DataBean currCountry;

    public PhoneRegisterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gt3GeetestUtils = new GT3GeetestUtilsBind(getContext());
        gt3GeetestUtils.getISonto();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_register_phone, container, false);
        tvRegisterPhoneCountry = view.findViewById(R.id.tv_register_phone_country);
        etRegisterPhone = view.findViewById(R.id.et_register_phone);
        etRegisterPhoneCode = view.findViewById(R.id.et_register_phone_code);
        tvRegisterPhoneSecond = view.findViewById(R.id.tv_register_phone_second);
        etRegisterPhonePwd = view.findViewById(R.id.et_register_phone_pwd);
        etRegisterPhoneInviterUid = view.findViewById(R.id.et_register_phone_inviter_uid);
        tvRegisterPhoneItem = view.findViewById(R.id.tv_register_phone_item);
        tvRegisterPhone = view.findViewById(R.id.tv_register_phone);
        animationRegisterPhone = view.findViewById(R.id.animation_register_phone);
        tvRegisterPhoneCountry.setOnClickListener(this);
        tvRegisterPhoneSecond.setOnClickListener(this);
        tvRegisterPhoneItem.setOnClickListener(this);
        tvRegisterPhone.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Utils.setFontSpan(tvRegisterPhoneItem, new String[]{
                        Utils.getResourceString(R.string.zhu_ce_ji_biao_shi_tong_yi),
                        Utils.getResourceString(R.string.quabevik_fu_wu_tiao_kuan)},
                R.color.b999999_e6ffffff, R.color.f398155);
        // SecondTask holds one listener. This page takes it before the send button can be used.
        SecondTask.setListener(this);
        // One watcher serves all three fields, since it only reads them all again.
        ETtextChangeListener watcher = new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isEdTextEmpty();
            }
        };
        etRegisterPhone.addTextChangedListener(watcher);
        etRegisterPhoneCode.addTextChangedListener(watcher);
        etRegisterPhonePwd.addTextChangedListener(watcher);
        // The eye icon on the right of the password shows or hides it.
        etRegisterPhonePwd.setOnTouchListener((v, event) -> {
            Drawable drawable = etRegisterPhonePwd.getCompoundDrawables()[2];
            if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            if (event.getX() > etRegisterPhonePwd.getWidth() - etRegisterPhonePwd.getPaddingRight() - drawable.getIntrinsicWidth()) {
                Drawable line = getResources().getDrawable(R.drawable.shape_login_et_bottom_line_bg);
                line.setBounds(0, 0, line.getMinimumWidth(), line.getMinimumHeight());
                Drawable eye;
                if (isPwdShow) {
                    etRegisterPhonePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPwdShow = false;
                    eye = getResources().getDrawable(R.drawable.login_icon_show);
                } else {
                    etRegisterPhonePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPwdShow = true;
                    eye = getResources().getDrawable(R.drawable.login_icon_hide);
                }
                eye.setBounds(0, 0, eye.getMinimumWidth(), eye.getMinimumHeight());
                etRegisterPhonePwd.setCompoundDrawables(null, null, eye, line);
            }
            return false;
        });
        isEdTextEmpty();
        iPhoneRegisterPresenter.getPhoneCountry();
    }

    /**
     * Unlike login, this also sets clickable, so register cannot be pressed until phone, code and
     * password are filled. The inviter field is optional.
     */
    private void isEdTextEmpty() {
        if (!TextUtils.isEmpty(etRegisterPhone.getText()) &&
                !TextUtils.isEmpty(etRegisterPhoneCode.getText()) &&
                !TextUtils.isEmpty(etRegisterPhonePwd.getText())) {
            tvRegisterPhone.setClickable(true);
            tvRegisterPhone.setBackgroundResource(R.drawable.login_selector);
        } else {
            tvRegisterPhone.setBackgroundColor(Utils.getResourceColor(getContext(), R.color.bd4d6d5_33ffffff));
            tvRegisterPhone.setClickable(false);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneRegisterComponent.builder()
                .appComponent(appComponent)
                .phoneRegisterModule(new PhoneRegisterModule(this))
                .build().inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_phone_country:
                Intent countryIntent = new Intent(getContext(), SysSetLanguageValuationActivity.class);
                // The list is null until the countries have loaded.
                countryIntent.putExtra("countrylsit", countryList);
                countryIntent.putExtra("type", 2);
                startActivityForResult(countryIntent, SELECT_PHONE);
                break;
            case R.id.tv_register_phone_second:
                if (TextUtils.isEmpty(etRegisterPhone.getText())) {
                    failMessage("9002");
                    return;
                }
                // With no country the dialling code cannot be built, so only the generic failure
                // is shown.
                if (currCountry == null) {
                    failMessage(null);
                    return;
                }
                // Tells the captcha result to send a code. A later click overwrites it before that
                // result arrives.
                status = 0;
                iPhoneRegisterPresenter.getGTCode(etRegisterPhone.getText().toString().trim());
                gt3GeetestUtils.showLoadingDialog(getContext(), null);
                break;
            case R.id.tv_register_phone:
                // Disabled before the checks. Every early return goes through failMessage, which
                // gives the button back.
                tvRegisterPhone.setClickable(false);
                if (TextUtils.isEmpty(etRegisterPhoneCode.getText())) {
                    failMessage("9001");
                    return;
                }
                // The check runs on the raw text. Hashing happens only when the request is built.
                if (!Utils.checkPwd(etRegisterPhonePwd.getText().toString())) {
                    failMessage("1101");
                    return;
                }
                if (currCountry == null) {
                    failMessage(null);
                    return;
                }
                status = 1;
                iPhoneRegisterPresenter.getGTCode(etRegisterPhone.getText().toString().trim());
                tvRegisterPhone.setText("");
                animationRegisterPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_register_phone_item:
                Intent intent = new Intent(getContext(), WebActivity.class);
                if (QuabevikApplication.isZhLanguage()) {
                    intent.putExtra("link_url", "https://www.exchange-site.example/privacy.html");
                } else {
                    intent.putExtra("link_url", "https://www.exchange-site.example/privacy-en.html");
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current country as it was.
        if (requestCode == SELECT_PHONE && resultCode == 200 && data != null) {
            currCountry = (PhoneCountryNumVO.DataBean) data.getSerializableExtra("country");
            showCountry();
        }
    }

    private void showCountry() {
        if (currCountry != null && tvRegisterPhoneCountry != null) {
            // For example, name_en "United Kingdom" and area_code "44" give "United Kingdom(+44)".
            tvRegisterPhoneCountry.setText(currCountry.getName_en() + "(+" + currCountry.getArea_code() + ")");
        }
    }

    /**
     * The countdown has one listener; a page shown again takes it back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            SecondTask.setListener(this);
        }
    }

    private void registerPageReset() {
        animationRegisterPhone.setVisibility(View.GONE);
        tvRegisterPhone.setText(Utils.getResourceString(R.string.zhu_ce));
        tvRegisterPhone.setClickable(true);
    }

    @Override
    public void getEmailGTCodeSuccess(JSONObject responseObj) {
        gt3GeetestUtils.gtSetApi1Json(responseObj);
        gt3GeetestUtils.getGeetest(getContext(), null, null, null, new GT3GeetestBindListener() {

            @Override
            public void gt3GetDialogResult(boolean success, String result) {
                super.gt3GetDialogResult(success, result);
                if (success) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The phone is read when the captcha passes, not when it was asked for, so
                        // edits made in between are used.
                        String phone = etRegisterPhone.getText().toString().trim();
                        switch (status) {
                            case 0:
                                SendCodeDTO sendCodeDTO = new SendCodeDTO();
                                sendCodeDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                                sendCodeDTO.setValidate(jsonObject.getString("geetest_validate"));
                                sendCodeDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                                sendCodeDTO.setCode_type(GtCodeTypeEnum.REGISTER);
                                sendCodeDTO.setStatus(1);
                                sendCodeDTO.setUsername(phone);
                                sendCodeDTO.setCarrier("TEL");
                                // currCountry was checked as non-null at the click. The code is
                                // sent with a leading "+".
                                sendCodeDTO.setCountry_code("+" + currCountry.getArea_code());
                                iPhoneRegisterPresenter.sendEmail(sendCodeDTO);
                                break;
                            case 1:
                                UserDTO userDTO = new UserDTO();
                                userDTO.setUsername(phone);
                                userDTO.setPassword(Utils.md5(etRegisterPhonePwd.getText().toString()));
                                // There is one password field, so the confirmation is the same
                                // hash.
                                userDTO.setRe_password(userDTO.getPassword());
                                userDTO.setStatus(1);
                                userDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                                userDTO.setValidate(jsonObject.getString("geetest_validate"));
                                userDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                                userDTO.setPass_code(etRegisterPhoneCode.getText().toString().trim());
                                // The inviter is sent only when something was typed.
                                if (!TextUtils.isEmpty(etRegisterPhoneInviterUid.getText())) {
                                    userDTO.setInvitor_id(etRegisterPhoneInviterUid.getText().toString().trim());
                                }
                                userDTO.setUser_from("Android");
                                userDTO.setRegister_type("TEL");
                                userDTO.setCountry_code("+" + currCountry.getArea_code());
                                iPhoneRegisterPresenter.register(userDTO);
                                break;
                        }
                    } catch (Exception e) {
                        // A missing captcha key throws and ends here.
                        gt3GeetestUtils.gt3TestClose();
                        registerPageReset();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                    registerPageReset();
                }
            }

            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3DialogOnError(String error) {
                Log.e("TAG", error);
                gt3GeetestUtils.gt3TestClose();
                registerPageReset();
            }

            @Override
            public void gt3DialogReady() {
                super.gt3DialogReady();
            }
        });
        gt3GeetestUtils.setDialogTouch(false);
        O0000O0o dialog = gt3GeetestUtils.getDialog();
        if (dialog != null) {
            // Unlike login, every dismissal of the captcha gives the register button back.
            dialog.setOnDismissListener(d -> registerPageReset());
            dialog.setOnCancelListener(d -> registerPageReset());
        }
    }

    @Override
    public void sendEmailSuccess() {
        gt3GeetestUtils.gt3TestFinish();
        SecondTask.startTask(0);
    }

    @Override
    public void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> dataBeans) {
        countryList = dataBeans;
        // The default applies only while nothing is picked, so reloading the list keeps the user's
        // choice. The last entry named "China" wins. With none, the send and register buttons
        // refuse with the generic failure.
        if (currCountry == null) {
            for (PhoneCountryNumVO.DataBean bean : dataBeans) {
                if ("China".equals(bean.getName_en())) {
                    currCountry = bean;
                }
            }
            showCountry();
        }
    }

    @Override
    public void registerSuccess() {
        gt3GeetestUtils.gt3TestFinish();
        ToastUtils.show(Utils.getResourceString(R.string.zhu_ce_cheng_gong));
        // Closes the whole host activity, not only this page.
        getActivity().finish();
    }

    @Override
    public void failMessage(String errorCode) {
        ToastUtils.showMessage(errorCode == null ? Utils.getResourceString(R.string.shi_bai) : errorCode);
        gt3GeetestUtils.gt3Dismiss();
        // May arrive when the view is not there.
        if (tvRegisterPhone != null) {
            registerPageReset();
        }
    }

    @Override
    public void upDateView(int time) {
        if (tvRegisterPhoneSecond != null) {
            // A positive time shows the count and disables resend. 45 gives "(45)s" before the
            // resend text. 0 enables it again.
            if (time > 0) {
                tvRegisterPhoneSecond.setText("(" + time + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
                tvRegisterPhoneSecond.setTextColor(Utils.getResourceColor(getContext(), R.color.bcccccc_4cffffff));
                tvRegisterPhoneSecond.setClickable(false);
            } else {
                tvRegisterPhoneSecond.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvRegisterPhoneSecond.setTextColor(Utils.getResourceColor(getContext(), R.color.f398155));
                tvRegisterPhoneSecond.setClickable(true);
            }
        }
    }

    /**
     * These countdowns come through the same listener interface. This page shows only upDateView.
     */
    @Override
    public void upDateActivateView(int time) {

    }

    @Override
    public void upDateForgetPwdView(int time) {

    }

    @Override
    public void upDateBindPhoneView(int time) {

    }
}
