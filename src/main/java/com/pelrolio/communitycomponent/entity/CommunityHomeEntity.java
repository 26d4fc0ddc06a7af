/*
 * Holds one entry of question data as plain fields. The counts and heat are ints that default to
 * 0, and the ids, text and type are strings that default to null.
 */
package com.pelrolio.communitycomponent.entity;

public class CommunityHomeEntity {
    /**
     * answerNum is an int count, like questionNum, and nothing here ties the two together.
     */
    private int answerNum;
    private int heat;//热度
    private String kPoint;//知识点名称
    private String lawId;//法律ID
    private String question;//问题
    private String questionId;//问题ID
    private int questionNum;//题目数量
    /**
     * type is a free string; no set of allowed values is enforced here.
     */
    private String type;//类型

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    /**
     * The accessors keep the field's lowercase k in getkPoint and setkPoint. Renaming the field or
     * either method on its own breaks the name-based pairing between them.
     */
    public String getkPoint() {
        return kPoint;
    }

    public void setkPoint(String kPoint) {
        this.kPoint = kPoint;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
