/*
 * Work-area entry for SubItemBean-based lists: getObjectName shows pname, getObjectRemark shows
 * remark, and getId is the only way to read the id.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SubItemBean;

/**
 * 工区。id 作为提交的 bid，也是查询施工队的 pid。
 */
public class WorkAreaBean extends SubItemBean {

    private int id;
    private String pname;
    private String remark;

    public int getId() {
        return id;
    }

    @Override
    public String getObjectName() {
        return pname;
    }

    @Override
    public String getObjectRemark() {
        return remark;
    }
}
