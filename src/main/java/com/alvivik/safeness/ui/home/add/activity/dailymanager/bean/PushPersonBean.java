/*
 * Assignable person: id and realname are read-only, and check is the only field with a setter.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

/**
 * 可分配的整改人员。check 只是列表中的勾选状态，不来自服务器。
 */
public class PushPersonBean {

    private int id;
    private String realname;
    /**
     * Starts false, so each row is unticked until setCheck runs.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
