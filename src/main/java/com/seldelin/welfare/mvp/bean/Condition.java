/*
 * Holds two int flags, payPasswordEmpty and paySwitch, with sample values 0 and 1; this class
 * attaches no meaning to them, so callers compare the raw numbers.
 */
package com.seldelin.welfare.mvp.bean;

public class Condition {

    /**
     * payPasswordEmpty : 0
     * paySwitch : 1
     */

    private int payPasswordEmpty;
    private int paySwitch;

    public int getPayPasswordEmpty() {
        return payPasswordEmpty;
    }

    public int getPaySwitch() {
        return paySwitch;
    }

    public void setPayPasswordEmpty(int payPasswordEmpty) {
        this.payPasswordEmpty = payPasswordEmpty;
    }

    public void setPaySwitch(int paySwitch) {
        this.paySwitch = paySwitch;
    }
}
