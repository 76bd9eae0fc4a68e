/*
 * Holds one row of a device's usage records: its id, company name, operation time, result, remark
 * and document address, read through getters.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * 设备的一条使用记录，url 为记录附带的文档地址。
 */
public class FacilityListTwoInfo {

    private int id;
    private String companyName;
    private String operatetime;
    private String operateresult;
    private String remark;
    private String url;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOperatetime() {
        return operatetime;
    }

    public String getOperateresult() {
        return operateresult;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
