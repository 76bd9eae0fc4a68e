/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location is not served by
 * any registry here). The settings a LocationService wrapper passes to LocationClient, all acted
 * on by the stand-in: locationMode (which Android providers are used), openGps (false leaves the
 * GPS provider out), scanSpan (ms between fixes; below 1000 means one fix per start()),
 * isNeedLocationDescribe / isNeedAddress (fill BDLocation.getLocationDescribe); coorType is
 * ignored (coordinates stay as Android gives them).
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        /** GPS and network providers. */
        Hight_Accuracy,
        /** The network provider only. */
        Battery_Saving,
        /** The GPS provider only. */
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan = 0;
    private boolean openGps = false;
    private boolean needAddress = false;
    private boolean needLocationDescribe = false;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode == null ? LocationMode.Hight_Accuracy : mode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    /** "gcj02", "bd09" or "bd09ll"; ignored, the coordinates are not converted. */
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public boolean isNeedLocationDescribe() {
        return needLocationDescribe;
    }
}
