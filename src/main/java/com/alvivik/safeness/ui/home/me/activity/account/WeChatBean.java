/*
 * Read-only holder of a bound WeChat account's nickname and headimgurl; it has getters and no
 * setters.
 */
package com.alvivik.safeness.ui.home.me.activity.account;

/**
 * 绑定的微信账号。
 */
public class WeChatBean {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
