/*
 * Holds one facility entry as a flat set of mutable fields, each read and written only through its
 * own getter and setter, with no validation or conversion. Several names come in pairs, such as
 * equipname and equipnameValue, and each member of a pair is stored on its own with nothing
 * keeping them consistent. Times are kept as raw Strings and never parsed here. The field set
 * matches FacilityManageParticularsInfo, except that operatorValue is an Object here and a String
 * there.
 */
package com.alvivik.safeness.ui.home.add.bean;

/**
 * The class does not implement Serializable and declares no constructor, so only the implicit
 * no-argument one exists and every field starts at its default.
 */
public class FacilityListInfo {

    /**
     * The int fields id, comid, bdid, saferadius, operator and createUid start at 0, so an unset
     * value cannot be told apart from a real zero.
     */
    private int id;
    private String equipname;
    /**
     * Set separately from equipname; neither setter touches the other.
     */
    private String equipnameValue;
    private String userpart;
    private String userpartValue;
    private String equipnum;
    private String equipclass;
    private String equipclassValue;
    private String rent;
    private String rentValue;
    private String equiptype;
    /**
     * entertime, leavetime and createtime are unparsed Strings, so any format check or ordering is
     * left to the caller.
     */
    private String entertime;
    private String leavetime;
    private String equippic;
    private int comid;
    private String comName;
    private int bdid;
    private String equipcondition;
    /**
     * Takes any int, including zero or negatives; no unit or range is enforced.
     */
    private int saferadius;
    private int operator;
    /**
     * Typed as Object, so it may hold any object or null, and callers must check its runtime type
     * before casting.
     */
    private Object operatorValue;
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
     * working and lastLocation are also plain Object fields, returned exactly as stored with no
     * conversion.
     */
    private Object working;
    private Object lastLocation;

    public int getId() {
        return id;
    }

    /**
     * Setters assign directly and return void, so calls cannot be chained and no setter rejects
     * input.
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
     * comid and comName are independent; setting one does not update the other.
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

    /**
     * A negative or zero radius is stored as given.
     */
    public void setSaferadius(int saferadius) {
        this.saferadius = saferadius;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    /**
     * Returns the raw Object, so code shared with FacilityManageParticularsInfo cannot assume a
     * String here.
     */
    public Object getOperatorValue() {
        return operatorValue;
    }

    /**
     * Accepts any value, so a String from one caller and a number from another are both stored
     * without complaint.
     */
    public void setOperatorValue(Object operatorValue) {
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
     * Stores the String unchanged, so an empty string and null stay distinct.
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

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public String getPlant() {
        return plant;
    }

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
     * Stores the reference as given, so later changes to a mutable object passed in are visible
     * through getLastLocation.
     */
    public void setLastLocation(Object lastLocation) {
        this.lastLocation = lastLocation;
    }
}
