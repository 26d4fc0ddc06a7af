package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineAppointmentEntity {
    private String className;
    private String showTime;
    private String showTitle;
    private String stageName;
    private List<TimeListBean> timeList;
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
