/*
 * Issues homework and exam list requests through the inherited httpOfJsonObject, each with a fixed
 * URL and a TypeToken naming the list type inside the response. Filtered calls pack their filters
 * into a request entity and send it as JSON under the data parameter. The class, top and law
 * lookups send no parameters.
 */
package com.pelrolio.judicial.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.MyHwClassEntity;
import com.pelrolio.judicial.entity.RequestListDataEntity;

import java.util.List;

public class MyHomeWorkModel extends BaseModel {

    public MyHomeWorkModel() {
        super();
    }


    public void getTopData(String sysVerKey) {
        // No request parameters are sent; sysVerKey goes only to httpOfJsonObject, not into the
        // request.
        HttpClient httpClient = new HttpClient.Builder().url("api/center/online/myOnline/getExStageAndLawList")
                .bodyType(3, new TypeToken<BaseResultEntity<List<MyHwClassEntity>>>() {
                }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

    public void getListData(String sysVerKey, String exameId, String stageId, String lawId, String keyWork) {
        // Four-argument form: exam, stage, law and keyWork are passed as given, with no null or
        // empty normalization.
        RequestListDataEntity requestEntity = new RequestListDataEntity(exameId, stageId, lawId, keyWork);
        HttpClient httpClient = new HttpClient.Builder().url("api/center/myOnlineCourse/getLearnHomework")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<List<LearnExamEntity>>>() {
                }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

    public void getExaminationClassData(String sysVerKey) {
        // Same response type as getTopData, a list of MyHwClassEntity, but from a different
        // endpoint.
        HttpClient httpClient = new HttpClient.Builder().url("api/center/myOnlineCourse/getLearnExamClass")
                .bodyType(3, new TypeToken<BaseResultEntity<List<MyHwClassEntity>>>() {
                }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

    public void getExaminationRvData(String sysVerKey, String exameId, String stageId, String statusId) {
        // Three-argument form, with statusId in the third slot where getListData passes lawId.
        RequestListDataEntity entity = new RequestListDataEntity(exameId, stageId, statusId);
        HttpClient httpClient = new HttpClient.Builder().url("api/center/myOnlineCourse/getLearnExam")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<List<LearnExamEntity>>>() {
                }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

    //我的考试里考试结果里面Spinner选择框中需要的信息
    public void getClassListData(String sysVerKey) {
        // Takes only sysVerKey; the response is typed as a list of ExaminationLawListEntity.
        HttpClient httpClient = new HttpClient.Builder().url("api/center/myOnlineCourse/getLearnExamClassAndLawAndType")
                .bodyType(3, new TypeToken<BaseResultEntity<List<ExaminationLawListEntity>>>() {
                }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }
}
