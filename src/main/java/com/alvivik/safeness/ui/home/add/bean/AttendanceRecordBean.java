/*
 * Holds one attendance record in three mutable fields with plain accessors, and is Serializable so
 * it can go through Java object serialization.
 */
package com.alvivik.safeness.ui.home.add.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM derives one from the fields, so changing them stops
 * older serialized copies from reading back.
 */
public class AttendanceRecordBean implements Serializable {
    private int id;
    private  String createtimeAdd;
    private  String peesonAttendType;

    public String getPeesonAttendType() {
        return peesonAttendType;
    }

    public void setPeesonAttendType(String peesonAttendType) {
        this.peesonAttendType = peesonAttendType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatetimeAdd() {
        return createtimeAdd;
    }

    public void setCreatetimeAdd(String createtimeAdd) {
        this.createtimeAdd = createtimeAdd;
    }
}
