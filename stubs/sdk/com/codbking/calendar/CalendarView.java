/*
 * Stand-in for codbking's calendar (com.codbking.calendar, not served by any registry here): one
 * month as a grid of 7 columns by 6 rows of day cells (weeks start on Sunday), with the last days
 * of the previous month and the first of the next filling the grid. Tapping a cell selects it and
 * reports it to the OnItemClickListener.
 */
package com.codbking.calendar;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * setMonth steps back from the month's first day to that week's Sunday and walks 42 days, building
 * each CalendarBean, its lunar name from ChineseCalendar and its cell through the adapter, which
 * reuses existing children by index; a month starting on a Wednesday (DAY_OF_WEEK 4) starts the
 * grid 3 days earlier. onMeasure makes every cell a seventh of the width and as tall as the
 * tallest cell, six rows high, and onLayout places cell i at column i % 7, row i / 7.
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final List<CalendarBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private View selectedView;

    CalendarView(Context context) {
        super(context);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the month (moth 1-based) through the adapter; today's cell, if shown, is selected. */
    void setMonth(int year, int moth, CaledarAdapter adapter) {
        data.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, moth - 1, 1, 12, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        Calendar today = Calendar.getInstance();
        ChineseCalendar lunar = new ChineseCalendar();
        selectedView = null;
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            int shown = bean.year * 12 + bean.moth;
            int wanted = year * 12 + moth;
            bean.mothFlag = shown < wanted ? -1 : shown > wanted ? 1 : 0;
            lunar.setTimeInMillis(calendar.getTimeInMillis());
            bean.chinaDay = lunarDayName(lunar);
            data.add(bean);

            View cell = adapter.getView(i < getChildCount() ? getChildAt(i) : null, this, bean);
            if (i >= getChildCount()) {
                addView(cell);
            }
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, data.get(position));
                    }
                }
            });
            boolean isToday = bean.mothFlag == 0 && bean.year == today.get(Calendar.YEAR)
                    && bean.moth == today.get(Calendar.MONTH) + 1
                    && bean.day == today.get(Calendar.DAY_OF_MONTH);
            cell.setSelected(isToday);
            if (isToday) {
                selectedView = cell;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void select(View view) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
    }

    private static String lunarDayName(ChineseCalendar lunar) {
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) {
            String month = LUNAR_MONTHS[lunar.get(ChineseCalendar.MONTH)];
            return lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + month : month;
        }
        if (day <= 10) {
            return "初" + LUNAR_DIGITS[day - 1];
        }
        if (day < 20) {
            return "十" + LUNAR_DIGITS[day - 11];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + LUNAR_DIGITS[day - 21];
        }
        return "三十";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rowHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % 7) * child.getMeasuredWidth();
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
