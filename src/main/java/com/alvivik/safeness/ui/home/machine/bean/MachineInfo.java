/*
 * Holds one machine's record as plain fields with getters and setters; it has no logic beyond
 * storage. MachineActivity reaches it through ScanReturnMachineInfo.getManchineInfo and shows six
 * fields: equipnameValue, equipnum, equiptype, lastLocation, rentValue and entertime. It also
 * passes equippic to Picasso.load. Several names come in pairs, such as equipname/equipnameValue,
 * rent/rentValue, userpart/userpartValue, equipclass/equipclassValue and operator/operatorValue;
 * where the screen shows one of a pair, it uses the Value member. Every field except id is a
 * String, so times and the radius are stored as text and never parsed here.
 */
package com.alvivik.safeness.ui.home.machine.bean;

import com.alvivik.safeness.base.BaseBean;

/**
 * 机械实体类
 */
public class MachineInfo extends BaseBean {
    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int id;
    /**
     * Not shown by the detail screen, which displays equipnameValue instead.
     */
    private String equipname;
    /**
     * Shown as the machine name; null or empty is displayed as "无".
     */
    private String equipnameValue;
    private String equipnum;
    private String equiptype;
    /**
     * The obd* fields, including the two pwd fields, are stored as plain Strings and are not
     * displayed by MachineActivity.
     */
    private String obdvnum;
    private String obdsimnum;
    private String obdvpwd;
    private String rent;
    /**
     * Shown in the rent view in place of the raw rent field.
     */
    private String rentValue;
    private String obduser;
    private String obduserpwd;
    private String createUid;
    private String createtime;
    private String remark;
    private String plant;
    private String userpart;
    private String userpartValue;
    private String bdid;
    private String comid;
    private String comName;
    /**
     * Displayed as-is in the arrival-time view, with no date parsing or formatting.
     */
    private String entertime;
    private String leavetime;
    private String equipclass;
    private String equipclassValue;
    private String equipcondition;
    /**
     * Kept as text, so any numeric use must parse it first.
     */
    private String saferadius;
    private String operator;
    private String operatorValue;
    private String working;
    /**
     * Displayed in the place-of-use view.
     */
    private String lastLocation;
    private String endtime;
    /**
     * A non-empty value is loaded by Picasso into the machine image; an empty value shows the
     * placeholder layout instead.
     */
    private String equippic;
    @Override
    public String getObjectName() {
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEquipname() {
        return equipname;
    }

    /**
     * None of the setters validate; null and empty strings are stored unchanged.
     */
    public void setEquipname(String equipname) {
        this.equipname = equipname;
    }

    public String getEquipnameValue() {
        return equipnameValue;
    }

    public void setEquipnameValue(String equipnameValue) {
        this.equipnameValue = equipnameValue;
    }

    public String getUserpart() {
        return userpart;
    }

    public void setUserpart(String userpart) {
        this.userpart = userpart;
    }

    public String getUserpartValue() {
        return userpartValue;
    }

    public void setUserpartValue(String userpartValue) {
        this.userpartValue = userpartValue;
    }

    public String getEquipnum() {
        return equipnum;
    }

    public void setEquipnum(String equipnum) {
        this.equipnum = equipnum;
    }

    public String getEquipclass() {
        return equipclass;
    }

    public void setEquipclass(String equipclass) {
        this.equipclass = equipclass;
    }

    public String getEquipclassValue() {
        return equipclassValue;
    }

    public void setEquipclassValue(String equipclassValue) {
        this.equipclassValue = equipclassValue;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRentValue() {
        return rentValue;
    }

    public void setRentValue(String rentValue) {
        this.rentValue = rentValue;
    }

    public String getEquiptype() {
        return equiptype;
    }

    public void setEquiptype(String equiptype) {
        this.equiptype = equiptype;
    }

    public String getEntertime() {
        return entertime;
    }

    public void setEntertime(String entertime) {
        this.entertime = entertime;
    }

    public String getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(String leavetime) {
        this.leavetime = leavetime;
    }

    public String getEquippic() {
        return equippic;
    }

    public void setEquippic(String equippic) {
        this.equippic = equippic;
    }

    public String getComid() {
        return comid;
    }

    public void setComid(String comid) {
        this.comid = comid;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getBdid() {
        return bdid;
    }

    public void setBdid(String bdid) {
        this.bdid = bdid;
    }

    public String getEquipcondition() {
        return equipcondition;
    }

    public void setEquipcondition(String equipcondition) {
        this.equipcondition = equipcondition;
    }

    public String getSaferadius() {
        return saferadius;
    }

    public void setSaferadius(String saferadius) {
        this.saferadius = saferadius;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorValue() {
        return operatorValue;
    }

    public void setOperatorValue(String operatorValue) {
        this.operatorValue = operatorValue;
    }

    public String getObduser() {
        return obduser;
    }

    public void setObduser(String obduser) {
        this.obduser = obduser;
    }

    public String getObduserpwd() {
        return obduserpwd;
    }

    public void setObduserpwd(String obduserpwd) {
        this.obduserpwd = obduserpwd;
    }

    public String getObdvnum() {
        return obdvnum;
    }

    public void setObdvnum(String obdvnum) {
        this.obdvnum = obdvnum;
    }

    public String getObdsimnum() {
        return obdsimnum;
    }

    public void setObdsimnum(String obdsimnum) {
        this.obdsimnum = obdsimnum;
    }

    public String getObdvpwd() {
        return obdvpwd;
    }

    public void setObdvpwd(String obdvpwd) {
        this.obdvpwd = obdvpwd;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
