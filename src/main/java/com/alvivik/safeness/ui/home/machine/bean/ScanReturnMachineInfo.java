/*
 * Carries the answer to a scan: the machine id used for follow-up actions, an addstatus code, a
 * remark and the nested MachineInfo. MachineActivity labels its button by addstatus and, on click,
 * sends machineid with the launch, exit or join request.
 */
package com.alvivik.safeness.ui.home.machine.bean;

import com.alvivik.safeness.base.BaseBean;

/**
 * 扫码后返回的机械设备信息
 */
public class ScanReturnMachineInfo extends BaseBean {
    /**
     * Codes compared with addstatus: 1 sends a launch request, 2 and 4 both send an exit request,
     * and 3 sends a join request.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_PARK_CAR = 2;
    public static final int STATUS_JOIN_IN = 3;
    public static final int STATUS_EXIT = 4;

    private String machineid;
    /**
     * Defaults to 0, which matches no constant, so the detail screen hides its action button.
     */
    private int addstatus;
    /**
     * Not read by MachineActivity.
     */
    private String addremark;
    /**
     * May be null, in which case the detail views keep their layout text.
     */
    private MachineInfo manchineInfo;

    @Override
    public String getObjectName() {
        return null;
    }

    public String getMachineid() {
        return machineid;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }

    public int getAddstatus() {
        return addstatus;
    }

    public void setAddstatus(int addstatus) {
        this.addstatus = addstatus;
    }

    public String getAddremark() {
        return addremark;
    }

    public void setAddremark(String addremark) {
        this.addremark = addremark;
    }

    public MachineInfo getManchineInfo() {
        return manchineInfo;
    }

    public void setManchineInfo(MachineInfo manchineInfo) {
        this.manchineInfo = manchineInfo;
    }
}
