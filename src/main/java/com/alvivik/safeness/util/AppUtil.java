/*
 * Static helpers for toasts, blank-string checks, MD5 hex digests, the app's own version, screen
 * size, all-digit checks and whether a named service is running. Both version getters share one
 * package lookup that gives null on failure, and each maps that null to a default.
 */
package com.alvivik.safeness.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 常用工具方法
 */
public class AppUtil {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only input counts as empty, so "  " returns true.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNull(Object object) {
        // Goes through toString, so an object whose text is blank is treated as null.
        return object == null || isEmpty(object.toString());
    }

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        try {
            // A null text fails here with a NullPointerException, which the catch below does not
            // handle.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending: byte -1 prints as
                // ff, so 16 digest bytes give 32 hex characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for an unknown version, as the empty string does in getLocalVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 是否全为数字
     */
    public static boolean isDigital(String text) {
        // matches needs the whole string to be digits: "0123" passes, "12.5" and " 12" do not.
        return !isEmpty(text) && text.matches("\\d+");
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for an uncapped list; each entry is compared by its full class
        // name.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
