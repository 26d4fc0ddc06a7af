/*
 * Groups a long time value with four lists of strings, one per update category. Each list is null
 * until set, and time is 0 until set.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

/**
 * 更新数据
 */

public class DbUpdateInfoEntity {
    /**
     * A plain long with no unit enforced; nothing here ties it to the lists.
     */
    private long time;
    /**
     * The getters and setters pass list references through unchanged, so both an empty list and
     * null are possible values, and callers must handle them differently.
     */
    private List<String> TGQuestions;//更新托管数据
    private List<String> ZTQuestions;//更新专题快速训练数据
    private List<String> CPQuestions;//更新成片数据
    private List<String> ZGTQuestions;//更新主观题

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<String> getZGTQuestions() {
        return ZGTQuestions;
    }

    public void setZGTQuestions(List<String> ZGTQuestions) {
        this.ZGTQuestions = ZGTQuestions;
    }

    public List<String> getCPQuestions() {
        return CPQuestions;
    }

    public void setCPQuestions(List<String> CPQuestions) {
        this.CPQuestions = CPQuestions;
    }

    public List<String> getZTQuestions() {
        return ZTQuestions;
    }

    public void setZTQuestions(List<String> ZTQuestions) {
        this.ZTQuestions = ZTQuestions;
    }

    public List<String> getTGQuestions() {
        return TGQuestions;
    }

    public void setTGQuestions(List<String> TGQuestions) {
        this.TGQuestions = TGQuestions;
    }
}
