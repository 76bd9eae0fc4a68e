/*
 * Holds one role's numeric id and display name, read through getters only, with no setters.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 人员管理的角色（一个标签页）。
 */
public class PersonManageInfo {

    private int roleId;
    private String roleName;

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
