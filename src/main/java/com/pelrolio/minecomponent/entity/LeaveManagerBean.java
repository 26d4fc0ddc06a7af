/*
 * One page of leave requests, built on BasePageEntity so that generic paging code can read it
 * through getData. Each LeaveListDTO is a plain record of an id, xyxm, mobile, start, end and
 * creation dates, a reason and shzt. All of these are strings with getters and setters.
 */
package com.pelrolio.minecomponent.entity;

import com.pelrolio.app.entity.BasePageEntity;

import java.util.List;

/**
 * One page of students' leave requests for the teacher to approve.
 */
public class LeaveManagerBean extends BasePageEntity<LeaveManagerBean.LeaveListDTO> {
    /**
     * Filled by setList; getData returns this same reference, which is null if setList was never
     * called.
     */
    private List<LeaveListDTO> list;

    /**
     * The paging plugin reads the entries from list.
     */
    @Override
    public List<LeaveListDTO> getData() {
        return list;
    }

    public void setList(List<LeaveListDTO> list) {
        this.list = list;
    }

    /**
     * One request row with no validation; dates stay the strings as received, so any comparison or
     * formatting must be done by the caller.
     */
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

        public void setId(String id) {
            this.id = id;
        }

        public String getXyxm() {
            return xyxm;
        }

        public void setXyxm(String xyxm) {
            this.xyxm = xyxm;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getShzt() {
            return shzt;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }
    }
}
