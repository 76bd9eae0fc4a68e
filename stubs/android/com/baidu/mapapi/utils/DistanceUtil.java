/*
 * Stand-in for the Baidu map SDK's DistanceUtil (com.baidu.mapapi is not served by any registry
 * here). getDistance computes the real great-circle distance in metres between two points
 * (haversine formula on a sphere of the Earth's mean radius, 6371008.8 m). A null point gives -1.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static final double EARTH_MEAN_RADIUS_M = 6371008.8;

    private DistanceUtil() {
    }

    public static double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) {
            return -1;
        }
        double lat1 = Math.toRadians(p1.latitude);
        double lat2 = Math.toRadians(p2.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(p2.longitude - p1.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(h), Math.sqrt(Math.max(0, 1 - h)));
        return EARTH_MEAN_RADIUS_M * c;
    }
}
