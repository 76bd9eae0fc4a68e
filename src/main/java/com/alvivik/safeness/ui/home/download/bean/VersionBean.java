/*
 * Holds the latest release's version code as text, its change notes and its download address;
 * comparing it with the installed version requires parsing version as an integer.
 */
package com.alvivik.safeness.ui.home.download.bean;

import java.io.Serializable;

/**
 * 最新版本。version 为 versionCode 的数字文本；经 Intent 传给下载页面。
 */
public class VersionBean implements Serializable {

    private String version;
    private String updateContent;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
