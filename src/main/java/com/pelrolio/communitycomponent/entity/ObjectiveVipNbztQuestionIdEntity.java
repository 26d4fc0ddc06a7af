/*
 * Same shape as ObjectiveNbztQuestionIdEntity: one ArrayList of ObjectiveQuestionIdEntity held by
 * reference, null until setQuestions runs.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class ObjectiveVipNbztQuestionIdEntity {
    private ArrayList<ObjectiveQuestionIdEntity> questions;

    public ArrayList<ObjectiveQuestionIdEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<ObjectiveQuestionIdEntity> questions) {
        this.questions = questions;
    }
}
