/*
 * Holds one objective question as plain fields, each with a getter and a setter; extending
 * DBFlow's BaseModel gives it save, update and delete. It carries the question text, four options
 * A to D each paired with its own ZhiShiDianId field, the correct answer and resolution, and
 * per-user state such as the chosen answer, the collection and sign flags and the answer time. No
 * getter or setter checks or converts its value.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 功能:客观题数据库实体类
 */
public class DBObjectiveQuestionEntity extends BaseModel {

    /**
     * Until a setter runs, string fields stay null, ints stay 0 and booleans stay false.
     */
    private String id;

    private String content;
    private String correctAnswer;
    private String questionResolution;
    private String dtdb;
    private String spjx;
    private String status;
    /**
     * There is one ZhiShiDianId per option, paired by letter with optionA to optionD.
     */
    private String optionAZhiShiDianId;
    private String optionBZhiShiDianId;
    private String optionCZhiShiDianId;
    private String optionDZhiShiDianId;
    private String difficulty;
    private String type;
    private String ly;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * sort is numeric, unlike most fields here, which are strings.
     */
    private int sort;
    private String qtype;
    /**
     * Read with isCollection() and written with setCollection(boolean); the setter name leaves out
     * the is prefix.
     */
    private boolean isCollection;
    /**
     * Stored exactly as given; nothing here sets or converts a unit.
     */
    private int answerTime;
    /**
     * Held as text beside correctAnswer; this class never compares the two.
     */
    private String userAnswer;
    /**
     * score is kept as a String, so any arithmetic needs parsing by the caller.
     */
    private String score;
    /**
     * Read with isSgin() and written with setSgin(boolean).
     */
    private boolean isSgin;
    /**
     * stuffId and stuff are two separate values; nothing here ties them to each other or to id.
     */
    private String stuffId;
    private String stuff;

    public String getStuff() {
        return stuff;
    }

    public void setStuff(String stuff) {
        this.stuff = stuff;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public boolean isSgin() {
        return isSgin;
    }

    public void setSgin(boolean sgin) {
        isSgin = sgin;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * The parameter is named collection, so the assignment reaches the field without this.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionBZhiShiDianId() {
        return optionBZhiShiDianId;
    }

    public void setOptionBZhiShiDianId(String optionBZhiShiDianId) {
        this.optionBZhiShiDianId = optionBZhiShiDianId;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionAZhiShiDianId() {
        return optionAZhiShiDianId;
    }

    public void setOptionAZhiShiDianId(String optionAZhiShiDianId) {
        this.optionAZhiShiDianId = optionAZhiShiDianId;
    }

    public String getOptionCZhiShiDianId() {
        return optionCZhiShiDianId;
    }

    public void setOptionCZhiShiDianId(String optionCZhiShiDianId) {
        this.optionCZhiShiDianId = optionCZhiShiDianId;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getOptionDZhiShiDianId() {
        return optionDZhiShiDianId;
    }

    public void setOptionDZhiShiDianId(String optionDZhiShiDianId) {
        this.optionDZhiShiDianId = optionDZhiShiDianId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getQuestionResolution() {
        return questionResolution;
    }

    public void setQuestionResolution(String questionResolution) {
        this.questionResolution = questionResolution;
    }

    public String getDtdb() {
        return dtdb;
    }

    public void setDtdb(String dtdb) {
        this.dtdb = dtdb;
    }

    public String getSpjx() {
        return spjx;
    }

    public void setSpjx(String spjx) {
        this.spjx = spjx;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
