/*
 * Plain data holder for one law's past-paper questions: the law's name and id, three int counters
 * and a list of child entries, with no logic beyond getters and setters. Nothing here keeps
 * rightCount, answerCount and allCount consistent with each other or with the size of subList.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class PastPaperEntity {
    //法规名称
    private String lawName;
    //法规Id
    private String lawId;
    //对题数
    private int rightCount;
    //答题数
    private int answerCount;
    //总题数
    private int allCount;
    //真题列表
    private ArrayList<PastPaperChildEntity> subList;

    public String getLawName() {
        return lawName;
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

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * Returns the same list object that setSubList stored, not a copy, so edits made through it
     * change this entity; it is null until a list is set.
     */
    public ArrayList<PastPaperChildEntity> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<PastPaperChildEntity> subList) {
        this.subList = subList;
    }
}
