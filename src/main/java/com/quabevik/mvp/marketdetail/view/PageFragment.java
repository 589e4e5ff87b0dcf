/*
 * Shows the fragment_page layout as this fragment's view, inflating it against the host container
 * without attaching it there.
 */
package com.quabevik.mvp.marketdetail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;

public class PageFragment extends BaseFragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_page, container, false);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
