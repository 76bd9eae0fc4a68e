/*
 * Stand-in for the othershe CalendarView library's page listener (com.othershe.calendarview is
 * not served by any registry here). CalendarView calls it when the shown month changes (a swipe,
 * lastMonth() or nextMonth()); date is {year, month (1-12), 1}.
 */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
