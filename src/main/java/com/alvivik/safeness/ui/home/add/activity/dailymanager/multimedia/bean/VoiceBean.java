/*
 * Holds a voice clip's duration as text.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.bean;

/**
 * 语音。voiceTime 为时长（秒）的文本，按 Float.parseFloat 解析。
 */
public class VoiceBean {

    private String voiceTime;

    public String getVoiceTime() {
        return voiceTime;
    }
}
