/*
 * Read-only message record whose getters return the raw values, so callers interpret type,
 * parameter and status themselves.
 */
package com.alvivik.safeness.ui.home.message.bean;

/**
 * 一条消息。type 为数字文本："0" 系统消息，"1" 日常检查消息（parameter 为 JSON 文本 {"id","status"}）；
 * status：1 未读，2 已读。
 */
public class MessageInfo {

    private int id;
    /**
     * Kept as text, so comparisons must use the strings "0" and "1", not numbers.
     */
    private String type;
    private String typeValue;
    private String title;
    private String content;
    /**
     * Holds JSON as a plain string; nothing in this class parses it.
     */
    private String parameter;
    private String createtime;
    /**
     * Numeric, unlike type; this class attaches no meaning to values other than 1 and 2.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getParameter() {
        return parameter;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getStatus() {
        return status;
    }
}
