/*
 * Holds seven string-to-string tables, each paired with a long update time, in one Serializable
 * object. Each table and each time has its own getter and setter, so a table and its time are set
 * separately and nothing here keeps them in step. All tables are null and all times are 0 until
 * set.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;
import java.util.HashMap;

public class DataTableEntity implements Serializable {
    /**
     * A fixed version id for Java serialization. Changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2189718982141998395L;
    /**
     * The setters store the caller's map reference, so later changes to that map are visible
     * through this object.
     */
    private HashMap<String, String> TK_LAW;
    private HashMap<String, String> TK_PART;
    private HashMap<String, String> TK_SUBJECT;
    private HashMap<String, String> TK_CHAPTER;
    private HashMap<String, String> TK_SECTION;
    private HashMap<String, String> TK_KNOWLEDGE_POINT;
    private HashMap<String, String> TK_VICTORY;

    //这里是数据表的更新时间
    private long TK_LAWUpdateTime;
    /**
     * Each time field is a plain long with no unit or clock enforced here. An unset field also
     * holds 0, so it cannot be told apart from a time that was set to 0.
     */
    private long TK_PARTUpdateTime;
    private long TK_SUBJECTUpdateTime;
    private long TK_CHAPTERUpdateTime;
    private long TK_SECTIONUpdateTime;
    private long TK_KNOWLEDGE_POINTUpdateTime;
    private long TK_VICTORYUpdateTime;


    /**
     * The getters return the stored map itself, not a copy, so a caller that modifies it changes
     * this object's table.
     */
    public HashMap<String, String> getTK_LAW() {
        return TK_LAW;
    }

    public void setTK_LAW(HashMap<String, String> TK_LAW) {
        this.TK_LAW = TK_LAW;
    }

    public HashMap<String, String> getTK_PART() {
        return TK_PART;
    }

    public void setTK_PART(HashMap<String, String> TK_PART) {
        this.TK_PART = TK_PART;
    }

    public HashMap<String, String> getTK_SUBJECT() {
        return TK_SUBJECT;
    }

    public void setTK_SUBJECT(HashMap<String, String> TK_SUBJECT) {
        this.TK_SUBJECT = TK_SUBJECT;
    }

    public HashMap<String, String> getTK_CHAPTER() {
        return TK_CHAPTER;
    }

    public void setTK_CHAPTER(HashMap<String, String> TK_CHAPTER) {
        this.TK_CHAPTER = TK_CHAPTER;
    }

    public HashMap<String, String> getTK_SECTION() {
        return TK_SECTION;
    }

    public void setTK_SECTION(HashMap<String, String> TK_SECTION) {
        this.TK_SECTION = TK_SECTION;
    }

    public HashMap<String, String> getTK_KNOWLEDGE_POINT() {
        return TK_KNOWLEDGE_POINT;
    }

    public void setTK_KNOWLEDGE_POINT(HashMap<String, String> TK_KNOWLEDGE_POINT) {
        this.TK_KNOWLEDGE_POINT = TK_KNOWLEDGE_POINT;
    }

    public HashMap<String, String> getTK_VICTORY() {
        return TK_VICTORY;
    }

    public void setTK_VICTORY(HashMap<String, String> TK_VICTORY) {
        this.TK_VICTORY = TK_VICTORY;
    }

    public long getTK_LAWUpdateTime() {
        return TK_LAWUpdateTime;
    }

    public void setTK_LAWUpdateTime(long TK_LAWUpdateTime) {
        this.TK_LAWUpdateTime = TK_LAWUpdateTime;
    }

    public long getTK_PARTUpdateTime() {
        return TK_PARTUpdateTime;
    }

    public void setTK_PARTUpdateTime(long TK_PARTUpdateTime) {
        this.TK_PARTUpdateTime = TK_PARTUpdateTime;
    }

    public long getTK_SUBJECTUpdateTime() {
        return TK_SUBJECTUpdateTime;
    }

    public void setTK_SUBJECTUpdateTime(long TK_SUBJECTUpdateTime) {
        this.TK_SUBJECTUpdateTime = TK_SUBJECTUpdateTime;
    }

    public long getTK_CHAPTERUpdateTime() {
        return TK_CHAPTERUpdateTime;
    }

    public void setTK_CHAPTERUpdateTime(long TK_CHAPTERUpdateTime) {
        this.TK_CHAPTERUpdateTime = TK_CHAPTERUpdateTime;
    }

    public long getTK_SECTIONUpdateTime() {
        return TK_SECTIONUpdateTime;
    }

    public void setTK_SECTIONUpdateTime(long TK_SECTIONUpdateTime) {
        this.TK_SECTIONUpdateTime = TK_SECTIONUpdateTime;
    }

    public long getTK_KNOWLEDGE_POINTUpdateTime() {
        return TK_KNOWLEDGE_POINTUpdateTime;
    }

    public void setTK_KNOWLEDGE_POINTUpdateTime(long TK_KNOWLEDGE_POINTUpdateTime) {
        this.TK_KNOWLEDGE_POINTUpdateTime = TK_KNOWLEDGE_POINTUpdateTime;
    }

    public long getTK_VICTORYUpdateTime() {
        return TK_VICTORYUpdateTime;
    }

    public void setTK_VICTORYUpdateTime(long TK_VICTORYUpdateTime) {
        this.TK_VICTORYUpdateTime = TK_VICTORYUpdateTime;
    }
}
