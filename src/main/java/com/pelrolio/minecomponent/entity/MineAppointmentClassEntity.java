/*
 * Read-only pair of a class id and a class name, both strings.
 */
package com.pelrolio.minecomponent.entity;

public class MineAppointmentClassEntity {
    private String classId;
    private String className;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
