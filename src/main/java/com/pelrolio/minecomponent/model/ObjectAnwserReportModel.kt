/*
 * Fetches question-answer reports from the server in two styles. Three methods build an HttpClient
 * request with a JSON string under "data" and hand it, with the caller's type string, to the
 * inherited httpOfJsonObject. The other two return an Observable from MineApiService built from a
 * one-entry form map.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.ParamsUtils
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.service.MineApiService
import io.reactivex.Observable
import java.util.HashMap

class ObjectAnwserReportModel :BaseModel(){


    fun getAnswerReport(type:String,liveId:String?){
        // The id is put into the JSON text by string template, so a null liveId is sent as
        // {"liveId":"null"}.
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/qtRecord/get")
                .params("data", "{\"liveId\":\"$liveId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<QuestionAnswerReportBean>>() {}.type)
                .build())
    }

    fun getAnswerReportWithCourse(type:String,courseId:String?){
        // Uses the same endpoint as getAnswerReport, with courseId as the only key.
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/qtRecord/get")
                .params("data", "{\"courseId\":\"$courseId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<QuestionAnswerReportBean>>() {}.type)
                .build())
    }

    /*根据recordId获取答题报告*/
    fun getAnswerReportWithRecordId(type:String,recordId:String){
        // This path starts with a slash and ends in /new. recordId is non-null, so no "null" text
        // can appear.
        httpOfJsonObject(type, HttpClient.Builder()
                .url("/api/center/khlx/qtRecord/get/new")
                .params("data", "{\"recordId\":\"$recordId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<QuestionAnswerReportBean>>() {}.type)
                .build())
    }


    //获取小节测试报告
    fun getSmallTestReport(videoId:String):Observable<BaseResultEntity<QuestionAnswerReportBean>>{
        val entity = HashMap<String, Any>()
        entity["videoId"] = videoId
        // The Observable goes back to the caller rather than through httpOfJsonObject.
        return HttpClient.getIns().create(MineApiService::class.java).getSmallTestReport(ParamsUtils.getFormBodyParam(entity))
    }

    //获取阶段测试报告
    fun getStageTestReport(examId:String):Observable<BaseResultEntity<QuestionAnswerReportBean>>{
        val entity = HashMap<String, Any>()
        entity["examId"] = examId
        // Same shape as getSmallTestReport, keyed by examId.
        return HttpClient.getIns().create(MineApiService::class.java).getStageTestReport(ParamsUtils.getFormBodyParam(entity))
    }
}
