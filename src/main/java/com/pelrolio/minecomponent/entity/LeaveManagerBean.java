package com.pelrolio.minecomponent.entity;

import com.pelrolio.app.entity.BasePageEntity;

import java.util.List;

/**
 * One page of students' leave requests for the teacher to approve.
 */
public class LeaveManagerBean extends BasePageEntity<LeaveManagerBean.LeaveListDTO> {
    private List<LeaveListDTO> list;

    /**
     * The paging plugin reads the entries from list.
     */
    @Override
    public List<LeaveListDTO> getData() {
        return list;
    }

    public static class LeaveListDTO {
        private String id;
        private String xyxm;
        private String mobile;
        private String startDate;
        private String endDate;
        private String createDate;
        private String reason;
        private String shzt;

        public String getId() {
            return id;
        }

        public String getXyxm() {
            return xyxm;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReason() {
            return reason;
        }

        public String getShzt() {
            return shzt;
        }
    }
}
