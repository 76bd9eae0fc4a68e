package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示剩余时间（时:分:秒）的倒计时，用法同 CountDownButton
 */
public class CountDownTextView extends AppCompatTextView {

    private final int what_count_down_tick = 1;
    private long mSeconds;

    private OnTickListener onTickListener;
    private Map<Integer, Timer> mTimerMap;
    private TimerTask mTimerTask;

    /**
     * Must run before start.
     */
    public void init(long seconds) {
        mTimerMap = new HashMap<Integer, Timer>();
        mSeconds = seconds;
        showTime();
        mTimerTask = new TimerTask() {
            public void run() {
                if (mSeconds > 0) {
                    mSeconds--;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                }
            }
        };
    }

    public void start(int countDownIndex) {
        if (mTimerMap.get(countDownIndex) == null) {
            Timer timer = new Timer();
            mTimerMap.put(countDownIndex, timer);
            timer.schedule(mTimerTask, 1000, 1000);
        }
    }

    public void cancelTick() {
        if (mTimerMap != null) {
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
            mTimerMap.clear();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    private void showTime() {
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
    }

    public interface OnTickListener {

        void onTick();

        void onFinish();
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == what_count_down_tick) {
                showTime();
                if (mSeconds <= 0) {
                    cancelTick();
                    if (onTickListener != null) {
                        onTickListener.onFinish();
                    }
                } else if (onTickListener != null) {
                    onTickListener.onTick();
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        cancelTick();
        super.onDetachedFromWindow();
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
