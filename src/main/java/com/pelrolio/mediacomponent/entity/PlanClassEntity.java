/*
 * Read-only teacher name and image plus a plan course list; each course has a name, introduce text
 * and an sjVideo string.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class PlanClassEntity {
    private String teacherImage;
    private String teacherName;
    private List<PlanCourseListBean> planCourseList;

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public List<PlanCourseListBean> getPlanCourseList() {
        return planCourseList;
    }

    /**
     * All three course fields are strings with getters only; nothing here checks sjVideo before it
     * is returned.
     */
    public static class PlanCourseListBean {
        private String name;
        private String introduce;
        private String sjVideo;

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSjVideo() {
            return sjVideo;
        }
    }
}
