/*
 * Read-only list of year rows, each year a string; its YearListBean is also used by
 * MediaListTypeEntity.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaYearsEntity {
    private List<YearListBean> yearList;

    public List<YearListBean> getYearList() {
        return yearList;
    }

    public static class YearListBean {
        private String year;

        public String getYear() {
            return year;
        }
    }
}
