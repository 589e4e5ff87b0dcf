package com.quabevik.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quabevik.core.AppComponent;
import com.quabevik.core.AppStatusManager;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.splash.view.SplashActivity;
import com.quabevik.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import butterknife.ButterKnife;

import java.util.Locale;

/**
 * Base for app screens: restarts from the splash screen after the process was killed, applies the
 * saved status bar style and language, and hides the soft keyboard on a tap outside the focused
 * EditText.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // App process was killed: restart from the splash screen
            if (getClass() != SplashActivity.class && AppStatusManager.getInstance().getAppStatus() == -1) {
                // Finishes the other tracked activities so the restart begins from a single splash
                // screen instead of stacking onto stale ones.
                QuabevikApplication.activityFinish();
                startActivity(new Intent(this, SplashActivity.class));
                try {
                    // super.onCreate still has to run before finish(), or AppCompatActivity can
                    // throw; a failure here is ignored because this instance is being discarded
                    // anyway.
                    super.onCreate(savedInstanceState);
                } catch (Exception exception) {
                }
                finish();
            } else {
                super.onCreate(savedInstanceState);
                // Injection runs before initData(), so subclasses can use their injected fields in
                // initData().
                setupActivityComponent(QuabevikApplication.getInstance().getAppComponent());
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.init();
                PushAgent.getInstance(this).onAppStart();
                // Status bar style stored under "light_dark": 1 (the default) gives dark status
                // bar icons over a light background, 2 gives the light icons; any other value
                // keeps ImmersionBar's setup as it is.
                int eventPosition = SharedPreferencesUtil.getInteger("light_dark", 1);
                switch (eventPosition) {
                    case 1:
                        View decorView_light = getWindow().getDecorView();
                        decorView_light.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        break;
                    case 2:
                        View decorView_dark = getWindow().getDecorView();
                        decorView_dark.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        break;
                    default:
                        break;
                }
                // Only activities that got through the restart check are registered with the
                // application.
                QuabevikApplication.addActivity(this);
                initData();
            }


        } catch (Exception e) {
            // Any exception during setup closes this screen instead of crashing the app.
            BaseActivity.this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("Demon", "onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Demon", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Demon", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with screenPause() in onPause, so the application sees every visible-to-hidden
        // transition.
        QuabevikApplication.screenStart();
        Log.e("Demon", "onResume");
        MobclickAgent.onResume(this);
        // Records this activity as the one on screen; it is not cleared in onPause.
        QuabevikApplication.setCurrShowActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuabevikApplication.screenPause();
        Log.e("Demon", "onPause");
        MobclickAgent.onPause(this);

    }

    /**
     * 销毁透明导航栏、状态栏的工具类
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // The views that ButterKnife bound are nulled on unbind, so a tick that arrives after the
        // screen is gone finds them null and stops.
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            ButterKnife.bind(this).unbind();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes once at the start of a gesture, not
        // on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    // The touch is consumed when the keyboard was actually hidden, so the tap that
                    // closes the keyboard does not also reach the view under it.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds; null or non-EditText focus gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};

            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];

            int top = leftTop[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            // Bounds are exclusive: a touch exactly on an edge counts as outside and hides the
            // keyboard. Both the touch and the box use window coordinates.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Returns whether the keyboard was hidden; false when the input method service is unavailable.
     */
    public Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //获取系统的输入法服务对象
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//输入法隐藏
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 7.0以上系统包含7.0的切换多语言的逻辑（适配7.0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android7以上配置
            // On API 24 and later, the saved language is applied by wrapping the base context
            // here, before any resources load.
            super.attachBaseContext(updateResources(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Maps the saved "languge_position" to a locale: 0 (the default) Simplified Chinese (China), 1
     * English, 2 Traditional Chinese (Taiwan), 3 Japanese; any other value falls back to Taiwan.
     */
    protected Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = null;
        int eventPosition = SharedPreferencesUtil.getInteger("languge_position", 0);
        switch (eventPosition) {
            case 0:
                locale = Locale.CHINA;
                break;
            case 1:
                locale = Locale.ENGLISH;
                break;
            case 2:
                locale = Locale.TAIWAN;
                break;
            case 3:
                locale = Locale.JAPAN;
                break;
            default:
                locale = Locale.TAIWAN;
                break;
        }
        Log.e("tracer", "hello:" + eventPosition);
        Configuration configuration = resources.getConfiguration();
        // Changes the Configuration instance returned by getResources() directly, and then builds
        // a context from it.
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //设置支持多语言
            // A LocaleList holding only this locale replaces the system list, so resource lookup
            // does not fall back to other system languages.
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        }
        context = context.createConfigurationContext(configuration);
        return context;
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract void initData();
}
