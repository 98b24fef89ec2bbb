package com.seldelin.welfare.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within a second of the last one it passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;

    // Far enough back that the first click always passes.
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
