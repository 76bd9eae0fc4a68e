/*
 * Base type for selectable rows, exposing a display name and a remark.
 */
package com.alvivik.safeness.ui.home.add.activity.dailymanager.subitem;

public abstract class SubItemBean {
    //在子类实现该方法，获取值
    public abstract String getObjectName();
    public abstract String getObjectRemark();
}
