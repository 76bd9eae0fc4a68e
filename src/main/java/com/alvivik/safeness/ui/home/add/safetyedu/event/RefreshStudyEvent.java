/*
 * Holds which kind of study material changed (video or document), its list position, and whether
 * studying it is finished; an instance is built with these values and read back through the
 * getters.
 */
package com.alvivik.safeness.ui.home.add.safetyedu.event;

public class RefreshStudyEvent {
    /**
     * Values expected in studyDataType; the constructors accept any int without checking it
     * against these two.
     */
    public static final int STUDY_DATA_TYPE_VIDEO = 0;
    public static final int STUDY_DATA_TYPE_DOC = 1;

    private int studyDataType;
    private int position;
    /**
     * Stays false, the Java default, when the two-argument constructor is used.
     */
    private boolean isStudyFinish;

    public RefreshStudyEvent(int studyDataType, int position) {
        this.studyDataType = studyDataType;
        this.position = position;
    }

    /**
     * Use this form when the finish state must travel with the event; otherwise the flag is left
     * false.
     */
    public RefreshStudyEvent(int studyDataType, int position, boolean isStudyFinish) {
        this.studyDataType = studyDataType;
        this.position = position;
        this.isStudyFinish = isStudyFinish;
    }

    public int getStudyDataType() {
        return studyDataType;
    }

    public void setStudyDataType(int studyDataType) {
        this.studyDataType = studyDataType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isStudyFinish() {
        return isStudyFinish;
    }

    public void setStudyFinish(boolean studyFinish) {
        isStudyFinish = studyFinish;
    }
}
