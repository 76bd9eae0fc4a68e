/*
 * Holds an option's id and text, plus a mutable selected flag that starts false and is the only
 * field with a setter.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

/**
 * 一个选项。selected 只是界面上的选中状态，不来自服务器。
 */
public class QuestionOptionBean {

    private int id;
    private String option;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
