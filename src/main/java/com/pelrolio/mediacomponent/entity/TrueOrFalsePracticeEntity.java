/*
 * Read-only list of true-or-false questions. Each question has content text, an explanation string
 * wzjx and a list of options. Each option can record the learner's choice in its one mutable
 * field.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

public class TrueOrFalsePracticeEntity {
    private List<QtListBean> qtList;

    public List<QtListBean> getQtList() {
        return qtList;
    }

    public static class QtListBean {
        private String content;
        private String wzjx;
        private List<OpListBean> opList;

        public String getContent() {
            return content;
        }

        public String getWzjx() {
            return wzjx;
        }

        public List<OpListBean> getOpList() {
            return opList;
        }

        /**
         * xh is the option letter (A/B); isAnswer "1" marks the right one; userAnswer is the learner's pick.
         */
        public static class OpListBean {
            private String xh;
            /**
             * A string, so checking for the right answer compares text rather than a boolean.
             */
            private String isAnswer;
            /**
             * Defaults to false and has the only setter in the file, so a newly built option
             * starts unpicked.
             */
            private boolean userAnswer;

            public String getXh() {
                return xh;
            }

            public String getIsAnswer() {
                return isAnswer;
            }

            public boolean isUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(boolean userAnswer) {
                this.userAnswer = userAnswer;
            }
        }
    }
}
