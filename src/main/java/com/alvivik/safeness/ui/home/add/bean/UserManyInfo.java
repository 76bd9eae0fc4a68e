/*
 * Holds the signed-in user's profile: id, data scope, department and unit-role names, a nested
 * basic-info object and a list of roles. Callers reach nested data by chaining getters, for
 * example getSysUserInfo().getRealname(), and either nested value is null if it was never set. The
 * outer class and both nested classes are Serializable, so the whole object tree can be written by
 * Java serialization.
 */
package com.alvivik.safeness.ui.home.add.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户的完整信息。存入 BaseInfoSP（Java 序列化），所以本类及其内部类都实现 Serializable。
 */
public class UserManyInfo implements Serializable {

    private int userId;
    //数据范围，与日常检查单位类型的 code 比较
    private int dataScope;
    private String deptName;
    private String unitRoleName;
    private SysUserInfoBean sysUserInfo;
    /**
     * Each element must be Serializable for this list to serialize; RoleListBean is.
     */
    private List<RoleListBean> roleList;

    public int getUserId() {
        return userId;
    }

    public int getDataScope() {
        return dataScope;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getUnitRoleName() {
        return unitRoleName;
    }

    public SysUserInfoBean getSysUserInfo() {
        return sysUserInfo;
    }

    public List<RoleListBean> getRoleList() {
        return roleList;
    }

    /**
     * 用户基本信息。sex：0 女，其他 男。
     */
    public static class SysUserInfoBean implements Serializable {

        private String realname;
        private String personneltype;
        private int sex;
        /**
         * Score is kept as text, so any arithmetic on it needs parsing first.
         */
        private String score;

        public String getRealname() {
            return realname;
        }

        public String getPersonneltype() {
            return personneltype;
        }

        public int getSex() {
            return sex;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * 用户的一个角色。
     */
    public static class RoleListBean implements Serializable {

        private String roleName;

        public String getRoleName() {
            return roleName;
        }
    }
}
