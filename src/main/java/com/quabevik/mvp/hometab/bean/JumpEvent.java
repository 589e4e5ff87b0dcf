/*
 * Event carrying an integer status, optionally with the current ticker and the order book depth.
 */
package com.quabevik.mvp.hometab.bean;

import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.trad.bean.Depth;

public class JumpEvent {
    /**
     * Boxed, so setStatus can store null even though both constructors always set a value;
     * unboxing a null from getStatus would throw.
     */
    private Integer status;

    private TickerDo currTicker;

    private Depth depth;

    public JumpEvent(int status, TickerDo currTicker, Depth depth){
        this.status = status;
        this.currTicker = currTicker;
        this.depth = depth;
    }

    /**
     * Leaves currTicker and depth null, so receivers of this form must null-check them.
     */
    public JumpEvent(int status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public TickerDo getCurrTicker() {
        return currTicker;
    }

    public void setCurrTicker(TickerDo currTicker) {
        this.currTicker = currTicker;
    }

    public Depth getDepth() {
        return depth;
    }

    public void setDepth(Depth depth) {
        this.depth = depth;
    }
}
