/*
 * Handles a failed login token: it shows msg, stops push delivery and clears the push alias, stops
 * CareService, and then sends the user to LoginActivity.
 */
package com.alvivik.safeness.ui.home.utils;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alvivik.safeness.ui.home.add.CareService;
import com.alvivik.safeness.ui.login.LoginActivity;
import com.alvivik.safeness.util.AppUtil;

public class UserUtil {

    public static void tokenFailure(Context context,String msg) {
        AppUtil.toast( context, msg);
        //清除登录信息，退到登录界面
        //停止推送
        JPushInterface.stopPush(context);
        //清除别名
        JPushInterface.deleteAlias(context,0);
        //停止服务
        context.stopService(new Intent(context, CareService.class));
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("select2", "select2");
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK empties the
        // existing task so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
