/*
 * Stand-in for the othershe CalendarView library's CalendarUtil (com.othershe.calendarview is not
 * served by any registry here). getCurrentDate() is what StatisticsFragment calls; the rest is the
 * month arithmetic CalendarView uses: the 6 x 7 grid of a month (weeks start on Sunday), padded
 * with the last days of the previous month and the first days of the next, and the parsing of the
 * "yyyy.M" / "yyyy.M.d" strings the view is configured with.
 */
package com.othershe.calendarview.utils;

import com.othershe.calendarview.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarUtil {
    public static final int GRID_CELLS = 42;

    private CalendarUtil() {
    }

    /** Today as {year, month (1-12), day}. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public static int getMonthDays(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday .. 6 for Saturday: the column of the month's first day. */
    public static int getFirstWeekDay(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** The 42 cells of the month's grid, row by row. */
    public static List<DateBean> getMonthDate(int year, int month) {
        List<DateBean> cells = new ArrayList<>(GRID_CELLS);
        int lead = getFirstWeekDay(year, month);
        int[] prev = addMonths(year, month, -1);
        int prevDays = getMonthDays(prev[0], prev[1]);
        for (int i = lead - 1; i >= 0; i--) {
            cells.add(new DateBean(prev[0], prev[1], prevDays - i, DateBean.TYPE_LAST_MONTH));
        }
        int days = getMonthDays(year, month);
        for (int d = 1; d <= days; d++) {
            cells.add(new DateBean(year, month, d, DateBean.TYPE_THIS_MONTH));
        }
        int[] next = addMonths(year, month, 1);
        int d = 1;
        while (cells.size() < GRID_CELLS) {
            cells.add(new DateBean(next[0], next[1], d++, DateBean.TYPE_NEXT_MONTH));
        }
        return cells;
    }

    /** {year, month} moved by delta months. */
    public static int[] addMonths(int year, int month, int delta) {
        int index = year * 12 + (month - 1) + delta;
        int m = ((index % 12) + 12) % 12;
        return new int[]{(index - m) / 12, m + 1};
    }

    /** Months from (y1, m1) to (y2, m2); negative when the second is earlier. */
    public static int monthsBetween(int y1, int m1, int y2, int m2) {
        return (y2 * 12 + m2) - (y1 * 12 + m1);
    }

    /**
     * Parses "yyyy.M" or "yyyy.M.d" (also with '-' or '/' separators) into {year, month, day};
     * a missing day is 1. Returns null for text that is not a date.
     */
    public static int[] strToArray(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[.\\-/]");
        if (parts.length < 2) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 1;
            if (month < 1 || month > 12 || day < 1 || day > 31) {
                return null;
            }
            return new int[]{year, month, day};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Compares two {year, month, day} dates like Comparator.compare. */
    public static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = i < a.length ? a[i] : 1;
            int y = i < b.length ? b[i] : 1;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
