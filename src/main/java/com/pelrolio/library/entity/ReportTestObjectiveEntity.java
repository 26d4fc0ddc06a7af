/*
 * Holds an objective exam result as plain fields with getters and setters, with nested types for
 * per-law statistics, past exams and their volumes. ReportTestEntity's objective constructor reads
 * it and turns its values into display text or chart data; nothing here computes or checks
 * anything.
 */
package com.pelrolio.library.entity;

import java.util.List;

public class ReportTestObjectiveEntity {

    /**
     * Copied into the report's createDate as is.
     */
    private long creatDate;
    private String courseTitle;
    /**
     * Summary values are Integer, so any may be null; the report turns a null into the text "null"
     * through String.valueOf.
     */
    private Integer sumScore;
    private Integer sumScoreRate;
    /**
     * Shown as the report's answer time without any unit conversion.
     */
    private Integer sumAnswerTime;
    /**
     * Source of both the per-law rate table and the question-count table; null or empty leaves
     * both unset in the report.
     */
    private List<ExamTjListDTO> examTjList;
    /**
     * Source of both the test list, shown under a header row, and the bar chart.
     */
    private List<HistoryExamListDTO> historyExamList;

    public long getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(long creatDate) {
        this.creatDate = creatDate;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public Integer getSumScore() {
        return sumScore;
    }

    public void setSumScore(Integer sumScore) {
        this.sumScore = sumScore;
    }

    public Integer getSumScoreRate() {
        return sumScoreRate;
    }

    public void setSumScoreRate(Integer sumScoreRate) {
        this.sumScoreRate = sumScoreRate;
    }

    public Integer getSumAnswerTime() {
        return sumAnswerTime;
    }

    public void setSumAnswerTime(Integer sumAnswerTime) {
        this.sumAnswerTime = sumAnswerTime;
    }

    public List<ExamTjListDTO> getExamTjList() {
        return examTjList;
    }

    public void setExamTjList(List<ExamTjListDTO> examTjList) {
        this.examTjList = examTjList;
    }

    public List<HistoryExamListDTO> getHistoryExamList() {
        return historyExamList;
    }

    public void setHistoryExamList(List<HistoryExamListDTO> historyExamList) {
        this.historyExamList = historyExamList;
    }

    /**
     * Per-law statistics for the current exam: score and rate for one table, error, right and
     * total question counts for the other.
     */
    public static class ExamTjListDTO {

        /**
         * Must be non-null when the report derives the law's display name, since it switches on
         * this value.
         */
        private String lawId;
        private String lawName;
        private Integer score;
        private Integer scoreRate;
        private Integer errorNum;
        private Integer rightNum;
        private Integer totalNum;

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

        public Integer getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(Integer errorNum) {
            this.errorNum = errorNum;
        }

        public Integer getRightNum() {
            return rightNum;
        }

        public void setRightNum(Integer rightNum) {
            this.rightNum = rightNum;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * One past exam, turned into one test row and one bar point.
     */
    public static class HistoryExamListDTO {

        private String courseTitle;
        private Integer score;
        /**
         * Shown as the row's ranking text, with no percent sign added.
         */
        private Integer rankExceed;
        /**
         * Taken over as the row's rank change; the report does not work it out for objective
         * results.
         */
        private Integer rankChange;
        /**
         * Unboxed into an int bar value, so every entry needs it non-null.
         */
        private Integer scoreRate;
        /**
         * Null or empty leaves the test row without volumes.
         */
        private List<VolumeListDTO> volumeList;

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getRankExceed() {
            return rankExceed;
        }

        public void setRankExceed(Integer rankExceed) {
            this.rankExceed = rankExceed;
        }

        public Integer getRankChange() {
            return rankChange;
        }

        public void setRankChange(Integer rankChange) {
            this.rankChange = rankChange;
        }

        public Integer getScoreRate() {
            return scoreRate;
        }

        public void setScoreRate(Integer scoreRate) {
            this.scoreRate = scoreRate;
        }

        public List<VolumeListDTO> getVolumeList() {
            return volumeList;
        }

        public void setVolumeList(List<VolumeListDTO> volumeList) {
            this.volumeList = volumeList;
        }

        /**
         * One volume of a past exam; its three values go into the row's volume data, which gets no
         * PDF link here.
         */
        public static class VolumeListDTO {

            private String recordId;
            private String volumeId;
            private String volumeName;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getVolumeId() {
                return volumeId;
            }

            public void setVolumeId(String volumeId) {
                this.volumeId = volumeId;
            }

            public String getVolumeName() {
                return volumeName;
            }

            public void setVolumeName(String volumeName) {
                this.volumeName = volumeName;
            }
        }
    }
}
