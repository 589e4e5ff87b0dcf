package com.quabevik.widget.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevik.widget.smartrefresh.layout.util.DensityUtil;

/**
 * What the plain header and footer share: a spinner beside a line of text, centred.
 */
public abstract class ClassicsAbstract extends LinearLayout {

    protected final TextView titleText;
    protected final ProgressBar progressView;

    /**
     * initialText is a string resource id, passed to setText(int); a plain number that is not a
     * resource id fails there.
     */
    protected ClassicsAbstract(Context context, AttributeSet attrs, int initialText) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));

        // The spinner is 20 dp square with 10 dp to its right; at density 2 that is 40 px and 20
        // px.
        int size = DensityUtil.dp2px(20);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        // The spinner starts GONE, so the text alone is centred until a subclass shows it.
        progressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DensityUtil.dp2px(10);
        addView(progressView, progressParams);

        titleText = new TextView(context);
        titleText.setText(initialText);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public View getView() {
        return this;
    }
}
