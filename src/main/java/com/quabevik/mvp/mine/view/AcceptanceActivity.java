package com.quabevik.mvp.mine.view;

import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.utils.Utils;

/**
 * The certification page the home screen's advertisement opens: a plain page of text.
 */
public class AcceptanceActivity extends BaseActivity {

    /**
     * Left empty: this page has no presenter to inject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData() {
        // The layout is set in initData, so every view lookup must come after this line.
        setContentView(R.layout.activity_acceptance);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(Utils.getResourceString(R.string.mine_acceptance_title));
        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> finish());
    }
}
