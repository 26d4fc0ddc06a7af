/*
 * Holds course type, year and teacher id. All three are set only by the constructor, and the class
 * exposes no getters or setters.
 */
package com.pelrolio.downloadcomponent.entity;

public class RequestDownloadEntity {
    private String courseType;

    private String year;
    private String teacherId;

    public RequestDownloadEntity(String courseType,String year,String teacherId){
        this.courseType=courseType;
        this.year=year;
        this.teacherId=teacherId;
    }
}
