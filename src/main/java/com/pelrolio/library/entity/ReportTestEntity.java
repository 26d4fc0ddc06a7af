/*
 * Turns either a subjective or an objective exam result into one flat report of display strings
 * and lists, through two overloaded constructors. Each constructor copies the summary values
 * (date, name, score, scoring rate, answer time), then builds its rows: a per-law rate table, for
 * objective results a per-law question-count table, a list of past tests and bar chart points.
 * Tables with headers get their header row first, and any list whose source is null or empty stays
 * null. Nested Rate, LawScore, Test and BarChartData hold the rows, and Rate and LawScore map law
 * codes to display names.
 */
package com.pelrolio.library.entity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 答题报告展示数据封装
 */
public class ReportTestEntity {
    /**
     * Summary fields; a null source leaves createDate at 0 and the text fields null, since the
     * constructors return before any setter runs.
     */
    private long createDate;
    private String name;
    private String score;
    private String scoringRate;

    /**
     * Builds the report from a subjective result. The displayed score comes from userScore, while
     * each lawRate row takes that entry's score and scoreRate.
     */
    public ReportTestEntity(ReportTestSubjectiveEntity reportTestSubjectiveEntity) {
        if(reportTestSubjectiveEntity==null){
            return;
        }
        setCreateDate(reportTestSubjectiveEntity.getStartDate());
        setName(reportTestSubjectiveEntity.getCourseName());
        setScore(String.valueOf(reportTestSubjectiveEntity.getUserScore()));
        setScoringRate(String.valueOf(reportTestSubjectiveEntity.getScoreRate()));
        // ztTime is an int, so dividing by 60 truncates: 150 gives "2" and 59 gives "0".
        setAnswerTime(String.valueOf(reportTestSubjectiveEntity.getZtTime()/60));

        // The rate table is built only when lawRate has entries, otherwise rateList stays null
        // rather than empty; the header row goes in first, so the list holds one more row than
        // lawRate.
        if(reportTestSubjectiveEntity.getLawRate()!=null&&reportTestSubjectiveEntity.getLawRate().size()>0) {
            rateList = new ArrayList<>(reportTestSubjectiveEntity.getLawRate().size());
            rateList.add(new Rate("科目", "得分", "得分率"));
            for (int i = 0; i < reportTestSubjectiveEntity.getLawRate().size(); i++) {
                ReportTestSubjectiveEntity.LawRateDTO lawRateDTO = reportTestSubjectiveEntity.getLawRate().get(i);
                rateList.add(new Rate(lawRateDTO.getLawId(), String.valueOf(lawRateDTO.getScore()), String.valueOf(lawRateDTO.getScoreRate())));
            }
        }
        // Test list and bar chart read different source lists (courseList and courseRate), so
        // either may stay null on its own.
        initTestListWithSubjective(reportTestSubjectiveEntity);
        initBarChartListWithSubjective(reportTestSubjectiveEntity);

    }

    /**
     * Bar points keep courseRate's order; scoreRate is a primitive int there and is passed through
     * unchanged.
     */
    private void initBarChartListWithSubjective(ReportTestSubjectiveEntity reportTestSubjectiveEntity) {
        if(reportTestSubjectiveEntity.getCourseRate()!=null&&reportTestSubjectiveEntity.getCourseRate().size()>0) {
            barChartList = new ArrayList<>(reportTestSubjectiveEntity.getCourseRate().size());
            for (int i = 0; i < reportTestSubjectiveEntity.getCourseRate().size(); i++) {
                ReportTestSubjectiveEntity.CourseRateDTO courseRateDTO = reportTestSubjectiveEntity.getCourseRate().get(i);
                barChartList.add(new BarChartData(courseRateDTO.getTitle(), courseRateDTO.getScoreRate()));
            }
        }
    }

