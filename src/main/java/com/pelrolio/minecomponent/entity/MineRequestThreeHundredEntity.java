/*
 * Two setter-only strings, a class id and a month, stored without any format check.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestThreeHundredEntity {
    private String classId;
    private String queryMonth;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setQueryMonth(String queryMonth) {
        this.queryMonth = queryMonth;
    }
}
