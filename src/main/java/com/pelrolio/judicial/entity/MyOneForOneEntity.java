/*
 * Extends the base course detail item with a work date and remarks, both read-only strings.
 */
package com.pelrolio.judicial.entity;

import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;

public class MyOneForOneEntity extends BaseCourseDetailItemEntity {
    private String workDate;
    private String remarks;

    public String getWorkDate() {
        return workDate;
    }

    public String getRemarks() {
        return remarks;
    }
}
