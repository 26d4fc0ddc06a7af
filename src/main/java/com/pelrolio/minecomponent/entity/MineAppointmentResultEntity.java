/*
 * Read-only appointment result: class and stage names, work date, display time and display title,
 * all strings with no setters that stay null unless set.
 */
package com.pelrolio.minecomponent.entity;

public class MineAppointmentResultEntity {
    private String className;
    private String showTime;
    private String showTitle;
    private String stageName;
    private String workDate;

    public String getClassName() {
        return className;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getStageName() {
        return stageName;
    }

    public String getWorkDate() {
        return workDate;
    }
}
