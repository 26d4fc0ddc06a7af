/*
 * Models a practice set: a list of questions, each with content, material, a correct answer, the
 * chosen answer, a correctness mark and a list of options. userAnswer on each option is the only
 * writable field, so it records a selection while the question data stays as received.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MinePracticeEntity {
    private List<QtListBean> qtList;

    public List<QtListBean> getQtList() {
        return qtList;
    }

    /**
     * Every field here is a string, including isRight, so callers test their text, not a boolean.
     */
    public static class QtListBean {
        private String answer;
        private String content;
        private String isRight;
        private String material;
        /**
         * Null unless filled from outside, so check it before counting or indexing options.
         */
        private List<OptionListBean> optionList;
        private String questionId;
        private String questionType;
        private String wzjx;
        private String xzAnswer;

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public String getIsRight() {
            return isRight;
        }

        public String getMaterial() {
            return material;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getWzjx() {
            return wzjx;
        }

        public String getXzAnswer() {
            return xzAnswer;
        }

        /**
         * Pairs a fixed isAnswer string with a mutable userAnswer boolean; comparing the two tells
         * whether a selected option is correct.
         */
        public static class OptionListBean {
            private String content;
            private String isAnswer;
            /**
             * Starts false for each option, so a fresh object has nothing selected.
             */
            private boolean userAnswer;
            private String xh;

            public String getContent() {
                return content;
            }

            public String getIsAnswer() {
                return isAnswer;
            }

            public boolean isUserAnswer() {
                return userAnswer;
            }

            /**
             * Called per option; selecting one option does not clear the others, so single-choice
             * logic must reset them itself.
             */
            public void setUserAnswer(boolean userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getXh() {
                return xh;
            }
        }
    }
}
