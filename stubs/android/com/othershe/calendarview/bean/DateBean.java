/*
 * Stand-in for the othershe CalendarView library's day cell (com.othershe.calendarview is not
 * served by any registry here). One cell of a month grid: its date and whether it belongs to the
 * previous, the shown or the next month.
 */
package com.othershe.calendarview.bean;

public class DateBean {
    public static final int TYPE_LAST_MONTH = 0;
    public static final int TYPE_THIS_MONTH = 1;
    public static final int TYPE_NEXT_MONTH = 2;

    private final int[] solar;
    private final int type;

    public DateBean(int year, int month, int day, int type) {
        this.solar = new int[]{year, month, day};
        this.type = type;
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar.clone();
    }

    public int getType() {
        return type;
    }

    /** The "year.month.day" key without zero padding, e.g. "2019.3.5". */
    public String getKey() {
        return solar[0] + "." + solar[1] + "." + solar[2];
    }
}
