/*
 * Holds a name and a list of daily summaries, each with a date, counts and a status.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MinePracticeHoneRvEntity {
    private String bjName;
    private List<DayListBean> dayList;

    public String getBjName() {
        return bjName;
    }

    public List<DayListBean> getDayList() {
        return dayList;
    }

    public static class DayListBean {
        private String dayTime;
        /**
         * The counts are strings, not ints, so arithmetic needs parsing first, e.g. "12" becomes
         * 12, and a null or non-numeric value fails to parse.
         */
        private String qtNum;
        private String rightNum;
        private String wrongNum;
        private String ztStatus;

        public String getDayTime() {
            return dayTime;
        }

        public String getQtNum() {
            return qtNum;
        }

        public String getRightNum() {
            return rightNum;
        }

        public String getWrongNum() {
            return wrongNum;
        }

        public String getZtStatus() {
            return ztStatus;
        }
    }
}
