/*
 * A BaseModel subclass with two String fields, id and dataJson, whose text this class stores
 * without parsing; both start null.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBSubjectiveQuestionEntity extends BaseModel {
    private String id;
    private String dataJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
