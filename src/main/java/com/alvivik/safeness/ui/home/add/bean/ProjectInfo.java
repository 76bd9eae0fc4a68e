/*
 * Holds a project's start and end dates as plain text and the whole number of days worked so far,
 * all read-only.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 项目进度：开工、竣工日期与已施工天数。
 */
public class ProjectInfo {

    private String starttime;
    private String endtime;
    private int hasWorkDays;

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHasWorkDays() {
        return hasWorkDays;
    }
}
