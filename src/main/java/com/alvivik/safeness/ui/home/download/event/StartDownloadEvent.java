/*
 * Carries a download url that is fixed at construction and read through getUrl.
 */
package com.alvivik.safeness.ui.home.download.event;

/**
 * 开始下载安装包。
 */
public class StartDownloadEvent {

    private String url;

    public StartDownloadEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
