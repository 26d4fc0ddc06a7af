/*
 * Wraps a list of ObjectiveQuestionIdEntity items; toString prints it through ArrayList's own
 * toString, which calls each element's toString in turn.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;

public class TaskCardObjectiveQuestionIdEntity {
    private ArrayList<ObjectiveQuestionIdEntity> questions;

    public ArrayList<ObjectiveQuestionIdEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<ObjectiveQuestionIdEntity> questions) {
        this.questions = questions;
    }

    /**
     * A null list prints as questions=null.
     */
    @Override
    public String toString() {
        return "TaskCardObjectiveQuestionIdEntity{" +
                "questions=" + questions +
                '}';
    }
}
