/*
 * Builds a dialog of five NumberPicker columns in code and converts between them and a Calendar
 * bounded by the constructor's start and end times. show fills the columns from an initial time
 * clamped into that range. Changes to year or month recompute how many days the day column offers.
 * The confirm button reads the columns back, clamps again and passes the formatted result to the
 * handler. If either bound fails to parse, show does nothing.
 */
package com.alvivik.safeness.ui.home.utils.times;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择框：年、月、日（可选时、分），范围 startDate..endDate（格式 "yyyy-MM-dd HH:mm"），
 * 点击“确定”后把选中的时间按同一格式交给 ResultHandler。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    /**
     * Scratch Calendar shared by show and readPickers; it holds the initial time while showing and
     * the confirmed time after reading back.
     */
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;
    /**
     * False when either bound could not be parsed; show then returns without opening the dialog.
     */
    private boolean canAccess;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        canAccess = parse(startDate, startTime) && parse(endDate, endTime);
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        year = addPicker(pickers, context);
        month = addPicker(pickers, context);
        day = addPicker(pickers, context);
        hour = addPicker(pickers, context);
        minute = addPicker(pickers, context);
        // Only the year column is bounded by the range; month, day, hour and minute span their
        // full calendar values, so an out-of-range pick is corrected only on confirm.
        year.setMinValue(startTime.get(Calendar.YEAR));
        year.setMaxValue(endTime.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        // One listener serves year and month, because the number of days depends on both.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        year.setOnValueChangedListener(dayRange);
        month.setOnValueChangedListener(dayRange);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = addButton(buttons, context, "取消");
        TextView ensure = addButton(buttons, context, "确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readPickers();
                // Uses the same pattern as the bounds, so a result can be passed back to show as
                // the next initial time.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
        // The buttons are added first, so they appear above the picker row.
        root.addView(buttons);
        root.addView(pickers);
        dialog.setContentView(root);
    }

    private static NumberPicker addPicker(LinearLayout parent, Context context) {
        NumberPicker picker = new NumberPicker(context);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView addButton(LinearLayout parent, Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 30, 0, 30);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Returns false without touching into on bad or null text, which lets callers fall back to a
     * bound.
     */
    private static boolean parse(String time, Calendar into) {
        try {
            Date date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
            into.setTime(date);
            return true;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Sets the day column's maximum to the length of the chosen month: year 2024, month 2 gives
     * 29; year 2023, month 2 gives 28. NumberPicker lowers a current day above the new maximum.
     */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are zero-based, hence month - 1; clear() keeps the current time of day
        // from leaking in.
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setMinValue(1);
    }

    /** 读出各列的值，并限制在可选范围内 */
    private void readPickers() {
        // clear() zeroes seconds and milliseconds, so the result compares to the bounds at minute
        // precision.
        selected.clear();
        selected.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        // Example: with range 2024-01-10 08:00 to 2024-12-31 18:00, a pick of 2024-01-05 09:30
        // falls before the start and becomes 2024-01-10 08:00.
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }
    }

    /** 是否显示时、分两列 */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 是否允许循环滚动 */
    public void setIsLoop(boolean isLoop) {
        year.setWrapSelectorWheel(isLoop);
        month.setWrapSelectorWheel(isLoop);
        day.setWrapSelectorWheel(isLoop);
        hour.setWrapSelectorWheel(isLoop);
        minute.setWrapSelectorWheel(isLoop);
    }

    /** 以 time（"yyyy-MM-dd HH:mm"，范围外取边界）为初值弹出 */
    public void show(String time) {
        // With unparseable bounds every call to show is a no-op.
        if (!canAccess) {
            return;
        }
        // A bad or null initial time falls back to the start bound, the same as a time before it.
        if (!parse(time, selected) || selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }
        year.setValue(selected.get(Calendar.YEAR));
        month.setValue(selected.get(Calendar.MONTH) + 1);
        // The day range must be set after year and month and before the day value. Otherwise
        // setValue would clamp the day into a range left from an earlier month, or the empty range
        // it starts with.
        updateDayRange();
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are filled even when showSpecificTime(false) hides them, so the
        // confirmed result keeps the initial time's hour and minute.
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setValue(selected.get(Calendar.MINUTE));
        dialog.show();
    }
}
