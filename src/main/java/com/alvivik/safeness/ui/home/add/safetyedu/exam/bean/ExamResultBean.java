/*
 * Holds a score and a boxed reward; callers must null-check reward before unboxing it.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.exam.bean;

/**
 * 考试结果：得分与红包（分）。reward 为 null 表示没有红包。
 */
public class ExamResultBean {

    private int score;
    private Integer reward;

    public int getScore() {
        return score;
    }

    public Integer getReward() {
        return reward;
    }
}
