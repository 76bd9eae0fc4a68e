/*
 * Holds one dictionary entry for a unit type: a code and its display label.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 日常检查的单位类型（字典条目）：code 为类型编码，value 为标签名。
 */
public class DayManageInfo {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
