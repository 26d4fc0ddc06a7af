/*
 * Holds the course type, year and teacher id sent as parameters when requesting the download list;
 * the constructor sets all three once.
 */
package com.pelrolio.downloadcomponent.downloadNew;

/**
 * 下载列表请求参数
 */
public class RequestDownloadEntity {

    private String courseType;
    private String year;//课程年份
    private String teacherId;//老师id

    public RequestDownloadEntity(String courseType, String year, String teacherId) {
        this.courseType = courseType;
        this.year = year;
        this.teacherId = teacherId;
    }
}
