/*
 * A tab layout that, after each tab is added, gives that tab's internal view match-parent layout
 * params with weight 1.
 */
package com.seldelin.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addTab(@NonNull TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTab(tab);
    }

    void setTab(TabLayout.Tab tab) {
        try {
            // Reads the Tab field of this name by reflection and expects a LinearLayout. A missing
            // field or a different type throws, which is caught and printed, and the tab is left
            // as it was.
            Field tabViewFiled = TabLayout.Tab.class.getDeclaredField("g");

            tabViewFiled.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) tabViewFiled.get(tab);
            // -1 is MATCH_PARENT for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,-1);
            params.weight = 1;
            linearLayout.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
