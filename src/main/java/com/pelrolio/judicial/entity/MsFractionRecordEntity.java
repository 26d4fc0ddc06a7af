/*
 * Groups a score record: a student bean with an int score, and a list of entries each holding a
 * reason, time, change and sign state. It also holds dir, securityToken and domain strings. Only
 * each entry's signature image URL is writable.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class MsFractionRecordEntity {
    private String dir;
    private String securityToken;
    private String domain;
    /**
     * Null when unset, so getStudent() needs a null check before getScore is called on it.
     */
    private StudentBean student;
    private List<ListBean> list;

    public String getDir() {
        return dir;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getDomain() {
        return domain;
    }

    public StudentBean getStudent() {
        return student;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The score is an int and reads 0 when unset.
     */
    public static class StudentBean {
        private int score;

        public int getScore() {
            return score;
        }
    }

    public static class ListBean {
        private String reason;
        private String recordTime;
        /**
         * The change is kept as text, so its sign and size must be parsed before it is combined
         * with the score.
         */
        private String scoreChange;
        private String isSign;
        private String id;
        private String signatureImgUrl;

        public String getReason() {
            return reason;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getScoreChange() {
            return scoreChange;
        }

        public String getIsSign() {
            return isSign;
        }

        public String getId() {
            return id;
        }

        public String getSignatureImgUrl() {
            return signatureImgUrl;
        }

        /**
         * Records a new image URL on the entry; isSign is not changed with it.
         */
        public void setSignatureImgUrl(String signatureImgUrl) {
            this.signatureImgUrl = signatureImgUrl;
        }
    }
}
