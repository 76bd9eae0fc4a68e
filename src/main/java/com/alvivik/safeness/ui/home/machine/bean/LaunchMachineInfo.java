/*
 * Holds a machine id and a status that, unlike the id, can be changed in place through its setter.
 */
package com.alvivik.safeness.ui.home.machine.bean;

/**
 * 当前用户可启动的机械。status 为 1 时表示已启动，需上传轨迹。
 */
public class LaunchMachineInfo {

    private String machineid;
    private int status;

    public String getMachineid() {
        return machineid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
