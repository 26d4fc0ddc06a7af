/*
 * Wraps one list of ObjectiveQuestionIdEntity, stored and returned by reference and null until
 * set.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

/**
 * 试题列表responseEntity
 */
public class ObjectiveNbztQuestionIdEntity {

    /**
     * Same field shape as ObjectiveVipNbztQuestionIdEntity.
     */
    private ArrayList<ObjectiveQuestionIdEntity> questions;

    public ArrayList<ObjectiveQuestionIdEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<ObjectiveQuestionIdEntity> questions) {
        this.questions = questions;
    }
}
