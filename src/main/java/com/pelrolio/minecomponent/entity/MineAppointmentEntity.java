/*
 * Same shape as MineAppiontmentCourseEntiti: a work date and TimeListBean slots, each an id plus a
 * display time. Every field is a read-only string or list, null until set.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineAppointmentEntity {
    private List<TimeListBean> timeList;
    private String workDate;

    public List<TimeListBean> getTimeList() {
        return timeList;
    }

    public String getWorkDate() {
        return workDate;
    }

    public static class TimeListBean {
        private String id;
        private String showTime;

        public String getId() {
            return id;
        }

        public String getShowTime() {
            return showTime;
        }
    }
}
