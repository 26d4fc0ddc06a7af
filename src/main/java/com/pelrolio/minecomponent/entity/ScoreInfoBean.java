package com.pelrolio.minecomponent.entity;

import java.util.List;

public class ScoreInfoBean {
    private List<ScoreDTO> list;
    private StudentDTO student;

    public List<ScoreDTO> getList() {
        return list;
    }

    public StudentDTO getStudent() {
        return student;
    }

    public static class ScoreDTO {
        private String id;
        private String name;
        private int score;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class StudentDTO {
        private String score;
        private String stuName;
        private String userId;
        private String userName;

        public String getScore() {
            return score;
        }

        public String getStuName() {
            return stuName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
