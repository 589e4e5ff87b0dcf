package com.quabevik.widget.button.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain on/off switch of the settings screen: a rounded track (green when on, grey when off) with
 * a white knob at the matching end. A tap only reports a click; the screen decides whether the state
 * changes (the guarded switches of SetCenterActivity flip only after the password check).
 */
public class FSwitchButton extends View {
    private static final int COLOR_ON = Color.parseColor("#50b577");
    private static final int COLOR_OFF = Color.parseColor("#cccccc");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOpened;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable lets View's own touch handling deliver taps to the click listener; the state
        // itself is left to the screen.
        setClickable(true);
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        // No redraw when the state is unchanged.
        if (isOpened != opened) {
            isOpened = opened;
            invalidate();
        }
    }

    /** Same as setOpened; kept under the name the other switches of the app use. */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Preferred size 48 x 26 dp; the drawing scales to whatever size the layout gives.
        int w = resolveSize((int) (48 * density), widthMeasureSpec);
        int h = resolveSize((int) (26 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height makes both ends of the track semicircles.
        float r = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 80% of r (h * 0.1 is 0.2r), e.g. 52px high gives r 26 and knob 20.8,
        // leaving a grey or green rim.
        float knob = r - h * 0.1f;
        // The knob's centre sits r from the end for the current state.
        float cx = isOpened ? w - r : r;
        canvas.drawCircle(cx, r, knob, paint);
    }
}
