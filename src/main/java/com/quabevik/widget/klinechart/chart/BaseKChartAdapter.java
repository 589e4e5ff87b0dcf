package com.quabevik.widget.klinechart.chart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.quabevik.mvp.marketdetail.bean.KLineEntity;

/**
 * The bars a KChartView draws, oldest first; the view redraws when notifyDataSetChanged is called.
 */
public abstract class BaseKChartAdapter {
    /**
     * Holds the registered views; notifyChanged calls onChanged on each of them.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract KLineEntity getItem(int position);

    /** The bar's time in milliseconds. */
    public long getDate(int position) {
        // KChartView takes the difference of the two newest dates as the time axis step, so dates
        // must rise with position.
        return getItem(position).Date;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
