/*
 * Stand-in for jaydenxiao's ExpandableTextView library (jaydenxiao.com.expandabletextview, not
 * served by any registry here): a TextView that shows its text collapsed to a few lines, ending in
 * an ellipsis, and expands to the whole text or collapses again when tapped.
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    private static final int MAX_COLLAPSED_LINES = 3;

    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(MAX_COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
            }
        });
    }
}