    private void initTestListWithSubjective(ReportTestSubjectiveEntity reportTestSubjectiveEntity) {
        if(reportTestSubjectiveEntity.getCourseList()!=null&&reportTestSubjectiveEntity.getCourseList().size()>0){
            testList = new ArrayList<>(reportTestSubjectiveEntity.getCourseList().size());
            // Holds the rank of the entry handled just before, which is the entry at the next
            // higher index; null marks the first pass, so the last entry always gets a change of
            // 0.
            Integer currentRankNo = null;
            // Walk from the last entry so each rank is compared with the one after it; the list is reversed afterwards
            for (int i = reportTestSubjectiveEntity.getCourseList().size()-1; i >= 0; i--) {
                ReportTestSubjectiveEntity.CourseListDTO courseListDTO = reportTestSubjectiveEntity.getCourseList().get(i);
                // Unboxing rankNo to int means every courseList entry needs a non-null rankNo.
                int rankNo = courseListDTO.getRankNo();
                int rankChenge=0;
                // Worked example: ranks [30, 50, 40] give a change of 0 for 40, 1 for 50 (50 > 40)
                // and -1 for 30 (30 < 50); equal ranks give 0.
                if(currentRankNo!=null){
                    if(rankNo>currentRankNo) {
                        rankChenge = 1;
                    }else if(rankNo<currentRankNo) {
                        rankChenge = -1;
                    }
                }
                currentRankNo=rankNo;
                // Each subjective test gets exactly one volume: the uuid as record id, no volume
                // id, a fixed volume label and commentUrl in the pdfUrl slot.
                ArrayList<Test.VolumeData> volumeData = new ArrayList<>(1);
                volumeData.add(new Test.VolumeData(String.valueOf(courseListDTO.getUuid()), null, "卷一", courseListDTO.getCommentUrl()));

                // Ranking is the rank number with a percent sign, e.g. 30 becomes "30%"; the
                // change becomes "1", "-1" or "0".
                testList.add(new Test(courseListDTO.getTitle(), String.valueOf(courseListDTO.getUserScore()),courseListDTO.getRankNo()+"%", String.valueOf(rankChenge), volumeData));
            }
            // The header is added last and the whole list reversed, so it ends up first and the
            // rows return to courseList order: for the example above, header, 30, 50, 40.
            testList.add(new Test("考试名称","成绩","排名","比较"));
            Collections.reverse(testList);
        }
    }

    /**
     * Builds the report from an objective result. As in the subjective constructor, null Integer
     * values become the text "null", except a missing rankExceed, which leaves the ranking null.
     */
    public ReportTestEntity(ReportTestObjectiveEntity reportTestObjectiveEntity) {
        if(reportTestObjectiveEntity==null){
            return;
        }
        // creatDate is copied as is, and the answer time is not divided by 60, unlike the
        // subjective constructor.
        setCreateDate(reportTestObjectiveEntity.getCreatDate());
        setName(reportTestObjectiveEntity.getCourseTitle());
        setScore(String.valueOf(reportTestObjectiveEntity.getSumScore()));
        setScoringRate(String.valueOf(reportTestObjectiveEntity.getSumScoreRate()));
        setAnswerTime(String.valueOf(reportTestObjectiveEntity.getSumAnswerTime()));

        // examTjList feeds both this rate table and the question-count table in initLawList; when
        // it is null or empty both stay null.
        if(reportTestObjectiveEntity.getExamTjList()!=null&&reportTestObjectiveEntity.getExamTjList().size()>0) {
            rateList = new ArrayList<>(reportTestObjectiveEntity.getExamTjList().size());
            rateList.add(new Rate("科目", "得分", "得分率"));
            for (int i = 0; i < reportTestObjectiveEntity.getExamTjList().size(); i++) {
                ReportTestObjectiveEntity.ExamTjListDTO lawRateDTO = reportTestObjectiveEntity.getExamTjList().get(i);
                rateList.add(new Rate(lawRateDTO.getLawId(), String.valueOf(lawRateDTO.getScore()), String.valueOf(lawRateDTO.getScoreRate())));
            }
        }

        // The three builders write separate fields and only read the source, so their order does
        // not change the result; test list and bar chart both read historyExamList.
        initLawList(reportTestObjectiveEntity);
        initTestListWithObjective(reportTestObjectiveEntity);
        initBarChartListWithObjective(reportTestObjectiveEntity);

    }

    /**
     * Points keep historyExamList's order with no header; scoreRate is unboxed into BarChartData's
     * int, so each entry needs a non-null scoreRate.
     */
    private void initBarChartListWithObjective(ReportTestObjectiveEntity reportTestObjectiveEntity) {
        if(reportTestObjectiveEntity.getHistoryExamList()!=null&&reportTestObjectiveEntity.getHistoryExamList().size()>0){
            barChartList = new ArrayList<>(reportTestObjectiveEntity.getHistoryExamList().size());
            for (int i = 0; i < reportTestObjectiveEntity.getHistoryExamList().size(); i++) {
                ReportTestObjectiveEntity.HistoryExamListDTO historyExamListDTO = reportTestObjectiveEntity.getHistoryExamList().get(i);
                barChartList.add(new BarChartData(historyExamListDTO.getCourseTitle(),historyExamListDTO.getScoreRate()));
            }
        }
    }

