/*
 * Holds one question's id, text and option list. getQuestionOptions returns the held list, so
 * setting selected on its options changes this question's state in place.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

import java.util.List;

/**
 * 一道题：题干与选项。
 */
public class QuestionContentBean {

    private int id;
    private String qcontent;
    private List<QuestionOptionBean> questionOptions;

    public int getId() {
        return id;
    }

    public String getQcontent() {
        return qcontent;
    }

    public List<QuestionOptionBean> getQuestionOptions() {
        return questionOptions;
    }
}
