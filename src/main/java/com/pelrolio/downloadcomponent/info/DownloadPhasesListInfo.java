/*
 * Mutable pair of a phase name and its finished downloads, set through setters.
 */
package com.pelrolio.downloadcomponent.info;

import com.pelrolio.downloadcomponent.down.DownloadDBEntity;

import java.util.List;

/**
 * One phase and its finished downloads.
 */
public class DownloadPhasesListInfo {
    private String phasesName;
    /**
     * Null until setDownloadDBEntities is called.
     */
    private List<DownloadDBEntity> downloadDBEntities;

    public String getPhasesName() {
        return phasesName;
    }

    public void setPhasesName(String phasesName) {
        this.phasesName = phasesName;
    }

    public List<DownloadDBEntity> getDownloadDBEntities() {
        return downloadDBEntities;
    }

    public void setDownloadDBEntities(List<DownloadDBEntity> downloadDBEntities) {
        this.downloadDBEntities = downloadDBEntities;
    }
}
