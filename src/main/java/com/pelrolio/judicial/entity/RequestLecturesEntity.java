/*
 * Immutable query fixed in the constructor: a type, a class id, and start and end strings. Nothing
 * here checks that start comes before end.
 */
package com.pelrolio.judicial.entity;

public class RequestLecturesEntity {
    private String type;
    private String classId;
    private String start;
    private String end;

    public RequestLecturesEntity(String type, String classId, String start, String end) {
        this.type = type;
        this.classId = classId;
        this.start = start;
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public String getClassId() {
        return classId;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
