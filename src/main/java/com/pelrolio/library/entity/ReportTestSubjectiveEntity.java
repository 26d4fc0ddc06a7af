/*
 * Holds a subjective exam result for ReportTestEntity's subjective constructor, with nested types
 * for per-law rates, past courses and per-course rates. The fields are plain data with getters and
 * setters, and Gson's @SerializedName maps the upper-case COURSE_ID key onto the cOURSE_ID field.
 */
package com.pelrolio.library.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 答题报告展示评分封装
 */
public class ReportTestSubjectiveEntity {

    /**
     * Becomes the report's createDate.
     */
    private long startDate;
    private String courseName;
    private Integer score;
    /**
     * Shown as the report's scoring rate text.
     */
    private Integer scoreRate;
    /**
     * A plain int, divided by 60 with truncation for the report's answer time, e.g. 125 gives 2.
     */
    private int ztTime;
    /**
     * Null or empty leaves the report's rate table null; otherwise each entry adds one row after
     * the header.
     */
    private List<LawRateDTO> lawRate;
    /**
     * Kept in display order; the report compares each entry's rankNo with the next entry's to work
     * out the rank change.
     */
    private List<CourseListDTO> courseList;
    /**
     * Shown as the report's overall score.
     */
    private Integer userScore;
    /**
     * Each entry becomes one bar point, in the same order.
     */
    private List<CourseRateDTO> courseRate;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(Integer scoreRate) {
        this.scoreRate = scoreRate;
    }

    public List<LawRateDTO> getLawRate() {
        return lawRate;
    }

    public void setLawRate(List<LawRateDTO> lawRate) {
        this.lawRate = lawRate;
    }

    public List<CourseListDTO> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListDTO> courseList) {
        this.courseList = courseList;
    }

    public Integer getUserScore() {
        return userScore;
    }

    public void setUserScore(Integer userScore) {
        this.userScore = userScore;
    }

    public List<CourseRateDTO> getCourseRate() {
        return courseRate;
    }

    public void setCourseRate(List<CourseRateDTO> courseRate) {
        this.courseRate = courseRate;
    }

    public int getZtTime() {
        return ztTime;
    }

    public void setZtTime(int ztTime) {
        this.ztTime = ztTime;
    }

    /**
     * One law's result; the report reads lawId, score and scoreRate for a rate table row.
     */
    public static class LawRateDTO {

        private Integer score;
        private String lawId;
        private Integer scoreRate;
        private Integer userScore;

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public Integer getScoreRate() {
            return scoreRate;
        }

        public void setScoreRate(Integer scoreRate) {
            this.scoreRate = scoreRate;
        }

        public Integer getUserScore() {
            return userScore;
        }

        public void setUserScore(Integer userScore) {
            this.userScore = userScore;
        }
    }

    /**
     * One past course, becoming one test row with a single volume.
     */
    public static class CourseListDTO {

        private Integer userScore;
        private String title;
        private Integer courseId;
        /**
         * Used as that volume's record id.
         */
        private String uuid;
        /**
         * Unboxed to int by the report, so it must be non-null; shown with a percent sign, e.g. 30
         * as "30%".
         */
        private Integer rankNo;
        /**
         * Placed in the volume's pdfUrl field.
         */
        private String commentUrl;

        public String getCommentUrl() {
            return commentUrl;
        }

        public void setCommentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
        }

        public Integer getUserScore() {
            return userScore;
        }

        public void setUserScore(Integer userScore) {
            this.userScore = userScore;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Integer getRankNo() {
            return rankNo;
        }

        public void setRankNo(Integer rankNo) {
            this.rankNo = rankNo;
        }
    }

    /**
     * One bar of the report's chart: title and rate.
     */
    public static class CourseRateDTO {

        /**
         * Gson reads this field from the JSON key COURSE_ID.
         */
        @SerializedName("COURSE_ID")
        private Integer cOURSE_ID;
        private String title;
        /**
         * Primitive int, so it reaches the bar chart without unboxing.
         */
        private int scoreRate;

        public int getScoreRate() {
            return scoreRate;
        }

        public void setScoreRate(int scoreRate) {
            this.scoreRate = scoreRate;
        }

        public Integer getCOURSE_ID() {
            return cOURSE_ID;
        }

        public void setCOURSE_ID(Integer cOURSE_ID) {
            this.cOURSE_ID = cOURSE_ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
