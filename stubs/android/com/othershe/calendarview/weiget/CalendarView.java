/*
 * Stand-in for the othershe CalendarView library's CalendarView (com.othershe.calendarview is not
 * served by any registry here), written from StatisticsFragment's calls. A vertical LinearLayout:
 * a week-day header (Sunday first) and a 6 x 7 grid of day TextViews for the shown month, computed
 * by CalendarUtil.getMonthDate. Configuration: setStartEndDate("yyyy.M", "yyyy.M") bounds the
 * months one can page to,
 * setDisableStartEndDate("yyyy.M.d", "yyyy.M.d") greys out days outside that range,
 * setInitDate("yyyy.M") picks the first month, init() shows it. lastMonth()/nextMonth() page
 * within the bounds and report the new month to the OnPagerChangeListener
 * ({year, month, 1}). refreshChooseDate(map) marks the days whose "yyyy.M.d" keys (no padding) are
 * in the map: value 1 with a blue circle, any other value (the app uses 0) with an orange one.
 */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFCCCCCC;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;
    private static final int COLOR_TODAY = 0xFF00AFF0;
    private static final int COLOR_MARK_ONE = 0xFF00AFF0;
    private static final int COLOR_MARK_OTHER = 0xFFFF9800;

    private int[] startMonth = {1900, 1};
    private int[] endMonth = {2049, 12};
    private int[] disableStart;
    private int[] disableEnd;
    private int[] initMonth;
    private int[] shownMonth;
    private final Map<String, Integer> chooseDates = new HashMap<>();
    private OnPagerChangeListener pagerChangeListener;
    private final LinearLayout grid;
    private List<DateBean> cells;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView tv = cellView(context);
            tv.setText(w);
            week.addView(tv, new LayoutParams(0, dp(32), 1f));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                row.addView(cellView(context), new LayoutParams(0, dp(40), 1f));
            }
            grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int[] today = CalendarUtil.getCurrentDate();
        shownMonth = new int[]{today[0], today[1]};
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        int[] s = CalendarUtil.strToArray(startDate);
        int[] e = CalendarUtil.strToArray(endDate);
        if (s != null) {
            startMonth = new int[]{s[0], s[1]};
        }
        if (e != null) {
            endMonth = new int[]{e[0], e[1]};
        }
        return this;
    }

    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        disableStart = CalendarUtil.strToArray(startDate);
        disableEnd = CalendarUtil.strToArray(endDate);
        return this;
    }

    public CalendarView setInitDate(String initDate) {
        int[] d = CalendarUtil.strToArray(initDate);
        if (d != null) {
            initMonth = new int[]{d[0], d[1]};
        }
        return this;
    }

    /** Shows the init month (today's month when none was set). */
    public void init() {
        int[] first = initMonth != null ? initMonth : shownMonth;
        shownMonth = first.clone();
        render();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    /** Pages to the previous month, if the start bound allows. */
    public void lastMonth() {
        moveBy(-1);
    }

    /** Pages to the next month, if the end bound allows. */
    public void nextMonth() {
        moveBy(1);
    }

    /** Replaces the marked days: keys "yyyy.M.d", value 1 or another value. */
    public void refreshChooseDate(Map<String, Integer> dates) {
        chooseDates.clear();
        if (dates != null) {
            chooseDates.putAll(dates);
        }
        render();
    }

    private void moveBy(int delta) {
        int[] target = CalendarUtil.addMonths(shownMonth[0], shownMonth[1], delta);
        if (CalendarUtil.monthsBetween(startMonth[0], startMonth[1], target[0], target[1]) < 0
                || CalendarUtil.monthsBetween(target[0], target[1], endMonth[0], endMonth[1]) < 0) {
            return;
        }
        shownMonth = target;
        render();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{target[0], target[1], 1});
        }
    }

    private void render() {
        cells = CalendarUtil.getMonthDate(shownMonth[0], shownMonth[1]);
        int[] today = CalendarUtil.getCurrentDate();
        for (int i = 0; i < cells.size(); i++) {
            DateBean bean = cells.get(i);
            TextView tv = (TextView) ((LinearLayout) grid.getChildAt(i / 7)).getChildAt(i % 7);
            int[] d = bean.getSolar();
            tv.setText(String.valueOf(d[2]));
            tv.setTag(bean.getKey());
            tv.setBackground(null);
            boolean thisMonth = bean.getType() == DateBean.TYPE_THIS_MONTH;
            boolean disabled = (disableStart != null && CalendarUtil.compare(d, disableStart) < 0)
                    || (disableEnd != null && CalendarUtil.compare(d, disableEnd) > 0);
            Integer mark = thisMonth ? chooseDates.get(bean.getKey()) : null;
            if (mark != null) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(mark == 1 ? COLOR_MARK_ONE : COLOR_MARK_OTHER);
                tv.setBackground(circle);
                tv.setTextColor(Color.WHITE);
            } else if (!thisMonth) {
                tv.setTextColor(COLOR_OTHER_MONTH);
            } else if (disabled) {
                tv.setTextColor(COLOR_DISABLED);
            } else if (CalendarUtil.compare(d, today) == 0) {
                tv.setTextColor(COLOR_TODAY);
            } else {
                tv.setTextColor(COLOR_TEXT);
            }
            tv.setSelected(mark != null);
        }
    }

    private TextView cellView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(COLOR_TEXT);
        return tv;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                getResources().getDisplayMetrics());
    }
}
