package com.quabevik.widget.viewpager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quabevik.R;
import com.quabevik.mvp.home.bean.NoticeVo;

import java.util.List;

/**
 * The home tab's notice line: one notice title at a time, rolling up to the next every interval.
 */
public class ADTextView extends ViewFlipper {
    private int interval = 3000;

    public ADTextView(Context context) {
        super(context);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Milliseconds each title stays. */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    /** Shows the titles; the listener gets each title's TextView with its position (e.g. to set a click). */
    public void init(List<NoticeVo.DataBean> data, OnItemListener listener) {
        // Flipping stops and the old titles go before the rebuild, so each call replaces the
        // earlier list; null data leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.markets_text_main));
            textView.setText(data.get(i).getTitle());
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener is called once per title, right after its view is added; the position
            // is the index in data.
            if (listener != null) {
                listener.onItem(textView, i);
            }
        }
        // The next title slides up from one of its own heights below, while the old one leaves
        // upward by its height. Both moves take 400 ms, inside each interval.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
        setFlipInterval(interval);
        // With a single title there is nothing to flip to, so it stays still.
        if (data.size() > 1) {
            startFlipping();
        }
    }

    public interface OnItemListener {
        void onItem(TextView textView, int position);
    }
}
