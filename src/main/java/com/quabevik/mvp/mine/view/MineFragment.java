package com.quabevik.mvp.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.UserDO;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.dagger2.DaggerMineComponent;
import com.quabevik.mvp.mine.dagger2.MineModule;
import com.quabevik.mvp.mine.presenter.IMinePresenter;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The Mine tab: the logged-in user (name, UID, identity state) or the login entry, and the entries
 * to the account screens: identity, C2C payment methods (after the profile prompts), C2C notices
 * (with the dot the tab host sets), orders, deposit / withdrawal records, finance records, activity
 * centre, distribution records, fees, WeChat service and settings.
 */
public class MineFragment extends BaseFragment implements IMineView, View.OnClickListener {
    @Inject
    IMinePresenter iMinePresenter;

    private View rootView;
    private TextView tvMineUsername;
    private TextView tvMineUid;
    private TextView tvMineIdentityState;
    private View vMineC2cNoticeDot;

    /** Set by the tab host, possibly before the view exists. */
    private boolean hasC2cNotice;
    /**
     * These hold the latest server answers for the logged-in user. refresh clears them on logout
     * so a later login never sees the previous user's state.
     */
    private IdentifyStatus identifyStatus;
    private C2cUserVO.DataBean c2cUser;
    private List<C2cUserReceivablesTypeVO.DataBean> bindedPayTypes;
    private List<PayTypeVO.DataBean> allPayTypes;

