/*
 * Holds one construction team entry. getObjectName and getObjectRemark return deptName and remark
 * through the accessors SubItemBean declares, and getDeptId returns the id.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SubItemBean;

/**
 * 施工队。deptId 作为提交的 dept。
 */
public class ConstructionTeamBean extends SubItemBean {

    private int deptId;
    private String deptName;
    private String remark;

    public int getDeptId() {
        return deptId;
    }

    @Override
    public String getObjectName() {
        return deptName;
    }

    @Override
    public String getObjectRemark() {
        return remark;
    }
}
