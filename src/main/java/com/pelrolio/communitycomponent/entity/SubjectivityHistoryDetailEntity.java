/*
 * Describes one subjective answer history item: a material with its creation time, content and id,
 * plus a list of Tgs entries. Each Tgs pairs a question with an answer string, the user's answer
 * string and a knowledge point. Fields are public and also reachable through getters and setters,
 * so both access paths read and write the same state. Each Tgs holds answers both as single
 * strings and as string lists, and the lists start empty rather than null.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;
import java.util.List;

public class SubjectivityHistoryDetailEntity {

    /**
     * createDate : 1484566756
     * materialContent : 材料内容。。。。。。
     * materialId : 42f796fe9b6742ffb5096740d74455bd
     *
     * questionPointName : 知识点名称
     * questionAnswer : 参考答案
     * questionContent : 问题
     * questionId : 问题id
     * questionPointId : 知识点id
     * userAnswer : 用户答案
     */

    public long createDate;
    public String materialContent;
    public String materialId;
    /**
     * Null until setTgs runs; getTgs hands back this same list, so edits made through it change
     * the entity.
     */
    public List<Tgs> tgs;

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setTgs(List<Tgs> tgs) {
        this.tgs = tgs;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialId() {
        return materialId;
    }

    public List<Tgs> getTgs() {
        return tgs;
    }

    /**
     * Tgs is a non-static inner class, so each instance belongs to an enclosing
     * SubjectivityHistoryDetailEntity and can only be created through one, as outer.new Tgs().
     */
    public class Tgs {
        public String questionAnswer;
        public String questionContent;
        public String questionId;
        public String questionPointId;
        public String userAnswer;
        public String questionPointName;
        /**
         * The two list fields start as empty ArrayLists, so they read as empty rather than null
         * until a setter replaces them.
         */
        public List<String> questionAns = new ArrayList<>();
        public List<String> userAns = new ArrayList<>();

        public void setQuestionPointName(String questionPointName) {
            this.questionPointName = questionPointName;
        }

        public String getQuestionPointName() {
            return questionPointName;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionPointId() {
            return questionPointId;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public List<String> getQuestionAns() {
            return questionAns;
        }

        public List<String> getUserAns() {
            return userAns;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionPointId(String questionPointId) {
            this.questionPointId = questionPointId;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        /**
         * Replaces the list reference outright; the initial empty list is dropped, not filled.
         */
        public void setQuestionAns(List<String> questionAns) {
            this.questionAns = questionAns;
        }

        public void setUserAns(List<String> userAns) {
            this.userAns = userAns;
        }
    }
}
