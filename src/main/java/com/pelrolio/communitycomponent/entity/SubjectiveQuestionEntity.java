/*
 * Holds one subjective question: content, type, an int score, a related image, time spent, the
 * spjx and ly strings, collection and showMeans flags, and score totals kept as strings, plus a
 * list of QuestionListBean sub-questions. At the top level, setters exist only for collection,
 * isOption, questionList, answerTime and showMeans, so those are the only values outside code can
 * change once the object exists; the rest can only be filled by reflection.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class SubjectiveQuestionEntity {
    private String id;
    private boolean collection;
    private String isOption;
    /**
     * score is an int, while scoreAll, userScoreAll and userScore are strings; arithmetic on the
     * string totals needs parsing first, and Integer.parseInt throws NumberFormatException on a
     * null or non-numeric value.
     */
    private int score;
    private List<QuestionListBean> questionList;
    private String type;
    private String content;
    private String spjx;
    private String relationImg;
    /**
     * answerTime starts at 0 and is the only top-level number with a setter.
     */
    private int answerTime;
    private boolean showMeans;
    private String uuid;
    private String scoreAll;
    private String userScoreAll;
    private String userScore;
    private String ly;

    public String getId() {
        return id;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getIsOption() {
        return isOption;
    }

    public void setIsOption(String isOption) {
        this.isOption = isOption;
    }

    public int getScore() {
        return score;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * setQuestionList swaps the stored list reference, and getQuestionList returns that same
     * object, so edits made through either are seen by both.
     */
    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getSpjx() {
        return spjx;
    }

    public String getRelationImg() {
        return relationImg;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public boolean isShowMeans() {
        return showMeans;
    }

    public void setShowMeans(boolean showMeans) {
        this.showMeans = showMeans;
    }

    public String getUuid() {
        return uuid;
    }

    public String getScoreAll() {
        return scoreAll;
    }

    public String getUserScoreAll() {
        return userScoreAll;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getLy() {
        return ly;
    }

    /**
     * One sub-question with its reference answer, the user's answer and score, and explanation and
     * analysis strings; only userAnswer, userScore and play can be changed through setters.
     */
    public static class QuestionListBean {
        private String id;
        private String userAnswer;
        /**
         * score and userScore are both ints that default to 0, so a sub-question never scored
         * cannot be told apart from one scored 0 by these fields alone.
         */
        private int score;
        private String wordsScoreExplain;
        private String logicScoreExplain;
        private int userScore;
        private String answer;
        private String isOption;
        private String content;
        private String answerAi;
        private String analysis;
        private String answerPoint;
        private String wordsStr;
        private String logicStr;
        private String userAnswerAi;
        /**
         * play defaults to false; apart from reflection, setPlay is its only writer.
         */
        private boolean play;

        public String getId() {
            return id;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getScore() {
            return score;
        }

        public String getWordsScoreExplain() {
            return wordsScoreExplain;
        }

        public String getLogicScoreExplain() {
            return logicScoreExplain;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getAnswer() {
            return answer;
        }

        public String getIsOption() {
            return isOption;
        }

        public String getContent() {
            return content;
        }

        public String getAnswerAi() {
            return answerAi;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswerPoint() {
            return answerPoint;
        }

        public String getWordsStr() {
            return wordsStr;
        }

        public String getLogicStr() {
            return logicStr;
        }

        public String getUserAnswerAi() {
            return userAnswerAi;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
