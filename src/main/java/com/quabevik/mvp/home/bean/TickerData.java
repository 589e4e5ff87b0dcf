package com.quabevik.mvp.home.bean;

/**
 * The 24-hour ticker of one pair as the quote socket's today.update sends it (params[1]); every
 * value is decimal text: open, last, high, low, volume (base coin) and deal (quote coin).
 */
public class TickerData {
    /**
     * Values stay as text so the digits sent are not rounded; parse them only where a number is
     * needed.
     */
    private String open;
    private String last;
    private String high;
    private String low;
    private String volume;
    private String deal;

    public TickerData() {
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }
}
