/*
 * Plain holder for display data: several descriptive strings, a picture address, two boolean
 * states with matching before and after content strings, and an int outTime. There is one getter
 * and setter per field and no validation. Counts such as jifenNum and joinGameNum are stored as
 * String, so they are shown exactly as given and a caller that needs arithmetic must parse them
 * first.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 题库中补充的几条数据的结构封装
 */

public class QuestionsBankEntity {
    //积分的数目
    private String jifenNum;
    //已参与游戏的人数
    private String joinGameNum;
    //游戏描述
    private String gameDes;
    //练习描述
    private String exerciseDes;
    //测试描述
    private String examDes;
    //练习时间
    private String examTime;
    //子条目标题
    private String examChildTitle;
    //子条目描述
    private String examChildDes;
    //子条目图片地址
    private String examChildPic;

    //开始学习之前是否是对
    private boolean beforeState;

    //开始学习之后是否是对
    private boolean afterState;

    //开始学习之前的内容
    private String beforeContent;

    //开始学习之后的内容
    private String afterContent;

    /**
     * outTime is the only int field. It defaults to 0 and, like the four before/after fields, is
     * left out of toString.
     */
    private int outTime;

    public int getOutTime() {
        return outTime;
    }

    public void setOutTime(int outTime) {
        this.outTime = outTime;
    }

    public String getJifenNum() {
        return jifenNum;
    }

    public void setJifenNum(String jifenNum) {
        this.jifenNum = jifenNum;
    }

    public String getJoinGameNum() {
        return joinGameNum;
    }

    public void setJoinGameNum(String joinGameNum) {
        this.joinGameNum = joinGameNum;
    }

    public String getGameDes() {
        return gameDes;
    }

    public void setGameDes(String gameDes) {
        this.gameDes = gameDes;
    }

    public String getExerciseDes() {
        return exerciseDes;
    }

    public void setExerciseDes(String exerciseDes) {
        this.exerciseDes = exerciseDes;
    }

    public String getExamDes() {
        return examDes;
    }

    public void setExamDes(String examDes) {
        this.examDes = examDes;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamChildTitle() {
        return examChildTitle;
    }

    public void setExamChildTitle(String examChildTitle) {
        this.examChildTitle = examChildTitle;
    }

    public String getExamChildDes() {
        return examChildDes;
    }

    public void setExamChildDes(String examChildDes) {
        this.examChildDes = examChildDes;
    }

    public String getExamChildPic() {
        return examChildPic;
    }

    public void setExamChildPic(String examChildPic) {
        this.examChildPic = examChildPic;
    }

    /**
     * beforeState and afterState default to false until set. Nothing here keeps them in step with
     * beforeContent and afterContent.
     */
    public boolean isBeforeState() {
        return beforeState;
    }

    public void setBeforeState(boolean beforeState) {
        this.beforeState = beforeState;
    }

    public boolean isAfterState() {
        return afterState;
    }

    public void setAfterState(boolean afterState) {
        this.afterState = afterState;
    }

    public String getBeforeContent() {
        return beforeContent;
    }

    public void setBeforeContent(String beforeContent) {
        this.beforeContent = beforeContent;
    }

    public String getAfterContent() {
        return afterContent;
    }

    public void setAfterContent(String afterContent) {
        this.afterContent = afterContent;
    }

    @Override
    public String toString() {
        // Prints only the nine descriptive string fields; beforeState, afterState, beforeContent,
        // afterContent and outTime are omitted. examChildPic appears under the label pic, so a
        // search of the output for examChildPic finds nothing.
        return "QuestionsBankEntity{" +
                "jifenNum='" + jifenNum + '\'' +
                ", joinGameNum='" + joinGameNum + '\'' +
                ", gameDes='" + gameDes + '\'' +
                ", exerciseDes='" + exerciseDes + '\'' +
                ", examDes='" + examDes + '\'' +
                ", examTime='" + examTime + '\'' +
                ", examChildTitle='" + examChildTitle + '\'' +
                ", examChildDes='" + examChildDes + '\'' +
                ", pic='" + examChildPic + '\'' +
                '}';
    }
}
