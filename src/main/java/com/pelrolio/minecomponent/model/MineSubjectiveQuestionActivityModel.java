/*
 * Reads a subjective homework either by homework id or by online live id, both returning a
 * MineHomeWorkEntity, and submits a user's answer as JSON. Every call sends one HttpClient request
 * through the inherited httpOfJsonObject with the caller's type tag.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity;
import com.pelrolio.minecomponent.entity.MineUserAnswerEntity;

import java.lang.reflect.Type;

public class MineSubjectiveQuestionActivityModel extends BaseModel {
    /**
     * Despite its name, this method fetches one homework by homeworkId, not a collection list.
     */
    public void getCollectList(String type, String homeworkId) {
        Type resultType = new TypeToken<BaseResultEntity<MineHomeWorkEntity>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subjective/subjectiveUserHomework/getMyHomework")
                .params("homeworkId", homeworkId)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void getHomeWork(String type, String onlineLiveId) {
        // Returns the same MineHomeWorkEntity shape as the lookup by homeworkId, but is keyed by
        // onlineLiveId instead.
        Type resultType = new TypeToken<BaseResultEntity<MineHomeWorkEntity>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subjective/subjectiveUserHomework/getMyHomeworkByLive")
                .params("onlineLiveId", onlineLiveId)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void submit(String type, MineUserAnswerEntity entity) {
        // The answer entity is serialized with GsonUtils.getJson into "data", and the reply is
        // read as a Boolean.
        Type resultType = new TypeToken<BaseResultEntity<Boolean>>() {
        }.getType();
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subjective/subjectiveUserHomework/submit")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
