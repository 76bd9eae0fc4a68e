/*
 * Gathers one new daily inspection through setters and then travels whole: Java serialization
 * carries it through an Intent, and Gson turns it into the upload body. Every field except bid is
 * write-only here, and bid is read back through getBid. The nested SubmitMediaBean also implements
 * Serializable, because putting this bean in an Intent serializes the media lists and every object
 * in them.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新增日常巡检的提交内容。经 Intent 传给选择整改人员页面，再由 Gson 整体序列化提交，字段名即 JSON 键。
 */
public class SubmitDailyBean implements Serializable {

    private String num;
    //工区 id
    private int bid;
    //施工队 id
    private int dept;
    private String description;
    private String inspectItem;
    private int inspectType;
    private String inspectclass;
    //整改期限 "yyyy-MM-dd HH:mm"
    private String reviselimit;
    private String reviserequire;
    /**
     * Stays null unless setPicList runs; Gson leaves out null fields by default, so an unset list
     * sends no key at all rather than an empty array.
     */
    private List<SubmitMediaBean> picList;
    private List<SubmitMediaBean> videoList;
    private List<SubmitMediaBean> voiceList;
    //1 提交，0 暂存
    private int status;
    //整改人员 id
    private int handlerUid;

    public void setNum(String num) {
        this.num = num;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setDept(int dept) {
        this.dept = dept;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public void setInspectclass(String inspectclass) {
        this.inspectclass = inspectclass;
    }

    public void setReviselimit(String reviselimit) {
        this.reviselimit = reviselimit;
    }

    public void setReviserequire(String reviserequire) {
        this.reviserequire = reviserequire;
    }

    public void setPicList(List<SubmitMediaBean> picList) {
        this.picList = picList;
    }

    public void setVideoList(List<SubmitMediaBean> videoList) {
        this.videoList = videoList;
    }

    public void setVoiceList(List<SubmitMediaBean> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * If this is never called, status keeps the int default 0, which is the save-as-draft value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An unset handlerUid is still sent as 0, since Gson writes primitive fields even at their
     * default.
     */
    public void setHandlerUid(int handlerUid) {
        this.handlerUid = handlerUid;
    }

    /**
     * 提交的一条媒体，与 MediaBean 同形：url 与 remark。
     */
    public static class SubmitMediaBean implements Serializable {

        /**
         * No getters exist, so nothing in the shown code reads these values except serialization.
         */
        private String url;
        private String remark;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
