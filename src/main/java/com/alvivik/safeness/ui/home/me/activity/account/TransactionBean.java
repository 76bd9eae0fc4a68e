/*
 * Carries one transaction from the account list to its detail page. Every field is read-only
 * except typeName, which stays null until the list calls setTypeName; Serializable lets it travel
 * as an Intent extra.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

import java.io.Serializable;

/**
 * 一条账户交易，金额单位为分。status：0 红包已入账，1 提现成功，2 提现中，3 提现失败。
 * typeName 由列表按 type 对照 TransactionTypeBean 填入。经 Intent 传给详情页面。
 */
public class TransactionBean implements Serializable {

    private String orderNum;
    private int type;
    private String typeName;
    /**
     * Amount in fen, so 1250 means 12.50 yuan.
     */
    private int money;
    private String createTime;
    private int status;

    public String getOrderNum() {
        return orderNum;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
