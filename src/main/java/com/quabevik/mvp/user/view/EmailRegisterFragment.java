/*
 * Drives the email sign-up screen. It enables the register button only while the email, code and
 * password fields hold text, and puts each server request behind a Geetest captcha. Tapping the
 * resend label or the register button stores a mode in status (0 sends the email code, 1
 * registers), then asks the injected presenter for captcha parameters. getEmailGTCodeSuccess opens
 * the captcha, and its result becomes a SendCodeDTO or a UserDTO depending on that mode. Presenter
 * callbacks close or finish the captcha and call registerPageReset to restore the button; a
 * successful send starts the resend countdown, which updates the label through upDateView.
 */
package com.quabevik.mvp.user.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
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
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.listener.ETtextChangeListener;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.dagger2.DaggerEmailRegisterComponent;
import com.quabevik.mvp.user.dagger2.EmailRegisterModule;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.task.SecondTask;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.geetest.sdk.Bind.O0000O0o;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.json.JSONObject;

public class EmailRegisterFragment extends BaseFragment implements View.OnTouchListener, IEmailRegisterView, SecondTask.SecondListener {

    /**
     * Bound by EmailRegisterFragment_ViewBinding when onCreateView calls ButterKnife.bind, and set
     * back to null by its unbind, so these fields are usable only between those two calls.
     */
    EditText etRegisterEmail;
    EditText etRegisterCode;
    TextView tvRegisterSecond;
    EditText etRegisterPwd;
    EditText etRegisterInviterUid;
    TextView tvRegisterItem;
    TextView tvRegister;
    LottieAnimationView animationRegister;
    RelativeLayout rlRegisterParent;

    /**
     * Filled by the Dagger component built in setupActivityComponent; every network step (captcha
     * parameters, sending the code, registering) goes through it.
     */
    @Inject
    IEmailRegisterPresenter iEmailRegisterPresenter;

