/*
 * Process-wide holder for shared state. onCreate stores the application Context, installs
 * GlobalExceptionHandler as the default handler for uncaught exceptions on every thread, and
 * creates the one LocationService. Static fields hold CoreInfo, the launched machine and the last
 * location, and any code may read or write them.
 */
package com.alvivik.safeness;

import android.app.Application;
import android.content.Context;

import com.alvivik.safeness.exception.GlobalExceptionHandler;
import com.alvivik.safeness.ui.home.add.bean.CoreInfo;
import com.alvivik.safeness.ui.home.location.LocationService;
import com.alvivik.safeness.ui.home.machine.bean.LaunchMachineInfo;

public class SafenessApplication extends Application {
    /**
     * Null until onCreate runs; after that it is the application context, not an Activity.
     */
    private static Context context;
    /**
     * Stays null until setCoreInfo is called.
     */
    private static CoreInfo coreInfo;
    private LocationService locationService;

    /**
     * 当前启动的机械，只在上班状态下查询后设置
     */
    public static LaunchMachineInfo launchMachineInfo;

    /**
     * 最近一次有效定位
     */
    public static double latitude;
    public static double longitude;
    public static String locationDescribe;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionHandler());
        locationService = new LocationService(getApplicationContext());
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public static Context getContext() {
        return context;
    }

    public static CoreInfo getCoreInfo() {
        return coreInfo;
    }

    public static void setCoreInfo(CoreInfo info) {
        coreInfo = info;
    }
}
