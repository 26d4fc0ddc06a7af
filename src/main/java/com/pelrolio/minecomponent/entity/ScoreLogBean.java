/*
 * Paged list of score records plus the student they belong to, built on BasePageEntity with
 * ScoreLogDTO as the item type. getData is overridden to return this class's own list field, so
 * getData and getList hand back the same list, which is null until set.
 */
package com.pelrolio.minecomponent.entity;

import com.pelrolio.app.entity.BasePageEntity;

import java.util.List;

public class ScoreLogBean extends BasePageEntity<ScoreLogBean.ScoreLogDTO> {
    /**
     * Reuses the student type nested in ScoreInfoBean rather than declaring one here.
     */
    private ScoreInfoBean.StudentDTO student;

    public ScoreInfoBean.StudentDTO getStudent() {
        return student;
    }

    public void setStudent(ScoreInfoBean.StudentDTO student) {
        this.student = student;
    }

    private List<ScoreLogDTO> list;

    @Override
    public List<ScoreLogDTO> getData() {
        return list;
    }

    public List<ScoreLogDTO> getList() {
        return list;
    }

    public void setList(List<ScoreLogDTO> list) {
        this.list = list;
    }

    /**
     * One score record: a score change with its reason, a record time and two image addresses, all
     * stored as given.
     */
    public static class ScoreLogDTO {
        private String id;
        /**
         * isSign is a String, not a boolean; its accepted values are not defined in this class.
         */
        private String isSign;
        /**
         * This is a primitive int, so it may be negative, and an unset value reads as 0.
         */
        private int scoreChange;
        private String reason;
        private String signatureImgUrl;
        private String voucherImgUrl;
        private String recordTime;

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getScoreChange() {
            return scoreChange;
        }

        public void setScoreChange(int scoreChange) {
            this.scoreChange = scoreChange;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSignatureImgUrl() {
            return signatureImgUrl;
        }

        public void setSignatureImgUrl(String signatureImgUrl) {
            this.signatureImgUrl = signatureImgUrl;
        }

        public String getVoucherImgUrl() {
            return voucherImgUrl;
        }

        public void setVoucherImgUrl(String voucherImgUrl) {
            this.voucherImgUrl = voucherImgUrl;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