    public MineFragment() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        tvMineUsername = rootView.findViewById(R.id.tv_mine_username);
        tvMineUid = rootView.findViewById(R.id.tv_mine_uid);
        tvMineIdentityState = rootView.findViewById(R.id.tv_mine_identity_state);
        vMineC2cNoticeDot = rootView.findViewById(R.id.v_mine_c2c_notice_dot);
        int[] clickable = {R.id.ll_mine_user, R.id.rl_mine_identity, R.id.rl_mine_pay_set, R.id.rl_mine_c2c_notice,
                R.id.rl_mine_order, R.id.rl_mine_records, R.id.rl_mine_finance, R.id.rl_mine_activity_center,
                R.id.rl_mine_distribute_record, R.id.rl_mine_rate_explain,
                R.id.rl_mine_we_chat, R.id.rl_mine_set_center};
        for (int id : clickable) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // hasC2cNotice may have been set before the view existed, so the dot is applied now.
        setC2cNoticeStatus(hasC2cNotice);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView or while paused. onResume refreshes in those
        // cases, so it is skipped here.
        if (isVisibleToUser && rootView != null && isResumed()) {
            refresh();
        }
    }

    /** Shows the user (or the login entry) and asks for the user's identity and C2C state. */
    private void refresh() {
        // Without a view there are no fields to fill. The next onResume or visible hint refreshes.
        if (rootView == null) {
            return;
        }
        UserDO user = QuabevikApplication.getLoginUser();
        if (user == null) {
            identifyStatus = null;
            c2cUser = null;
            bindedPayTypes = null;
            allPayTypes = null;
            tvMineUsername.setText(Utils.getResourceString(R.string.mine_login_register));
            tvMineUid.setVisibility(View.GONE);
            tvMineIdentityState.setVisibility(View.GONE);
            // Hides the dot but also resets the flag, so the dot shows again only after the tab
            // host sets it anew.
            setC2cNoticeStatus(false);
            return;
        }
        // The name shown is the e-mail if there is one, else the phone, else the username.
        tvMineUsername.setText(!TextUtils.isEmpty(user.getEmail()) ? user.getEmail()
                : !TextUtils.isEmpty(user.getTel()) ? user.getTel() : user.getUsername());
        tvMineUid.setVisibility(View.VISIBLE);
        tvMineUid.setText("UID: " + user.getUid());
        tvMineIdentityState.setVisibility(View.VISIBLE);
        // Shows the cached or level-based state at once; getIdentifyStatusSuccess replaces it when
        // the answer arrives.
        showIdentityState();
        iMinePresenter.getIdentifyStatus();
        iMinePresenter.getUserInfo();
        iMinePresenter.getC2cUserInfo();
        iMinePresenter.getBindedPayType();
        iMinePresenter.getAllPayType();
    }

    private void showIdentityState() {
        UserDO user = QuabevikApplication.getLoginUser();
        if (user == null || tvMineIdentityState == null) {
            return;
        }
        int status = identityStatus();
        // Indexed by review status 0 none, 1 reviewing, 2 passed, 3 refused. Any other value shows
        // "none"; for example status 5 uses index 0.
        int[] texts = {R.string.mine_identity_none, R.string.mine_identity_reviewing, R.string.mine_identity_passed, R.string.mine_identity_refused};
        tvMineIdentityState.setText(Utils.getResourceString(texts[status >= 0 && status < texts.length ? status : 0]));
    }

    /**
     * The identity review state: the server's answer once it came, before that the user level that
     * the server's user info gave (the level itself is only ever set from the server's user info).
     */
    private int identityStatus() {
        if (identifyStatus != null && identifyStatus.getData() != null) {
            return identifyStatus.getData().getStatus();
        }
        UserDO user = QuabevikApplication.getLoginUser();
        // Before the server answers, level 2 or more counts as passed (2) and level 1 counts as
        // none (0). This fallback never yields 1 or 3.
        return user != null && user.getUser_level() > 1 ? 2 : 0;
    }

    @Override
    public void setC2cNoticeStatus(boolean result) {
        hasC2cNotice = result;
        if (vMineC2cNoticeDot != null) {
            // The dot shows only for a logged-in user, even when the flag is true.
            vMineC2cNoticeDot.setVisibility(result && QuabevikApplication.getLoginUser() != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        this.identifyStatus = identifyStatus;
        showIdentityState();
    }

    @Override
    public void getBindedPayTypeSuccess(List<C2cUserReceivablesTypeVO.DataBean> payTypeVOList) {
        bindedPayTypes = payTypeVOList;
    }

    @Override
    public void getAllPayTypeSuccess(List<PayTypeVO.DataBean> payTypeVOList) {
        allPayTypes = payTypeVOList;
    }

    @Override
    public void getC2cUserInfoSuccess(C2cUserVO.DataBean data) {
        c2cUser = data;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These four screens open without a login.
        switch (id) {
            case R.id.rl_mine_activity_center:
                startActivity(new Intent(getContext(), ActivityCenterActivity.class));
                return;
            case R.id.rl_mine_rate_explain:
                startActivity(new Intent(getContext(), RateExplainActivity.class));
                return;
            case R.id.rl_mine_we_chat:
                startActivity(new Intent(getContext(), WeChatActivity.class));
                return;
            case R.id.rl_mine_set_center:
                startActivity(new Intent(getContext(), SetCenterActivity.class));
                return;
        }
        // The rest needs a logged-in user.
        if (QuabevikApplication.getLoginUser() == null) {
            MobclickAgent.onEvent(getContext(), "nologin_push_login_page_action");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        Intent intent;
        switch (id) {
            case R.id.rl_mine_identity:
                openIdentity();
                break;
            case R.id.rl_mine_pay_set:
                if (!checkInfoPerfect()) {
                    intent = new Intent(getContext(), PaySetCenterActivity.class);
                    // The bean lists are copied into new ArrayList<Parcelable> because the extra
                    // needs that type. A list not loaded yet is sent empty.
                    intent.putParcelableArrayListExtra(FiledConstants.OBJECT, new ArrayList<Parcelable>(bindedPayTypes == null ? new ArrayList<>() : bindedPayTypes));
                    intent.putParcelableArrayListExtra("all_pay_type", new ArrayList<Parcelable>(allPayTypes == null ? new ArrayList<>() : allPayTypes));
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_c2c_notice:
                startActivity(new Intent(getContext(), C2cNoticeActivity.class));
                break;
            case R.id.rl_mine_order:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.rl_mine_records:
                intent = new Intent(getContext(), OrderActivity.class);
                intent.putExtra("records", true);
                startActivity(intent);
                break;
            case R.id.rl_mine_finance:
                startActivity(new Intent(getContext(), FinanceActivity.class));
                break;
            case R.id.rl_mine_distribute_record:
                startActivity(new Intent(getContext(), DistributeRecordActivity.class));
                break;
        }
    }

    /**
     * Prompts for the first missing piece of the C2C profile, in the order of the C2C tab: nickname,
     * phone, identity. True when a prompt was shown.
     */
    private boolean checkInfoPerfect() {
        UserDO user = QuabevikApplication.getLoginUser();
        // A C2C user not loaded yet skips the nickname check.
        if (c2cUser != null && TextUtils.isEmpty(c2cUser.getNickname())) {
            // The two-argument prompt also sets the texts of the missing item (the status is only
            // read for the identity).
            iMinePresenter.isInfoPerfect(0, null);
            return true;
        }
        // user is non-null here: onClick returns earlier without a login.
        if (TextUtils.isEmpty(user.getTel())) {
            iMinePresenter.isInfoPerfect(1, null);
            return true;
        }
        // Identity is needed unless the level is 2 or more or the review has passed.
        if (user.getUser_level() < 2 && identityStatus() != 2) {
            // With no server answer yet, asks again and opens nothing this time; the user taps
            // again.
            if (identifyStatus == null || identifyStatus.getData() == null) {
                iMinePresenter.getIdentifyStatus();
                return true;
            }
            iMinePresenter.isInfoPerfect(2, identifyStatus.getData());
            return true;
        }
        return false;
    }

    /** The identity screen that fits the review state. */
    private void openIdentity() {
        int status = identityStatus();
        Intent intent;
        switch (status) {
            case 1:
                intent = new Intent(getContext(), IdentitySuccessActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("hid_go_home", 1);
                break;
            case 2:
                intent = new Intent(getContext(), IdentitySuccessActivity.class);
                intent.putExtra("type", 1);
                break;
            // Status 3 only comes from the server answer (the level fallback gives 0 or 2), so
            // identifyStatus.getData() is non-null here.
            case 3:
                intent = new Intent(getContext(), IdentitySuccessActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra(FiledConstants.CONTENT, QuabevikApplication.isZhLanguage()
                        ? identifyStatus.getData().getReason() : identifyStatus.getData().getEn_reason());
                break;
            // Status 0 or any unknown value leads to starting the identification.
            default:
                MobclickAgent.onEvent(getContext(), "mine_account_vaidation_btn");
                intent = new Intent(getContext(), IdentityAuthenticationSelectActivity.class);
                break;
        }
        startActivity(intent);
    }
}
