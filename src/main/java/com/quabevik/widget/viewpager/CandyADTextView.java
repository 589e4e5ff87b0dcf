package com.quabevik.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.activity.bean.CandyNotcieVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The rolling line of candy notices on the candy screen: one title at a time (zh_title or
 * en_title by the app's language), moving on to the next every interval milliseconds. A tap tells
 * the listener which notice is shown.
 */
public class CandyADTextView extends ViewFlipper {

    public interface OnItemClickListener {
        void onClick(CandyADTextView view, CandyNotcieVO.DataBean item);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CandyNotcieVO.DataBean> items = new ArrayList<>();
    private int interval = 3000;
    private OnItemClickListener listener;

    /**
     * The roll posts itself again only while there are two or more titles. Once started, only
     * removeCallbacks ends the chain.
     */
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                handler.postDelayed(this, interval);
            }
        }
    };

    public CandyADTextView(Context context) {
        super(context);
    }

    public CandyADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new interval takes effect from the next post; a delay already waiting keeps its old
     * length.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Shows the given notices (replacing any shown before) and starts rolling when there are several. */
    public void init(List<CandyNotcieVO.DataBean> data, OnItemClickListener listener) {
        this.listener = listener;
        // The pending roll is removed first. A second init would otherwise start a second chain,
        // and the titles would move twice as often.
        handler.removeCallbacks(roll);
        removeAllViews();
        items.clear();
        if (data != null) {
            // The notices are copied, so later changes to the caller's list do not change what is
            // shown; null shows nothing.
            items.addAll(data);
        }
        for (final CandyNotcieVO.DataBean item : items) {
            TextView tv = new TextView(getContext());
            // The language is read once here, so a language change shows only after another init.
            tv.setText(QuabevikApplication.isZhLanguage() ? item.getZh_title() : item.getEn_title());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(v -> {
                // The listener is read at tap time, not when the view was built.
                if (this.listener != null) {
                    this.listener.onClick(CandyADTextView.this, item);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (items.size() > 1) {
            handler.postDelayed(roll, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This ends the chain, which would otherwise keep running on the main looper after the
        // view is gone. Attaching again does not restart rolling until the next init.
        handler.removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
