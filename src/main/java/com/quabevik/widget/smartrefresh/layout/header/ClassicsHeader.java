package com.quabevik.widget.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.api.RefreshHeader;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;
import com.quabevik.widget.smartrefresh.layout.internal.ClassicsAbstract;

/**
 * The plain header: a line of text telling what pulling does, with a spinner while refreshing.
 */
public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.srl_header_pulling);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Refreshing shows the spinner; None, pulling and finishing hide it.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(R.string.srl_header_pulling);
                progressView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.srl_header_release);
                // The spinner visibility is left as it was.
                break;
            case Refreshing:
                titleText.setText(R.string.srl_header_refreshing);
                progressView.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                titleText.setText(R.string.srl_header_finish);
                progressView.setVisibility(GONE);
                break;
            // Footer-side states leave the header unchanged.
            default:
                break;
        }
    }
}
