/*
 * Stand-in for the hjq ToastUtils library (com.hjq.toast, 6.x API, not served by any registry
 * here): the look ToastUtils gives its toast's text view.
 */
package com.hjq.toast;

public interface IToastStyle {

    int getBackgroundColor();

    int getTextColor();

    /** Text size in sp. */
    float getTextSize();

    /** Corner radius in dp. */
    int getCornerRadius();

    /** Horizontal padding in dp. */
    int getPaddingStart();

    /** Vertical padding in dp. */
    int getPaddingTop();
}
