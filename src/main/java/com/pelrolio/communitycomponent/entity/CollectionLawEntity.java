/*
 * Models a two-level selectable tree. Each outer item holds display and selection state plus a
 * list of LawSecListBean children, and each child has its own id, name, count and checked flag.
 * Expansion and checked state are stored in memory alongside the data. Nothing here links a
 * parent's checked flag or qtNum to its children's, so the caller must keep them consistent.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class CollectionLawEntity {
    private boolean isShowChild = false;//是否显示子节点
    private String lawId;//法律id
    private String lawName;//法律名称
    private int qtNum;//题目数量
    private boolean isChecked = false; // 是否选中，默认未选中
    /**
     * Null until set, because there is no default empty list; check for null before iterating.
     */
    private List<LawSecListBean> lawSecList;//子节点集合

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public int getQtNum() {
        return qtNum;
    }

    public void setQtNum(int qtNum) {
        this.qtNum = qtNum;
    }

    public List<LawSecListBean> getLawSecList() {
        return lawSecList;
    }

    public void setLawSecList(List<LawSecListBean> lawSecList) {
        this.lawSecList = lawSecList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Declared static, so a child can be created without an outer instance. Its qtNum is separate
     * from the parent's and is not added into it here.
     */
    public static class LawSecListBean {
        private String lawSecId;//法律子节点的Id
        private String lawSecName;//法律子节点的名称
        private int qtNum;//法律子节点的题目数量
        private boolean isChecked = false; // 是否选中，默认未选中

        public String getLawSecId() {
            return lawSecId;
        }

        public void setLawSecId(String lawSecId) {
            this.lawSecId = lawSecId;
        }

        public String getLawSecName() {
            return lawSecName;
        }

        public void setLawSecName(String lawSecName) {
            this.lawSecName = lawSecName;
        }

        public int getQtNum() {
            return qtNum;
        }

        public void setQtNum(int qtNum) {
            this.qtNum = qtNum;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
