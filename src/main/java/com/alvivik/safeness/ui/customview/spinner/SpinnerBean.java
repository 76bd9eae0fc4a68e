/*
 * Subclasses supply the label; select starts false and changes only through setSelect.
 */
package com.alvivik.safeness.ui.customview.spinner;

/**
 * 下拉列表条目基类：显示名称由子类提供，select 标记当前选中项（仅界面状态）。
 */
public abstract class SpinnerBean {

    private boolean select;

    //在子类实现该方法，获取显示名称
    public abstract String getObjectName();

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
