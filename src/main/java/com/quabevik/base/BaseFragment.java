package com.quabevik.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;

/**
 * Base for app fragments: injects in onCreate, as BaseActivity does in its onCreate. The fragment
 * is attached by then (presenters may read getContext()), and onCreateView / onActivityCreated
 * come later, so they can use the injected fields.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs only after super.onCreate, so injected fields are still null in a
        // subclass constructor or in onAttach, which run earlier.
        setupActivityComponent(QuabevikApplication.getInstance().getAppComponent());
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);
}
