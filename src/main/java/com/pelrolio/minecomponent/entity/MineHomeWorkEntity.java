/*
 * Holds one homework record and the questions that belong to it, as plain mutable fields with one
 * getter and one setter each. Values go in and come out unchanged: no field is validated, parsed
 * or derived from another. Many fields are typed Object, so their runtime type depends on whatever
 * fills them, and callers must check it before casting. The nested QuestionsDTO orders questions
 * by their sort number, which lets the list from getQuestions be sorted in place.
 */
package com.pelrolio.minecomponent.entity;

import java.util.ArrayList;

/**
 * Only comment and ztTime start non-null. Every other reference field, including each boxed
 * number, stays null until its setter runs.
 */
public class MineHomeWorkEntity {

    /**
     * A String here, while each question's homeworkId is an int, so matching a question to its
     * homework needs a conversion.
     */
    private String id;
    /**
     * Held as text rather than as a boolean, and this class gives no meaning to its values.
     */
    private String correct;
    private String casus;
    /**
     * Boxed so that an absent value stays null. Assigning getCreateDate() to a long in that case
     * throws NullPointerException.
     */
    private Long createDate;
    /**
     * Typed Object, so no type is fixed at compile time, and callers must use instanceof before
     * casting.
     */
    private Object updateDate;
    private Object page;
    private String note;
    /**
     * Starts as an empty string, so getComment returns "" rather than null until set.
     * setComment(null) can still make it null.
     */
    private String comment = "";
    private String ypjx;
    private String spjx;
    private String isCollect;
    /**
     * Boxed, so it is null until set, unlike primitive fields in QuestionsDTO such as homeworkId.
     */
    private Integer materialId;
    private String title;
    private String lawId;
    private String content;
    private Object homeworkUrl;
    private Object roleId;
    private Object roleName;
    private String lawName;
    private Object dtyq;
    private Object answer;
    private Object answerUrl;
    private Object sort;
    private String useable;
    /**
     * Text here, while each question's score is an Integer, so the two cannot be compared without
     * parsing.
     */
    private String score;
    /**
     * homeworkDate is a Long while homeworkDateEnd is an Object, so the two ends must be read
     * differently.
     */
    private Long homeworkDate;
    private Object homeworkDateEnd;
    private String createUser;
    private Object permissionList;
    private String materialContent;
    /**
     * Defaults to an empty string like comment, so it reads "" until set.
     */
    private String ztTime ="";

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getYpjx() {
        return ypjx;
    }

    public void setYpjx(String ypjx) {
        this.ypjx = ypjx;
    }

    public String getSpjx() {
        return spjx;
    }

