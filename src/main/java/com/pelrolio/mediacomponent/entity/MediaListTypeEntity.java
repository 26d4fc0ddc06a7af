/*
 * Wraps a year list, reusing MediaYearsEntity.YearListBean as its element type instead of
 * declaring its own.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaListTypeEntity {
    private List<MediaYearsEntity.YearListBean> yearList;

    public List<MediaYearsEntity.YearListBean> getYearList() {
        return yearList;
    }
}
