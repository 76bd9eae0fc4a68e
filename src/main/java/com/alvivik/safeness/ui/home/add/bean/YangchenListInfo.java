/*
 * Pairs a device number and address with its readings. The readings stay null until
 * setYangchenInfo is called, so views that show a device must handle a missing reading.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 扬尘监测设备。yangchenInfo 不来自列表接口，由客户端按 equipnum 查询读数后填入。
 */
public class YangchenListInfo {

    private String equipnum;
    private String address;
    private YangchenInfo yangchenInfo;

    public String getEquipnum() {
        return equipnum;
    }

    public String getAddress() {
        return address;
    }

    public YangchenInfo getYangchenInfo() {
        return yangchenInfo;
    }

    public void setYangchenInfo(YangchenInfo yangchenInfo) {
        this.yangchenInfo = yangchenInfo;
    }
}
