/*
 * Holds a named group with an id, a nested list of id/name pairs and a select flag, which is the
 * only field with a setter.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineCourseStageLawEntity {
    private String id;
    /**
     * Null until filled from outside this class, since no code here creates the list; check it
     * before iterating.
     */
    private List<LawListBean> lawList;
    private String name;
    /**
     * Defaults to false and belongs to each instance, so toggling one group leaves the others as
     * they were.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public List<LawListBean> getLawList() {
        return lawList;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class LawListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
