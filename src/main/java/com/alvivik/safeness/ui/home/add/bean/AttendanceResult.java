/*
 * Extends BaseResult with a list of attendance records. The setter keeps the given list reference
 * rather than a copy, and the getter returns null until it is set.
 */
package com.alvivik.safeness.ui.home.add.bean;

import com.alvivik.safeness.net.framework.BaseResult;

import java.util.List;

public class AttendanceResult extends BaseResult {


    private List<AttendanceRecordBean> personAttendanceRecord;

    public List<AttendanceRecordBean> getPersonAttendanceRecord() {
        return personAttendanceRecord;
    }

    public void setPersonAttendanceRecord(List<AttendanceRecordBean> personAttendanceRecord) {
        this.personAttendanceRecord = personAttendanceRecord;
    }

}
