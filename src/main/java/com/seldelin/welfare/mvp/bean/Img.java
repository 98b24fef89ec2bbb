/*
 * Wraps one int, drawableId, which stays 0 until setDrawableId is called.
 */
package com.seldelin.welfare.mvp.bean;

public class Img {
    private int drawableId;

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
