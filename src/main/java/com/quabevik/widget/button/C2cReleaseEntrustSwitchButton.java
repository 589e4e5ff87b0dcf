/*
 * Draws a two-sided sliding selector: a rounded background, a rounded bar that rests on the left
 * half when closed and on the right half when open, a white label on the bar and a gray label on
 * the free half. onSizeChanged derives the geometry from the view size. onDraw paints from that
 * geometry and from the shared fields isOpen, marLeft and delX. onTouchEvent turns taps and drags
 * into state changes. isOpened is the state reported to switchListener and saved across
 * recreation, isOpen picks the drawn side, marLeft is the bar's rest offset and delX the live drag
 * offset.
 */
package com.quabevik.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.quabevik.R;
import com.quabevik.utils.Utils;

/**
 * 自定义的开放的开关按钮，带动画效果
 */
public class C2cReleaseEntrustSwitchButton extends View {

    //默认主题色
    private final int DEFAULT_COLOR_PRIMARY = 0xffc8ccc9;
    /**
     * Same value as the light default; the constructor treats a pair still equal to both defaults
     * as unset and then looks at the theme.
     */
    private final int DEFAULT_COLOR_PRIMARY_DARK = 0xffc8ccc9;
    /**
     * 总体的大小比例 68% 比例
     */
    private final float RATIO_ASPECT = 0.68f;
    /**
     * 动画时间
     */
    private final float ANIMATION_SPEED = 0.1f;
    /**
     * 加速度
     */
    private final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);
    /**
     * Shared by every draw call; onDraw sets style and color before each shape and resets the
     * paint at the end of the frame, so no setting carries over to the next frame.
     */
    private final Paint paint = new Paint();
    /**
     * SView控件大小
     */
    private final Path sPath = new Path();
    /**
     * BView
     */
    private final Path bPath = new Path();
    /**
     * Reused for the inner circle's bounds; onSizeChanged fills it, and calcBPath rewrites its
     * left and right each time it builds bPath.
     */
    private final RectF bRectF = new RectF();
    /**
     * 动画执行的开始值和结束值
     */
    private float sAnim;
    /**
     * Counts down from 1 to 0 by ANIMATION_SPEED per frame in onDraw; toggleSwitch, refreshState
     * and a finger lift set it to 1, and onDraw keeps invalidating until it reaches 0, about ten
     * frames per restart.
     */
    private float bAnim;
    /**
     * 是否初始化完成
     */
    private boolean isCanVisibleDrawing = false;
    /**
     * 背后阴影画板
     */
    private RadialGradient shadowGradient;
    /**
     * 是否打开或者关闭开关
     */
    private boolean isOpen = false;
    /**
     * Taken from the styled attributes, or from the theme when both colors are left at the
     * defaults; setColor overwrites both.
     */
    private int colorPrimary;
    private int colorPrimaryDark;
    /**
     * False between ACTION_DOWN and ACTION_UP; while true, onDraw forces delX to 0 so the bar
     * rests at marLeft.
     */
    private boolean isUp = true;
    /**
     * 阴影
     */
    private boolean hasShadow;
    /**
     * 是否开启
     */
    private boolean isOpened;
    /**
     * 文字大小
     */
    private final float textSize;

    /**
     * Set in onSizeChanged and 0 before the first layout, so setOpened(true) called earlier stores
     * marLeft as (0 - 5) / 2 = -2 until onSizeChanged recomputes it from isOpen.
     */
    private int mHeight;
    private int mWidth;

    /**
     * 最外层是一个椭圆，计算宽高的参照
     */
    private float sLeft;
    private float sRight;
    private float sWidth;
    private float sTop;
    private float sBottom;
    private float sHeight;
    /**
     * 中心圆的中心点
     */
    private float sCenterX;
    private float sCenterY;
    /**
     * 总体缩小比例
     */
    private float sScale;

    /**
     * Told the new isOpened on a tap, on a drag past the flip distance and when refreshState
     * changes the state; setOpened and a drag that snaps back do not call it.
     */
    private SwitchListener switchListener;
    /**
     * 阴影预留的高度
     */
    private float shadowReservedHeight;

    /**
     * 滑动的距离
     */
    private float marLeft = 0;
    /**
     * 中间圆的位置信息 最大值， 最小值，当前值, 圆移动的最小距离
     */
    private float bLeft;
    private float bRight;
    private float bTop;
    private float bBottom;
    private float bWidth;

    /**
     * 95% of half the inner circle's width; the remaining 5% on each side becomes bStrokeWidth.
     */
    private float bRadius;
    private float bOffset;

    /**
     * Left edges of the inner circle at the on and off ends and at those ends moved inward by
     * bOffset; for a 200 x 100 view with no padding they are 92, 84.21, 26 and 33.79.
     */
    private float bOnLeftX;
    private float bOn2LeftX;
    private float bOffLeftX;
    private float bOff2LeftX;

    /**
     * 中间圆圈的大小
     */
    private float bStrokeWidth;

    /**
     * Box inside the padding that keeps height at RATIO_ASPECT of width, centered along the longer
     * side; all s and b geometry is measured from it.
     */
    private int actuallyDrawingAreaLeft;
    private int actuallyDrawingAreaTop;
    private int actuallyDrawingAreaRight;
    private int actuallyDrawingAreaBottom;
    /**
     * Codes accepted by refreshState; only STATE_SWITCH_ON and STATE_SWITCH_OFF can change the
     * state, the two middle codes only restart the redraw.
     */
    private final static int STATE_SWITCH_OFF = 0x0001;
    private final static int STATE_SWITCH_OFF2 = 0x0002;
    private final static int STATE_SWITCH_ON2 = 0x0003;
    private final static int STATE_SWITCH_ON = 0x0004;
    /**
     * Kept here because onTouchEvent never calls the base handler, so the platform does not fire
     * the click itself; onTouchEvent calls this on every finger lift.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Reads the SwitchView attributes, defaulting to shadow on, closed, and a text size of 30 px.
     */
    public C2cReleaseEntrustSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);

        /**
         * 获取XMl配置文件的相应索引标签
         */
        colorPrimary = ta.getColor(R.styleable.SwitchView_colorPrimary, DEFAULT_COLOR_PRIMARY);
        colorPrimaryDark = ta.getColor(R.styleable.SwitchView_colorPrimaryDark, DEFAULT_COLOR_PRIMARY_DARK);
        hasShadow = ta.getBoolean(R.styleable.SwitchView_isShowShadow, true);
        isOpened = ta.getBoolean(R.styleable.SwitchView_isOpened, false);
        textSize = ta.getDimension(R.styleable.SwitchView_textSize, 30);
        // The TypedArray has to be recycled once its values are read.
        ta.recycle();

        //主体颜色为默认值，则获取主题中取主色调，更换颜色
        if (colorPrimary == DEFAULT_COLOR_PRIMARY && colorPrimaryDark == DEFAULT_COLOR_PRIMARY_DARK) {

            // Also reached when the XML sets exactly the default colors, since that cannot be told
            // apart from no value; any failure while reading the theme is printed and the defaults
            // stay.
            try {
                // android.R.attr.colorPrimary and colorPrimaryDark exist from API 21, so older
                // versions keep the defaults.
                if (Build.VERSION.SDK_INT >= 21) {

                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);

                    // Only a positive int in data replaces the color; any other result keeps the
                    // default.
                    if (typedValue.data > 0) {
                        colorPrimary = typedValue.data;
                    }


                    typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);

                    if (typedValue.data > 0) {
                        colorPrimaryDark = typedValue.data;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code-only construction; with null attrs every styled value falls back to its default.
     */
    public C2cReleaseEntrustSwitchButton(Context context) {
        this(context, null);
    }

    /**
     * onDraw reads colorPrimaryDark only while isOpen is true.
     */
    public void setColor(int colorPrimary,
                         int colorPrimaryDark) {
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        invalidate();
    }

    /**
     * 显示阴影
     */
    public void setShadow(boolean b) {
        hasShadow = b;
        invalidate();
    }

    /**
     * Returns the reported state, set by touches, setOpened, refreshState or the isOpened
     * attribute.
     */
    public boolean isOpened() {
        return isOpened;
    }

    /**
     * 开启或者关闭
     */
    public void setOpened(boolean open) {
        // Sets both the drawn state (isOpen) and the kept state (isOpened), and the bar's side,
        // without calling switchListener. postInvalidate lets this be called off the UI thread.
        isOpen = open;
        isOpened = open;
        // Integer division: a 200 px wide view gives (200 - 5) / 2 = 97, the bar's open offset.
        marLeft = open ? (mWidth - 5) / 2 : 0;
        postInvalidate();
    }

    /**
     * 打开或者关闭
     */
    public void toggleSwitch(boolean open) {

        // Unlike setOpened, the change goes through refreshState, which notifies switchListener
        // when the state really changes.
        int state = open ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        bAnim = 1;
        refreshState(state);

    }

    /**
     * switchListener hears only a real change of isOpened. A repeated state, or
     * STATE_SWITCH_OFF2/ON2, just clears the drag, restarts bAnim and redraws. A real change also
     * moves isOpen and marLeft to match.
     */
    public void refreshState(int refreshState) {
        if (!isOpened && refreshState == STATE_SWITCH_ON) {
            isOpened = true;
            isOpen = true;
            marLeft = (mWidth - 5) / 2;
            if (switchListener != null)
                switchListener.switchState(isOpened);
        } else if (isOpened && refreshState == STATE_SWITCH_OFF) {
            isOpened = false;
            isOpen = false;
            marLeft = 0;
            if (switchListener != null)
                switchListener.switchState(isOpened);
        }
        // Drops any drag in progress so the bar is drawn at its new rest offset marLeft.
        delX = 0;
        x = 0;
        bAnim = 1;
        postInvalidate();
    }


    /**
     * EXACTLY sizes are used as given; otherwise width defaults to 56 dp plus horizontal padding
     * and height to RATIO_ASPECT of the chosen width plus vertical padding, each capped under
     * AT_MOST.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 设定支持的模式一个32位的数字
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode != View.MeasureSpec.EXACTLY) {
            // 没有匹配父容器，就可以为自己的任意宽
            float density = getResources().getDisplayMetrics().density;

            // dp to px with rounding: at density 2, 56 * 2 + 0.5 = 112.5 becomes 112.
            int defaultWidth = (int) (density * 56 + 0.5f);

            defaultWidth += getPaddingLeft() + getPaddingRight();

            // App 可以设置像宽的属性设置看最大固定宽度
            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(defaultWidth, widthSize);
            } else {
                widthSize = defaultWidth;
            }

        }

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != View.MeasureSpec.EXACTLY) {

            // widthSize already includes horizontal padding: for width 112, (int) (0.68 * 112) =
            // 76 before vertical padding is added.
            int defaultHeight = (int) (RATIO_ASPECT * widthSize);

            defaultHeight += getPaddingTop() + getPaddingBottom();
            if (heightMode == View.MeasureSpec.AT_MOST) {
                heightSize = Math.min(defaultHeight, heightSize);
            } else {
                heightSize = defaultHeight;
            }
        }

        setMeasuredDimension(widthSize, heightSize);

    }

    /**
     * Rebuilds all geometry from the new size; drawing stays off while the padding leaves no room.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 当整个View 确认下来的时候才开始赋值图形大小
        mWidth = w;
        mHeight = h;

        // Width and height must both exceed their padding; otherwise isCanVisibleDrawing is false
        // and onDraw draws nothing.
        boolean canDraw = mWidth > (getPaddingLeft() + getPaddingRight()) && mHeight > (getPaddingTop() + getPaddingBottom());

        isCanVisibleDrawing = canDraw;

        if (canDraw) {

            int wViewDimen = mWidth - getPaddingLeft() - getPaddingRight();
            int hViewDimen = mHeight - getPaddingTop() - getPaddingBottom();
            // w/h w是动态，h是固定的，基准点设定为h
            if (wViewDimen * RATIO_ASPECT < hViewDimen) {
                // 自定义view可以控制的可视化区域上下左右位置坐标，比 view本身的 getWidth() 可视区域小，所以需要重新调整，真正的width

                // 整体宽度小的时候，即以宽度为基准点
                actuallyDrawingAreaLeft = getPaddingLeft();
                actuallyDrawingAreaRight = mWidth - getPaddingRight();

                // The cast applies before the halving, so the free height is truncated and then
                // split evenly above and below.
                actuallyDrawingAreaTop = getPaddingTop() + (int) (hViewDimen - RATIO_ASPECT * wViewDimen) / 2;
                actuallyDrawingAreaBottom = getHeight() - getPaddingBottom() - (int) (hViewDimen - RATIO_ASPECT * wViewDimen) / 2;

            } else {
                //整体高度小的时候，以高度为基准点 赋值
                actuallyDrawingAreaLeft = getPaddingLeft() + (int) (wViewDimen - hViewDimen / RATIO_ASPECT) / 2;
                // Height-limited example, 200 x 100 with no padding: 100 / 0.68 = 147.06, the free
                // width 52.94 truncates to 52, so left is 26 and right 174.
                actuallyDrawingAreaRight = getWidth() - getPaddingRight() - (int) (wViewDimen - hViewDimen / RATIO_ASPECT) / 2;

                actuallyDrawingAreaTop = getPaddingTop();
                actuallyDrawingAreaBottom = getHeight() - getPaddingBottom();
            }

            /**
             *  阴影预留的高度
             */
            shadowReservedHeight = (int) (0.09f * (actuallyDrawingAreaBottom - actuallyDrawingAreaTop));
            // 最大的高度
            sLeft = actuallyDrawingAreaLeft;
            // Continuing 200 x 100: shadowReservedHeight is (int) 9.0 = 9, so sTop is 9, sBottom
            // 91 and sHeight 82.
            sTop = actuallyDrawingAreaTop + shadowReservedHeight;
            sRight = actuallyDrawingAreaRight;
            sBottom = actuallyDrawingAreaBottom - shadowReservedHeight;

            sWidth = sRight - sLeft;
            sHeight = sBottom - sTop;
            sCenterX = (sRight + sLeft) / 2;
            sCenterY = (sBottom + sTop) / 2;


            bLeft = sLeft;
            bTop = sTop;
            bBottom = sBottom;
            // The inner circle is as wide as the outer shape is tall and starts at its left end;
            // in the example bWidth is 82, bRadius 38.95, bOffset 7.79 and bStrokeWidth 4.1,
            // giving sScale 0.95.
            bWidth = sBottom - sTop;
            bRight = sLeft + bWidth;
            bRadius = 0.95f * (bWidth / 2);
            bOffset = 0.2f * bRadius;
            bStrokeWidth = 2 * ((bWidth / 2) - bRadius);

            bOnLeftX = sRight - bWidth;
            bOn2LeftX = bOnLeftX - bOffset;
            bOffLeftX = sLeft;
            bOff2LeftX = bOffLeftX + bOffset;

            // 总体缩小的比例
            sScale = 1.0f - (bStrokeWidth / sHeight);

            // Builds a stadium outline: the left half-circle from 90 degrees sweeping 180, then
            // the right half-circle from 270, closed into one shape of height sHeight.
            sPath.reset();
            RectF rectF = new RectF();
            rectF.top = sTop;
            rectF.bottom = sBottom;

            rectF.left = sLeft;
            rectF.right = sLeft + sHeight;

            sPath.arcTo(rectF, 90, 180);

            rectF.left = sRight - sHeight;
            rectF.right = sRight;
            sPath.arcTo(rectF, 270, 180);
            sPath.close();

            //重新赋值中圆圈的边界
            bRectF.left = bLeft;
            bRectF.right = bRight;

            bRectF.top = bTop + bStrokeWidth / 2;
            bRectF.bottom = bBottom - bStrokeWidth / 2;

            // Center of the inner circle at the off end, used as the center of shadowGradient,
            // which fades from black to transparent over bRadius.
            float centerX = (bRight + bLeft) / 2;
            float centerY = (bBottom + bTop) / 2;

            //重新赋值中间阴影的 半径

            shadowGradient = new RadialGradient(centerX, centerY, bRadius, Color.BLACK, 0, Shader.TileMode.CLAMP);
        }
        // Computed even when drawing is off; for width 200 it is 97, half the width left after the
        // 5 px inset, rounded down.
        barSize = (mWidth - 5) / 2;
        // Keeps an open switch on the right half after a resize, or after setOpened ran before
        // layout.
        if (isOpen) {
            marLeft = (mWidth - 5) / 2;
        }
    }

    /**
     * Makes bPath a left half-circle at the off end joined to a right half-circle shifted right by
     * anim * bOffset, so anim 0 gives a circle and anim 1 a pill longer by bOffset; only bRectF's
     * left and right change, top and bottom stay from onSizeChanged.
     */
    private void calcBPath(float anim) {

        bPath.reset();
        bRectF.left = bLeft + bStrokeWidth / 2;
        bRectF.right = bRight - bStrokeWidth / 2;
        bPath.arcTo(bRectF, 90, 180);
        bRectF.left = bLeft + bOffset * anim + bStrokeWidth / 2;
        bRectF.right = bRight + anim * bOffset - bStrokeWidth / 2;
        bPath.arcTo(bRectF, 270, 180);
        bPath.close();
    }

    /**
     * 滑动的barSize
     */
    private int barSize;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips everything until onSizeChanged has found room inside the padding.
        if (!isCanVisibleDrawing) {
            return;
        }
        // Matched by the restore at the end of the frame.
        canvas.save();

        /*---------------------------画最外层圆角矩形背景 开始-----------------------*/
        //是否设置抗锯齿的作用是让图像的边缘更加柔和一些
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Utils.getResourceColor(getContext(), R.color.bf0f0f0));
        paint.setStrokeWidth(2);

        // Background is inset 5 px on every side with a corner radius of 50 px, in
        // R.color.bf0f0f0.
        float left = 5;
        float top = 5;
        float rigth = mWidth - 5;
        float bottom = mHeight - 5;
        RectF rectF = new RectF(left, top, rigth, bottom);
        canvas.drawRoundRect(rectF, 50, 50, paint);
        /*---------------------------画最外层圆角矩形背景 结束-----------------------*/

        paint.setStyle(Paint.Style.FILL);

        // Each frame lowers both values by 0.1 and clamps them at 0; the end of onDraw
        // re-invalidates while either is above 0.
        sAnim = (sAnim - ANIMATION_SPEED > 0 ? (sAnim - ANIMATION_SPEED) : 0f);
        bAnim = (bAnim - ANIMATION_SPEED > 0 ? (bAnim - ANIMATION_SPEED) : 0f);

        // AccelerateInterpolator with factor 2 returns t to the fourth power, so 0.5 gives 0.0625.
        float sAnimTime = interpolator.getInterpolation(sAnim);
        float bAnimTime = interpolator.getInterpolation(bAnim);
        // sAnim starts at 0 and is only lowered, so sAnimTime is 0: the outline is scaled by 0
        // when opened and by sScale when closed.
        float sScaleAnim = sScale * (isOpened ? sAnimTime : (1 - sAnimTime));

        //中圆方向移动半径距离的偏移量
        float bFinalOffset = (sRight - sCenterX - bRadius) * (isOpened ? (1 - sAnimTime) : sAnimTime);

        /*---------------------------画左右两边的可以滑动的bar 开始-----------------------*/
        canvas.save();
        // Scales about a pivot right of center by bFinalOffset; the save and restore around it
        // keep the scale off the later shapes.
        canvas.scale(sScaleAnim, sScaleAnim, sCenterX + bFinalOffset, sCenterY);
        paint.setColor(Utils.getResourceColor(getContext(), R.color.bf0f0f0));
        canvas.drawPath(sPath, paint);
        canvas.restore();


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Utils.getResourceColor(getContext(), R.color.f398155));
        // Once the finger is up the drag offset is dropped, so a lift snaps the bar back to
        // marLeft.
        if (isUp) {
            delX = 0;
        }
        if (isOpen) {
            // Open bar for 200 x 100: marLeft 97 and barSize 97 give left 88, right 184, top 14
            // and bottom 86, shifted by delX while dragging.
            canvas.drawRoundRect(new RectF(delX + marLeft - 9, 14, delX + barSize + marLeft - 5 - 5, mHeight - 14), 40, 40, paint);
        } else {
            Log.e("SwitchDebug", String.valueOf(delX));
            // Closed bar in the same example: marLeft 0 gives left 16 and right 112, plus delX.
            canvas.drawRoundRect(new RectF(delX + marLeft + 11 + 5, 14, delX + barSize + marLeft + 15, mHeight - 14), 40, 40, paint);
        }

        paint.setColor(Utils.getResourceColor(getContext(), R.color.fffffff));

        paint.setTextSize(textSize);

        if (isOpen) {
            String text = Utils.getResourceString(R.string.chu_shou);
            // Re-pins marLeft to the open offset on every open frame.
            marLeft = (mWidth - 5) / 2;
            // The label starts about a quarter of barSize into the bar, with its baseline at 63%
            // of the height.
            canvas.drawText(text, delX + marLeft + barSize * 0.26f - 2, mHeight * 0.63f, paint);
        } else {
            String text = Utils.getResourceString(R.string.gou_mai);
            canvas.drawText(text, delX + marLeft + 11 + 3 + barSize * 0.26f, mHeight * 0.63f, paint);
        }

        // Only when not dragging, the other option's label is drawn in R.color.f666666 on the half
        // the bar leaves free, and the previous color is put back afterwards.
        if (delX == 0) {
            int color = paint.getColor();
            paint.setColor(Utils.getResourceColor(getContext(), R.color.f666666));
            if (!isOpen) {
                String text = Utils.getResourceString(R.string.chu_shou);
                canvas.drawText(text, delX + (mWidth - 5) / 2 + 5 + barSize * 0.26f, mHeight * 0.63f, paint);
            } else {
                String text = Utils.getResourceString(R.string.gou_mai);
                canvas.drawText(text, delX + 5 + barSize * 0.26f, mHeight * 0.63f, paint);
            }
            paint.setColor(color);
        }


        /*---------------------------画左右两边的可以滑动的bar 结束-----------------------*/
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5f * bStrokeWidth);
        paint.setColor(isOpen ? colorPrimaryDark : Utils.getResourceColor(getContext(), R.color.bf0f0f0));

        // Closes the save from the top of onDraw; paint.reset then clears every setting, which is
        // why each shape sets its paint again.
        canvas.restore();
        paint.reset();

        if (sAnim > 0 || bAnim > 0) {
            invalidate();
        }

    }

    /**
     * Finger x at ACTION_DOWN; delX is measured from it.
     */
    float x;
    /**
     * 滑动的距离
     */
    float delX = 0;

    /**
     * Every event is consumed, and the parent is asked not to intercept, so an enclosing scroll
     * container does not take over a horizontal drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUp = false;
                x = event.getX();
                // Returns early, so the request to the parent at the end is not made for the down
                // event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamping keeps marLeft + delX between 0 and (mWidth - 5) / 2; at width 200,
                // dragging +150 while closed gives delX 97, and dragging -150 while open gives
                // -97.
                delX = event.getX() - x;
                if (delX + marLeft < 0) {
                    if (isOpen) {
                        delX = -(mWidth - 5) / 2;
                    } else {
                        delX = 0;
                    }
                }

                if (delX + marLeft > (mWidth - 5) / 2) {
                    if (marLeft != (mWidth - 5) / 2) {
                        delX = (mWidth - 5) / 2;
                    } else if (marLeft == (mWidth - 5) / 2 && delX > 0) {
                        delX = 0;
                    }
                }
                Log.e("TAG", "moveX:" + delX);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                // A move under 10 px counts as a tap. It flips isOpen, isOpened and the bar side.
                if (Math.abs(delX) < 10) {
                    //如果删除的距离小于10
                    if (isOpen) {
                        isOpen = false;
                        marLeft = 0;
                    } else {
                        isOpen = true;
                        marLeft = (mWidth - 5) / 2;
                    }
                    isOpened = isOpen;
                    if (switchListener != null)
                        switchListener.switchState(isOpened);
                } else if (Math.abs(delX) > (mWidth - 5) / 4) {
                    // A drag longer than a quarter of the track, 48 px at width 200, flips the
                    // state from isOpened; a drag of 10 to 48 px falls to the else branch and
                    // snaps back without notifying.
                    if (isOpened) {
                        isOpened = false;
                        marLeft = 0;
                    } else {
                        isOpened = true;
                        marLeft = (mWidth - 5) / 2;
                    }
                    isOpen = isOpened;
                    if (switchListener != null)
                        switchListener.switchState(isOpened);
                } else {

                    if (isOpened) {
                        marLeft = (mWidth - 5) / 2;
                    } else {
                        marLeft = 0;
                    }
                }
                // Clears the drag and restarts bAnim so the bar redraws at the new marLeft.
                delX = 0;
                x = 0;
                bAnim = 1;
                postInvalidate();

                // Runs on every lift, after switchListener, whether or not the state changed.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(C2cReleaseEntrustSwitchButton.this);
                }
                break;
            default:
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Keeps the listener for onTouchEvent as well as passing it to the base class.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mOnClickListener = l;
    }

    /**
     * switchState receives the new isOpened value.
     */
    public interface SwitchListener {
        void switchState(boolean isOpen);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface OnStateChangedListener {

        void toggleToOn(C2cReleaseEntrustSwitchButton view);

        void toggleToOff(C2cReleaseEntrustSwitchButton view);
    }

    /**
     * The default listener maps each callback to toggleSwitch, so a change requested through it
     * notifies switchListener.
     */
    private OnStateChangedListener listener = new OnStateChangedListener() {
        @Override
        public void toggleToOn(C2cReleaseEntrustSwitchButton view) {
            toggleSwitch(true);
        }

        @Override
        public void toggleToOff(C2cReleaseEntrustSwitchButton view) {
            toggleSwitch(false);
        }
    };

    /**
     * null is rejected with IllegalArgumentException, so the field never holds null.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            throw new IllegalArgumentException("empty listener");
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();

        // Only isOpened is saved; isOpen and marLeft follow it on restore, and the animation
        // values start fresh.
        C2cReleaseEntrustSwitchButton.SavedState ss = new C2cReleaseEntrustSwitchButton.SavedState(parcelable);
        ss.isOpened = isOpened;
        return ss;
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState; setOpened then sets isOpen,
        // isOpened and marLeft without notifying switchListener.
        C2cReleaseEntrustSwitchButton.SavedState ss = (C2cReleaseEntrustSwitchButton.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setOpened(ss.isOpened);
        invalidate();
    }


    /**
     * Writes isOpened into the Parcel as 1 or 0 after the base View state; the Parcel constructor
     * reads it back in the same order.
     */
    static final class SavedState extends BaseSavedState {
        private boolean isOpened;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            isOpened = (1 == in.readInt());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(isOpened ? 1 : 0);
        }

    }

}
