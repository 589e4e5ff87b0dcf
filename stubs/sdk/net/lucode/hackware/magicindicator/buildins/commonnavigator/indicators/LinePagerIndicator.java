// Stand-in for MagicIndicator's underline (net.lucode.hackware.magicindicator.buildins
// .commonnavigator.indicators.LinePagerIndicator), which no registry serves: a framework View that
// draws a rounded line at the bottom under the selected title, following the pager as it scrolls.
// Modes: MODE_MATCH_EDGE (title width), MODE_WRAP_CONTENT (text width), MODE_EXACTLY (line width).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        roundRadius = lineHeight / 2;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    private float left(PositionData d) {
        if (mode == MODE_WRAP_CONTENT) {
            return d.mContentLeft;
        }
        if (mode == MODE_EXACTLY) {
            return d.mLeft + (d.width() - lineWidth) / 2;
        }
        return d.mLeft;
    }

    private float right(PositionData d) {
        if (mode == MODE_WRAP_CONTENT) {
            return d.mContentRight;
        }
        if (mode == MODE_EXACTLY) {
            return d.mLeft + (d.width() + lineWidth) / 2;
        }
        return d.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || position < 0 || position >= positions.size()) {
            return;
        }
        PositionData current = positions.get(position);
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float l = left(current) + (left(next) - left(current)) * offset;
        float r = right(current) + (right(next) - right(current)) * offset;
        if (colors.isEmpty()) {
            paint.setColor(0xFF000000);
        } else {
            int c1 = colors.get(position % colors.size());
            int c2 = colors.get((position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(offset, c1, c2));
        }
        line.set(l, getHeight() - lineHeight, r, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A page selected without scrolling (no layout yet, or a jump) puts the line there.
        if (this.offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions.clear();
        positions.addAll(dataList);
        invalidate();
    }
}
