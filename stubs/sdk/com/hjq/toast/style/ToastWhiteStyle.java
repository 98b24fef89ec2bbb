/*
 * Stand-in for the hjq ToastUtils library (com.hjq.toast, 6.x API, not served by any registry
 * here): a light toast, dark text on a light grey rounded background.
 */
package com.hjq.toast.style;

import com.hjq.toast.IToastStyle;

public class ToastWhiteStyle implements IToastStyle {

    @Override
    public int getBackgroundColor() {
        return 0xFFEAEAEA;
    }

    @Override
    public int getTextColor() {
        return 0xBB000000;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getCornerRadius() {
        return 24;
    }

    @Override
    public int getPaddingStart() {
        return 24;
    }

    @Override
    public int getPaddingTop() {
        return 16;
    }
}
