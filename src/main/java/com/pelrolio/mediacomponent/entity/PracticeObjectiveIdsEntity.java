/*
 * Read-only list of question rows, each holding nothing but a string id.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class PracticeObjectiveIdsEntity {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
