/*
 * Builds PDF export requests for collected and wrong-answer question sets, each sent to its own
 * server endpoint. Every method puts the serialized list under a "lawList" key inside a JSON
 * object sent as the "data" parameter. It declares BaseResultEntity<String> as the result type and
 * passes the request with the caller's type string to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.minecomponent.entity.ExportBean

class ExportFragmentDialogModel : BaseModel() {


    /**
     * 主观题集合导出
     */
    fun exportCollectSubject(type: String, list: ArrayList<ExportBean>) {
        // The list JSON is joined into the payload as text: if GsonUtils.getJson returns [x,y],
        // data becomes {"lawList":[x,y]}.
        val params =
            HttpClient.Builder().url("api/center/subjective/subjectiveUserHomeworkCollect/exportPdf")
                .params("data", "{\"lawList\":" + GsonUtils.getJson(list) + "}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {}.type)
                .build()

        // The type argument is passed through unchanged to httpOfJsonObject together with the
        // built request.
        httpOfJsonObject(type, params)
    }
    /**
     * 客观题集合导出
     */
    fun exportCollectObject(type: String, list: ArrayList<ExportBean>) {
        // Same payload shape as the subjective export; only the endpoint differs.
        val params =
            HttpClient.Builder().url("api/center/khlx/collection/qt/export/pdf")
                .params("data", "{\"lawList\":" + GsonUtils.getJson(list) + "}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {}.type)
                .build()

        httpOfJsonObject(type, params)
    }

    /**
     * 客观CTB题集合导出
     */
    fun exportCtbObject(type: String, list: ArrayList<ExportBean>) {
        // Same payload shape; this endpoint is the wrong-answer (error) export instead of the
        // collection export.
        val params =
            HttpClient.Builder().url("api/center/khlx/error/qt/export/pdf")
                .params("data", "{\"lawList\":" + GsonUtils.getJson(list) + "}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {}.type)
                .build()

        httpOfJsonObject(type, params)
    }

    /**
     * 客观CTB 小测导出
     */
    fun exportCtbSmallTest(type: String, list: ArrayList<String>) {
        // Unlike the other three exports, lawList here is built from a list of strings rather than
        // ExportBean objects.
        val params =
                HttpClient.Builder().url("api/center/coursework/qtError/export/pdf")
                        .params("data", "{\"lawList\":" + GsonUtils.getJson(list) + "}")
                        .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {}.type)
                        .build()

        httpOfJsonObject(type, params)
    }

}
