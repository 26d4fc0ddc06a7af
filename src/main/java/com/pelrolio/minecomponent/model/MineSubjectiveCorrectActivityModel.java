/*
 * Fetches the menu items under a given parent id as MineLibraryEntity objects and passes the
 * request, with the caller's type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.library.entity.MineLibraryEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineSubjectiveCorrectActivityModel extends BaseModel {
    public void getLaw(String type, String packageId) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .params("parentId", packageId)
                .url("api/center/menu/myMenu/getMyMenuListByParentId")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
