/*
 * Holds objective question statistics: the totals numSum and rightNumSum, an average zqlAvg, and a
 * list of per-law entries, each with lawId, lawName, num and zql. Every Integer getter here never
 * returns null. When its field is null, it stores 0 into the field and returns that. The first
 * read therefore changes the object's state.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

/**
 * 客观题统计数据实体类
 */
public class ReportHwObjectiveEntity {

    private Integer numSum;
    private Integer rightNumSum;
    private Integer zqlAvg;
    private List<ZyTjListDTO> zyTjList;

    public Integer getNumSum() {
        // Writing 0 back means a later direct look at the field finds 0, not null. Calling the
        // setter with null restores the lazy default. For example, a response without numSum makes
        // getNumSum() return 0.
        if (numSum == null) {
            numSum = 0;
        }
        return numSum;
    }

    public void setNumSum(Integer numSum) {
        this.numSum = numSum;
    }

    public Integer getRightNumSum() {
        if (rightNumSum == null) {
            rightNumSum = 0;
        }
        return rightNumSum;
    }

    public void setRightNumSum(Integer rightNumSum) {
        this.rightNumSum = rightNumSum;
    }

    public Integer getZqlAvg() {
        if (zqlAvg == null) {
            zqlAvg = 0;
        }
        return zqlAvg;
    }

    public void setZqlAvg(Integer zqlAvg) {
        this.zqlAvg = zqlAvg;
    }

    /**
     * Unlike the counters, the list has no default and may be null.
     */
    public List<ZyTjListDTO> getZyTjList() {
        return zyTjList;
    }

    public void setZyTjList(List<ZyTjListDTO> zyTjList) {
        this.zyTjList = zyTjList;
    }

    public static class ZyTjListDTO {

        private String lawId;
        private String lawName;
        private Integer num;
        private Integer zql;

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public String getLawName() {
            return lawName;
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public Integer getNum() {
            if (num == null) {
                num = 0;
            }
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getZql() {
            if (zql == null) {
                zql = 0;
            }
            return zql;
        }

        public void setZql(Integer zql) {
            this.zql = zql;
        }
    }
}
