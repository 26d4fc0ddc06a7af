/*
 * Holds subjective question report data: the totals commentCount and finishingRate, plus per-law
 * lists of comment counts and finishing rates. Each per-law entry finds its display name through
 * the shared private getNameLaw, which maps a short law code to a fixed name. A stored lawName
 * always takes precedence over the mapped one. The two top-level Integer getters replace null with
 * 0 and store it. The per-law count and finishingRate are returned as stored and may be null.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

/**
 * 学习报告主观题数据实体类
 */
public class ReportHwSubjectiveEntity {

    /**
     * commentCount : 34
     * finishingRate : 18
     * commentList : [{"count":17,"lawId":"MF"},{"count":17,"lawId":"XF"}]
     * lawRate : [{"finishingRate":18,"lawId":"MF"},{"finishingRate":0,"lawId":"XF"}]
     */

    private Integer commentCount;
    private Integer finishingRate;

    private List<CommentListDTO> commentList;
    private List<LawRateDTO> lawRate;

    public List<CommentListDTO> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListDTO> commentList) {
        this.commentList = commentList;
    }

    public List<LawRateDTO> getLawRate() {
        return lawRate;
    }

    public void setLawRate(List<LawRateDTO> lawRate) {
        this.lawRate = lawRate;
    }

    public Integer getFinishingRate() {
        if (finishingRate == null) {
            finishingRate = 0;
        }
        return finishingRate;
    }

    public void setFinishingRate(Integer finishingRate) {
        this.finishingRate = finishingRate;
    }

    public Integer getCommentCount() {
        if (commentCount == null) {
            commentCount = 0;
        }
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }


    /**
     * Only the eight listed codes map to names; for example "XF" returns 刑法 and "MS" returns 民诉.
     * Any other code, including a lowercase form, falls through to the empty string. A null lawId
     * would make the switch throw NullPointerException, which is why both callers check for null
     * first.
     */
    private static String getNameLaw(String lawId){
        switch (lawId){
            case "LLF":
                return "理论法";
            case "SJF":
                return "商经法";
            case "XF":
                return "刑法";
            case "MF":
                return "民法";
            case "SGF":
                return "三国法";
            case "XZF":
                return "行政法";
            case "MS":
                return "民诉";
            case "XS":
                return "刑诉";
        }
        return  "";
    }


    public static class CommentListDTO {
        /**
         * count : 17
         * lawId : MF
         */

        private Integer count;
        private String lawId;
        private String lawName;

        public String getLawName() {
            // Checks run in this order: a set lawName is returned as is. Otherwise a null lawId
            // yields null, and any other lawId goes through getNameLaw, so an unknown code yields
            // an empty string rather than null.
            return lawName != null ? lawName : (lawId == null ? null : getNameLaw(lawId));
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    public static class LawRateDTO {
        /**
         * finishingRate : 18
         * lawId : MF
         */

        private Integer finishingRate;
        private String lawId;
        private String lawName;
        public String getLawName() {
            // Resolves the name the same way as CommentListDTO: the stored name first, then null
            // when there is no lawId, else the mapped name.
            return lawName != null ? lawName : (lawId == null ? null : getNameLaw(lawId));
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }
        public Integer getFinishingRate() {
            return finishingRate;
        }

        public void setFinishingRate(Integer finishingRate) {
            this.finishingRate = finishingRate;
        }
    }
}
