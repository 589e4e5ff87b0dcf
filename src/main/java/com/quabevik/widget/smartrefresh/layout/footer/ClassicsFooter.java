package com.quabevik.widget.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.api.RefreshFooter;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;
import com.quabevik.widget.smartrefresh.layout.internal.ClassicsAbstract;
import com.quabevik.widget.smartrefresh.layout.util.DensityUtil;

/**
 * The plain footer: a line of text telling what pulling up does, with a spinner while loading,
 * or that there is no more data.
 */
public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {

    /**
     * Once true, state changes are ignored, so the nothing note stays until setNoMoreData(false).
     */
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.srl_footer_pulling);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        // The dp value is converted to px and used for both width and height.
        params.width = params.height = DensityUtil.dp2px(dp);
        progressView.setLayoutParams(params);
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Hides the spinner even mid-load and resets the text for either value.
        progressView.setVisibility(GONE);
        titleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Keeps the nothing note from being replaced by pull or load text.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText(R.string.srl_footer_pulling);
                progressView.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                // The spinner visibility is left as it was.
                titleText.setText(R.string.srl_footer_release);
                break;
            case Loading:
                titleText.setText(R.string.srl_footer_loading);
                progressView.setVisibility(VISIBLE);
                break;
            case LoadFinish:
                titleText.setText(R.string.srl_footer_finish);
                progressView.setVisibility(GONE);
                break;
            // Header-side states leave the footer unchanged.
            default:
                break;
        }
    }
}
