/*
 * Two-level checklist model: a law entry with lawId, lawName and qtNum holds LawSecListBean
 * chapters, each with its own checked flag. The law's checked, showChild and childCheckAll flags
 * are each set on their own. Nothing here keeps the law's checked state in step with its children,
 * so callers must update both levels themselves.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class RememberBookEntity {
    private List<LawSecListBean> lawSecList;
    private boolean checked;
    /**
     * Stored, not computed from the chapters; for example, chapters with qtNum 3 and 4 do not make
     * this 7 unless it is set so.
     */
    private int qtNum;
    private String lawName;
    private String lawId;
    private boolean showChild;
    /**
     * Write-only: setChildCheckAll stores it, but no getter exists here.
     */
    private boolean childCheckAll;

    public List<LawSecListBean> getLawSecList() {
        return lawSecList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getQtNum() {
        return qtNum;
    }

    public String getLawName() {
        return lawName;
    }

    public String getLawId() {
        return lawId;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    public void setChildCheckAll(boolean childCheckAll) {
        this.childCheckAll = childCheckAll;
    }

    /**
     * One chapter row: chapterId, chapterName and qtNum are read-only, and only checked can
     * change.
     */
    public static class LawSecListBean {
        private boolean checked;
        private String chapterId;
        private int qtNum;
        private String chapterName;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getChapterId() {
            return chapterId;
        }

        public int getQtNum() {
            return qtNum;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
