package com.quabevik.widget.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quabevik.R;
import com.quabevik.mvp.depth.bean.Depth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Depth chart drawn on a Canvas: the cumulative amount of the bids (left, rising towards the best
 * bid in the middle) and of the asks (right), as two filled steps over the price axis.
 */
public class DepthMap extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int bidColor;
    private final int askColor;
    /** Each point {price, cumulative amount}; bids best (highest) first, asks best (lowest) first. */
    private List<double[]> bids = new ArrayList<>();
    private List<double[]> asks = new ArrayList<>();
    private int showScale = 4;
    /** Decimal places of the prices as the levels give them. */
    private int priceScale;

    public DepthMap(Context context) {
        this(context, null);
    }

    public DepthMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        bidColor = ContextCompat.getColor(context, R.color.markets_rise);
        askColor = ContextCompat.getColor(context, R.color.markets_fall);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(9 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.markets_text_sub));
    }

    /** Decimal places of the prices on the axis, at least (the levels' own decimals when more). */
    public void setShowScale(int showScale) {
        this.showScale = Math.max(0, showScale);
        invalidate();
    }

    public void setPoint(Depth depth) {
        // A null depth clears both sides, so the chart shows the no-data text.
        bids = cumulate(depth == null ? null : depth.getBids());
        asks = cumulate(depth == null ? null : depth.getAsks());
        // Taken from each side's best price string, e.g. "0.0123" gives 4 places.
        priceScale = Math.max(decimals(depth == null ? null : depth.getBids()), decimals(depth == null ? null : depth.getAsks()));
        invalidate();
    }

    /** The decimal places of a side's best price. */
    private static int decimals(List<List<String>> levels) {
        if (levels == null || levels.isEmpty() || levels.get(0) == null || levels.get(0).isEmpty()) {
            return 0;
        }
        String price = levels.get(0).get(0);
        int dot = price.indexOf('.');
        // Counts the characters after the dot as given, so "100" gives 0 and "1.50" gives 2.
        return dot < 0 ? 0 : price.length() - dot - 1;
    }

    private static List<double[]> cumulate(List<List<String>> levels) {
        List<double[]> points = new ArrayList<>();
        if (levels == null) {
            return points;
        }
        // Running total in the order given, e.g. amounts 2 and 3 give points of 2 and 5.
        double sum = 0;
        for (List<String> level : levels) {
            try {
                double price = Double.parseDouble(level.get(0));
                sum += Double.parseDouble(level.get(1));
                points.add(new double[]{price, sum});
            } catch (Exception e) {
                // a level that is not [price, amount] is left out
            }
        }
        return points;
    }

    private String text(double value, int scale) {
        // BigDecimal of the double's exact binary value, then rounded half up to the scale.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float bottom = getHeight() - 14 * density;
        float top = 14 * density;
        if (bids.isEmpty() && asks.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(R.string.markets_no_data), width / 2, getHeight() / 2f, textPaint);
            return;
        }
        double maxAmount = 0;
        double minPrice = Double.MAX_VALUE;
        double maxPrice = -Double.MAX_VALUE;
        for (double[] p : bids) {
            maxAmount = Math.max(maxAmount, p[1]);
            minPrice = Math.min(minPrice, p[0]);
            maxPrice = Math.max(maxPrice, p[0]);
        }
        for (double[] p : asks) {
            maxAmount = Math.max(maxAmount, p[1]);
            minPrice = Math.min(minPrice, p[0]);
            maxPrice = Math.max(maxPrice, p[0]);
        }
        // All-zero amounts would divide by zero in the heights; 1 draws them on the baseline.
        if (maxAmount <= 0) {
            maxAmount = 1;
        }
        // A single price gets a range of 1% of itself around it, e.g. 200 becomes 199..201; 1e-8
        // covers a price of 0.
        double range = maxPrice - minPrice;
        if (range <= 0) {
            range = Math.max(Math.abs(maxPrice) * 0.01, 1e-8);
            minPrice -= range / 2;
            maxPrice += range / 2;
            range = maxPrice - minPrice;
        }
        // Bids take the left half, asks the right half, each scaled over its own price span so
        // both sides show even when one is far from the other.
        drawSide(canvas, bids, true, 0, width / 2, top, bottom, maxAmount);
        drawSide(canvas, asks, false, width / 2, width, top, bottom, maxAmount);

        // The axis uses at least the levels' own decimals, so prices are never shown shorter than
        // given.
        int scale = Math.max(showScale, priceScale);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text(bids.isEmpty() ? minPrice : bids.get(bids.size() - 1)[0], scale), 2 * density, getHeight() - 3 * density, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Mid price between the best bid and best ask, shown one place finer, e.g. 100.5 and 100.6
        // give 100.55.
        double mid = !bids.isEmpty() && !asks.isEmpty() ? (bids.get(0)[0] + asks.get(0)[0]) / 2
                : !bids.isEmpty() ? bids.get(0)[0] : asks.get(0)[0];
        canvas.drawText(text(mid, scale + 1), width / 2, getHeight() - 3 * density, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text(asks.isEmpty() ? maxPrice : asks.get(asks.size() - 1)[0], scale), width - 2 * density, getHeight() - 3 * density, textPaint);
        // Largest cumulative amount, top right, as the height of the full chart.
        canvas.drawText(text(maxAmount, 4), width - 2 * density, top - 3 * density, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawSide(Canvas canvas, List<double[]> points, boolean bid, float left, float right,
                          float top, float bottom, double maxAmount) {
        if (points.isEmpty()) {
            return;
        }
        // The first point is taken as the best price, so the lists must keep the order documented
        // on bids.
        double best = points.get(0)[0];
        double worst = points.get(points.size() - 1)[0];
        // Each side is scaled over its own span from best to worst price.
        double span = Math.abs(best - worst);
        float inner = bid ? right : left;
        float outer = bid ? left : right;
        path.reset();
        // The outline starts on the baseline at the middle of the chart, where the best price is.
        path.moveTo(inner, bottom);
        float lastY = bottom;
        for (double[] p : points) {
            // The worst level ends a tenth short of the edge, so its amount shows as a step.
            float x = span == 0 ? inner + (outer - inner) * 0.05f
                    : (float) (inner + (outer - inner) * 0.9 * Math.abs(p[0] - best) / span);
            float y = (float) (bottom - (bottom - top) * p[1] / maxAmount);
            // Horizontal then vertical, so the amount steps up at each price instead of sloping.
            path.lineTo(x, lastY);
            path.lineTo(x, y);
            lastY = y;
        }
        // The final amount runs flat to the outer edge.
        path.lineTo(outer, lastY);
        int color = bid ? bidColor : askColor;
        linePaint.setColor(color);
        // The stroke is drawn before the path is closed, so the outline has no baseline or closing
        // edge.
        canvas.drawPath(path, linePaint);
        path.lineTo(outer, bottom);
        path.close();
        fillPaint.setColor(color);
        // setAlpha comes after setColor because setColor replaces the alpha; 48 of 255 is about
        // 19% opacity.
        fillPaint.setAlpha(48);
        canvas.drawPath(path, fillPaint);
    }
}
