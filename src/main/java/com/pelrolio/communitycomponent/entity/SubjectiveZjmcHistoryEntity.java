/*
 * Wraps a list of SubjectiveQuestionEntity items; the doc comment on the field shows a sample
 * payload with questionAns, questionContent and questionId for each element.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class SubjectiveZjmcHistoryEntity {

    /**
     * questions : [{"questionAns":"执行乡里制;使用乡、里两级行政机构及名籍户籍制","questionContent":"文字材料 <br/>乡，指周制六遂内的居民聚居区，每五百家为一乡，大体相当于汉县面积。乡内有乡民名籍。乡之下按比（5家）、邻（25）、里（100）、酂（500家）分居；每家各有户籍，分别由比长、邻长、里长、酂长管理。除保留血缘组织的乡、里制度外，变革旧的氏族组织和察举、征辟制，强化和扩大贵族权力和国家权力。 ","questionId":"28b737770c9b4da4af069d9753a1ee31"}]
     */

    private ArrayList<SubjectiveQuestionEntity> questions;

    /**
     * Returns the stored list itself, and null until setQuestions is called.
     */
    public ArrayList<SubjectiveQuestionEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<SubjectiveQuestionEntity> questions) {
        this.questions = questions;
    }

}
