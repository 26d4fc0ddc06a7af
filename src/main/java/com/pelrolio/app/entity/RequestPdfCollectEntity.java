/*
 * Request body holding a type and a material id, both fixed by the constructor, with no accessors.
 */
package com.pelrolio.app.entity;

public class RequestPdfCollectEntity {

    /**
     * type : 0
     * materialId : 20d441441b93471991dd541412070907
     */

    private String type;
    private String materialId;

    public RequestPdfCollectEntity(String type, String materialId) {
        this.type = type;
        this.materialId = materialId;
    }


}
