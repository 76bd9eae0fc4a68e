/*
 * Shows the remaining seconds as the button text. init displays the start value at once. The
 * wrapped tick listener counts mSeconds down and redraws before calling the caller's listener,
 * which must not be null.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 显示剩余时间（时:分:秒）的倒计时，用法同 CountDownButton，计时借用它的：它的第一跳立即到来，
 * 故多数一秒；剩余时间在每一跳由 setOnTickListener 给的监听显示
 */
public class CountDownTextView extends CountDownButton {

    private long mSeconds;

    @Override
    public void init(long seconds) {
        // Example: init(90) stores 91 and shows 00:01:30; the immediate first tick brings it to
        // 90, still 00:01:30, and the next tick shows 00:01:29.
        mSeconds = seconds + 1;
        super.init(mSeconds);
        showTime(seconds);
    }

    @Override
    public void setOnTickListener(final OnTickListener onTickListener) {
        super.setOnTickListener(new OnTickListener() {
            @Override
            public void onTick() {
                showTime(--mSeconds);
                onTickListener.onTick();
            }

            @Override
            public void onFinish() {
                showTime(0);
                onTickListener.onFinish();
            }
        });
    }

    private void showTime(long seconds) {
        // Example: 3725 s prints 01:02:05.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTick();
        super.onDetachedFromWindow();
    }

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
    }
}
