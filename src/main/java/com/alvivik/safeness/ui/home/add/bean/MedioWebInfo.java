/*
 * Holds one monitoring video point: its playback address and the text parts of its title.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 监控视频点：muurl 为播放地址，bdName + remark 组成标题。
 */
public class MedioWebInfo {

    private String muurl;
    private String bdName;
    private String remark;

    public String getMuurl() {
        return muurl;
    }

    public String getBdName() {
        return bdName;
    }

    public String getRemark() {
        return remark;
    }
}
