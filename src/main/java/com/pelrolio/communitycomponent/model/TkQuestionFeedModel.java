/*
 * Builds two feedback requests with HttpClient and hands each built client, with the caller's tag,
 * to the inherited httpOfJsonObject. One request fetches the list of error types and the other
 * submits a report about one question.
 */
package com.pelrolio.communitycomponent.model;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.communitycomponent.entity.ErrorTypeEntity;

import java.util.ArrayList;

public class TkQuestionFeedModel extends BaseModel {

    public void getErrorTypeListData(String tag){
        HttpClient.Builder builder = new HttpClient.Builder()
                .url("api/center/problemfeedback/errortype/list")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ErrorTypeEntity>>>() {
                }.getType());
        httpOfJsonObject(tag, builder.build());
    }

    public void problemFeedBack(String tag, String qtType,String qtId,String errorType,String content){
        // values are escaped by the JSON builder so free text can't break the payload
        JsonObject data = new JsonObject();
        // String.valueOf on a null String returns "null", so a missing qtId is sent as
        // "qtId":"null" and is not left out.
        data.addProperty("qtType", String.valueOf(qtType));
        data.addProperty("qtId", String.valueOf(qtId));
        data.addProperty("errorType", String.valueOf(errorType));
        data.addProperty("content", String.valueOf(content));
        String params = data.toString();
        HttpClient.Builder builder = new HttpClient.Builder()
                .url("api/center/problemfeedback/add")
                .params("data", params)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType());
        httpOfJsonObject(tag, builder.build());
    }

}
