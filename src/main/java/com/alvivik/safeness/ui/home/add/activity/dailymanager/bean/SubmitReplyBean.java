/*
 * Plain data holder that gathers an int ddid, three text fields and three media lists. The lists
 * use SubmitDailyBean.SubmitMediaBean, not the MediaBean type used by the detail bean. Getters and
 * setters only read and replace fields, with no checks. ddid reads 0 and every other field reads
 * null until set.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import java.util.List;

public class SubmitReplyBean {
    private int ddid;
    private String reviserdesc;
    private String signsee;
    private String stepdesc;
    /**
     * The setters store the caller's list itself, so later edits to that list are seen here too.
     */
    private List<SubmitDailyBean.SubmitMediaBean> picList;
    private List<SubmitDailyBean.SubmitMediaBean> videoList;
    private List<SubmitDailyBean.SubmitMediaBean> voiceList;

    public int getDdid() {
        return ddid;
    }

    public void setDdid(int ddid) {
        this.ddid = ddid;
    }

    public String getReviserdesc() {
        return reviserdesc;
    }

    public void setReviserdesc(String reviserdesc) {
        this.reviserdesc = reviserdesc;
    }

    public String getSignsee() {
        return signsee;
    }

    public void setSignsee(String signsee) {
        this.signsee = signsee;
    }

    public String getStepdesc() {
        return stepdesc;
    }

    public void setStepdesc(String stepdesc) {
        this.stepdesc = stepdesc;
    }

    public List<SubmitDailyBean.SubmitMediaBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SubmitDailyBean.SubmitMediaBean> picList) {
        this.picList = picList;
    }

    public List<SubmitDailyBean.SubmitMediaBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SubmitDailyBean.SubmitMediaBean> videoList) {
        this.videoList = videoList;
    }

    public List<SubmitDailyBean.SubmitMediaBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<SubmitDailyBean.SubmitMediaBean> voiceList) {
        this.voiceList = voiceList;
    }
}
