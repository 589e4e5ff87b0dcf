package com.quabevik.mvp.marketdetail.bean;

/**
 * One tab of the market detail screen: its title and a number (the K-line period in seconds for
 * the period tabs, the index type 1..7 for the index tabs, the page for the page tabs).
 */
public class MiTabParamVo {
    private String title;
    /**
     * Its meaning depends on which tab list holds it; the object does not record which.
     */
    private int number;

    public MiTabParamVo(String title, int number) {
        this.title = title;
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
