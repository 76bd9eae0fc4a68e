/*
 * Holds one education topic's code, display name, latest exam time and score, with read-only
 * getters.
 */
package com.alvivik.safeness.ui.home.add.safetyedu;

/**
 * 安全教育专项。subject 为专项编码（作为 Intent extra 传给学习和考试页面），createTime 为最近考试时间，未考试时为 null。
 */
public class EduTopicBean {

    private String subject;
    private String subjectName;
    private String createTime;
    /**
     * A primitive int defaults to 0 when unset, so it cannot mark "no exam"; check createTime for
     * that.
     */
    private int score;

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getScore() {
        return score;
    }
}
