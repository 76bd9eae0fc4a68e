/*
 * Holds a unit type's role_name and remark as read-only strings; nothing in this class assigns
 * them.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

/**
 * 单位类型。remark 作为查询单位列表的 remark 与查询人员的 danweiType。
 */
public class DepartTypeBean {

    private String role_name;
    private String remark;

    public String getRole_name() {
        return role_name;
    }

    public String getRemark() {
        return remark;
    }
}
