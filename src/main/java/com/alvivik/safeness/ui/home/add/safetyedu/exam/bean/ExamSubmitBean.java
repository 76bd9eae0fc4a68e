/*
 * Write-only holder for an exam id and an answer list. Values go in through setters, and because
 * there are no getters, the fields are read only by serializers.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 交卷内容。经 Intent 传给考试结果页面，再由 Gson 整体序列化提交。
 */
public class ExamSubmitBean implements Serializable {

    private int examId;
    private List<SelectOptionBean> details;

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setDetails(List<SelectOptionBean> details) {
        this.details = details;
    }
}
