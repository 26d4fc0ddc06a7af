/*
 * Requests a single MineWxMsgEntity with no parameters and passes the request, with the caller's
 * type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineWxMsgEntity;

import java.lang.reflect.Type;

public class MineJoinWxStudyActivityModel extends BaseModel {

    public void getWx(String type) {
        // Although the path ends in findList, the reply is parsed as one entity, not a list.
        Type resultType = new TypeToken<BaseResultEntity<MineWxMsgEntity>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("api/center/jhm/jhmWxClass/findList")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

}
