/*
 * Wraps a single riskManage String with a getter and setter; it stays null until set.
 */
package com.alvivik.safeness.ui.home.add.bean;

public class RiskManageBean {
    private String riskManage;

    public String getRiskManage() {
        return riskManage;
    }

    public void setRiskManage(String riskManage) {
        this.riskManage = riskManage;
    }
}
