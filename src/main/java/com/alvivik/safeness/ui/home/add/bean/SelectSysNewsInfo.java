/*
 * Holds one system notice's id and title; only the title can be replaced once the object exists.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 系统公告。id 为 0 表示占位条目，点击不打开。
 */
public class SelectSysNewsInfo {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
