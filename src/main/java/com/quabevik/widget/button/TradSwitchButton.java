package com.quabevik.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The trade tab's buy / sell switch: the C2C buy / sell switch's drawing (closed = buy, opened =
 * sell), where a tap anywhere flips the side and tells the SwitchListener.
 */
public class TradSwitchButton extends C2cReleaseEntrustSwitchButton {
    /**
     * Listener of this class's own flip, told the new state on each finger lift.
     */
    private SwitchListener tradSwitchListener;

    public TradSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradSwitchButton(Context context) {
        super(context);
    }

    @Override
    public void setSwitchListener(SwitchListener switchListener) {
        super.setSwitchListener(switchListener);
        tradSwitchListener = switchListener;
    }

    /**
     * Replaces the drag handling of the C2C switch, whose drawn and kept states can part ways: here
     * both always change together through setOpened, on every lift of the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The side flips on every ACTION_UP, however far the finger moved; the listener then
            // gets true for opened (sell).
            setOpened(!isOpened());
            if (tradSwitchListener != null) {
                tradSwitchListener.switchState(isOpened());
            }
        }
        // Every event is consumed, so ACTION_DOWN is kept and ACTION_UP arrives; the superclass
        // touch handling never runs.
        return true;
    }
}
