package com.quabevik.widget.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.api.RefreshHeader;
import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;
import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;
import com.quabevik.widget.smartrefresh.layout.util.DensityUtil;

/**
 * The plain header: a line of text telling what pulling does, with a spinner while refreshing.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    protected final TextView titleText;
    protected final ProgressBar progressView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));

        int size = DensityUtil.dp2px(20);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtil.dp2px(10);
        addView(progressView, progressParams);

        titleText = new TextView(context);
        titleText.setText(R.string.srl_header_pulling);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(R.string.srl_header_pulling);
                progressView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.srl_header_release);
                break;
            case Refreshing:
                titleText.setText(R.string.srl_header_refreshing);
                progressView.setVisibility(VISIBLE);
                break;
            case RefreshFinish:
                titleText.setText(R.string.srl_header_finish);
                progressView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
