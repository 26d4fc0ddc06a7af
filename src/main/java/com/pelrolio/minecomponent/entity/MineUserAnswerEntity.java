package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineUserAnswerEntity {
    private List<Answer> answers;
    private String courseId;
    private String homeworkId;
    private String roleId;

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public static class Answer {
        private String id;
        private String userAnswer;

        public void setId(String id) {
            this.id = id;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }
    }
}
