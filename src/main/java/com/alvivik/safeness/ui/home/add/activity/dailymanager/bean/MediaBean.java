/*
 * Read-only pair of strings with no setters; remark carries different data per media kind,
 * including a duration kept as text.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

/**
 * 详情中的一条媒体。图片：url；视频：url 为视频地址，remark 为缩略图地址；语音：url 为文件地址，remark 为时长（秒）。
 */
public class MediaBean {

    private String url;
    private String remark;

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }
}
