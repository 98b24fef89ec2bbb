package com.seldelin.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldelin.welfare.mvp.bean.PaymentStatus;

/**
 * A life-payment tile. setValue shows the item's name by its id (1 water, 2 electricity, 3 gas,
 * 4 mobile top-up (a web page), 5 credit-card repayment) and dims the tile while the item is
 * disabled.
 */
public class PropertyLayout extends LinearLayout {
    private static final String[] NAMES = {"", "水费", "电费", "燃气费", "手机充值", "信用卡还款"};

    private TextView nameView;

    public PropertyLayout(Context context) {
        this(context, null);
    }

    public PropertyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        nameView = new TextView(context);
        addView(nameView);
    }

    public void setValue(PaymentStatus status) {
        int id = status.getId();
        nameView.setText(id >= 0 && id < NAMES.length ? NAMES[id] : "");
        setAlpha(status.isEnable() ? 1f : 0.4f);
    }
}
