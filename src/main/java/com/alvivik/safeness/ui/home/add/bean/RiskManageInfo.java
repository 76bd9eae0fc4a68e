/*
 * Holds one risk entry as eleven mutable fields with plain accessors and no validation; only id,
 * addr, riskname and landform are Strings, and the rest are Object.
 */
package com.alvivik.safeness.ui.home.add.bean;

public class RiskManageInfo {

    /**
     * Unlike the int ids in FacilityListInfo, id is a String here, so comparing the two needs a
     * conversion.
     */
    private String id;
    private Object bdid;
    private String addr;
    private String riskname;
    private String landform;
    /**
     * lat, lng, bdlat and bdlng are Object, so a coordinate may arrive as any type and must be
     * checked and converted before arithmetic.
     */
    private Object lat;
    private Object lng;
    /**
     * bdlat and bdlng are stored apart from lat and lng; setting one pair never updates the other.
     */
    private Object bdlat;
    private Object bdlng;
    private Object createtime;
    private Object remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getBdid() {
        return bdid;
    }

    public void setBdid(Object bdid) {
        this.bdid = bdid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRiskname() {
        return riskname;
    }

    public void setRiskname(String riskname) {
        this.riskname = riskname;
    }

    public String getLandform() {
        return landform;
    }

    public void setLandform(String landform) {
        this.landform = landform;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Object getLng() {
        return lng;
    }

    public void setLng(Object lng) {
        this.lng = lng;
    }

    public Object getBdlat() {
        return bdlat;
    }

    public void setBdlat(Object bdlat) {
        this.bdlat = bdlat;
    }

    public Object getBdlng() {
        return bdlng;
    }

    public void setBdlng(Object bdlng) {
        this.bdlng = bdlng;
    }

    public Object getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public Object getRemark() {
        return remark;
    }

    /**
     * remark is also an Object; null means either it was never set or it was set to null.
     */
    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
