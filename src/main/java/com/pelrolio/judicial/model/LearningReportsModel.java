/*
 * Builds HTTP requests for study report data and hands each one to the inherited httpOfJsonObject
 * under the caller's sysVerKey. getLecturesData sends its fields as separate parameters. The four
 * homework and exam report methods each choose a URL and a response type, then share
 * getQuestionData, which sends the fields as one JSON string. None of these methods returns a
 * result; the base class handles delivery.
 */
package com.pelrolio.judicial.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.ReportHwObjectiveEntity;
import com.pelrolio.judicial.entity.ReportHwSubjectiveEntity;
import com.pelrolio.judicial.entity.RequestLecturesEntity;
import com.pelrolio.judicial.entity.StudyReportVO;
import com.pelrolio.library.entity.ReportTestObjectiveEntity;
import com.pelrolio.library.entity.ReportTestSubjectiveEntity;

import java.lang.reflect.Type;

public class LearningReportsModel extends BaseModel {
    public LearningReportsModel(){
        super();
    }

    /**
     * 课时
     * @param sysVerKey
     * @param type
     * @param lawId
     * @param start
     * @param end
     */
    public void getLecturesData(String sysVerKey,String type,String lawId,String start,String end){
        // TextUtils.isEmpty treats null as empty, so start=null and start="" both become ""; type
        // and lawId pass through unchanged.
        start = TextUtils.isEmpty(start)?"":start;
        end = TextUtils.isEmpty(end)?"":end;
        RequestLecturesEntity requestEntity = new RequestLecturesEntity(type, lawId, start, end);
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResultEntity<StudyReportVO> at runtime, which type erasure would otherwise drop.
        HttpClient httpClient = new HttpClient.Builder().url("/api/center/study/report")
                .params("type",type)
                .params("classId",lawId)
                .params("start",start)
                .params("end",end)
                .bodyType(3, new TypeToken<BaseResultEntity<StudyReportVO>>() {
                        }.getType())
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

    public void getHwSubjectiveData(String sysVerKey, String type, String classId,
                                    String start, String end){
        // The response is described as BaseResultEntity<ReportHwSubjectiveEntity>; type and the
        // date range are forwarded as given.
        Type t = new TypeToken<BaseResultEntity<ReportHwSubjectiveEntity>>() {
        }.getType();
        getQuestionData(sysVerKey,"api/center/subUserHomework/v4/learningReport", t,type,classId,start,end);
    }

    public void getTestSubjectiveData(String sysVerKey, String classId
    ){
        Type t = new TypeToken<BaseResultEntity<ReportTestSubjectiveEntity>>() {
        }.getType();
        // Exam reports pass null for type, start and end, and getQuestionData turns each into "",
        // so only classId carries a caller value.
        getQuestionData(sysVerKey,"api/center/subUserHomework/v4/examReport", t,null,classId,null,null);
    }

    public void getHwObjectiveData(String sysVerKey, String type, String classId,
                                    String start, String end){
        Type t = new TypeToken<BaseResultEntity<ReportHwObjectiveEntity>>() {
        }.getType();
        // Same request shape as the subjective homework report, but a different URL and a
        // ReportHwObjectiveEntity response.
        getQuestionData(sysVerKey,"api/center/khlx/recordDetails/zyReport", t,type,classId,start,end);
    }

    public void getTestObjectiveData(String sysVerKey, String classId
    ){
        Type t = new TypeToken<BaseResultEntity<ReportTestObjectiveEntity>>() {
        }.getType();
        getQuestionData(sysVerKey,"api/center/khlx/qtRecord/examReport", t,null,classId,null,null);
    }

    /**
     * 获取主观题和客观题的报告
     *
     */
    public void getQuestionData(String sysVerKey, String url, Type t, String type, String classId,
                                String start,String end){
        // classId is not normalized here, so a null classId stays null in the request object.
        start = TextUtils.isEmpty(start)?"":start;
        end = TextUtils.isEmpty(end)?"":end;
        type = TextUtils.isEmpty(type)?"":type;
        RequestLecturesEntity requestEntity = new RequestLecturesEntity(type, classId, start, end);
        // All four fields travel as one JSON string under the data parameter, not as separate
        // parameters as in getLecturesData.
        HttpClient httpClient = new HttpClient.Builder().url(url)
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, t)
                .build();
        httpOfJsonObject(sysVerKey, httpClient);
    }

}
