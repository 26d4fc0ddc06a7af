/*
 * Builds a nested submission of subjective answers. Top-level strings give drillForm, atype, year,
 * qtype, planId, volumeId, qway, mockVolumeId, title, law and chapter, and answerList holds one
 * AnswerListBean per item. Each AnswerListBean carries an item id, score, option flag, answer time
 * and a list of QuestionListBean, and each of those carries an answer, id, score and a list of
 * FillingBean text pieces with an int sort value. Getters exist only for qtype, planId,
 * answerList, questionList, answer and content, so those are the only values outside code can read
 * back.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;
import java.util.List;

public class RequestSubjectiveSubmitEntity {
    private String drillForm;
    private String atype;
    private String year;
    private String qtype;
    private String planId;
    private String volumeId;
    private String qway;
    private String mockVolumeId;
    private String title;
    private String law;
    private String chapter;
    /**
     * getAnswerList returns this same list object, so a caller that adds or edits answers through
     * it changes what this entity holds.
     */
    private List<AnswerListBean> answerList;

    public void setDrillForm(String drillForm) {
        this.drillForm = drillForm;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public void setQway(String qway) {
        this.qway = qway;
    }

    public void setMockVolumeId(String mockVolumeId) {
        this.mockVolumeId = mockVolumeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * One filled-in piece of text with an int sort value; sort stays 0 unless setSort is called,
     * so unset pieces all share the same value.
     */
    public static class FillingBean {
        private String content;
        private int sort;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One answered item; questionList is null until setQuestionList runs, so code walking the tree
     * has to check it before iterating.
     */
    public static class AnswerListBean {
        private int itemId;
        private int score;
        private String isOption;
        private int answerTime;
        private List<QuestionListBean> questionList;

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setIsOption(String isOption) {
            this.isOption = isOption;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }
    }

    /**
     * One sub-question's answer; setFillingList takes an ArrayList rather than a List, so callers
     * must pass that concrete type.
     */
    public static class QuestionListBean {
        private ArrayList<FillingBean> fillingList;
        private String answer;
        private String id;
        private int score;

        public void setFillingList(ArrayList<FillingBean> fillingList) {
            this.fillingList = fillingList;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
