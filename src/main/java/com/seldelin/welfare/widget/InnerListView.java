/*
 * A list view that measures its full height, showing every item instead of scrolling on its own,
 * for use inside a scrolling parent.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 内部ListView
 */
public class InnerListView extends ListView {
    public InnerListView(Context context) {
        super(context);
    }

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开显示全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        // Passes the largest size that fits below MeasureSpec's two mode bits, with AT_MOST, so
        // all rows are measured.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
