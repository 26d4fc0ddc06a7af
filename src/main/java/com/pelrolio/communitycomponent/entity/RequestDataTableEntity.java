/*
 * Holds seven boxed Long values, one per TK_ field, each read and written through its own getter
 * and setter.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestDataTableEntity {
    /**
     * Using Long rather than long lets each field be null to mark it unset; unboxing a null
     * result, as in long v = entity.getTK_LAW() on a fresh instance, throws NullPointerException.
     */
    private Long TK_LAW;
    private Long TK_PART;
    private Long TK_SUBJECT;
    private Long TK_CHAPTER;
    private Long TK_SECTION;
    private Long TK_KNOWLEDGE_POINT;
    private Long TK_VICTORY;

    public Long getTK_LAW() {
        return TK_LAW;
    }

    /**
     * Setters accept null as well as any Long, so a value can be cleared back to unset.
     */
    public void setTK_LAW(Long TK_LAW) {
        this.TK_LAW = TK_LAW;
    }

    public Long getTK_PART() {
        return TK_PART;
    }

    public void setTK_PART(Long TK_PART) {
        this.TK_PART = TK_PART;
    }

    public Long getTK_SUBJECT() {
        return TK_SUBJECT;
    }

    public void setTK_SUBJECT(Long TK_SUBJECT) {
        this.TK_SUBJECT = TK_SUBJECT;
    }

    public Long getTK_CHAPTER() {
        return TK_CHAPTER;
    }

    public void setTK_CHAPTER(Long TK_CHAPTER) {
        this.TK_CHAPTER = TK_CHAPTER;
    }

    public Long getTK_SECTION() {
        return TK_SECTION;
    }

    public void setTK_SECTION(Long TK_SECTION) {
        this.TK_SECTION = TK_SECTION;
    }

    public Long getTK_KNOWLEDGE_POINT() {
        return TK_KNOWLEDGE_POINT;
    }

    public void setTK_KNOWLEDGE_POINT(Long TK_KNOWLEDGE_POINT) {
        this.TK_KNOWLEDGE_POINT = TK_KNOWLEDGE_POINT;
    }

    public Long getTK_VICTORY() {
        return TK_VICTORY;
    }

    public void setTK_VICTORY(Long TK_VICTORY) {
        this.TK_VICTORY = TK_VICTORY;
    }
}
