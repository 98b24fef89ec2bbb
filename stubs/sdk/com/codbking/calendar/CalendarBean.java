/*
 * Stand-in for codbking's calendar (com.codbking.calendar, not served by any registry here): one
 * day cell: its date (moth is 1-based), mothFlag -1/0/1 for a day of the previous, shown or next
 * month, and chinaDay, its Chinese lunar day name (the month's name on a lunar month's first day).
 */
package com.codbking.calendar;

public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int mothFlag;
    public String chinaDay;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
