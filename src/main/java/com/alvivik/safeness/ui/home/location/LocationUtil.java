/*
 * Measures the straight-line distance between two map points with the Baidu DistanceUtil and
 * decides whether a move is large enough to upload.
 */
package com.alvivik.safeness.ui.home.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class LocationUtil {

    /**
     * 区域间隔距离（m）
     */
    public static final int INTERVAL_AREA = 3;


    /**
     * 计算两点距离（米）
     */
    public static double calculateLineDistance(LatLng lastLatLng, LatLng currentLatLng) {
        double distance = 0;
        if (lastLatLng == null || currentLatLng == null) {
            return distance;
        }
        distance = DistanceUtil.getDistance(lastLatLng, currentLatLng);
        return distance;
    }

    /**
     * 是否需要上传该点
     */
    public static boolean isNeedUploadPoint(double distance) {
        // The test is strictly greater: 3.0 m gives false and 3.1 m gives true. A null point
        // yields 0 and so false.
        if (distance > INTERVAL_AREA) {
            return true;
        }
        return false;
    }

}
