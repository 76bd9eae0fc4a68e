/*
 * Holds three int values and a date kept as an unparsed String, each as a plain field with a
 * getter and setter. getObjectName returns null, so the bean gives its base class no object name.
 * None of the fragments shown here read or write it.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.bean;

import com.alvivik.safeness.base.BaseBean;

public class EduStudyBean extends BaseBean {

    private int documentCount;
    private int videoTotalTime;
    private int statyCount;
    private String lastStatyDate;

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount(int documentCount) {
        this.documentCount = documentCount;
    }

    public int getVideoTotalTime() {
        return videoTotalTime;
    }

    public void setVideoTotalTime(int videoTotalTime) {
        this.videoTotalTime = videoTotalTime;
    }

    public int getStatyCount() {
        return statyCount;
    }

    public void setStatyCount(int statyCount) {
        this.statyCount = statyCount;
    }

    public String getLastStatyDate() {
        return lastStatyDate;
    }

    public void setLastStatyDate(String lastStatyDate) {
        this.lastStatyDate = lastStatyDate;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
