/*
 * Mutable holder of a list of answers plus the strings courseId, homeworkId, roleId and ztTime,
 * each with a getter and setter. Each nested Answer pairs an id with the user's answer text, and
 * both are also mutable.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineUserAnswerEntity {
    /**
     * Null until set; setAnswers stores the list by reference, so later changes to the caller's
     * list show up here as well.
     */
    private List<Answer> answers;
    private String courseId;
    private String homeworkId;
    private String roleId;
    private String ztTime;

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getZtTime() {
        return ztTime;
    }

    public void setZtTime(String ztTime) {
        this.ztTime = ztTime;
    }

    /**
     * One answer entry: an id and the user's answer text, both null until set.
     */
    public static class Answer {
        private String id;
        private String userAnswer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }
    }
}