    private void initTestListWithObjective(ReportTestObjectiveEntity reportTestObjectiveEntity) {
        if(reportTestObjectiveEntity.getHistoryExamList()!=null&&reportTestObjectiveEntity.getHistoryExamList().size()>0){
            testList = new ArrayList<>(reportTestObjectiveEntity.getHistoryExamList().size());
            // Walks backwards and reverses at the end as in the subjective version, but the rank
            // change is read from the data instead of being worked out.
            for (int i = reportTestObjectiveEntity.getHistoryExamList().size()-1; i >=0; i--) {
                ReportTestObjectiveEntity.HistoryExamListDTO historyExamListDTO = reportTestObjectiveEntity.getHistoryExamList().get(i);
                // volumeData stays null, not empty, for an entry with no volumes; header rows
                // built with the four-argument Test constructor also have a null volume list.
                ArrayList<Test.VolumeData> volumeData = null;
                if(historyExamListDTO.getVolumeList()!=null&&historyExamListDTO.getVolumeList().size()>0){
                    volumeData = new ArrayList<>();
                    for (int j = 0; j < historyExamListDTO.getVolumeList().size(); j++) {
                        ReportTestObjectiveEntity.HistoryExamListDTO.VolumeListDTO volumeListDTO = historyExamListDTO.getVolumeList().get(j);
                        // Objective volumes carry record id, volume id and name but no PDF link.
                        volumeData.add(new Test.VolumeData(volumeListDTO.getRecordId(),volumeListDTO.getVolumeId(),volumeListDTO.getVolumeName(), null));
                    }
                }
                // Ranking is rankExceed as plain text with no percent sign, unlike the subjective
                // "30%"; rankChange is copied as text with no comparison step.
                testList.add(new Test(historyExamListDTO.getCourseTitle(), String.valueOf(historyExamListDTO.getScore()), historyExamListDTO.getRankExceed() == null ? null : String.valueOf(historyExamListDTO.getRankExceed()), String.valueOf(historyExamListDTO.getRankChange()), volumeData));
            }
            testList.add(new Test("考试名称","成绩","排名","比较"));
            Collections.reverse(testList);
        }
    }

    /**
     * Builds the per-law question-count table from the same examTjList as the rate table: a header
     * row, then error, right and total counts as text, e.g. 3, 17, 20 become "3", "17", "20".
     */
    private void initLawList(ReportTestObjectiveEntity reportTestObjectiveEntity) {
        if(reportTestObjectiveEntity.getExamTjList()!=null&&reportTestObjectiveEntity.getExamTjList().size()>0){
            lawList = new ArrayList<>(reportTestObjectiveEntity.getExamTjList().size());
            lawList.add(new LawScore("科目", "错误题目数", "正确题目数", "总题数"));
            for (int i = 0; i < reportTestObjectiveEntity.getExamTjList().size(); i++) {
                ReportTestObjectiveEntity.ExamTjListDTO examTjListDTO = reportTestObjectiveEntity.getExamTjList().get(i);
                lawList.add(new LawScore(examTjListDTO.getLawId(), String.valueOf(examTjListDTO.getErrorNum()),String.valueOf(examTjListDTO.getRightNum()),String.valueOf(examTjListDTO.getTotalNum())));
            }

        }
    }

    /**
     * Row lists stay null whenever their source list is null or empty; lawList is built only by
     * the objective constructor.
     */
    private String answerTime;
    private ArrayList<Rate> rateList;
    private ArrayList<LawScore> lawList;
    private ArrayList<Test> testList;
    private ArrayList<BarChartData> barChartList;


    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoringRate() {
        return scoringRate;
    }

