/*
 * Carries a homework id and a list of answers; both have setters only.
 */
package com.pelrolio.minecomponent.entity;

import java.util.ArrayList;

public class MineRequestCommitWorkEntity {
    private ArrayList<HomeworkDetailsBean> homeworkDetails;
    private String homeworkId;

    public void setHomeworkDetails(ArrayList<HomeworkDetailsBean> homeworkDetails) {
        this.homeworkDetails = homeworkDetails;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * One answer with an int id and a string answer; an unset id reads as 0.
     */
    public static class HomeworkDetailsBean {
        private String answer;
        private int id;

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * The id is an int here, unlike the string ids elsewhere, so string ids must be parsed
         * first.
         */
        public void setId(int id) {
            this.id = id;
        }
    }
}
