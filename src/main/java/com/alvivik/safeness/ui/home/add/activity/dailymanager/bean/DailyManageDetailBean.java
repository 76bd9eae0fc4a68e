/*
 * Plain data holder for one daily-management detail record. It combines scalar ids, names and
 * descriptions with two nested objects that each hold picture, video and voice lists of MediaBean.
 * It also defines the int constants for the record's state. There is no logic: each getter returns
 * its field as stored and each setter replaces it. Int fields therefore read 0 and objects read
 * null until something sets them.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import java.util.List;

public class DailyManageDetailBean {

    /**
     * The int ids and codes have no unset marker, so a value never set cannot be told apart from a
     * real 0.
     */
    private int bid;
    private int createUid;
    private String createtime;
    private String description;
    private int dept;
    private String deptName;
    private int id;
    private int reviseStatus;
    private String spcontent;
    private int spresult;
    private int status;
    private String stepdesc;
    private String signsee;
    private String num;
    private String inspectTypeName;
    private int inspectType;
    private String createName;
    private String handlerName;
    private int handlerUid;
    private String inspectItem;
    private String inspectItemName;
    private String reviselimit;
    private String reviserequire;
    private String reviserdesc;
    private int ddrId;
    /**
     * Null until set, so callers must check before reading its media lists. The same holds for
     * dangerDaily below.
     */
    private DangerDailyReviserBean dangerDailyReviser;
    private String remark;
    private String inspectclass;
    private String inspectclassName;
    private String projectname;
    private DangerDailyBean dangerDaily;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getInspectclass() {
        return inspectclass;
    }

    public void setInspectclass(String inspectclass) {
        this.inspectclass = inspectclass;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDdrId() {
        return ddrId;
    }

    public void setDdrId(int ddrId) {
        this.ddrId = ddrId;
    }

    /**
     * Returns the stored reference itself, so changes to its lists are seen by every holder of
     * this detail.
     */
    public DangerDailyReviserBean getDangerDailyReviser() {
        return dangerDailyReviser;
    }

    public void setDangerDailyReviser(DangerDailyReviserBean dangerDailyReviser) {
        this.dangerDailyReviser = dangerDailyReviser;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStepdesc() {
        return stepdesc;
    }

    public void setStepdesc(String stepdesc) {
        this.stepdesc = stepdesc;
    }

    public int getSpresult() {
        return spresult;
    }

    public void setSpresult(int spresult) {
        this.spresult = spresult;
    }

    public int getHandlerUid() {
        return handlerUid;
    }

    public void setHandlerUid(int handlerUid) {
        this.handlerUid = handlerUid;
    }

    public int getDept() {
        return dept;
    }

    public void setDept(int dept) {
        this.dept = dept;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getReviseStatus() {
        return reviseStatus;
    }

    public void setReviseStatus(int reviseStatus) {
        this.reviseStatus = reviseStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReviserdesc() {
        return reviserdesc;
    }

    public void setReviserdesc(String reviserdesc) {
        this.reviserdesc = reviserdesc;
    }

    public String getInspectItemName() {
        return inspectItemName;
    }

    public void setInspectItemName(String inspectItemName) {
        this.inspectItemName = inspectItemName;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    /**
     * Returns the stored object itself; nothing here creates an empty default when it is null.
     */
    public DangerDailyBean getDangerDaily() {
        return dangerDaily;
    }

    public void setDangerDaily(DangerDailyBean dangerDaily) {
        this.dangerDaily = dangerDaily;
    }

    public String getReviselimit() {
        return reviselimit;
    }

    public void setReviselimit(String reviselimit) {
        this.reviselimit = reviselimit;
    }

    public String getReviserequire() {
        return reviserequire;
    }

    public void setReviserequire(String reviserequire) {
        this.reviserequire = reviserequire;
    }

    public String getInspectTypeName() {
        return inspectTypeName;
    }

    public void setInspectTypeName(String inspectTypeName) {
        this.inspectTypeName = inspectTypeName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getInspectType() {
        return inspectType;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getSpcontent() {
        return spcontent;
    }

    public void setSpcontent(String spcontent) {
        this.spcontent = spcontent;
    }

    public String getInspectItem() {
        return inspectItem;
    }

    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public String getInspectclassName() {
        return inspectclassName;
    }

    public void setInspectclassName(String inspectclassName) {
        this.inspectclassName = inspectclassName;
    }

    public String getSignsee() {
        return signsee;
    }

    public void setSignsee(String signsee) {
        this.signsee = signsee;
    }

    public int getCreateUid() {
        return createUid;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    /**
     * 审核计状态
     */
    public static final int STATUS_REJECT = 3;//审核驳回

    /**
     * 状态
     */
    public static final int STATUS_TO_RECTIFICATION = 1;//待整改
    /**
     * The five state constants are distinct values from 0 to 4, so code can switch on them without
     * overlap. Only their Chinese labels tell them apart.
     */
    public static final int STATUS_TO_REVIEW = 2;//待审核
    public static final int STATUS_PASS = 4;//审核通过
    /**
     * Equals the default value of an int field, so a detail whose state was never set reads as a
     * temporary save.
     */
    public static final int STATUS_TEMPORARY_SAVE = 0;//临时保存

    /**
     * Groups the record's picture, video and voice lists. Any of them may be null until set, and
     * each is kept as the caller's own list.
     */
    public static class DangerDailyBean {

        private List<MediaBean> picList;
        private List<MediaBean> videoList;
        private List<MediaBean> voiceList;

        public List<MediaBean> getVoiceList() {
            return voiceList;
        }

        public void setVoiceList(List<MediaBean> voiceList) {
            this.voiceList = voiceList;
        }

        public List<MediaBean> getPicList() {
            return picList;
        }

        public void setPicList(List<MediaBean> picList) {
            this.picList = picList;
        }

        public List<MediaBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<MediaBean> videoList) {
            this.videoList = videoList;
        }
    }

    /**
     * Has the same three lists as DangerDailyBean but is a separate type. It is reached through
     * getDangerDailyReviser, which keeps the reviser's media apart from the record's own media.
     */
    public static class DangerDailyReviserBean {

        private List<MediaBean> picList;
        private List<MediaBean> videoList;
        private List<MediaBean> voiceList;

        public List<MediaBean> getVoiceList() {
            return voiceList;
        }

        public void setVoiceList(List<MediaBean> voiceList) {
            this.voiceList = voiceList;
        }

        public List<MediaBean> getPicList() {
            return picList;
        }

        public void setPicList(List<MediaBean> picList) {
            this.picList = picList;
        }

        public List<MediaBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<MediaBean> videoList) {
            this.videoList = videoList;
        }
    }
}
