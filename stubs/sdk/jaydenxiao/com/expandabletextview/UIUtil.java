/*
 * Stand-in for jaydenxiao's ExpandableTextView library (jaydenxiao.com.expandabletextview, not
 * served by any registry here): its unit helper.
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
