/*
 * Stand-in for codbking's calendar (com.codbking.calendar, not served by any registry here): a
 * ViewPager of months, one CalendarView per page, opening on the current month; swiping goes to
 * earlier or later months. Day cells come from the CaledarAdapter, and a tapped day is reported to
 * the OnItemClickListener.
 */
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * Each page's month comes from its offset from MIDDLE, where setAdapter parks the pager: months =
 * thisYear*12 + thisMonth (0-based) + offset, split into a year and a 1-based month, so with
 * thisMonth 11 page MIDDLE+1 shows month 1 of the next year.
 */
public class CalendarDateView extends ViewPager {

    private static final int MIDDLE = Integer.MAX_VALUE / 2;

    private final int thisYear;
    private final int thisMonth;
    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener onItemClickListener;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        thisYear = today.get(Calendar.YEAR);
        thisMonth = today.get(Calendar.MONTH);
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int months = thisYear * 12 + thisMonth + (position - MIDDLE);
                CalendarView page = new CalendarView(getContext());
                page.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, CalendarBean bean) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position, bean);
                        }
                    }
                });
                page.setMonth(months / 12, months % 12 + 1, CalendarDateView.this.adapter);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(MIDDLE, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
