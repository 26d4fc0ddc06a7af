/*
 * Loads a paged list of homework report entries and the SubjectiveCorrectFilterBean options for
 * them, both keyed by a role id. Each request is sent through the inherited httpOfJsonObject with
 * the caller's type tag.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineSubjectiveReportEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineSubjectiveReportFragmentModel extends BaseModel {

    public void getHomeWorkReportList(String type, String liveTypeId, String lawId, int pageNum, int pageSize) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineSubjectiveReportEntity>>>() {}.getType();

        // Takes the same parameters as the homework list model but calls a different endpoint:
        // liveTypeId goes under "roleId", and the paging ints go out as strings, so pageSize 10
        // becomes "10".
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subUserHomework/v4/getCorrect")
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

        // Only roleId is sent here, and the reply is the full filter list with no paging.
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/subjective/subjectiveUserHomework/getCorrectLaw")
                .params("roleId", liveTypeId)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
