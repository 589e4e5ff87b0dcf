/*
 * Event carrying a list position; the no-argument constructor leaves it at 0.
 */
package com.quabevik.mvp.hometab.bean;

public class JumpLastEvent {
    private int position;

    public JumpLastEvent() {};

    public JumpLastEvent(int position){
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
