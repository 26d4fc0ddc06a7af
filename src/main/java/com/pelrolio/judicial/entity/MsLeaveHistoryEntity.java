/*
 * Wraps a list of leave records; each holds shzt, start and end dates, a reason and a creation
 * date, all strings with no setters.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class MsLeaveHistoryEntity {
    private List<LeaveListBean> leaveList;

    public List<LeaveListBean> getLeaveList() {
        return leaveList;
    }

    public static class LeaveListBean {
        /**
         * Kept as a raw string; this class defines no allowed values for it.
         */
        private String shzt;
        private String startDate;
        private String endDate;
        private String reason;
        private String createDate;

        public String getShzt() {
            return shzt;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getReason() {
            return reason;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
