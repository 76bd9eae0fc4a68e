/*
 * Wraps one LocationClient, created in the constructor with a cached default option. Callers
 * register listeners and then call start and stop. start and stop both check isStarted, so
 * repeated calls do nothing extra. Changing options stops a running client and leaves it stopped
 * until start is called again.
 */
package com.alvivik.safeness.ui.home.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装：应用内只有一个 LocationClient，由 SafenessApplication 持有
 */
public class LocationService {
    /**
     * Guards client creation and the isStarted checks in start and stop.
     */
    private final Object objLock = new Object();
    private LocationClient client;
    private LocationClientOption mOption;

    public LocationService(Context context) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /**
     * Returns false and registers nothing when the listener is null.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数，定位中先停下再设置
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        // The client is not restarted here; call start to resume.
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认参数：高精度、bd09ll 坐标、每 5 秒定位一次、打开 GPS、需要地址和位置描述
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached, so later calls return the same object and edits to it change the
        // stored default.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            // The interval is in milliseconds: 5000 gives one fix every 5 seconds.
            mOption.setScanSpan(5000);
            mOption.setOpenGps(true);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
