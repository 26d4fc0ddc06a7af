/*
 * Carries a list of date strings and a list of teachers, each teacher an id and a name. The two
 * lists are separate, and nothing here links a date to a teacher.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class OneForOneDateTeacherEntity {
    private List<String> dateList;
    private List<TeacherListBean> teacherList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class TeacherListBean {
        private String teacherId;
        private String teacherName;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
