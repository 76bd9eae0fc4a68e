/*
 * Business-logic base built on OKHttpLogic. It keeps the result owner and a Context, overrides
 * getBaseUrl to return ServerIP's address, and builds an AntiCollisionApi request proxy that
 * subclasses share.
 */
package com.alvivik.safeness;

import android.content.Context;

import com.alvivik.safeness.net.OKHttpLogic;
import com.alvivik.safeness.net.ServerIP;
import com.alvivik.safeness.net.api.AntiCollisionApi;
import com.alvivik.safeness.store.UserHelper;
import com.alvivik.safeness.ui.login.bean.UserInfo;

/**
 * 业务逻辑基类：owner 接收结果，antiCollisionApi 发请求
 */
public class BaseLogic extends OKHttpLogic {
    protected Context context;
    protected AntiCollisionApi antiCollisionApi;

    /**
     * super(owner) runs first, so the parent is set up before create builds the shared
     * antiCollisionApi proxy.
     */
    public BaseLogic(Object owner, Context context) {
        super(owner);
        this.context = context;
        antiCollisionApi = create(AntiCollisionApi.class);
    }

    @Override
    protected String getBaseUrl() {
        return ServerIP.getBaseUrl();
    }

    /**
     * 本地保存的用户，没有时为 null
     */
    protected UserInfo getSPUserInfo() {
        return UserHelper.getSPUserInfo();
    }
}
