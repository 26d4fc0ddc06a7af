/*
 * Holds an id and a list of SecListBean entries, each with its own id, name, string allCount, int
 * doNum and isContinue flag. Only doNum and isContinue can change after the entries are filled.
 * getSecList returns the stored list itself, so editing an entry changes this object.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class LawEntryEntity {
    private List<SecListBean> secList;
    private String id;

    public List<SecListBean> getSecList() {
        return secList;
    }

    public String getId() {
        return id;
    }

    public static class SecListBean {
        private String id;
        /**
         * Has a setter but no getter, so nothing here reads the flag back once it is set.
         */
        private boolean isContinue;
        private int doNum;
        private String name;
        private String allCount;

        public String getId() {
            return id;
        }

        public void setContinue(boolean isContinue) {
            this.isContinue = isContinue;
        }

        public int getDoNum() {
            return doNum;
        }

        public void setDoNum(int doNum) {
            this.doNum = doNum;
        }

        public String getName() {
            return name;
        }

        public String getAllCount() {
            return allCount;
        }
    }
}
