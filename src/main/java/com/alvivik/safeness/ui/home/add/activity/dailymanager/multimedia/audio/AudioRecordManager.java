/*
 * Drives one press-to-talk recording at a time through a small state machine. startRecord moves
 * from IDLE to RECORDING, willCancelRecord and continueRecord switch between RECORDING and CANCEL,
 * and stopRecord or destroyRecord return to IDLE. While a recording runs, a main-thread Handler
 * re-posts a tick every 150 ms; the tick reports volume, then counts down the last seconds, and
 * stops the recording at the limit. The recorder, file and start time are shared by all methods
 * and hold meaning only while the state is not IDLE. A listener must be set first, or startRecord
 * does nothing.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alvivik.safeness.config.Constants;

import java.io.File;

/**
 * 按住说话的录音管理（单例，基于 MediaRecorder）：开始、上滑取消/继续、松开结束。
 * 不足 1 秒算太短并删除文件；最后 10 秒倒计时，到最长时长自动结束。回调都在主线程。
 */
public class AudioRecordManager {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_CANCEL = 2;

    private static final long MIN_DURATION_MS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long TICK_MS = 150;

    private static AudioRecordManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    private int maxVoiceDuration = Constants.DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND;
    private String audioSavePath;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private int state = STATE_IDLE;
    /**
     * -1 means the countdown has not started. Otherwise it holds the last seconds-left value,
     * which continueRecord uses to bring back the countdown tip.
     */
    private int lastCounter = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private AudioRecordManager(Context context) {
        // The singleton lives longer than any screen that asks for it, so it keeps only the
        // application context.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that two threads calling for the first time still create only one instance.
     */
    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxVoiceDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    /** 空串或 null 时存到缓存目录 */
    public void setAudioSavePath(String path) {
        audioSavePath = path;
    }

    public void startRecord() {
        if (state != STATE_IDLE || listener == null) {
            return;
        }
        // When no path is set, recordings go to the app cache directory. mkdirs makes a custom
        // path exist before the file is created in it.
        File dir = (audioSavePath == null || audioSavePath.isEmpty()) ? context.getCacheDir() : new File(audioSavePath);
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + ".amr");
        // The tip is created before the recorder is set up, so the failure branch has a tip to
        // remove.
        listener.initTipView();
        try {
            audioFile.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            audioFile.delete();
            listener.destroyTipView();
            return;
        }
        // The start time is taken only after start() succeeds, so set-up time is not counted in
        // the duration.
        startTime = SystemClock.elapsedRealtime();
        state = STATE_RECORDING;
        lastCounter = -1;
        listener.setRecordingTipView();
        listener.onStartRecord();
        // The first tick runs 150 ms after start; each later tick schedules the next one itself.
        handler.postDelayed(tick, TICK_MS);
    }

    public void willCancelRecord() {
        // The recording keeps running while cancel is pending, and ticks go on updating
        // lastCounter.
        if (state == STATE_RECORDING) {
            state = STATE_CANCEL;
            listener.setCancelTipView();
        }
    }

    public void continueRecord() {
        if (state == STATE_CANCEL) {
            state = STATE_RECORDING;
            // If the countdown had begun before the cancel, the countdown tip with the current
            // seconds comes back instead of the plain recording tip.
            if (lastCounter > 0) {
                listener.setTimeoutTipView(lastCounter);
            } else {
                listener.setRecordingTipView();
            }
        }
    }

    public void stopRecord() {
        if (state == STATE_IDLE) {
            return;
        }
        // Pending ticks are removed first, so a queued tick cannot run again after the state has
        // changed.
        handler.removeCallbacks(tick);
        long duration = SystemClock.elapsedRealtime() - startTime;
        // The duration and the cancel flag are read before the state is reset to IDLE, which would
        // erase the difference.
        boolean cancelled = state == STATE_CANCEL;
        state = STATE_IDLE;
        releaseRecorder();
        if (cancelled) {
            audioFile.delete();
            listener.destroyTipView();
        } else if (duration < MIN_DURATION_MS) {
            audioFile.delete();
            listener.setAudioShortTipView();
            // The current listener is captured so the delayed dismissal reaches the listener that
            // showed the tip, even if another listener is set within 500 ms.
            final IAudioRecordListener shortListener = listener;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shortListener.destroyTipView();
                }
            }, 500);
        } else {
            finish(duration);
        }
    }

    /** 结束并释放；空闲时什么都不做，所以紧跟在 stopRecord 后调用不会影响已完成的录音 */
    public void destroyRecord() {
        if (state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(tick);
        state = STATE_IDLE;
        releaseRecorder();
        // Unlike stopRecord, this never reports a result: any recording in progress is thrown away
        // with its file.
        audioFile.delete();
        listener.destroyTipView();
    }

    private void finish(long durationMs) {
        // The duration is capped at the limit and turned into seconds. 2350 ms gives 2.35; with a
        // 60 s limit, 60150 ms gives 60.0.
        listener.onFinish(Uri.fromFile(audioFile), Math.min(durationMs, maxVoiceDuration * 1000L) / 1000.0);
        listener.destroyTipView();
    }

    private void onTick() {
        if (state == STATE_IDLE) {
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // When the limit is reached, the tick ends the recording through stopRecord, which reports
        // a normal finish, or discards it if a cancel is pending.
        if (elapsed >= maxVoiceDuration * 1000L) {
            stopRecord();
            return;
        }
        // Remaining time is rounded up to whole seconds. With a 60 s limit, 50500 ms elapsed
        // leaves 9500 ms, which gives 10 and starts the countdown; 49000 ms elapsed gives 11.
        int left = (int) ((maxVoiceDuration * 1000L - elapsed + 999) / 1000);
        if (left <= COUNTDOWN_SECONDS) {
            // The tip changes only when the number changes, and not while the cancel tip is shown.
            // lastCounter is updated either way.
            if (left != lastCounter && state == STATE_RECORDING) {
                listener.setTimeoutTipView(left);
            }
            lastCounter = left;
        } else if (state == STATE_RECORDING && recorder != null) {
            int db = 0;
            try {
                // The peak amplitude since the last call is divided by 600, so 12000 becomes 20.
                // If the read fails, the level falls back to 0.
                db = recorder.getMaxAmplitude() / 600;
            } catch (Exception ignored) {
            }
            listener.onAudioDBChanged(db);
        }
        // Only the branches that keep the recording alive reach this point and schedule the next
        // tick.
        handler.postDelayed(tick, TICK_MS);
    }

    private void releaseRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            // stop() can throw, for example when almost nothing was captured. The error is ignored
            // so that release() still runs and the recorder is cleared.
            recorder.stop();
        } catch (Exception ignored) {
        }
        recorder.release();
        recorder = null;
    }
}
