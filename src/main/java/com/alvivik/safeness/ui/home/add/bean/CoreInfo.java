/*
 * Holds one core staff member's duty status together with the clock-in and clock-out records.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 核心人员考勤状态。onDuty 为数字文本："1" 未打卡，"2" 已上班，"3" 已下班；on / off 为上下班打卡记录。
 */
public class CoreInfo {

    private String onDuty;
    /**
     * Each record is a reference field with no default, so it is null unless set.
     */
    private DutyBean on;
    private DutyBean off;

    public String getOnDuty() {
        return onDuty;
    }

    public DutyBean getOn() {
        return on;
    }

    public DutyBean getOff() {
        return off;
    }

    /**
     * 一次打卡：地点与时间。
     */
    public static class DutyBean {

        private String address;
        private String createtime;

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
