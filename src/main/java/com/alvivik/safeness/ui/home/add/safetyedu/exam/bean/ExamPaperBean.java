/*
 * Holds a paper's id and ordered question list; getQuestions returns the held list itself, not a
 * copy.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

import java.util.List;

/**
 * 试卷：id 与题目列表。
 */
public class ExamPaperBean {

    private int id;
    private List<QuestionContentBean> questions;

    public int getId() {
        return id;
    }

    public List<QuestionContentBean> getQuestions() {
        return questions;
    }
}
