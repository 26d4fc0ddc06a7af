/*
 * Tree of selectable items: a law with a question count, a checked flag and an expand flag,
 * holding a list of chapter entries, each with its own count and checked flag. setChildCheckAll
 * pushes one checked state down the tree, while the plain setters change a single node.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class LearnNoteEntity {
    private String lawId;
    private String lawName;
    private int qtNum;
    private boolean checked;
    private boolean showChild;
    private List<LawSecListBean> lawSecList;

    public String getLawId() {
        return lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public int getQtNum() {
        return qtNum;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets only this law's flag; its chapters keep their own state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowChild() {
        return showChild;
    }

    /**
     * Independent of the checked flags.
     */
    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    public List<LawSecListBean> getLawSecList() {
        return lawSecList;
    }

    /**
     * Checks or unchecks this law together with each of its chapters.
     */
    public void setChildCheckAll(boolean checked) {
        this.checked = checked;
        // A null chapter list is skipped, but the law's flag is still set. For example,
        // setChildCheckAll(true) on a law with three chapters sets four flags to true.
        if (lawSecList != null) {
            for (LawSecListBean bean : lawSecList) {
                bean.setChecked(checked);
            }
        }
    }
    
    /**
     * Leaf chapter; its flag changes through setChecked or through the parent's setChildCheckAll.
     */
    public static class LawSecListBean {
        private String chapterId;
        private String chapterName;
        private int qtNum;
        private boolean checked;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getQtNum() {
            return qtNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
