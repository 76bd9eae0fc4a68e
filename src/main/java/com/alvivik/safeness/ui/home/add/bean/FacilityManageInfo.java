/*
 * Holds one dictionary entry for a device type, built just like the unit-type entry: a code and
 * its label.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 设备类型（字典条目）：code 为类型编码，value 为标签名。
 */
public class FacilityManageInfo {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
