/*
 * Holds one user's answer to a sub-question as five strings: a correct or wrong flag, the question
 * type, the IDs of the big question and of the small question inside it, and the answer given. It
 * extends DBFlow's BaseModel and only has getters and setters, which do no checks.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBSubUserAnswerEntity extends BaseModel {
    /**
     * 正误标志
     */
    private String correctType;
    /**
     * 题目类型
     */
    private String QType;
    /**
     * 题目实体大题ID
     */
    private String BigTid;
    /**
     * 题目实体小题ID
     */
    private String SmallTid;
    /**
     * 用户作答
     */
    private String userAnswer;


    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public String getQType() {
        return QType;
    }

    public void setQType(String QType) {
        this.QType = QType;
    }

    public String getBigTid() {
        return BigTid;
    }

    /**
     * The parameter is lower-case bigTid while the field is BigTid, so the bare name assigns the
     * field without this.
     */
    public void setBigTid(String bigTid) {
        BigTid = bigTid;
    }

    public String getSmallTid() {
        return SmallTid;
    }

    public void setSmallTid(String smallTid) {
        SmallTid = smallTid;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
