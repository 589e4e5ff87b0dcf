package com.quabevik.mvp.hometab.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.base.BaseFragment;
import com.quabevik.common.SDUrl;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.hometab.bean.JumpEvent;
import com.quabevik.mvp.hometab.bean.JumpLastEvent;
import com.quabevik.mvp.hometab.dagger2.DaggerHomeTabComponent;
import com.quabevik.mvp.hometab.dagger2.HomeTabModule;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;
import com.quabevik.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The main screen: the five tabs of the presenter (home, trade, web page, assets, mine) in a pager
 * that only the bottom bar and the jump events turn, the app-update prompt, the fiat rate table
 * and the C2C notice dot on the Mine tab.
 */
public class HomeTabActivity extends BaseActivity implements IHomeTabView {
    /** The request code AssetFragment starts the login screen with (through this activity). */
    private static final int REQUEST_LOGIN = 199;
    /** The trade tab, which JumpEvent opens. */
    private static final int TAB_TRADE = 1;

    /**
     * Not private, because Dagger writes the field directly.
     */
    @Inject
    IHomeTabPresenter iHomeTabPresenter;

    private HomeTabViewPager vpHomeTabPage;
    private View[] tabItems;
    private View vHomeTabMineDot;

    private List<BaseFragment> fragments;
    /** The tab shown now, and the one shown before it (JumpLastEvent goes back there). */
    private int currPosition;
    private int lastPosition;

    /**
     * Kept so onDestroy can cancel a running download.
     */
    private Call downloadCall;
    /** True while a package download runs, so a second tap does not start another. */
    private volatile boolean downloading;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeTabComponent.builder()
                .appComponent(appComponent)
                .homeTabModule(new HomeTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_home_tab);
        vpHomeTabPage = findViewById(R.id.vp_home_tab_page);
        vHomeTabMineDot = findViewById(R.id.v_home_tab_mine_dot);
        tabItems = new View[]{
                findViewById(R.id.rl_home_tab_home),
                findViewById(R.id.rl_home_tab_trade),
                findViewById(R.id.rl_home_tab_discover),
                findViewById(R.id.rl_home_tab_assets),
                findViewById(R.id.rl_home_tab_mine)};
        for (int i = 0; i < tabItems.length; i++) {
            final int position = i;
            tabItems[i].setOnClickListener(v -> selectTab(position));
        }
        QuabevikApplication.setHomeActivity(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The tabs are built first; the version check and rate list run after them.
        iHomeTabPresenter.initFragment();
        iHomeTabPresenter.checkAppVersion();
        iHomeTabPresenter.getExchangeRateList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notice dot needs a signed-in user; it is refreshed each time the tabs come back
        // (after signing in, or after reading the notices).
        if (iHomeTabPresenter != null && QuabevikApplication.getLoginUser() != null) {
            iHomeTabPresenter.getC2cNotice();
        }
    }

    @Override
    public void setPage(List<BaseFragment> fragments) {
        this.fragments = fragments;
        // Every tab stays alive: the tabs register receivers and sockets once, and the pager tells
        // them through setUserVisibleHint when they are shown or hidden.
        vpHomeTabPage.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        vpHomeTabPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A new adapter starts at page 0, so both positions are reset to match it.
        currPosition = 0;
        lastPosition = 0;
        vpHomeTabPage.setCurrentItem(0, false);
        updateTabBar();
    }

    /** Shows the tab at the position and remembers the one shown before. */
    private void selectTab(int position) {
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return;
        }
        // Tapping the tab already shown keeps lastPosition, so JumpLastEvent never returns to the
        // same tab.
        if (position != currPosition) {
            lastPosition = currPosition;
            currPosition = position;
        }
        // false switches without the scroll animation.
        vpHomeTabPage.setCurrentItem(position, false);
        updateTabBar();
    }

    private void updateTabBar() {
        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].setSelected(i == currPosition);
        }
    }

    /** Buy / sell from a market: the trade tab (the pair is already saved as "trad_ticker"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent event) {
        selectTab(TAB_TRADE);
    }

    /** The asset tab without a signed-in user: back to the tab shown before it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpLastEvent(JumpLastEvent event) {
        // When both positions match there is nowhere to go back to.
        if (lastPosition != currPosition) {
            selectTab(lastPosition);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AssetFragment starts the login screen through this activity, so its result arrives here.
        if (requestCode == REQUEST_LOGIN && fragments != null) {
            for (BaseFragment fragment : fragments) {
                if (fragment instanceof AssetFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void updateApp(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // A tap while a download runs does nothing; the flag is cleared on success and on failure.
        if (downloading) {
            return;
        }
        downloading = true;
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        // The file is named after the last path segment of the URL, and "quabevik.apk" is used
        // when there is none; a file of that name is overwritten.
        final File file = new File(SDUrl.apkPath, TextUtils.isEmpty(name) ? "quabevik.apk" : name);
        ToastUtils.show(getString(R.string.host_update_downloading));
        downloadCall = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build());
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cleared so the user can try again.
                downloading = false;
                // A call cancelled in onDestroy ends here too; it shows no message on a closing
                // screen.
                if (!call.isCanceled()) {
                    runOnUiThread(() -> ToastUtils.show(getString(R.string.host_update_failed)));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the thrown IOException.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx answer takes the same failure path as a network error.
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Cleared before installing so a later prompt can download again.
                    downloading = false;
                    runOnUiThread(() -> installApk(file));
                } catch (IOException e) {
                    // Reuses onFailure to clear the flag and show the message; a cancel during the
                    // copy leaves the call cancelled, so no message is shown.
                    onFailure(call, e);
                }
            }
        });
    }

    /** Hands the downloaded package to the system installer. */
    private void installApk(File file) {
        // The download may finish after the activity has started to close.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK runs the installer in its own task, apart from this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(getString(R.string.host_update_failed));
        }
    }

    @Override
    public void isHasC2cNotice(boolean hasNotice) {
        if (vHomeTabMineDot != null) {
            vHomeTabMineDot.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded so destroying before registration does not unregister twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (downloadCall != null) {
            // Cancelling makes OkHttp call onFailure with the call marked cancelled, so no message
            // is shown.
            downloadCall.cancel();
        }
        super.onDestroy();
    }
}
