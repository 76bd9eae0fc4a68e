package com.alvivik.safeness.ui.home.me.activity.account;

/**
 * 交易类型：code 对应 TransactionBean 的 type，message 为类型名。
 */
public class TransactionTypeBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
