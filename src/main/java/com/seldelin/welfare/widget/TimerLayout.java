/*
 * Turns a label into a 60-second countdown. startTimer replaces any earlier CountDownTimer, writes
 * the seconds left on each tick and switches to the resend text at the end. The running flag tells
 * callers whether a countdown is under way.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "get SMS code" button. startTimer counts 60 s down on the button; isRunning tells callers
 * to ignore taps meanwhile. Afterwards the button offers to send again.
 */
public class TimerLayout extends FrameLayout {
    private static final int SECONDS = 60;

    private TextView textView;
    private CountDownTimer timer;
    private boolean running;

    public TimerLayout(Context context) {
        this(context, null);
    }

    public TimerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText("获取验证码");
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isRunning() {
        return running;
    }

    public void startTimer() {
        // Cancelling first keeps an older timer from writing over the new countdown.
        if (timer != null) {
            timer.cancel();
        }
        running = true;
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows (59,400 + 999) / 1000 = 60 s rather than 59.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                running = false;
                textView.setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A cancelled timer never reaches onFinish, so the flag and the text are reset here by
        // hand.
        if (timer != null) {
            timer.cancel();
            timer = null;
            running = false;
            textView.setText("重新获取");
        }
        super.onDetachedFromWindow();
    }
}
