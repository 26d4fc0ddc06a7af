/*
 * A report record: the outer class has sixteen private fields with getters and no setters. Its
 * four nested classes follow the same pattern, apart from a few setters on DtkBean and
 * CategoryBean. Everything implements Serializable, so values arrive through reflective filling,
 * such as a JSON parser, or through Java deserialization. Nothing is computed; counts, times and
 * scores are returned exactly as stored.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;
import java.util.List;

public class AnswerReportEntity implements Serializable {
    /**
     * Declared as List, so the report serializes only if the concrete list placed here is itself
     * serializable, as ArrayList is.
     */
    private List<DtkBean> dtk;
    private String logId;
    private String title;
    private String submitTime;
    /**
     * totalTime and avgTime are longs stored separately; nothing here derives one from the other,
     * so avgTime is returned as stored.
     */
    private long totalTime;
    private long avgTime;
    /**
     * rightNum, answerNum and total are ints that read 0 when absent, and no rule here keeps
     * rightNum ≤ answerNum ≤ total.
     */
    private int rightNum;
    private int answerNum;
    private int total;
    private String score;
    private String rank;
    private List<CategoryBean> category;
    private List<KnowledgeBean> knowledge;
    /**
     * Unlike answerNum this is a String, so it may be null or non-numeric and must be parsed
     * before any arithmetic.
     */
    private String noAnswerNum;
    private String planDate;
    private List<LawCountBean> lawCount;

    public List<DtkBean> getDtk() {
        return dtk;
    }

    public String getLogId() {
        return logId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getAvgTime() {
        return avgTime;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getTotal() {
        return total;
    }

    public String getScore() {
        return score;
    }

    public String getRank() {
        return rank;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public String getNoAnswerNum() {
        return noAnswerNum;
    }

    public String getPlanDate() {
        return planDate;
    }

    public List<LawCountBean> getLawCount() {
        return lawCount;
    }

    /**
     * sign, sort and checked have setters, so they are the only fields of a DtkBean that callers
     * can change after it is filled.
     */
    public static class DtkBean implements Serializable {
        private String questionId;
        private boolean sign;
        private String sort;
        private String answer;
        private String type;
        private boolean checked;
        private boolean isRight;

        public String getQuestionId() {
            return questionId;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getAnswer() {
            return answer;
        }

        public String getType() {
            return type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Getter for the boolean field isRight; the doubled prefix makes JavaBeans tools see a
         * property named isRight.
         */
        public boolean isIsRight() {
            return isRight;
        }
    }

    /**
     * knowledgeList and showChild are the only settable fields, and showChild starts false. total
     * and right are Strings here, unlike the int counts of the outer report.
     */
    public static class CategoryBean implements Serializable {
        private String chapterId;
        private List<KnowledgeBean> knowledgeList;
        private String lawId;
        private boolean showChild;
        private String zql;
        private String total;
        private String right;

        public String getChapterId() {
            return chapterId;
        }

        public List<KnowledgeBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<KnowledgeBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public String getLawId() {
            return lawId;
        }

        public boolean isShowChild() {
            return showChild;
        }

        public void setShowChild(boolean showChild) {
            this.showChild = showChild;
        }

        public String getZql() {
            return zql;
        }

        public String getTotal() {
            return total;
        }

        public String getRight() {
            return right;
        }
    }

    /**
     * Used both for the report's top-level knowledge list and inside each CategoryBean's
     * knowledgeList; all five fields are Strings with getters only.
     */
    public static class KnowledgeBean implements Serializable {
        private String chapterId;
        private String zql;
        private String point;
        private String total;
        private String right;

        public String getChapterId() {
            return chapterId;
        }

        public String getZql() {
            return zql;
        }

        public String getPoint() {
            return point;
        }

        public String getTotal() {
            return total;
        }

        public String getRight() {
            return right;
        }
    }

    /**
     * score alone is a boxed Integer, so it can be null when absent, while the eight int fields
     * read 0.
     */
    public static class LawCountBean implements Serializable {
        private Integer score;
        private String lawName;
        private int total;
        private int singleScore;
        private int single;
        private int multScore;
        private int multiple;
        private int indefScore;
        private int indefinite;

        /**
         * Returns the boxed value unchanged; assigning a null result to an int throws
         * NullPointerException on unboxing.
         */
        public Integer getScore() {
            return score;
        }

        public String getLawName() {
            return lawName;
        }

        public int getTotal() {
            return total;
        }

        public int getSingleScore() {
            return singleScore;
        }

        public int getSingle() {
            return single;
        }

        public int getMultScore() {
            return multScore;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getIndefScore() {
            return indefScore;
        }

        public int getIndefinite() {
            return indefinite;
        }
    }
}