    /**
     * Created in onCreate, before any view exists, and shared by every captcha step: the loading
     * dialog, the captcha dialog, and the close, finish and dismiss calls made on each outcome.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;
    /**
     * Flipped on each tap of the password field's right icon; onTouch reads it to choose the
     * transformation method and icon for the next state.
     */
    private boolean isPwdShow;
    /**
     * Selects what the next solved captcha leads to: 0 sends the email code, 1 submits the
     * registration. It must be set before getGTCode is called, because gt3GetDialogResult reads it
     * only once the captcha result comes back.
     */
    private Integer status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gt3GeetestUtils = new GT3GeetestUtilsBind(getContext());
        gt3GeetestUtils.getISonto();
        gt3GeetestUtils.setDialogTouch(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_register_email, container, false);
        // Fills the view fields and attaches click handlers that route into onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Utils.setFontSpan(tvRegisterItem, new String[]{
                        Utils.getResourceString(R.string.zhu_ce_ji_biao_shi_tong_yi),
                        Utils.getResourceString(R.string.quabevik_fu_wu_tiao_kuan)},
                R.color.b999999_e6ffffff, R.color.f398155);
        // The password field's touches go to this fragment's onTouch, which toggles whether the
        // text is masked.
        etRegisterPwd.setOnTouchListener(this);
        // Registers this fragment as the SecondTask listener; upDateView is the countdown callback
        // this screen uses.
        SecondTask.setListener(this);
        etRegisterEmail.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every edit in any of the three required fields rechecks whether the register
                // button may be enabled.
                isEdTextEmpty();
                //设置清除图标
                Drawable drawable2 = getResources().getDrawable(R.drawable.shape_login_et_bottom_line_bg);
                // setCompoundDrawables draws each drawable at its current bounds, so the bounds
                // are set to the minimum size first; with empty bounds the drawable would not
                // show.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                // The underline drawable is always kept as the bottom drawable. The right-hand
                // clear icon appears only while the email field has text, and the email touch
                // listener checks for that icon.
                if (TextUtils.isEmpty(etRegisterEmail.getText())) {
                    etRegisterEmail.setCompoundDrawables(null, null, null, drawable2);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.my_icon_ycx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    etRegisterEmail.setCompoundDrawables(null, null, drawable, drawable2);
                }
            }
        });
        etRegisterCode.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isEdTextEmpty();
            }
        });

        etRegisterPwd.addTextChangedListener(new ETtextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isEdTextEmpty();
            }
        });

        //设置点击事件
        etRegisterEmail.setOnTouchListener((v, event) -> {
            // Index 2 is the right-hand drawable, which is the clear icon added by the email text
            // watcher; when it is absent, the touch is ignored.
            Drawable drawable = etRegisterEmail.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return false;
            //如果不是抬起事件，不再处理
            if (event.getAction() != MotionEvent.ACTION_UP)
                return false;
            // A tap hits the icon when it lands in the icon-wide strip just inside the right
            // padding. For example, width 600, right padding 24 and a 48-pixel icon give x > 528.
            if (event.getX() > etRegisterEmail.getWidth() - etRegisterEmail.getPaddingRight() - drawable.getIntrinsicWidth()) {
                etRegisterEmail.setText("");
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual (focus and cursor).
            return false;
        });

        // While the inviter field has focus, a global-layout listener keeps the layout scrolled so
        // the field stays inside the visible window area; losing focus removes that listener.
        etRegisterInviterUid.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                autoScrollView(rlRegisterParent);
            } else {
                clearAutoScrollView(rlRegisterParent);
            }
        });

    }


    private void autoScrollView(RelativeLayout rlRegisterParent) {
        rlRegisterParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    private void clearAutoScrollView(View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Running scroll offset applied to rlRegisterParent. It changes on each layout pass while a
     * large part of the root is hidden, and drops back to 0 otherwise.
     */
    private int scrollToPosition = 0;

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rootRect = new Rect();
            rlRegisterParent.getWindowVisibleDisplayFrame(rootRect);
            // Height of the root view that lies below the visible window frame.
            int rootInvisibleHeight = rlRegisterParent.getRootView().getHeight() - rootRect.bottom;
            Log.e("demon", "rootInvisibleHeight:" + rootInvisibleHeight);
            // When more than 250 px is hidden, the offset moves by how far the inviter field's
            // bottom sits past the visible bottom. For example, with the frame bottom at 1200, the
            // field top at 1150 and height 100, scrollHeight is 50 and the offset rises by 50. A
            // field already in view gives a negative value, which lowers the offset.
            if (rootInvisibleHeight > 250) {
                int[] location = new int[2];
                etRegisterInviterUid.getLocationInWindow(location);
                int scrollHeight = (location[1] + etRegisterInviterUid.getHeight()) - rootRect.bottom;
                scrollToPosition += scrollHeight;
            } else {
                scrollToPosition = 0;
            }
            rlRegisterParent.scrollTo(0, scrollToPosition);

        }
    };

    /**
     * Enables the register button, with its selector background, only when email, code and
     * password all hold text; the inviter id is optional and not checked. Otherwise the button
     * gets a flat disabled colour and ignores clicks.
     */
    private void isEdTextEmpty() {
        if (!TextUtils.isEmpty(etRegisterEmail.getText()) &&
                !TextUtils.isEmpty(etRegisterCode.getText()) &&
                !TextUtils.isEmpty(etRegisterPwd.getText())) {
            tvRegister.setClickable(true);
            tvRegister.setBackgroundResource(R.drawable.login_selector);
        } else {
            tvRegister.setBackgroundColor(Utils.getResourceColor(getContext(), R.color.bd4d6d5_33ffffff));
            tvRegister.setClickable(false);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module created with this
        // fragment, then injects iEmailRegisterPresenter.
        DaggerEmailRegisterComponent.builder()
                .appComponent(appComponent)
                .emailRegisterModule(new EmailRegisterModule(this))
                .build().inject(this);
    }


    /**
     * Shared click handler for the register button, the terms line and the resend label.
     * EmailRegisterFragment_ViewBinding wires it up, and the cases are told apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Disabled at once so repeated taps cannot start a second request. The early
                // checks below re-enable it through registerFail, which calls registerPageReset;
                // the fixed strings passed there become the toast text.
                tvRegister.setClickable(false);
                if (TextUtils.isEmpty(etRegisterCode.getText())) {
                    registerFail("9001");
                    return;
                }
                if (!Utils.checkPwd(etRegisterPwd.getText().toString())) {
                    registerFail("1101");
                    return;
                }
                //验证图形验证码
                status = 1;
                // With status at 1, the captcha parameters requested for this email lead to
                // registration once the captcha is solved. The label is blanked and the loading
                // animation shown until registerPageReset restores them.
                iEmailRegisterPresenter.getGTCode(etRegisterEmail.getText().toString());
                tvRegister.setText("");
                animationRegister.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getContext(), "register_view_rigister_btn");

                break;
            case R.id.tv_register_item:
                //跳转至exnow服务条款
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The terms page link depends on whether the app language is Chinese.
                if (QuabevikApplication.isZhLanguage()) {
                    intent.putExtra("link_url", "https://www.exchange-site.example/privacy.html");
                } else {
                    intent.putExtra("link_url", "https://www.exchange-site.example/privacy-en.html");
                }
                startActivity(intent);
                MobclickAgent.onEvent(getContext(), "register_show_quabevik_privacy_policy");
                break;
            case R.id.tv_register_second:
                //发送验证码
                if (!TextUtils.isEmpty(etRegisterEmail.getText())) {
                    // Mode 0 means the solved captcha will send the email code, and Geetest's
                    // loading dialog covers the wait for the captcha parameters. An empty email
                    // only shows a fixed error string through registerFail.
                    status = 0;
                    iEmailRegisterPresenter.getGTCode(etRegisterEmail.getText().toString());
                    gt3GeetestUtils.showLoadingDialog(getContext(), null);
                    MobclickAgent.onEvent(getContext(), "register_send_code_btn");
                } else {
                    registerFail("9000");
                }

                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Uses the same right-icon hit test as the email clear icon, but here it toggles password
        // visibility; the touch still returns false, so the field handles it as usual.
        Drawable drawable = etRegisterPwd.getCompoundDrawables()[2];
        //如果右边没有图片，不再处理
        if (drawable == null)
            return false;
        //如果不是抬起事件，不再处理
        if (motionEvent.getAction() != MotionEvent.ACTION_UP)
            return false;
        if (motionEvent.getX() > etRegisterPwd.getWidth() - etRegisterPwd.getPaddingRight() - drawable.getIntrinsicWidth()) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.shape_login_et_bottom_line_bg);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            MobclickAgent.onEvent(getContext(), "register_password_show_or_not_wyw_btn");
            // When isPwdShow is true, the text is shown plainly with
            // HideReturnsTransformationMethod and the login_icon_show icon, and the flag is
            // cleared. Otherwise the text is masked with login_icon_hide and the flag is set.
            // Either way the underline stays as the bottom drawable.
            if (isPwdShow) {
                etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isPwdShow = false;
                Drawable drawable1 = getResources().getDrawable(R.drawable.login_icon_show);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                etRegisterPwd.setCompoundDrawables(null, null, drawable1, drawable2);
            } else {
                etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isPwdShow = true;
                Drawable drawable1 = getResources().getDrawable(R.drawable.login_icon_hide);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                etRegisterPwd.setCompoundDrawables(null, null, drawable1, drawable2);
            }
        }
        return false;
    }

    /**
     * Returns the register button to its idle state: animation hidden, label restored, clickable
     * again. It is called from the captcha failure, error, dismiss and cancel paths, from
     * registerFail and from getGTCodeFail.
     */
    private void registerPageReset() {
        animationRegister.setVisibility(View.GONE);
        tvRegister.setText(Utils.getResourceString(R.string.zhu_ce));
        tvRegister.setClickable(true);
    }

    @Override
    public void getEmailGTCodeSuccess(JSONObject responseObj) {
        // Hands the presenter's captcha set-up parameters to the Geetest utility before opening
        // the captcha, whose result handler branches on status.
        gt3GeetestUtils.gtSetApi1Json(responseObj);
        gt3GeetestUtils.getGeetest(getContext(), null, null, null, new GT3GeetestBindListener() {

            @Override
            public void gt3GetDialogResult(boolean status1, String result) {
                super.gt3GetDialogResult(status1, result);
                // status1 reports whether the captcha was passed. result is a JSON string whose
                // geetest_challenge, geetest_validate and geetest_seccode values go into either
                // request. A failed captcha, or any exception while building or sending the
                // request, closes the captcha and resets the button.
                if (status1) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        switch (status) {
                            case 0:
                                //发送邮件验证码
                                SendCodeDTO sendCodeDTO = new SendCodeDTO();
                                // Send-code request for email registration, addressed to the email
                                // entered in the field.
                                sendCodeDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                                sendCodeDTO.setValidate(jsonObject.getString("geetest_validate"));
                                sendCodeDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                                sendCodeDTO.setCode_type(GtCodeTypeEnum.REGISTER);
                                sendCodeDTO.setStatus(1);
                                sendCodeDTO.setUsername(etRegisterEmail.getText().toString());
                                sendCodeDTO.setCarrier("EMAIL");
                                iEmailRegisterPresenter.sendEmail(sendCodeDTO);
                                break;
                            case 1:
                                //注册
                                UserDTO userDTO = new UserDTO();
                                // The password is hashed with Utils.md5, and the same hash is sent
                                // as the repeated password; the inviter id is added only when one
                                // was entered.
                                userDTO.setUsername(etRegisterEmail.getText().toString());
                                userDTO.setPassword(Utils.md5(etRegisterPwd.getText().toString()));
                                userDTO.setRe_password(userDTO.getPassword());
                                userDTO.setStatus(1);
                                userDTO.setChallenge(jsonObject.getString("geetest_challenge"));
                                userDTO.setValidate(jsonObject.getString("geetest_validate"));
                                userDTO.setSeccode(jsonObject.getString("geetest_seccode"));
                                userDTO.setPass_code(etRegisterCode.getText().toString());
                                if (!TextUtils.isEmpty(etRegisterInviterUid.getText())) {
                                    userDTO.setInvitor_id(etRegisterInviterUid.getText().toString());
                                }
                                userDTO.setUser_from("Android");
                                userDTO.setRegister_type("EMAIL");
                                iEmailRegisterPresenter.register(userDTO);
                                break;
                        }
                    } catch (Exception e) {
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
        // Dismissing or cancelling the captcha dialog also calls registerPageReset, so backing out
        // of the captcha leaves the register button usable again.
        O0000O0o dialog = gt3GeetestUtils.getDialog();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                registerPageReset();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                registerPageReset();
            }
        });

    }


    @Override
    public void sendEmailSuccess() {
        // Marks the captcha finished, then starts the resend countdown.
        gt3GeetestUtils.gt3TestFinish();
        //邮件发送成功
        SecondTask.startTask(0);

    }

    @Override
    public void sendEmailError(Throwable throwable) {
        // Only closes the captcha; the register button is not reset here.
        gt3GeetestUtils.gt3TestClose();
    }

    @Override
    public void registerSuccess() {
        ToastUtils.show(Utils.getResourceString(R.string.zhu_ce_cheng_gong));
        getActivity().finish();
        MobclickAgent.onEvent(getContext(), "nologin_push_login_page_action");
    }

    @Override
    public void registerFail(String errorCode) {
        // A null code falls back to the generic failure string; otherwise the code text itself is
        // shown.
        ToastUtils.showMessage(errorCode == null ? Utils.getResourceString(R.string.shi_bai) : errorCode);
        gt3GeetestUtils.gt3Dismiss();
        registerPageReset();
    }

    /**
     * 验证图形验证码 失败后
     */
    @Override
    public void getGTCodeFail() {
        gt3GeetestUtils.gt3TestClose();
        registerPageReset();
    }

    @Override
    public void upDateView(int time) {
        // tvRegisterSecond is null before binding and after unbind, so updates at those times are
        // skipped. While time > 0 the label reads, for example, "(42)s" followed by the resend
        // text, in a muted colour and not clickable; at 0 or below it shows the send-code text
        // again and accepts taps.
        if (tvRegisterSecond != null) {
            if (time > 0) {
                tvRegisterSecond.setText("(" + time + ")s" + Utils.getResourceString(R.string.chong_xin_fa_song));
                tvRegisterSecond.setTextColor(Utils.getResourceColor(getContext(), R.color.bcccccc_4cffffff));
                tvRegisterSecond.setClickable(false);
            } else {
                tvRegisterSecond.setText(Utils.getResourceString(R.string.fa_song_yan_zheng_ma));
                tvRegisterSecond.setTextColor(Utils.getResourceColor(getContext(), R.color.f398155));
                tvRegisterSecond.setClickable(true);
            }
        }
    }

    /**
     * The remaining update callbacks overridden here do nothing on this screen.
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
