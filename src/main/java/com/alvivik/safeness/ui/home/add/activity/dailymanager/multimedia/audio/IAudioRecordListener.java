/*
 * Receives everything a recording session reports: tip-view changes, start, finish, and volume
 * levels, all on the main thread.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.audio;

import android.net.Uri;

/**
 * 录音过程的回调（都在主线程）：提示框的各个状态、开始、结束（文件和秒数）、音量变化。
 */
public interface IAudioRecordListener {

    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /**
     * duration is in seconds with a fraction, capped at the maximum length, for example 2.35.
     */
    void onFinish(Uri audioPath, double duration);

    void onAudioDBChanged(int db);

    void onRecognizeAudio(boolean isSuccess, String result);
}
