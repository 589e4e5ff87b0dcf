package com.quabevik.mvp.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;

/**
 * Shows the web page named by the "link_url" extra (notices, terms, activity pages).
 */
public class WebActivity extends BaseActivity {
    /**
     * Kept for back handling and teardown. It is null after onDestroy.
     */
    private WebView wvWeb;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_web);
        wvWeb = findViewById(R.id.wv_web);
        ProgressBar pbWebProgress = findViewById(R.id.pb_web_progress);
        TextView tvWebTitle = findViewById(R.id.tv_web_title);
        findViewById(R.id.tv_web_back).setOnClickListener(v -> finish());
        WebPages.setUp(wvWeb, pbWebProgress, tvWebTitle);
        // A missing or empty extra leaves a blank page, and the screen stays open.
        String url = getIntent().getStringExtra("link_url");
        if (!TextUtils.isEmpty(url)) {
            wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, then leaves the screen.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy without initData having run. The view is destroyed
        // before super.onDestroy.
        if (wvWeb != null) {
            wvWeb.destroy();
            wvWeb = null;
        }
        super.onDestroy();
    }
}
