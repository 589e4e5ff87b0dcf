/*
 * Draws a Switch's on or off label a second time, in a fixed color and at positions of its own.
 * After the platform Switch has drawn itself, onDraw uses reflection to read private Switch
 * fields: the on and off text layouts, the switch's top and bottom, a scratch rectangle, thumb
 * position, text colors and text paint. Only when the thumb rests at either end does it pick a
 * layout and draw it; while the thumb moves nothing extra is drawn. Any reflection failure is
 * printed and leaves the platform drawing as it was.
 */
package com.quabevik.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Switch;

import com.quabevik.R;
import com.quabevik.utils.Utils;

import java.lang.reflect.Field;

public class C2cReleaseSwitch extends Switch {
    public C2cReleaseSwitch(Context context) {
        super(context);
    }

    public C2cReleaseSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public C2cReleaseSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public C2cReleaseSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Direct superclass of the runtime class; for an instance of exactly this class that is
        // Switch, whose private fields are looked up by name.
        Class<?> clazz = this.getClass().getSuperclass();
        Field mOnLayout = null;
        // getDeclaredField throws when no field of that name exists, and the catch then skips the
        // extra label.
        try {
            mOnLayout = clazz.getDeclaredField("mOnLayout");
            Field mOffLayout = clazz.getDeclaredField("mOffLayout");
            Field mSwitchTop = clazz.getDeclaredField("mSwitchTop");
            Field mSwitchBottom = clazz.getDeclaredField("mSwitchBottom");
            Field mTempRect = clazz.getDeclaredField("mTempRect");
            Field mThumbPosition = clazz.getDeclaredField("mThumbPosition");
            Field mTextColors = clazz.getDeclaredField("mTextColors");
            Field mTextPaint = clazz.getDeclaredField("mTextPaint");
            mTextPaint.setAccessible(true);
            mTextColors.setAccessible(true);
            mThumbPosition.setAccessible(true);
            mTempRect.setAccessible(true);
            mSwitchBottom.setAccessible(true);
            mSwitchTop.setAccessible(true);
            mOnLayout.setAccessible(true);
            mOffLayout.setAccessible(true);
            Layout mOn = (Layout) mOnLayout.get(C2cReleaseSwitch.this);
            Layout mOff = (Layout) mOffLayout.get(C2cReleaseSwitch.this);
            int switchTop = (int) mSwitchTop.get(C2cReleaseSwitch.this);
            int switchButton = (int) mSwitchBottom.get(C2cReleaseSwitch.this);
            Rect mTempRectn = (Rect) mTempRect.get(C2cReleaseSwitch.this);
            float mThumbPositionn = (float) mThumbPosition.get(C2cReleaseSwitch.this);
            ColorStateList mTextColorss = (ColorStateList) mTextColors.get(C2cReleaseSwitch.this);
            TextPaint mTextPainttest = (TextPaint) mTextPaint.get(C2cReleaseSwitch.this);
            // Exactly 0 or 1 means the thumb is at rest at one end.
            if (mThumbPositionn == 0 || mThumbPositionn == 1) {
                Drawable trackDrawable = getTrackDrawable();
                if (trackDrawable != null) {
                    // Track padding narrows the vertical span the label is centered in.
                    trackDrawable.getPadding(mTempRectn);
                } else {
                    mTempRectn.setEmpty();
                }
                switchTop += mTempRectn.top;
                switchButton -= mTempRectn.bottom;
                // A thumb past halfway selects mOff, otherwise mOn.
                Layout layout = (double) mThumbPositionn > 0.5 ? mOff : mOn;
                if (layout != null) {
                    int[] drawableState = getDrawableState();
                    if (mTextColorss != null) {
                        // Whenever Switch has text colors, the color comes from
                        // R.color.b333333_b2ffffff, not from mTextColors.
                        mTextPainttest.setColor(Utils.getResourceColor(getContext(), R.color.b333333_b2ffffff));
                    }
                    mTextPainttest.drawableState = drawableState;

                    Drawable drawable = getThumbDrawable();
                    Rect bounds;
                    int thumbWidth;
                    if (drawable != null) {
                        bounds = drawable.getBounds();
                        // Sum of the left and right bounds; without a thumb drawable the view
                        // width is used.
                        thumbWidth = bounds.left + bounds.right;
                    } else {
                        thumbWidth = getWidth();
                    }
                    if ((double) mThumbPositionn > 0.5) {
                        // Integer math: width 200, thumbWidth 100, a 60 x 20 layout, switchTop 0
                        // and switchBottom 40 give x = (200 - 50) / 2 + 20 = 95 and y = 20 - 10 =
                        // 10.
                        canvas.translate((float) ((getWidth() - (thumbWidth / 2)) / 2) +  layout.getWidth() / 3, (float) ((switchTop + switchButton) / 2 ) - layout.getHeight()/2);
                        layout.draw(canvas);
                    } else {
                        // With the thumb at the start, the label begins after thumbWidth plus a
                        // third of the layout width, centered vertically the same way.
                        canvas.translate((float) (thumbWidth) +  layout.getWidth() / 3, (float) ((switchTop + switchButton) / 2) -  layout.getHeight()/2 );
                        layout.draw(canvas);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
