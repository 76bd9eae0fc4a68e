/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location is not served by any
 * registry here). One fix as LocationClient reports it: the result type (getLocType), the
 * coordinates as Android's LocationManager gave them (WGS-84 degrees; no conversion to Baidu's
 * coordinate systems) and a location description.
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
    private String locationDescribe;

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

    /** A short description of the place; null unless the option asked for it. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
