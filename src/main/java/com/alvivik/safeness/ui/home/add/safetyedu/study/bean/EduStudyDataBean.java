/*
 * Carries one study item as plain fields with getters and setters, filled from the list reply that
 * both fragments receive. The fragments show the item in their lists and search its content text.
 * They set its studied flag when a refresh event arrives. When it is tapped, a document item
 * passes on its fileUrl and a video item is passed whole. getObjectName returns null.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.study.bean;

import com.alvivik.safeness.base.BaseBean;

public class EduStudyDataBean extends BaseBean{

    /**
     * The fragments' search calls contains on this text for every item in the full list, so each
     * item needs non-null content whenever a non-empty search runs.
     */
    private String content;          // 内容
    private String coursewareType;
    private String createTime;
    private int createUid;
    private String eduType;
    /**
     * Passed as the target URL when a document item is opened; a video item instead goes whole
     * into the play Intent.
     */
    private String fileUrl;
    private int id;
    private boolean needed;
    private String remark;
    /**
     * Set by the fragments' RefreshStudyEvent handlers: always to true for documents, and to the
     * event's finish state for videos.
     */
    private boolean studied;
    private String subject;
    private int videoTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoursewareType() {
        return coursewareType;
    }

    public void setCoursewareType(String coursewareType) {
        this.coursewareType = coursewareType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUid() {
        return createUid;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public String getEduType() {
        return eduType;
    }

    public void setEduType(String eduType) {
        this.eduType = eduType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isNeeded() {
        return needed;
    }

    public void setNeeded(boolean needed) {
        this.needed = needed;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isStudied() {
        return studied;
    }

    public void setStudied(boolean studied) {
        this.studied = studied;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
