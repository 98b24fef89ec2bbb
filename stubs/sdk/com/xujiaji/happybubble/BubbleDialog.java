/*
 * Stand-in for xujiaji's HappyBubble (com.xujiaji.happybubble, not served by any registry here):
 * a Dialog without a title whose content sits in a rounded white bubble, placed by its Position
 * relative to the clicked view (BOTTOM: just below it, centred on it). Touching outside closes it.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {

    public enum Position {
        BOTTOM
    }

    private final FrameLayout bubble;
    private View clickedView;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        bubble = new FrameLayout(context);
        bubble.setBackground(background);
        setContentView(bubble);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        bubble.addView(view);
        return this;
    }

    /**
     * Only BOTTOM exists here, and the value is ignored: show always puts the bubble below the
     * clicked view as a plain rounded box. HappyBubble places the bubble on the requested side and
     * also draws an arrow pointing at that view.
     */
    public BubbleDialog setPosition(Position position) {
        return this;
    }

    @Override
    public void show() {
        if (clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.x = location[0] + clickedView.getWidth() / 2 - screenWidth / 2;
            params.y = location[1] + clickedView.getHeight();
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            getWindow().setAttributes(params);
        }
        super.show();
    }
}
