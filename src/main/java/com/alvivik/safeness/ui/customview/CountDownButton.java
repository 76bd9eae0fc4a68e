/*
 * Shows a seconds countdown on a button. A java.util.Timer task lowers mSeconds on a background
 * thread and posts a message to mHandler, which updates the text on the thread that created the
 * button. init must run before start, because it creates the timer map and the task. When the
 * count reaches zero, the handler restores the btn_get_verificate_code text, cancels the timers
 * and calls onFinish.
 */
package com.alvivik.safeness.ui.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.alvivik.safeness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 带"秒/s"后缀时间
 */
public class CountDownButton extends AppCompatButton {

    public static final int COUNT_DOWN_DEFAULT = 60;
    private final int what_count_down_tick = 1;
    private long mSeconds;

    private OnTickListener onTickListener;
    /**
     * Timers keyed by a caller-chosen index; start ignores an index that already has one.
     */
    private Map<Integer, Timer> mTimerMap;
    private TimerTask mTimerTask;

    public void init(long seconds) {
        mTimerMap = new HashMap<Integer, Timer>();
        mSeconds = seconds;

        // A TimerTask can be scheduled only once, so after one start a new init is needed before
        // any further start, even for a different index.
        mTimerTask = new TimerTask() {
            public void run() {
                // Each run takes one second off and posts a tick; with init(60) the first run, at
                // delay 0, already shows 59, and the run that reaches 0 triggers the finish
                // branch.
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
            // Runs the task at once and then every 1000 ms.
            mTimerMap.get(countDownIndex).schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Cancelling the timers and the task stops the ticks and their threads. Clearing the map lets
     * start reuse an index after a fresh init.
     */
    public void cancelTick(){
        if (mTimerMap != null){
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
            mTimerMap.clear();
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
        }
    }

    public interface OnTickListener {

        void onTick();

        void onFinish();
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * button, and the text updates run there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == what_count_down_tick) {
                // Zero is reached by the task's last decrement; cancelling here stops any further
                // runs.
                if (mSeconds <= 0) {
                    setText(getResources().getString(R.string.btn_get_verificate_code));
                    cancelTick();
                    if (onTickListener != null) {
                        onTickListener.onFinish();
                    }

                } else {

                    setText(getResources().getString(R.string.btn_count_down_seconds, mSeconds));
                    if (onTickListener != null) {
                        onTickListener.onTick();
                    }
                }
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
