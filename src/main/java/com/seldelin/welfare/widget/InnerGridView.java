/*
 * A grid view that measures its full height, so every row is shown inside a scrolling parent.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class InnerGridView extends GridView {
    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开显示全部内容
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        // MAX_VALUE >> 2 fits in the 30 bits MeasureSpec leaves for size, and AT_MOST lets the
        // grid grow to hold all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
