/*
 * Carries a question id and the chosen answer as a string, so a multi-choice answer such as "ABC"
 * fits in one field.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

import com.alvivik.safeness.base.BaseBean;

public class SelectOptionBean extends BaseBean {

    //问题ID
    private int eduQueContentId;
    //选择的答案为多项，如为“ABC”
    private String eduQueOptionId;


    public int getEduQueContentId() {
        return eduQueContentId;
    }

    public void setEduQueContentId(int eduQueContentId) {
        this.eduQueContentId = eduQueContentId;
    }

    public String getEduQueOptionId() {
        return eduQueOptionId;
    }

    public void setEduQueOptionId(String eduQueOptionId) {
        this.eduQueOptionId = eduQueOptionId;
    }

    /**
     * Returns null, as QuestionResultBean also does.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
