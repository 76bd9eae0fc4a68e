/*
 * Reads, clears and flags app-wide user state in the default BaseInfoSP file, always through the
 * application context.
 */
package com.alvivik.safeness.store;

import com.alvivik.safeness.SafenessApplication;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.ui.login.bean.UserInfo;
import com.alvivik.safeness.util.AppUtil;

public class UserHelper {

    /**
     * 获取本地用户信息(sharedPreference中)
     */
    public static UserInfo getSPUserInfo() {
        Object value = BaseInfoSP.getInstance().getValueByKey(SafenessApplication.getContext(), Constants.CONFIG_USER_INFO);
        UserInfo userInfo = null;
        // Any stored value that does not deserialize to a UserInfo, a missing key included, gives
        // null.
        if (value instanceof UserInfo) {
            userInfo = (UserInfo) value;
        }
        return userInfo;
    }

    /**
     * 清除本地用户信息(sharedPreference中)
     */
    public static void clearSPUserInfo() {
        BaseInfoSP.getInstance().removeInfo(SafenessApplication.getContext(), Constants.CONFIG_USER_INFO);
    }

    /**
     * 获取 是否是首次安装
     */
    public static boolean getIsFirstInstall() {
        // A missing key comes back as the empty string, and the flag written by saveFirstInstall
        // comes back as the text "false", not a Boolean.
        Object isFirst = BaseInfoSP.getInstance().getValueByKey(SafenessApplication.getContext(), Constants.IS_FIRST_INSTALL);
        if (AppUtil.isNull(isFirst)) {
            return true;
        } else {
            return Boolean.getBoolean(isFirst.toString());
        }
    }

    /**
     * 保存为首次安装
     */
    public static void saveFirstInstall() {
        // Stored with putBoolean, so getValueByKey returns it as text rather than an object.
        BaseInfoSP.getInstance().saveInfo(SafenessApplication.getContext(), Constants.IS_FIRST_INSTALL, false);
    }
}
