/*
 * Loads a paged homework list and the list of SubjectiveCorrectFilterBean entries, both keyed by a
 * role id. Each call builds an HttpClient request and passes it, with the caller's type tag, to
 * the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineSubjectiveHomeWorkEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineSubjectiveHomeWorkFragmentModel extends BaseModel {
    public void getHomeWorkList(String type, String liveTypeId, String lawId, int pageNum, int pageSize) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineSubjectiveHomeWorkEntity>>>() {}.getType();

        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subUserHomework/v4/getMyCourseList")
                .params("roleId", liveTypeId)
                .params("lawId", lawId)
                .params("pageNum", String.valueOf(pageNum))
                .params("pageSize", String.valueOf(pageSize))
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void getLawList(String type, String liveTypeId) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<SubjectiveCorrectFilterBean>>>() {}.getType();

        // Only roleId is sent here, and no paging applies to this list.
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subjective/subjectiveUserHomework/getMyHomeworkLaw")
                .params("roleId", liveTypeId)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
