/*
 * Unit entry for a spinner: getObjectName() gives deptName as the label, and getDeptId() gives the
 * int id, 0 if never filled.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import com.alvivik.safeness.ui.customview.spinner.SpinnerBean;

/**
 * 单位（下拉列表条目）。deptId 作为查询人员的 id。
 */
public class DepartmentBean extends SpinnerBean {

    private int deptId;
    private String deptName;

    public int getDeptId() {
        return deptId;
    }

    @Override
    public String getObjectName() {
        return deptName;
    }
}
