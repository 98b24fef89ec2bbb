/*
 * Draws six equal-width bordered boxes and shows progress as dots, never the digits themselves.
 * setPassword(count) fills the first count boxes and clears the rest.
 */
package com.seldelin.welfare.widget.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.welfare.util.UiUtils;

/**
 * Six password boxes in a row; setPassword(count) shows a dot in the first count boxes.
 */
public class NewGridPasswordView extends LinearLayout {
    /**
     * Protected so subclasses can cap their input at the same number of boxes.
     */
    protected static final int LENGTH = 6;

    private TextView[] boxes = new TextView[LENGTH];

    public NewGridPasswordView(Context context) {
        this(context, null);
    }

    public NewGridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.LTGRAY);
            boxes[i] = new TextView(context);
            boxes[i].setBackground(border);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            addView(boxes[i], new LayoutParams(0, UiUtils.dpToPx(45), 1));
        }
    }

    public void setPassword(int filledCount) {
        for (int i = 0; i < LENGTH; i++) {
            // Any count works: 0 or less clears every box, 6 or more fills them all, and 4 fills
            // boxes 0 to 3.
            boxes[i].setText(i < filledCount ? "●" : "");
        }
    }
}
