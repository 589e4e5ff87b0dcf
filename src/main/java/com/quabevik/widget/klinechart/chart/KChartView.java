package com.quabevik.widget.klinechart.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.quabevik.R;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.widget.klinechart.chart.formatter.TimeFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * K-line chart drawn on a Canvas: candles with one main index (1 MA, 2 EMA, 3 BOLL) over them, a
 * sub chart below (4 VOL, 5 MACD, 6 KDJ, 7 RSI) and the time axis. The values come from the
 * adapter's KLineEntity bars (the index fields filled by CalculationKLine). Drag to scroll to older
 * bars, pinch to zoom, long press to inspect a bar.
 */
public class KChartView extends View {
    private static final int MAIN_MA = 1;
    private static final int MAIN_EMA = 2;
    private static final int MAIN_BOLL = 3;
    private static final int SUB_VOL = 4;
    private static final int SUB_MACD = 5;
    private static final int SUB_KDJ = 6;
    private static final int SUB_RSI = 7;

    private BaseKChartAdapter adapter;
    private TimeFormatter dateTimeFormatter = new TimeFormatter();
    private int gridRows = 4;
    private int gridColumns = 4;
    private int scale = 2;
    private int mainLine = MAIN_MA;
    private int subLine = SUB_MACD;
    private boolean loading;
    private float progress = 1f;

    private final float density;
    private float pointWidth;
    /** How far the bars are moved right (older bars into view), in pixels; 0 shows the newest. */
    private float scrollOffset;
    /** Room right of the newest bar, where the price labels are. */
    private final float rightPad;
    private int selected = -1;
    private int lastCount;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int riseColor;
    private final int fallColor;
    private final int textColor;
    private final int[] lineColors;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = adapter == null ? 0 : adapter.getCount();
            // A new bar keeps the view where it was relative to the newest bar only when the
            // newest bar was in view; otherwise the view stays on the bars it showed.
            if (scrollOffset > 0 && count > lastCount && lastCount > 0) {
                scrollOffset += (count - lastCount) * pointWidth;
            }
            lastCount = count;
            clampScroll();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public KChartView(Context context) {
        this(context, null);
    }

