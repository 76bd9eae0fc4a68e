/*
 * Holds one dictionary entry. The SubItemBean overrides report value as the name and remark as the
 * remark, while getCode returns the code. The fields have no setters in this class.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.bean;

import com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem.SubItemBean;

/**
 * 管控类别 / 检查项（字典条目）。code 作为下一级列表的 type 及提交的 inspectclass / inspectItem。
 */
public class DailyManageBean extends SubItemBean {

    private String code;
    private String value;
    //空为可选条目；"-1" 为加粗显示的分组标题
    private String remark;

    public String getCode() {
        return code;
    }

    @Override
    public String getObjectName() {
        return value;
    }

    @Override
    public String getObjectRemark() {
        return remark;
    }
}
