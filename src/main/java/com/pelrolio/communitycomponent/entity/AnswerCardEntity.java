/*
 * The outer object and each nested Card implement Serializable, and cards is declared as
 * ArrayList, itself a Serializable class, so the whole structure can be written with Java
 * serialization. Both classes are plain field holders with no logic, holding the list of cards and
 * a questionType string.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerCardEntity implements Serializable {
    /**
     * Declared as ArrayList rather than List, and null until setCards. The getter hands back this
     * same list, so edits to it change this object.
     */
    private ArrayList<Card> cards;
    private String questionType;

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * A fresh Card has checked and sign false, useTime and position 0, and its Strings null until
     * set.
     */
    public static class Card implements Serializable {
        private boolean checked;
        private String questionSort;
        private String questionId;
        private String userAnswer;
        private int useTime;
        private boolean sign;
        /**
         * An int of its own, not derived from the card's index in cards, so the two can differ
         * unless callers keep them equal.
         */
        private int position;
        private String qtype;
        private boolean right;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getQuestionSort() {
            return questionSort;
        }

        public void setQuestionSort(String questionSort) {
            this.questionSort = questionSort;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getQtype() {
            return qtype;
        }

        public void setQtype(String qtype) {
            this.qtype = qtype;
        }

        public void setRight(boolean right) {
            this.right = right;
        }
    }
}
