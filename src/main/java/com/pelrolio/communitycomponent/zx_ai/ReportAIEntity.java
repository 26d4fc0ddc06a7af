/*
 * Carries one report record as a plain mutable bean: top-level text, score and time values, plus a
 * nested list of per-question entries of type QuestionListBean. ReportAIInteractorImpl has the
 * HTTP client parse responses into an ArrayList of this type, and ReportAIAIPresenterImpl hands
 * that list unchanged to ReportAIView. There is no logic beyond getters and setters, so nothing is
 * validated: an unset int reads 0, and an unset String or list reads null.
 */
package com.pelrolio.communitycomponent.zx_ai;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field holds its default until a
 * setter or the response parser fills it.
 */
public class ReportAIEntity {
    private int answerTime;
    private int answerTimeAll;
    private String comment;
    private String content;
    private String id;
    /**
     * Kept as a String rather than a boolean, like isOption in QuestionListBean, so callers must
     * compare its text value.
     */
    private String itemIsOption;
    private String law;
    /**
     * May be null when never set; getQuestionList returns this same list object, so edits made
     * through it change this entity.
     */
    private List<QuestionListBean> questionList;
    private int score;
    private int scoreAll;
    private int sort;
    private String type;
    private int userItemScore;
    /**
     * Unlike score, scoreAll, userItemScore and userScoreAll, which are ints, this is a String, so
     * arithmetic on it needs parsing, and parsing fails on non-numeric text.
     */
    private String userScore;
    private int userScoreAll;

    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAnswerTimeAll() {
        return answerTimeAll;
    }

    public void setAnswerTimeAll(int answerTimeAll) {
        this.answerTimeAll = answerTimeAll;
    }

    public int getUserScoreAll() {
        return userScoreAll;
    }

    public void setUserScoreAll(int userScoreAll) {
        this.userScoreAll = userScoreAll;
    }

    public int getUserItemScore() {
        return userItemScore;
    }

    public void setUserItemScore(int userItemScore) {
        this.userItemScore = userItemScore;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public String getItemIsOption() {
        return itemIsOption;
    }

    public void setItemIsOption(String itemIsOption) {
        this.itemIsOption = itemIsOption;
    }

    /**
     * Static nested class, so an entry holds no reference to an enclosing ReportAIEntity and can
     * be built on its own.
     */
    public static class QuestionListBean {
        private String answer;
        private String answerAi;
        private String audioParsing;

        private String comment;
        private String content;

        /**
         * An int here while the outer id is a String, so entry ids and report ids cannot be
         * compared without conversion.
         */
        private int id;
        private String imageParsing;
        /**
         * The two boolean fields keep the is prefix while their setters drop it (setPlay,
         * setAudioPlay), so anything mapping by field name sees isPlay and isAudioPlay, while
         * JavaBeans-style accessor mapping sees play and audioPlay.
         */
        private boolean isAudioPlay;
        private String isOption;
        private boolean isPlay;

        private int score;
        private int sort;

        private String userAnswer;
        private String userAnswerAi;
        /**
         * An int here, unlike the String userScore of the outer report, so the same name carries
         * different types at the two levels.
         */
        private int userScore;
        private String videoParsing;
        private String wordsScoreExplain;

        /**
         * The getter shares its name with the field, which Java allows because methods and fields
         * have separate namespaces.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public boolean isAudioPlay() {
            return isAudioPlay;
        }

        public void setAudioPlay(boolean audioPlay) {
            isAudioPlay = audioPlay;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUserAnswerAi() {
            return userAnswerAi;
        }

        public void setUserAnswerAi(String userAnswerAi) {
            this.userAnswerAi = userAnswerAi;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getWordsScoreExplain() {
            return wordsScoreExplain;
        }

        public void setWordsScoreExplain(String wordsScoreExplain) {
            this.wordsScoreExplain = wordsScoreExplain;
        }

        public String getIsOption() {
            return isOption;
        }

        public void setIsOption(String isOption) {
            this.isOption = isOption;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getVideoParsing() {
            return videoParsing;
        }

        public void setVideoParsing(String videoParsing) {
            this.videoParsing = videoParsing;
        }

        public String getImageParsing() {
            return imageParsing;
        }

        public void setImageParsing(String imageParsing) {
            this.imageParsing = imageParsing;
        }

        public String getAudioParsing() {
            return audioParsing;
        }

        public void setAudioParsing(String audioParsing) {
            this.audioParsing = audioParsing;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswerAi() {
            return answerAi;
        }

        public void setAnswerAi(String answerAi) {
            this.answerAi = answerAi;
        }
    }
}