    public void setSpjx(String spjx) {
        this.spjx = spjx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getCasus() {
        return casus;
    }

    public void setCasus(String casus) {
        this.casus = casus;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getHomeworkUrl() {
        return homeworkUrl;
    }

    public void setHomeworkUrl(Object homeworkUrl) {
        this.homeworkUrl = homeworkUrl;
    }

    public Object getDtyq() {
        return dtyq;
    }

    public void setDtyq(Object dtyq) {
        this.dtyq = dtyq;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public Object getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(Object answerUrl) {
        this.answerUrl = answerUrl;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public String getUseable() {
        return useable;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Long getHomeworkDate() {
        return homeworkDate;
    }

    public void setHomeworkDate(Long homeworkDate) {
        this.homeworkDate = homeworkDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Object getHomeworkDateEnd() {
        return homeworkDateEnd;
    }

    public void setHomeworkDateEnd(Object homeworkDateEnd) {
        this.homeworkDateEnd = homeworkDateEnd;
    }

    public Object getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(Object permissionList) {
        this.permissionList = permissionList;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object roleId) {
        this.roleId = roleId;
    }

    public Object getRoleName() {
        return roleName;
    }

    public void setRoleName(Object roleName) {
        this.roleName = roleName;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getZtTime() {
        return ztTime;
    }

    public void setZtTime(String ztTime) {
        this.ztTime = ztTime;
    }

    /**
     * Declared after the accessors but still a field of the homework, and it stays null until
     * setQuestions runs.
     */
    private ArrayList<QuestionsDTO> questions;

    /**
     * Returns the stored list itself, so sorting or editing it changes what this entity holds.
     */
    public ArrayList<QuestionsDTO> getQuestions() {
        return questions;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getQuestions.
     */
    public void setQuestions(ArrayList<QuestionsDTO> questions) {
        this.questions = questions;
    }

    /**
     * Holds one question of the homework, with the user's answer, grading fields and parsing
     * texts. It is ordered by its sort field.
     */
    public static class QuestionsDTO implements Comparable<QuestionsDTO> {

        private String id;
        /**
         * Object here, unlike the outer record's Long createDate, so the same name can hold a
         * different type at each level.
         */
        private Object createDate;
        private Object updateDate;
        private Object page;
        private Object userId;
        private Object userHomeworkId;
        /**
         * Primitive, so it reads 0 when never set rather than null.
         */
        private int homeworkId;
        private Object homeworkDetailId;
        /**
         * userAnswer and answer below are separate fields, and this class never compares one with
         * the other.
         */
        private String userAnswer;
        private Object userAnswerUrl;
        private Object isComment;
        private Object submitTime;
        /**
         * Has no default, unlike the outer record's comment, so it reads null until set.
         */
        private String comment;
        private Object commentUrl;
        private Object commentUser;
        private Object commentTime;
        /**
         * A primitive long that defaults to 0, while score below is a nullable Integer. This class
         * does not keep the two in step.
         */
        private long answerScore;
        private Object lawId;
        private Object roleId;
        private Object lawName;
        private Object roleName;
        private Object homeworkDate;
        private Object homeworkDateEnd;
        private Object phone;
        private Object materialId;
        /**
         * The only key compareTo uses, so it must be non-null on every question that gets sorted.
         */
        private Integer sort;
        private Integer score;
        private String content;
        private Object dtyq;
        private String answer;
        private Object comments;
        private Object answerScores;
        private Object ids;
        /**
         * The three parsing fields are plain strings with no format check.
         */
        private String imageParsing;
        private String videoParsing;
        private String audioParsing;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getPage() {
            return page;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserHomeworkId() {
            return userHomeworkId;
        }

        public void setUserHomeworkId(Object userHomeworkId) {
            this.userHomeworkId = userHomeworkId;
        }

        public int getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(int homeworkId) {
            this.homeworkId = homeworkId;
        }

        public Object getHomeworkDetailId() {
            return homeworkDetailId;
        }

        public void setHomeworkDetailId(Object homeworkDetailId) {
            this.homeworkDetailId = homeworkDetailId;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public Object getUserAnswerUrl() {
            return userAnswerUrl;
        }

        public void setUserAnswerUrl(Object userAnswerUrl) {
            this.userAnswerUrl = userAnswerUrl;
        }

        public Object getIsComment() {
            return isComment;
        }

        public void setIsComment(Object isComment) {
            this.isComment = isComment;
        }

        public Object getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(Object submitTime) {
            this.submitTime = submitTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Object getCommentUrl() {
            return commentUrl;
        }

        public void setCommentUrl(Object commentUrl) {
            this.commentUrl = commentUrl;
        }

        public Object getCommentUser() {
            return commentUser;
        }

        public void setCommentUser(Object commentUser) {
            this.commentUser = commentUser;
        }

        public Object getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(Object commentTime) {
            this.commentTime = commentTime;
        }

        /**
         * Returns 0 for a question whose answer score was never set.
         */
        public long getAnswerScore() {
            return answerScore;
        }

        public void setAnswerScore(long answerScore) {
            this.answerScore = answerScore;
        }

        public Object getLawId() {
            return lawId;
        }

        public void setLawId(Object lawId) {
            this.lawId = lawId;
        }

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        public Object getLawName() {
            return lawName;
        }

        public void setLawName(Object lawName) {
            this.lawName = lawName;
        }

        public Object getRoleName() {
            return roleName;
        }

        public void setRoleName(Object roleName) {
            this.roleName = roleName;
        }

        public Object getHomeworkDate() {
            return homeworkDate;
        }

        public void setHomeworkDate(Object homeworkDate) {
            this.homeworkDate = homeworkDate;
        }

        public Object getHomeworkDateEnd() {
            return homeworkDateEnd;
        }

        public void setHomeworkDateEnd(Object homeworkDateEnd) {
            this.homeworkDateEnd = homeworkDateEnd;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getMaterialId() {
            return materialId;
        }

        public void setMaterialId(Object materialId) {
            this.materialId = materialId;
        }

        /**
         * Can return null, and compareTo does not guard against that.
         */
        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getDtyq() {
            return dtyq;
        }

        public void setDtyq(Object dtyq) {
            this.dtyq = dtyq;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getAnswerScores() {
            return answerScores;
        }

        public void setAnswerScores(Object answerScores) {
            this.answerScores = answerScores;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public String getImageParsing() {
            return imageParsing;
        }

        public void setImageParsing(String imageParsing) {
            this.imageParsing = imageParsing;
        }

        public String getVideoParsing() {
            return videoParsing;
        }

        public void setVideoParsing(String videoParsing) {
            this.videoParsing = videoParsing;
        }

        public String getAudioParsing() {
            return audioParsing;
        }

        public void setAudioParsing(String audioParsing) {
            this.audioParsing = audioParsing;
        }

        /**
         * Orders questions by ascending sort through Integer.compareTo. Equal sort values compare
         * as 0, so a stable sort such as Collections.sort keeps those questions in their existing
         * relative order.
         */
        @Override
        public int compareTo(QuestionsDTO o) {
            // Example: this.sort 2 against o's sort 5 gives a negative result, so the question
            // with 2 is placed first. A null sort on this question throws NullPointerException
            // here, and Integer.compareTo also throws when o's sort is null.
            return sort.compareTo(o.getSort());
        }
    }
}