    public void setScoringRate(String scoringRate) {
        this.scoringRate = scoringRate;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public ArrayList<Rate> getRateList() {
        return rateList;
    }

    public void setRateList(ArrayList<Rate> rateList) {
        this.rateList = rateList;
    }

    /**
     * A row of the per-law rate table; both constructors fill lawId, score and scoringRate, and
     * the first row holds column labels in the same fields.
     */
    public static class Rate {
        private String lawId;
        private String lawName;
        private String score;
        private String scoringRate;

        public Rate(String lawId, String score, String scoringRate) {
            this.lawId = lawId;
            this.score = score;
            this.scoringRate = scoringRate;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        /**
         * Derives the name from lawId rather than the lawName field: known codes map to fixed
         * display names, and any other value, including the header label, comes back unchanged. A
         * switch on a null String throws, so lawId must be non-null.
         */
        public String getLawName() {
            switch (lawId){
                case "MF":
                    return  "民法";
                case "MS":
                    return  "民诉";
                case "XS":
                    return  "刑诉";
                case "XF":
                    return  "刑法";
                case "XZF":
                    return  "行政法";
                case "SJF":
                    return  "商经法";
                case "SGF":
                    return  "三国法";
                case "LLF":
                    return  "理论法";
                default:
                    return this.lawId;
            }
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScoringRate() {
            return scoringRate;
        }

        public void setScoringRate(String scoringRate) {
            this.scoringRate = scoringRate;
        }
    }

    public ArrayList<LawScore> getLawList() {
        return lawList;
    }

    public void setLawList(ArrayList<LawScore> lawList) {
        this.lawList = lawList;
    }

    /**
     * A row of the question-count table; as in Rate, the header row uses the same fields for its
     * labels.
     */
    public static class LawScore {
        private String lawId;
        private String name;
        private String mistake;
        private String right;
        private String total;

        public LawScore(String lawId, String mistake, String right, String total) {
            this.lawId = lawId;
            this.mistake = mistake;
            this.right = right;
            this.total = total;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        /**
         * Same code-to-name mapping as Rate.getLawName, with the same fallback to lawId and the
         * same non-null requirement; a change to one list of codes needs the same change in the
         * other.
         */
        public String getName() {
            switch (lawId){
                case "MF":
                    return  "民法";
                case "MS":
                    return  "民诉";
                case "XS":
                    return  "刑诉";
                case "XF":
                    return  "刑法";
                case "XZF":
                    return  "行政法";
                case "SJF":
                    return  "商经法";
                case "SGF":
                    return  "三国法";
                case "LLF":
                    return  "理论法";
                default:
                    return this.lawId;
            }
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMistake() {
            return mistake;
        }

        public void setMistake(String mistake) {
            this.mistake = mistake;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public ArrayList<Test> getTestList() {
        return testList;
    }

    public void setTestList(ArrayList<Test> testList) {
        this.testList = testList;
    }

    public ArrayList<BarChartData> getBarChartList() {
        return barChartList;
    }

    public void setBarChartList(ArrayList<BarChartData> barChartList) {
        this.barChartList = barChartList;
    }

    /**
     * One bar: a label and an integer scoring rate taken from courseRate or historyExamList.
     */
    public static class BarChartData {
        private String name;
        private int scoreRate;

        public BarChartData(String name, int scoreRate) {
            this.name = name;
            this.scoreRate = scoreRate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScoreRate() {
            return scoreRate;
        }

        public void setScoreRate(int scoreRate) {
            this.scoreRate = scoreRate;
        }
    }

    /**
     * One row of the test list; the four-argument constructor serves the header row and leaves
     * volumeList null.
     */
    public static class Test {

        private String name;
        private String score;
        private String ranking;
        private String rankChange;
        private ArrayList<VolumeData> volumeList;

        public Test(String name, String score, String ranking, String rankChange) {
            this.name = name;
            this.score = score;
            this.ranking = ranking;
            this.rankChange = rankChange;
        }

        public Test(String name, String score, String ranking, String rankChange, ArrayList<VolumeData> volumeList) {
            this.name = name;
            this.score = score;
            this.ranking = ranking;
            this.rankChange = rankChange;
            this.volumeList = volumeList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getRankChange() {
            return rankChange;
        }

        public void setRankChange(String rankChange) {
            this.rankChange = rankChange;
        }

        public ArrayList<VolumeData> getVolumeList() {
            return volumeList;
        }

        public void setVolumeList(ArrayList<VolumeData> volumeList) {
            this.volumeList = volumeList;
        }

        /**
         * A volume attached to a test: subjective rows fill recordId, volumeName and pdfUrl,
         * objective rows fill recordId, volumeId and volumeName.
         */
        public static class VolumeData {

            private String recordId;
            private String volumeId;
            private String volumeName;
            private String pdfUrl;

            public VolumeData(String recordId, String volumeId, String volumeName, String pdfUrl) {
                this.recordId = recordId;
                this.volumeId = volumeId;
                this.volumeName = volumeName;
                this.pdfUrl = pdfUrl;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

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
