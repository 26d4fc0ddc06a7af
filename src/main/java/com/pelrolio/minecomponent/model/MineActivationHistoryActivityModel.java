/*
 * Requests the activation history list with no parameters and passes the request, with the
 * caller's type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineActivationHistoryEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineActivationHistoryActivityModel extends BaseModel {
    public void getHistory(String type) {
        // The TypeToken captures the nested generic type, so Gson builds an ArrayList of
        // MineActivationHistoryEntity objects instead of untyped maps.
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineActivationHistoryEntity>>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("api/center/jhm/jhmLog/getJhList")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
