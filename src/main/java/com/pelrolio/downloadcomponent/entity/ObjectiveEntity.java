package com.pelrolio.downloadcomponent.entity;

import java.util.List;

/**
 * One phase of finished downloads and the subjects (laws) downloaded in it.
 */
public class ObjectiveEntity {
    private String phaseName;
    private List<String> lawList;

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public List<String> getLawList() {
        return lawList;
    }

    public void setLawList(List<String> lawList) {
        this.lawList = lawList;
    }
}
