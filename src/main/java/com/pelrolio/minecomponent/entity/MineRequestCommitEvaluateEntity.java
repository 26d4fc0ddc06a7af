/*
 * Builds a form submission: a form id, link id, link object and link type, plus a list of item
 * values. All members are setters, so the object is write-only from this class's point of view.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineRequestCommitEvaluateEntity {
    private String formId;
    /**
     * The list reference is stored as given, so changes to the caller's list after setItems still
     * show up here.
     */
    private List<itemsBean> items;
    private String linkId;
    private String linkObj;
    private String linkType;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setItems(List<itemsBean> items) {
        this.items = items;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLinkObj(String linkObj) {
        this.linkObj = linkObj;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * One submitted value, with an id, an input type, a type and the value as a string; numbers
     * must be turned into text before setItemVal.
     */
    public static class itemsBean {
        private String id;
        private String inputType;
        private String itemVal;
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public void setItemVal(String itemVal) {
            this.itemVal = itemVal;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
