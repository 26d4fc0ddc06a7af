/*
 * A list entry with id, chapter, remarks and num strings, an isContinue flag and a lastPosition
 * int. There are no setters or constructor arguments, so values can only be filled by reflection;
 * unfilled, the flag reads false and the position 0.
 */
package com.pelrolio.communitycomponent.entity;

public class SubjectiveMntListEntity {
    private String id;
    private String chapter;
    private String remarks;
    private String num;
    private boolean isContinue;
    private int lastPosition;

    public String getId() {
        return id;
    }

    public String getChapter() {
        return chapter;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getNum() {
        return num;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}
