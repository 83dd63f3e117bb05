/*
 * Carries two int values, clockNum and restriction, with plain accessors; nothing checks one
 * against the other, and both start at 0.
 */
package com.jallatec.zbb.ui.main.model;

public class ClockNumBean {

    private int clockNum;
    private int restriction;

    public int getClockNum() {
        return clockNum;
    }

    public void setClockNum(int clockNum) {
        this.clockNum = clockNum;
    }

    public int getRestriction() {
        return restriction;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }
}
