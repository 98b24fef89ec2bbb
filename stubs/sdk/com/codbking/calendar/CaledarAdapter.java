/*
 * Stand-in for codbking's calendar (com.codbking.calendar, not served by any registry here; the
 * library spells the name this way): gives the view of one day cell, reusing convertView if given.
 */
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {

    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
