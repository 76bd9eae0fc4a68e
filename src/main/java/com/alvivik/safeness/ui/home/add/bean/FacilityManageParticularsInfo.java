/*
 * Holds the detailed fields of one facility as mutable properties with one getter and setter each,
 * none of which validate, convert or cross-check values. It has the same field names as
 * FacilityListInfo, but operatorValue is a String here. A value that is not a String cannot be
 * stored, and code moving data between the two types must convert it. Paired names such as rent
 * and rentValue are stored separately, with nothing tying them together.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * Only the implicit no-argument constructor exists and the class is not Serializable, so every
 * field is 0 or null until a setter runs.
 */
public class FacilityManageParticularsInfo {

    /**
     * An unset id reads as 0, the same as a real id of 0.
     */
    private int id;
    private String equipname;
    private String equipnameValue;
    private String userpart;
    private String userpartValue;
    private String equipnum;
    private String equipclass;
    private String equipclassValue;
    private String rent;
    /**
     * Written only by its own setter; setRent leaves it unchanged.
     */
    private String rentValue;
    private String equiptype;
    /**
     * Times stay as the Strings given; nothing here parses them, so an invalid date is stored
     * without error.
     */
    private String entertime;
    private String leavetime;
    private String equippic;
    private int comid;
    private String comName;
    private int bdid;
    private String equipcondition;
    /**
     * A plain int with no unit or bounds check, so 0 is both the default and a valid stored
     * radius.
     */
    private int saferadius;
    private int operator;
    private String operatorValue;
    private String obduser;
    private String obduserpwd;
    private String obdvnum;
    private String obdsimnum;
    private String obdvpwd;
    private String createtime;
    private String remark;
    private int createUid;
    private String plant;
    /**
     * working and lastLocation are untyped Objects, so callers must check what they hold before
     * use.
     */
    private Object working;
    private Object lastLocation;

    public int getId() {
        return id;
    }

    /**
     * Assigns directly; the setters here never reject or normalize a value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getEquipname() {
        return equipname;
    }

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

    /**
     * Returns whatever setRentValue last stored, or null.
     */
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

    public int getComid() {
        return comid;
    }

    /**
     * Any int, including negatives, is accepted as comid.
     */
    public void setComid(int comid) {
        this.comid = comid;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public int getBdid() {
        return bdid;
    }

    public void setBdid(int bdid) {
        this.bdid = bdid;
    }

    public String getEquipcondition() {
        return equipcondition;
    }

    public void setEquipcondition(String equipcondition) {
        this.equipcondition = equipcondition;
    }

    public int getSaferadius() {
        return saferadius;
    }

    public void setSaferadius(int saferadius) {
        this.saferadius = saferadius;
    }

    public int getOperator() {
        return operator;
    }

    /**
     * operator and operatorValue are set separately; changing the int does not refresh the String.
     */
    public void setOperator(int operator) {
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

    /**
     * Stored as given; no default timestamp is filled in when it is never set.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreateUid() {
        return createUid;
    }

    /**
     * createUid stays 0 when never set.
     */
    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public String getPlant() {
        return plant;
    }

    /**
     * plant is independent of every other field and may be null.
     */
    public void setPlant(String plant) {
        this.plant = plant;
    }

    public Object getWorking() {
        return working;
    }

    public void setWorking(Object working) {
        this.working = working;
    }

    public Object getLastLocation() {
        return lastLocation;
    }

    /**
     * Keeps the same reference that was passed, so changes to that object show through the getter.
     */
    public void setLastLocation(Object lastLocation) {
        this.lastLocation = lastLocation;
    }
}
