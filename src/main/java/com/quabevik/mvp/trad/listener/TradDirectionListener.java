/*
 * Keeps the trade fragment it was built with and receives checked-change events from a radio
 * group, but its callback takes no action.
 */
package com.quabevik.mvp.trad.listener;

import android.widget.RadioGroup;

import com.quabevik.mvp.trad.view.TradFragment;

public class TradDirectionListener implements RadioGroup.OnCheckedChangeListener {

    private final TradFragment tradFragment;

    public TradDirectionListener(TradFragment tradFragment) {
        this.tradFragment = tradFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
