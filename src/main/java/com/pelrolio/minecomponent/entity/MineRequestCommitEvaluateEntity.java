package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineRequestCommitEvaluateEntity {
    private String formId;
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
}
