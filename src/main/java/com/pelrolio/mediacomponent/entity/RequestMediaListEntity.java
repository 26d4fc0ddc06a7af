/*
 * Immutable list filter of four strings (year, jieduan, kemuName, teacherName), set once in the
 * constructor and with no getters.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaListEntity {
    private String year;
    private String jieduan;
    private String kemuName;
    private String teacherName;

    public RequestMediaListEntity(String year, String jieduan, String kemuName, String teacherName) {
        this.year = year;
        this.jieduan = jieduan;
        this.kemuName = kemuName;
        this.teacherName = teacherName;
    }
}
