package com.quabevik.widget.klinechart.chart.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the time labels of the K-line chart, "MM-dd HH:mm" in the device's time zone.
 */
public class TimeFormatter {
    /**
     * SimpleDateFormat is not thread-safe and this one instance serves every call, so use it from
     * one thread at a time.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public TimeFormatter() {
    }

    public String format(Date date) {
        return date == null ? "" : format.format(date);
    }

    public String format(long millis) {
        return format(new Date(millis));
    }
}
