/*
 * Groups a list of score rows with one student record, both replaceable through setters. Each
 * score row carries an int score and a selected flag, so callers can mark rows in place, while the
 * student record keeps its score as a string. Nothing here keeps the student score in step with
 * the rows.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class ScoreInfoBean {
    /**
     * Null until set; setList stores the list by reference, so edits to the caller's list show up
     * here as well.
     */
    private List<ScoreDTO> list;
    private StudentDTO student;

    public List<ScoreDTO> getList() {
        return list;
    }

    public void setList(List<ScoreDTO> list) {
        this.list = list;
    }

    public StudentDTO getStudent() {
        return student;
    }

    public void setStudent(StudentDTO student) {
        this.student = student;
    }

    public static class ScoreDTO {
        private String id;
        private String name;
        private int score;
        /**
         * Starts false and has no tie to score; only setSelected changes it.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class StudentDTO {
        /**
         * Kept as a string, unlike ScoreDTO.score, so comparing the two needs a conversion by the
         * caller.
         */
        private String score;
        private String stuName;
        private String userId;
        private String userName;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
