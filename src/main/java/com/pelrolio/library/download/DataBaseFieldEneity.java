/*
 * Serializable value object that carries one entry's type code, media type, phase, year, law name,
 * file name, id, teacher icon and an optional class name, plus a checked flag. It is a plain
 * holder of fields with getters and setters, so it has no behaviour or checks. Because it
 * implements Serializable, all of these fields can be written out with the object, the checked
 * flag included.
 */
package com.pelrolio.library.download;

import java.io.Serializable;

public class DataBaseFieldEneity implements Serializable {

    private String className;

    private int classType;
    private String mediaType;
    private String phaseName;
    private String year;
    private String lawName;
    private String fileName;
    private String id;
    private String teacherIcon;

    /**
     * Not set by either constructor, so every new instance starts unchecked until setChecked is
     * called.
     */
    private boolean isChecked = false;

    /**
     * This constructor takes every field except className, which stays null until setClassName is
     * called or the nine-argument constructor is used.
     */
    public DataBaseFieldEneity(int classType, String mediaType, String phaseName, String year, String lawName, String fileName, String id, String teacherIcon) {
        this.classType = classType;
        this.mediaType = mediaType;
        this.phaseName = phaseName;
        this.year = year;
        this.lawName = lawName;
        this.fileName = fileName;
        this.id = id;
        this.teacherIcon = teacherIcon;
    }

    /**
     * Same as the eight-argument constructor but also sets className.
     */
    public DataBaseFieldEneity(int classType, String mediaType, String phaseName, String year, String lawName, String fileName, String id, String teacherIcon, String className) {
        this.classType = classType;
        this.mediaType = mediaType;
        this.phaseName = phaseName;
        this.year = year;
        this.lawName = lawName;
        this.fileName = fileName;
        this.id = id;
        this.teacherIcon = teacherIcon;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The only way to change the checked flag once the object exists.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
