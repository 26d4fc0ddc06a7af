/*
 * Bundles a handout's collect flag with its material type and id, so that one serializable value
 * can be passed between screens. The setters let a caller change the flag later without building a
 * new object.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * Collect state of a PDF handout.
 */
public class PdfCollectParamsEntity implements Serializable {
    private String type;
    private String materialId;
    private boolean collect;

    /**
     * The collect flag comes first here, which is not the field order, so callers pass (flag,
     * type, materialId).
     */
    public PdfCollectParamsEntity(boolean collect, String type, String materialId) {
        this.collect = collect;
        this.type = type;
        this.materialId = materialId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
