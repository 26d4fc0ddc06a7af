/*
 * Plain data holder for one download-manager row. It has only getters and setters and no checks,
 * so num and size hold whatever the caller sets.
 */
package com.pelrolio.downloadcomponent.entity;

/**
 * One row of the download manager: a course (type, year, phase, subject, teacher) with how many
 * of its lessons are downloaded and their total size in bytes.
 */
public class DownloadManagerEntity {
    /**
     * An int here, while BatchDownloadEntity keeps the course type as a String.
     */
    private int courseType;
    private String year;
    private String phaseName;
    private String lawName;
    private String teacherName;
    private String image;
    private int num;
    /**
     * A long, so totals beyond 2,147,483,647 bytes (about 2 GiB, the int limit) still fit.
     */
    private long size;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
