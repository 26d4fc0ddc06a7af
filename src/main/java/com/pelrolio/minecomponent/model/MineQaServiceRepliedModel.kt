/*
 * Loads and updates question-and-answer service data: the user's replied or unreplied questions, a
 * teacher's answer queue, featured answers, reminder and menu-message clearing, and the law list.
 * Each method assembles one request and passes it with the caller's tag to the inherited
 * httpOfJsonObject. Results reach whoever listens for that tag. The paged list methods take
 * pageNum as a String that is pasted into the JSON unquoted, so the caller must pass digits for
 * the body to stay valid JSON.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.entity.RequestPermisionClearEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.MineQaServiceEntity

class MineQaServiceRepliedModel : BaseModel() {


    /**
     * 获取问答已/未回复消息
     *
     * @param type
     */
    fun getMsgList(type: String,bType : String,pageNum:String) {
        // bType is also inserted unquoted here. For example, bType "1" and pageNum "2" produce
        // {"type":1,"pageNum":2}.
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/list")
                .params("data", "{\"type\":" + bType+",\"pageNum\":"+pageNum + "}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<ArrayList<MineQaServiceEntity>>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    /**
     * 获取老师答疑列表
     *
     * @param type
     */
    fun getMsgTeacherList(type: String,bType : String,lawId:String,pageNum:String) {
        // Unlike getMsgList, type is quoted and serviceType is fixed at "3". For example, bType
        // "0", pageNum "1" and lawId "5" give
        // {"type":"0","pageNum":1,"serviceType":"3","lawId":"5"}.
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/teacher/list")
                .params("data", "{\"type\":\"" + bType+"\",\"pageNum\":"+pageNum
                    + ",\"serviceType\":\"3\",\"lawId\":\"" + lawId+"\"}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<ArrayList<MineQaServiceEntity>>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    /**
     * 获取优秀问答列表
     *
     * @param type
     */
    fun getFineQaData(type: String,bType : String,lawId:String,pageNum:String) {
        // Same body as the teacher list but without serviceType, sent to the featured-answers
        // endpoint.
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/featured/list")
                .params("data", "{\"type\":\"" + bType+"\",\"pageNum\":"+pageNum + ",\"lawId\":\"" + lawId+"\"}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<ArrayList<MineQaServiceEntity>>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    /**
     * 清除问题消息提示
     *
     * @param type
     */
    fun updateRemindNum(type: String,questionId:String) {
        // questionId is inserted without quotes, so it must be numeric text to form valid JSON.
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/updateRemindNum")
                .params("data", "{\"questionId\":"+ questionId + "}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<String>>() {}.getType()
                )
                .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * 清除问题消息提示
     *
     * @param type
     */
    fun clearTips(type: String,packageType:String,code:String) {
        // The clear request is modelled as an entity holding packageType and code and is
        // serialised by GsonUtils, so its JSON field names come from that class.
        val entity = RequestPermisionClearEntity(packageType,code)
        val httpClient = HttpClient.Builder()
                .url("api/center/menu/myMenu/readMsg")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<String>>() {}.getType()
                )
                .build()

        httpOfJsonObject(type, httpClient)
    }

    /**
     * 法律法规数据
     */
    fun getLawListData(type: String){
        // The only request in this document with no parameters; it expects the law entries as a
        // list of MineLibraryEntity items.
        val httpClient = HttpClient.Builder()
                .url("/api/common/law/anon/get/list")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {}.getType()
                )
                .build()

        httpOfJsonObject(type,httpClient)
    }

}
