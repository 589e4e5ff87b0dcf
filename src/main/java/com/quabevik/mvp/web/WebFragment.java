package com.quabevik.mvp.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.data.ApiServiceModule;

/**
 * The third tab: the platform's "discover" web page, from the same platform host as the app's
 * other platform calls.
 */
public class WebFragment extends BaseFragment {
    /** The page of this tab, under the platform host. */
    public static final String PAGE_PATH = "page/discover";

    private WebView wvWebFragment;

    public WebFragment() {
    }

    /** The address of the tab's page; the platform host may change after the start. */
    public static String pageUrl() {
        // Built on every call rather than cached, so a changed host is used on the next load.
        // PAGE_PATH has no leading slash, so PLATFORM_URL must end in "/".
        return ApiServiceModule.PLATFORM_URL + PAGE_PATH;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        wvWebFragment = view.findViewById(R.id.wv_web_fragment);
        ProgressBar progress = view.findViewById(R.id.pb_web_fragment_progress);
        TextView title = view.findViewById(R.id.tv_web_fragment_title);
        WebPages.setUp(wvWebFragment, progress, title);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can come before the view exists and load nothing, so this is the
        // first load in that case. Otherwise the page may be loaded twice.
        wvWebFragment.loadUrl(pageUrl());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page is fetched again each time the tab is shown.
        if (isVisibleToUser && wvWebFragment != null) {
            wvWebFragment.loadUrl(pageUrl());
        }
    }

    @Override
    public void onDestroyView() {
        // Set to null with the view so a later setUserVisibleHint never loads into a destroyed
        // WebView.
        if (wvWebFragment != null) {
            wvWebFragment.destroy();
            wvWebFragment = null;
        }
        super.onDestroyView();
    }
}
