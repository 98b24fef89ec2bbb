/*
 * The badge is a rounded red label with white 10sp text that stays hidden until show(). Only the
 * first show() changes the layout, by wrapping the target. After that, show and hide only toggle
 * visibility.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldelin.welfare.util.UiUtils;

/**
 * A small red count badge on the top-right corner of a target view. The first show() puts the
 * target and the badge into a FrameLayout that takes the target's place in its parent.
 */
public class BadgeView extends TextView {
    private View target;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(UiUtils.dpToPx(8));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setPadding(UiUtils.dpToPx(4), 0, UiUtils.dpToPx(4), 0);
        // Starts hidden, and nothing is added to the layout until show.
        setVisibility(GONE);
    }

    public void show() {
        // getParent() is null only before the first show, so the target is wrapped once; later
        // calls just make the badge visible.
        if (getParent() == null) {
            // The target must already be attached to a parent ViewGroup when show is first called.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            // The container takes the target's index and layout params, so it sits where the
            // target sat with the same size rules; the target then fills the container.
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            parent.addView(container, index, params);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
