/*
 * A full-screen chooser popup that lists strings and can show a tip button at the bottom. The
 * constructor stores its arguments and calls initView, which inflates the layout, fills a
 * ChoiceAdapter and wires three exits. Tapping a row calls ItemChosenListener and then dismisses.
 * Tapping the tip text, or releasing a touch above the bottom panel, dismisses and then calls the
 * optional OnPopupCancelListener.
 */
package com.seldelin.welfare.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldelin.welfare.R;

import java.util.List;

public class BottomListPopupWindow extends PopupWindow {
    private Context context;
    private View anchorView;
    private OnPopupCancelListener cancelListener;
    private ItemChosenListener itemListener;
    private List<String> items;
    private String tipText;

    public BottomListPopupWindow(Context context, ItemChosenListener itemListener, View anchorView, List<String> items, String tipText) {
        this.context = context;
        this.itemListener = itemListener;
        this.anchorView = anchorView;
        this.items = items;
        this.tipText = tipText;
        initView();
    }

    private void initView() {
        // The caller's anchorView is replaced here by the inflated root, so from now on the field
        // refers to the popup's own content.
        anchorView = LayoutInflater.from(context).inflate(R.layout.list_popwindow, null);
        ListView listView = anchorView.findViewById(R.id.lv_popwindow);

        setContentView(anchorView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The semi-transparent black background dims the screen around the list, since the window
        // fills the whole screen.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        anchorView.setOnTouchListener((v, event) -> onRootTouch(v, event));
        update();
        TextView tipView = anchorView.findViewById(R.id.tv_popwindow_bottom);
        ChoiceAdapter adapter = new ChoiceAdapter(context, items);
        listView.setAdapter(adapter);
        // A null or empty tipText hides the bottom button, which also removes that way to cancel.
        if (!TextUtils.isEmpty(tipText)) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tipText);
        } else {
            tipView.setVisibility(View.GONE);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        tipView.setOnClickListener((v) -> onBottomClick(v));
    }

    private boolean onRootTouch(View v, MotionEvent event) {
        // Compares the release point with the top of ll_bottom: with a top of 900, a release at y
        // 400 dismisses and one at y 950 does not.
        int height = anchorView.findViewById(R.id.ll_bottom).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        }
        // The touch is always consumed, whatever its action or position.
        return true;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemListener must not be null, or any row tap throws before the popup is dismissed.
        itemListener.onItemChosen(view, position);
        dismiss();
    }

    private void onBottomClick(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * 设置关闭监听器
     */
    public void setOnCancelListener(OnPopupCancelListener listener) {
        this.cancelListener = listener;
    }

    public interface OnPopupCancelListener {
        void onCancel();
    }

    public interface ItemChosenListener {
        void onItemChosen(View view, int position);
    }

}
