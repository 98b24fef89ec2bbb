package com.seldelin.welfare.widget.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date (and optionally time) picker dialog between a begin and an end moment. show(date) opens it
 * on the given "yyyy-MM-dd[ HH:mm]" date (today when it does not parse); the picked moment goes to
 * OnDateSelectListener in milliseconds. With setShowTime(true) a time dialog follows the date.
 */
public class DatePicker {
    private Context context;
    private OnDateSelectListener listener;
    private long begin;
    private long end;
    private boolean cancelable = true;
    private boolean showTime;
    private Dialog dialog;

    public DatePicker(Context context, OnDateSelectListener listener, String begin, String end) {
        this(context, listener, DatePickerUtils.parseTime(begin, true), DatePickerUtils.parseTime(end, true));
    }

    public DatePicker(Context context, OnDateSelectListener listener, long begin, long end) {
        this.context = context;
        this.listener = listener;
        this.begin = begin;
        this.end = end;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * The platform dialogs have no looping wheels; kept for callers.
     */
    public void setScrollLoop(boolean scrollLoop) {
    }

    /**
     * The platform dialogs bring their own animation; kept for callers.
     */
    public void setShowAnimation(boolean showAnimation) {
    }

    public void show(String date) {
        long millis = DatePickerUtils.parseTime(date, true);
        if (millis == -1) {
            millis = DatePickerUtils.parseTime(date, false);
        }
        Calendar calendar = Calendar.getInstance();
        if (millis != -1) {
            calendar.setTimeInMillis(millis);
        }
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (showTime) {
                showTimeDialog(calendar);
            } else {
                listener.onDateSelect(calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(begin);
        dateDialog.getDatePicker().setMaxDate(end);
        show(dateDialog);
    }

    private void showTimeDialog(Calendar calendar) {
        show(new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            listener.onDateSelect(Math.max(begin, Math.min(end, calendar.getTimeInMillis())));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true));
    }

    private void show(Dialog next) {
        dialog = next;
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(long timestamp);
    }
}
