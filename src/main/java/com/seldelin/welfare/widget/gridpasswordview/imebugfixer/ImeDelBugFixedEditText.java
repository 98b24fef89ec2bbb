/*
 * An EditText that hands every delete-key press to an optional listener, however the soft keyboard
 * reports it. onCreateInputConnection wraps the framework's connection in DelKeyInputConnection.
 * That wrapper turns a one-character backward deleteSurroundingText into a DEL key down/up pair
 * and catches DEL key-downs in sendKeyEvent. Once setDelKeyEventListener has been called, each
 * press reaches onDelKey instead of editing the text; with no listener, events pass through to the
 * wrapped connection.
 */
package com.seldelin.welfare.widget.gridpasswordview.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ImeDelBugFixedEditText extends EditText {

    /**
     * Null until setDelKeyEventListener is called; while null, DEL key-downs are not intercepted
     * and edit the text normally.
     */
    private OnDelKeyListener mDelKeyListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyListener listener) {
        mDelKeyListener = listener;
    }

    private class DelKeyInputConnection extends InputConnectionWrapper{
        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * The result is true only if both sent events report success, so a listener-consumed down
         * followed by a passed-through up returns whatever the wrapped connection says for the up.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 软键盘自带的删除键
            if (beforeLength == 1 && afterLength == 0) {
                // 转为发送删除键的DOWN和UP事件
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }
            // Any other span, such as (2, 0) or (0, 1), is deleted by the wrapped connection as
            // requested.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // 删除键按下时交给监听器处理
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL && mDelKeyListener != null) {
                mDelKeyListener.onDelKey();
                // Returning true marks the key-down as consumed so the text is left unchanged; the
                // matching ACTION_UP still goes to the wrapped connection.
                return true;
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface OnDelKeyListener {
        void onDelKey();
    }
}
