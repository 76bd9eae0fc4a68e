/*
 * Provides a day-count stepper: minus and plus labels change a number held as text in an EditText.
 * Each click reads the current text, parses it and writes the new value back, so the text field is
 * the only state. Minus stops at 0 and plus stops at 9999.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.util.AppUtil;

/**
 * 调整天数
 */
public class AdjustDayLinearLayout extends LinearLayout {

    /**
     * Plus leaves the value unchanged once it equals this.
     */
    private static final int MAX_INPUT_DAY = 9999;
    private View contentView;
    private TextView tvMinus;
    private EditText editDay;
    private TextView tvPlus;

    public AdjustDayLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public AdjustDayLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdjustDayLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_adjust_day, null);


        addView(contentView);

        tvMinus = contentView.findViewById(R.id.tv_minus);
        editDay = contentView.findViewById(R.id.edit_day);
        tvPlus = contentView.findViewById(R.id.tv_plus);

        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String valueStr = editDay.getText().toString();
                // An empty field counts as zero, so minus writes "0"; a value of 0 stays, and any
                // other number drops by one, e.g. "5" becomes "4".
                if (AppUtil.isEmpty(valueStr)) {
                    editDay.setText("0");
                } else {
                    int value = Integer.parseInt(valueStr);
                    if (value == 0) {

                    } else {
                        editDay.setText(String.valueOf(--value));
                    }
                }

            }
        });

        tvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String valueStr = editDay.getText().toString();
                // An empty field jumps straight to "1"; 9999 stays, and e.g. "41" becomes "42".
                if (AppUtil.isEmpty(valueStr)) {
                    editDay.setText("1");
                } else {
                    int value = Integer.parseInt(valueStr);
                    if (value == MAX_INPUT_DAY) {
                    } else {
                        editDay.setText(String.valueOf(++value));
                    }
                }
            }
        });
    }

    /**
     * Returns the parsed field, or 0 when it is empty.
     */
    private int getDays() {
        String valueStr = editDay.getText().toString();
        if (AppUtil.isEmpty(valueStr)) {
            return 0;
        } else {
            int value = Integer.parseInt(valueStr);
            return value;
        }
    }
}
