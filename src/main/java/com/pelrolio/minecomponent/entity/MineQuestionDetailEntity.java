/*
 * Holds a question thread: string flags for adding and collecting, a satisfaction value, and a
 * list of question-and-answer entries. Each entry can be rewritten through setters for content,
 * image, position, time, title, user id and user name, while answer and pic are read-only.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineQuestionDetailEntity {
    private String addFlag;
    /**
     * A string, not a boolean, so callers test its text.
     */
    private String ifCollect;
    /**
     * Null unless filled from outside, so check it before iterating.
     */
    private List<QuestAnsListEntity> questAnsList;
    private String satisfy;

    public String getAddFlag() {
        return addFlag;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    public List<QuestAnsListEntity> getQuestAnsList() {
        return questAnsList;
    }

    public String getSatisfy() {
        return satisfy;
    }

    /**
     * The static nested class can be created by itself, e.g. to append a locally written entry to
     * the list.
     */
    public static class QuestAnsListEntity {
        private String answer;
        private String content;
        private String loadImage;
        private String pic;
        /**
         * Held as a string, so any ordering based on it needs parsing first.
         */
        private String position;
        private String questionTime;
        private String title;
        private String userId;
        private String userName;

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        /**
         * content, loadImage, questionTime, title and userName all have setters, so a caller can
         * build a complete entry locally.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getLoadImage() {
            return loadImage;
        }

        public void setLoadImage(String loadImage) {
            this.loadImage = loadImage;
        }

        public String getPic() {
            return pic;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Write-only, with no getter, so once set the id is reachable only through the field
         * itself, for example by reflection.
         */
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
