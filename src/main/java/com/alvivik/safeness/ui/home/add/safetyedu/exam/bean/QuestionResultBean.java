/*
 * Holds one recorded answer, linking an exam result detail, a question and a single chosen option
 * by integer ids; each id is 0 until it is set.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

import com.alvivik.safeness.base.BaseBean;

public class QuestionResultBean extends BaseBean {

    private int id;
    //考试试卷明细的ID
    private int examResultId;
    //问题ID
    private int eduQueContentId;
    /**
     * A single option id as an int, unlike SelectOptionBean, which keeps the choice as a string.
     */
    private int eduQueOptionId;


    public int getEduQueContentId() {
        return eduQueContentId;
    }

    public void setEduQueContentId(int eduQueContentId) {
        this.eduQueContentId = eduQueContentId;
    }

    public int getEduQueOptionId() {
        return eduQueOptionId;
    }

    public void setEduQueOptionId(int eduQueOptionId) {
        this.eduQueOptionId = eduQueOptionId;
    }

    public int getExamResultId() {
        return examResultId;
    }

    public void setExamResultId(int examResultId) {
        this.examResultId = examResultId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null instead of a name for this bean.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
