package com.quabevik.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quabevik.R;

/**
 * A seek bar from min to max (0 to 100 unless set) with a mark at each of its sections. While the
 * thumb is dragged a bubble above it shows the progress (with the bubble suffix, e.g. "%"). A bar
 * that is not touchable only shows its progress (the C2C order steps); a progress below min shows
 * an empty track.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int min;
    private int max;
    private int sectionCount;
    private int trackColor;
    private int secondTrackColor;
    private boolean touchable;
    private String bubbleSuffix;
    private int progress;
    private boolean dragging;
    private OnProgressChangedListener onProgressChangedListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = ta.getInt(R.styleable.BubbleSeekBar_bsb_min, 0);
        max = ta.getInt(R.styleable.BubbleSeekBar_bsb_max, 100);
        sectionCount = ta.getInt(R.styleable.BubbleSeekBar_bsb_section_count, 4);
        trackColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_track_color, 0xffd4d6d5);
        secondTrackColor = ta.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, 0xff398155);
        touchable = ta.getBoolean(R.styleable.BubbleSeekBar_bsb_touchable, true);
        bubbleSuffix = ta.getString(R.styleable.BubbleSeekBar_bsb_bubble_suffix);
        ta.recycle();
        if (bubbleSuffix == null) {
            bubbleSuffix = "";
        }
        // The thumb starts at min, the left end of the track.
        progress = min;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp leaves room for the bubble, which reaches 34dp above the track, with the track 10dp
        // above the bottom.
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + 8 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - 10 * density;
    }

    private float xOf(int value) {
        // max(1, ...) keeps the division defined when max equals min; e.g. 0..100 over a 200px
        // track puts value 25 at 50px from trackLeft.
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (float) Math.max(1, max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        paint.setStrokeWidth(3 * density);
        paint.setColor(trackColor);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        for (int i = 0; i <= sectionCount; i++) {
            // Marks at equal steps; integer division gives their values, e.g. 0..100 in 4 sections
            // is 0, 25, 50, 75, 100.
            float x = trackLeft() + (trackRight() - trackLeft()) * i / Math.max(1, sectionCount);
            // A mark turns to the second colour once progress reaches its value.
            paint.setColor(min + (max - min) * i / Math.max(1, sectionCount) <= progress ? secondTrackColor : trackColor);
            canvas.drawCircle(x, y, 4 * density, paint);
        }
        // setProgress caps only at max, so progress can be below min; then no filled part, thumb
        // or bubble is drawn.
        if (progress < min) {
            return;
        }
        float x = xOf(progress);
        paint.setColor(secondTrackColor);
        canvas.drawLine(trackLeft(), y, x, y, paint);
        canvas.drawCircle(x, y, 7 * density, paint);
        if (dragging) {
            String text = progress + bubbleSuffix;
            paint.setTextSize(11 * density);
            float w = paint.measureText(text) + 12 * density;
            RectF bubble = new RectF(x - w / 2, y - 34 * density, x + w / 2, y - 14 * density);
            canvas.drawRoundRect(bubble, 10 * density, 10 * density, paint);
            paint.setColor(0xffffffff);
            // The bubble is 12dp wider than the text, so a 6dp inset centres it; the next draw
            // sets the colour again.
            canvas.drawText(text, bubble.left + 6 * density, bubble.bottom - 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of that gesture is not sent to this view.
        if (!touchable || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                // The fraction is clamped to 0..1, so touches past either end give min or max;
                // e.g. a track of 16..216px touched at 116 gives 0.5, which is 50 of 0..100.
                float fraction = (event.getX() - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
                int value = min + Math.round(Math.max(0f, Math.min(1f, fraction)) * (max - min));
                if (value != progress) {
                    progress = value;
                    if (onProgressChangedListener != null) {
                        onProgressChangedListener.onProgressChanged(this, progress, true);
                    }
                }
                // Redrawn even when the value is unchanged, because ACTION_DOWN just set dragging
                // and the bubble must appear.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the thumb without telling the listener as a user change; at most max. */
    public void setProgress(int progress) {
        // Only an upper bound is applied; the listener is told with fromUser false even when the
        // value is the same.
        this.progress = Math.min(progress, max);
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, this.progress, false);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Colour of the part before the thumb, of the thumb and the bubble. */
    public void setSecondTrackColor(int secondTrackColor) {
        this.secondTrackColor = secondTrackColor;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }
}
