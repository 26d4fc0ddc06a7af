/*
 * Read-only pair of one teacher record (name, image, description) and a list of years, each year
 * kept as a string.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class MediaObjectiveIntroduceEntity {
    private TeacherBean teacher;
    private List<YearListBean> yearList;

    public TeacherBean getTeacher() {
        return teacher;
    }

    public List<YearListBean> getYearList() {
        return yearList;
    }

    public static class TeacherBean {
        private String name;
        private String appImg;
        private String description;

        public String getName() {
            return name;
        }

        public String getAppImg() {
            return appImg;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Declares its own YearListBean with the same single year field as
     * MediaYearsEntity.YearListBean, but the two types are not interchangeable.
     */
    public static class YearListBean {
        private String year;

        public String getYear() {
            return year;
        }
    }
}
