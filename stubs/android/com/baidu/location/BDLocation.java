/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location is not served by any
 * registry here). One fix as LocationClient reports it: the result type (getLocType), the
 * coordinates as Android's LocationManager gave them (WGS-84 degrees; no conversion to Baidu's
 * coordinate systems), the accuracy, the time, and a location description.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No fix possible: no permission, or no enabled provider. */
    public static final int TypeCriteriaException = 62;
    /** A fix remembered by the device (last known location). */
    public static final int TypeCacheLocation = 65;
    /** A fix from the network (or fused) provider. */
    public static final int TypeNetWorkLocation = 161;
    /** The location service failed (the type CareService ignores). */
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private float radius;
    private long timeMillis;
    private String locationDescribe;
    private String coorType = "gcj02";

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** The fix time as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(timeMillis));
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /** A short description of the place; null unless the option asked for it. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
