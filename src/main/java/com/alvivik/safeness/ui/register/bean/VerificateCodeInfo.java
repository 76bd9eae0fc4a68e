/*
 * A single-field holder whose code string is read through getVerify.
 */
package com.alvivik.safeness.ui.register.bean;

/**
 * 短信验证码。verify 与输入的验证码比较。
 */
public class VerificateCodeInfo {

    private String verify;

    public String getVerify() {
        return verify;
    }
}
