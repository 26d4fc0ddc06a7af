/*
 * Holds eleven string fields set through setters and never read back here; each setter stores its
 * argument as given, without null or empty checks.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestRemarkEntity {
    private String complainTeacher;
    private String content;
    private String helps;
    /**
     * The if-prefixed fields are strings, not booleans, so whatever flag text a caller passes is
     * kept unchanged and nothing here limits it to two values.
     */
    private String ifActivity;
    private String ifHelp;
    private String ifReasonable;
    private String ifUnderstand;
    private String lawId;
    private String name;
    private String teacherStyle;
    private String userId;

    public void setComplainTeacher(String complainTeacher) {
        this.complainTeacher = complainTeacher;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHelps(String helps) {
        this.helps = helps;
    }

    public void setIfActivity(String ifActivity) {
        this.ifActivity = ifActivity;
    }

    public void setIfHelp(String ifHelp) {
        this.ifHelp = ifHelp;
    }

    public void setIfReasonable(String ifReasonable) {
        this.ifReasonable = ifReasonable;
    }

    public void setIfUnderstand(String ifUnderstand) {
        this.ifUnderstand = ifUnderstand;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeacherStyle(String teacherStyle) {
        this.teacherStyle = teacherStyle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
