/*
 * A plain holder extending DBFlow's BaseModel: six private fields, each with a getter and setter
 * and no logic, with Strings null and lev 0 until set.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBLawEntryEntity extends BaseModel {
    private boolean isCollection;
    /**
     * A String here, unlike the int id of DBQuestionHistoryEntity.
     */
    private String id;
    private int lev;
    private String title;
    private String content;
    private String userAnswer;

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * The accessor pair is isCollection and setCollection, so JavaBeans-style tools see a property
     * named collection rather than isCollection.
     */
    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
