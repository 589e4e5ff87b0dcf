package com.quabevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A to Z) at the edge of a list: touching or sliding over it selects the
 * letter under the finger, which is drawn enlarged and reported to the listener once per change.
 */
public class WaveSideBar extends View {

    /**
     * Positions 0..25 index every per-letter calculation, so the row height and clamping follow
     * this array's length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private int textColor = Color.parseColor("#999999");
    private int selectedColor = Color.parseColor("#398155");
    /**
     * -1 means no letter is highlighted; a lift or cancel of the finger resets it.
     */
    private int selected = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (textSize * 2 + getPaddingLeft() + getPaddingRight());
        int width = resolveSize(wanted, widthMeasureSpec);
        // Preferred height gives each letter 1.6 text sizes, e.g. 11sp at 2x is 22px text, 35.2px
        // rows, 915px for 26 letters plus padding.
        int height = resolveSize((int) (textSize * 1.6f * LETTERS.length + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean isSelected = i == selected;
            paint.setColor(isSelected ? selectedColor : textColor);
            paint.setTextSize(isSelected ? textSize * 1.5f : textSize);
            paint.setFakeBoldText(isSelected);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Moves the baseline so the glyph box is centred on centerY; ascent is negative, so
            // the half-sum shifts the baseline down.
            canvas.drawText(LETTERS[i], x, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // A zero or negative row height (before layout, or padding taller than the view)
                // would break the division; the touch is still consumed.
                if (itemHeight <= 0) {
                    return true;
                }
                // The int cast truncates towards zero and the clamp keeps 0..25, so a finger above
                // the bar gives A and one below gives Z.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener hears a letter only when it changes, not on every move over the
                // same row.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the highlight is cleared; the listener is not told of the lift.
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