    public KChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        pointWidth = 7 * density;
        rightPad = 40 * density;
        riseColor = ContextCompat.getColor(context, R.color.markets_rise);
        fallColor = ContextCompat.getColor(context, R.color.markets_fall);
        textColor = ContextCompat.getColor(context, R.color.markets_text_sub);
        lineColors = new int[]{ContextCompat.getColor(context, R.color.markets_line_1),
                ContextCompat.getColor(context, R.color.markets_line_2),
                ContextCompat.getColor(context, R.color.markets_line_3)};
        gridPaint.setColor(ContextCompat.getColor(context, R.color.markets_grid));
        gridPaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(9 * density);
        textPaint.setColor(textColor);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (selected >= 0) {
                    selected = indexAt(e2.getX());
                } else {
                    if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    scrollOffset -= distanceX;
                    clampScroll();
                }
                invalidate();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                selected = indexAt(e.getX());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                pointWidth = Math.max(2 * density, Math.min(30 * density, pointWidth * detector.getScaleFactor()));
                clampScroll();
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(BaseKChartAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            lastCount = adapter.getCount();
        }
        invalidate();
    }

    public void setDateTimeFormatter(TimeFormatter formatter) {
        this.dateTimeFormatter = formatter;
        invalidate();
    }

    public void setGridRows(int gridRows) {
        this.gridRows = Math.max(1, gridRows);
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = Math.max(1, gridColumns);
        invalidate();
    }

    /** Decimal places of the prices shown. */
    public void setScale(int scale) {
        this.scale = Math.max(0, scale);
        invalidate();
    }

    public void showLoading() {
        loading = true;
        invalidate();
    }

    public void refreshEnd() {
        loading = false;
        invalidate();
    }

    /** Moves the view by dx pixels towards older bars (a negative dx moves towards the newest). */
    public void scrollRight(int dx) {
        scrollOffset += dx;
        clampScroll();
        invalidate();
    }

    /** Lets the bars grow into place. */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** 1 MA, 2 EMA, 3 BOLL pick the main index; 4 VOL, 5 MACD, 6 KDJ, 7 RSI the sub chart. */
    public void switchLine(int line) {
        if (line >= MAIN_MA && line <= MAIN_BOLL) {
            mainLine = line;
        } else if (line >= SUB_VOL && line <= SUB_RSI) {
            subLine = line;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            invalidate();
        }
        return true;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void clampScroll() {
        float max = Math.max(0, count() * pointWidth - getWidth() * 0.5f);
        scrollOffset = Math.max(0, Math.min(max, scrollOffset));
    }

    /** Centre of bar i: the newest bar sits left of the label room, plus the scroll. */
    private float xOf(int i) {
        return getWidth() - rightPad - pointWidth / 2 - (count() - 1 - i) * pointWidth + scrollOffset;
    }

    private int indexAt(float x) {
        int i = Math.round(count() - 1 - (getWidth() - rightPad - pointWidth / 2 + scrollOffset - x) / pointWidth);
        return Math.max(0, Math.min(count() - 1, i));
    }

    private String price(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "--";
        }
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "--";
        }
        return new BigDecimal(value).setScale(Math.abs(value) >= 100 ? 2 : 4, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float legend = 14 * density;
        float timeHeight = 14 * density;
        float mainTop = legend;
        float mainBottom = (height - timeHeight) * 0.68f;
        float subTop = mainBottom + legend;
        float subBottom = height - timeHeight;

        for (int r = 0; r <= gridRows; r++) {
            float y = mainTop + (mainBottom - mainTop) * r / gridRows;
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        canvas.drawLine(0, subTop, width, subTop, gridPaint);
        canvas.drawLine(0, subBottom, width, subBottom, gridPaint);
        for (int c = 1; c < gridColumns; c++) {
            float x = width * c / (float) gridColumns;
            canvas.drawLine(x, mainTop, x, subBottom, gridPaint);
        }

        int count = count();
        if (loading || count == 0) {
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            String text = getResources().getString(loading ? R.string.markets_loading : R.string.markets_no_data);
            canvas.drawText(text, width / 2f, (mainTop + mainBottom) / 2, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }

        int first = Math.max(0, indexAt(0) - 1);
        int last = Math.min(count - 1, indexAt(width) + 1);

        // Main chart: range over the candles and the main index shown.
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            max = Math.max(max, e.High);
            min = Math.min(min, e.Low);
            for (float v : mainValues(e)) {
                if (!Float.isNaN(v)) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
        }
        if (max - min < 1e-9f) {
            float pad = Math.abs(max) > 0 ? Math.abs(max) * 0.01f : 1f;
            max += pad;
            min -= pad;
        }
        float mainScale = (mainBottom - mainTop - 4 * density) / (max - min) * progress;
        float mainBase = mainBottom - 2 * density;
        float candle = Math.max(1, pointWidth * 0.7f);
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            float x = xOf(i);
            boolean rise = e.Close >= e.Open;
            fillPaint.setColor(rise ? riseColor : fallColor);
            linePaint.setColor(rise ? riseColor : fallColor);
            float high = mainBase - (e.High - min) * mainScale;
            float low = mainBase - (e.Low - min) * mainScale;
            float open = mainBase - (e.Open - min) * mainScale;
            float close = mainBase - (e.Close - min) * mainScale;
            canvas.drawLine(x, high, x, low, linePaint);
            canvas.drawRect(x - candle / 2, Math.min(open, close), x + candle / 2,
                    Math.max(Math.max(open, close), Math.min(open, close) + 1), fillPaint);
        }
        for (int line = 0; line < 3; line++) {
            drawLine(canvas, first, last, line, true, mainBase, min, mainScale);
        }
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int r = 0; r <= gridRows; r++) {
            float y = mainTop + (mainBottom - mainTop) * r / gridRows;
            float value = min + (mainBase - y) / (mainScale == 0 ? 1 : mainScale);
            canvas.drawText(price(value), width - 2 * density, r == 0 ? y + textPaint.getTextSize() : y - 2 * density, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Sub chart.
        float subMax = subLine == SUB_MACD ? 0 : -Float.MAX_VALUE;
        float subMin = subLine == SUB_VOL || subLine == SUB_MACD ? 0 : Float.MAX_VALUE;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            for (float v : subValues(e)) {
                if (!Float.isNaN(v)) {
                    subMax = Math.max(subMax, v);
                    subMin = Math.min(subMin, v);
                }
            }
            if (subLine == SUB_VOL) {
                subMax = Math.max(subMax, e.Volume);
            } else if (subLine == SUB_MACD && !Float.isNaN(e.macd)) {
                subMax = Math.max(subMax, e.macd);
                subMin = Math.min(subMin, e.macd);
            }
        }
        if (subMax == -Float.MAX_VALUE || subMin == Float.MAX_VALUE) {
            subMax = 1;
            subMin = 0;
        }
        if (subMax - subMin < 1e-9f) {
            subMax += 1;
        }
        float subBase = subBottom;
        float subScale = (subBottom - subTop - 2 * density) / (subMax - subMin) * progress;
        if (subLine == SUB_VOL || subLine == SUB_MACD) {
            float zero = subBase - (0 - subMin) * subScale;
            for (int i = first; i <= last; i++) {
                KLineEntity e = adapter.getItem(i);
                float x = xOf(i);
                float value = subLine == SUB_VOL ? e.Volume : e.macd;
                if (Float.isNaN(value)) {
                    continue;
                }
                boolean up = subLine == SUB_VOL ? e.Close >= e.Open : value >= 0;
                fillPaint.setColor(up ? riseColor : fallColor);
                float y = subBase - (value - subMin) * subScale;
                canvas.drawRect(x - candle / 2, Math.min(y, zero), x + candle / 2, Math.max(Math.max(y, zero), Math.min(y, zero) + 1), fillPaint);
            }
        }
        for (int line = 0; line < 3; line++) {
            drawLine(canvas, first, last, line, false, subBase, subMin, subScale);
        }
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(plain(subMax), width - 2 * density, subTop + textPaint.getTextSize(), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Time axis: the time under each grid column line, from the bars' spacing (a single bar
        // is labelled where it stands).
        textPaint.setTextAlign(Paint.Align.CENTER);
        float half = textPaint.measureText("00-00 00:00") / 2;
        long step = count > 1 ? adapter.getDate(count - 1) - adapter.getDate(count - 2) : 0;
        for (int c = 0; c <= gridColumns; c++) {
            float x = width * c / (float) gridColumns;
            long time;
            if (step > 0) {
                if (x < xOf(0) - pointWidth) {
                    continue;
                }
                time = adapter.getDate(count - 1) + Math.round((x - xOf(count - 1)) / pointWidth) * step;
            } else {
                if (c > 0) {
                    break;
                }
                x = xOf(count - 1);
                time = adapter.getDate(count - 1);
            }
            canvas.drawText(dateTimeFormatter.format(time), Math.max(half, Math.min(width - half, x)), height - 3 * density, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Legends of the inspected bar (the newest one shown when none is).
        int shown = selected >= 0 ? selected : Math.min(last, count - 1);
        KLineEntity e = adapter.getItem(shown);
        drawLegend(canvas, mainLegend(e), legend - 4 * density);
        drawLegend(canvas, subLegend(e), subTop - 4 * density + legend);
        if (selected >= 0) {
            float x = xOf(selected);
            linePaint.setColor(textColor);
            canvas.drawLine(x, mainTop, x, subBottom, linePaint);
            float y = mainBase - (e.Close - min) * mainScale;
            canvas.drawLine(0, y, width, y, linePaint);
            String info = dateTimeFormatter.format(e.Date) + "  O " + price(e.Open) + "  H " + price(e.High)
                    + "  L " + price(e.Low) + "  C " + price(e.Close) + "  V " + plain(e.Volume);
            textPaint.setColor(textColor);
            canvas.drawText(info, 2 * density, mainTop + textPaint.getTextSize() + 2 * density, textPaint);
        }
    }

    private void drawLegend(Canvas canvas, String[] parts, float y) {
        float x = 2 * density;
        for (int i = 0; i < parts.length; i++) {
            textPaint.setColor(i == 0 ? textColor : lineColors[(i - 1) % lineColors.length]);
            canvas.drawText(parts[i], x, y, textPaint);
            x += textPaint.measureText(parts[i]) + 6 * density;
        }
    }

    private void drawLine(Canvas canvas, int first, int last, int line, boolean main, float base, float min, float scale) {
        path.reset();
        boolean open = false;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            float[] values = main ? mainValues(e) : subValues(e);
            if (line >= values.length || Float.isNaN(values[line])) {
                open = false;
                continue;
            }
            float x = xOf(i);
            float y = base - (values[line] - min) * scale;
            if (open) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                open = true;
            }
        }
        linePaint.setColor(lineColors[line % lineColors.length]);
        canvas.drawPath(path, linePaint);
    }

    private float[] mainValues(KLineEntity e) {
        switch (mainLine) {
            case MAIN_EMA:
                return new float[]{e.EMA5Price, e.EMA10Price, e.EMA30Price};
            case MAIN_BOLL:
                return new float[]{e.mb, e.up, e.dn};
            default:
                return new float[]{e.MA5Price, e.MA10Price, e.MA30Price};
        }
    }

    /** The lines of the sub chart (the VOL and MACD bars are drawn apart). */
    private float[] subValues(KLineEntity e) {
        switch (subLine) {
            case SUB_VOL:
                return new float[]{e.MA5Volume, e.MA10Volume};
            case SUB_KDJ:
                return new float[]{e.k, e.d, e.j};
            case SUB_RSI:
                return new float[]{e.rsi1, e.rsi2, e.rsi3};
            default:
                return new float[]{e.dif, e.dea};
        }
    }

    private String[] mainLegend(KLineEntity e) {
        switch (mainLine) {
            case MAIN_EMA:
                return new String[]{"EMA", "EMA5:" + price(e.EMA5Price), "EMA10:" + price(e.EMA10Price), "EMA30:" + price(e.EMA30Price)};
            case MAIN_BOLL:
                return new String[]{"BOLL(20,2)", "MID:" + price(e.mb), "UP:" + price(e.up), "LOW:" + price(e.dn)};
            default:
                return new String[]{"MA", "MA5:" + price(e.MA5Price), "MA10:" + price(e.MA10Price), "MA30:" + price(e.MA30Price)};
        }
    }

    private String[] subLegend(KLineEntity e) {
        switch (subLine) {
            case SUB_VOL:
                return new String[]{"VOL:" + plain(e.Volume), "MA5:" + plain(e.MA5Volume), "MA10:" + plain(e.MA10Volume)};
            case SUB_KDJ:
                return new String[]{"KDJ(9,3,3)", "K:" + plain(e.k), "D:" + plain(e.d), "J:" + plain(e.j)};
            case SUB_RSI:
                return new String[]{"RSI(6,12,24)", "RSI6:" + plain(e.rsi1), "RSI12:" + plain(e.rsi2), "RSI24:" + plain(e.rsi3)};
            default:
                return new String[]{"MACD(12,26,9)", "DIF:" + plain(e.dif), "DEA:" + plain(e.dea), "MACD:" + plain(e.macd)};
        }
    }
}
