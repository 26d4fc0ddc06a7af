/*
 * Builds HTTP requests for the practice-record and homework report screens, each tagged by the
 * caller. Every method follows the same steps: set an endpoint, attach parameters, declare body
 * type code 3 with a Gson type for the expected BaseResultEntity payload, build, then dispatch
 * through the inherited httpOfJsonObject. No state is kept between calls, so the methods can run
 * in any order. The tag is the only link between a request and its result.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity
import com.pelrolio.minecomponent.entity.MineSubjectReportListEntity
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean

class MinePractiseReportModel : BaseModel(){
    /**
     * Without volumeId, the data parameter is JSON built by concatenation. For example, courseId
     * "c1", pageNum 2 and pageSize 10 give {"courseId":"c1","pageNum":2,"pageSize":10}, with the
     * paging numbers unquoted.
     */
    fun getReportListData(type:String,courseId:String,pageNum:Int,pageSize:Int){
        // The anonymous TypeToken subclass keeps the full generic result type at runtime, which a
        // plain class literal would lose to erasure.
        val httpClient = HttpClient.Builder()
            .url("/api/center/khlx/qtRecord/list")
            .params("data", "{\"courseId\":\"" + courseId + "\",\"pageNum\":" + pageNum + ",\"pageSize\":" + pageSize  + "}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<MineObjectReportListEntity>>() {}.getType()
            )
            .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * This overload uses the same endpoint and result type and adds volumeId as a quoted string
     * between courseId and pageNum.
     */
    fun getReportListData(type:String,courseId:String,volumeId:String,pageNum:Int,pageSize:Int){
        val httpClient = HttpClient.Builder()
            .url("/api/center/khlx/qtRecord/list")
            .params("data", "{\"courseId\":\"" + courseId + "\",\"volumeId\":\"" + volumeId + "\",\"pageNum\":" + pageNum + ",\"pageSize\":" + pageSize  + "}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<MineObjectReportListEntity>>() {}.getType()
            )
            .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * Sends courseId as its own parameter instead of inside a JSON data field, and expects a list
     * of subject report entries.
     */
    fun getSubjectListData(type:String,courseId:String,volumeId:String,pageNum:Int,pageSize:Int){
        val httpClient = HttpClient.Builder()
            .url("/api/center/subUserHomework/v4/getWorks")
            .params("courseId", courseId)
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<ArrayList<MineSubjectReportListEntity>>>() {}.getType()
            )
            .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * Same parameter form and result type as getSubjectListData, but it calls the first-work
     * endpoint.
     */
    fun getSubjectTopData(type:String,courseId:String){
        val httpClient = HttpClient.Builder()
            .url("/api/center/subUserHomework/v4/getFirstWork")
            .params("courseId", courseId)
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<ArrayList<MineSubjectReportListEntity>>>() {}.getType()
            )
            .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * Fetches one answer report, with the record id wrapped as {"recordId":"..."} in the data
     * parameter.
     */
    fun getAnswerReportWithRecordId(type:String,recordId:String){
        val httpClient = HttpClient.Builder()
            .url("/api/center/khlx/qtRecord/get/new")
            .params("data", "{\"recordId\":\"" + recordId + "\"}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<QuestionAnswerReportBean>>() {}.getType()
            )
            .build()

        httpOfJsonObject(type, httpClient)
    }
}
