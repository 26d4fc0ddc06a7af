/*
 * Sends an activation code to the server by building one HttpClient request and passing it, with
 * the caller's type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineActivationCodeEntity;

import java.lang.reflect.Type;

public class MineActivationCodeActivityModel extends BaseModel {
    public void toJhResult(String type, String cpjhm) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the reply
        // can be read as a result wrapping one MineActivationCodeEntity.
        Type resultType = new TypeToken<BaseResultEntity<MineActivationCodeEntity>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("api/center/jhm/jhmLog/jh")
                .params("cpjhm", cpjhm)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
