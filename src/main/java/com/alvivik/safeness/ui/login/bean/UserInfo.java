/*
 * Session record for the logged-in user. token and userId are read-only, while mobile, password
 * and select2 have setters.
 */
package com.alvivik.safeness.ui.login.bean;

import java.io.Serializable;

/**
 * 登录用户。存入 BaseInfoSP（Java 序列化）；mobile 与 password 由客户端在登录成功后填入。
 */
public class UserInfo implements Serializable {

    private String token;
    private int userId;
    private String mobile;
    private String password;
    /**
     * This class defines no getter for select2, only a setter.
     */
    private boolean select2;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSelect2(boolean select2) {
        this.select2 = select2;
    }
}
