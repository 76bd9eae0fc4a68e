/*
 * Holds one device's number and its PM10 and PM2.5 readings as text, with read-only getters.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 一台扬尘监测设备的读数。
 */
public class YangchenInfo {

    private String equipnum;
    private String pm10;
    private String pm25;

    public String getEquipnum() {
        return equipnum;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm25() {
        return pm25;
    }
}
