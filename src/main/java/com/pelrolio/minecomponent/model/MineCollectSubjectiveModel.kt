/*
 * Each method of this model builds one HttpClient request for a collection or wrong-question list,
 * a list of question ids, subject data, or paged handouts and questions. It then hands that
 * request, with the caller's type string, to the inherited httpOfJsonObject. No method returns
 * anything or keeps state. Only three things differ between methods: the URL, the parameters, and
 * a Gson TypeToken type describing the expected BaseResultEntity payload. Parameters are either
 * set one by one or packed into a single hand-written JSON string under the key data, and the
 * methods can be called in any order.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.HandoutEntity
import com.pelrolio.minecomponent.entity.MineQaServiceEntity
import com.pelrolio.minecomponent.entity.ObjectCollectEntity
import com.pelrolio.minecomponent.entity.ObjectCollectXbEntity
import com.pelrolio.minecomponent.entity.SubjectCollectEntity
import java.util.ArrayList

/**
 * Extends BaseModel to reach httpOfJsonObject and declares no fields of its own.
 */
class MineCollectSubjectiveModel : BaseModel() {

    /**
     * 主观预测-收藏本
     */
    fun getSubjectCollectList(type: String) {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResultEntity<ArrayList<SubjectCollectEntity>> at runtime, which a plain class
        // literal would lose to erasure.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subjective/subjectiveUserHomeworkCollect/collectList")
                .bodyType(
                    3,
                    object :
                        TypeToken<BaseResultEntity<ArrayList<SubjectCollectEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 客观预测-收藏本
     */
    fun getObjectCollectList(type: String) {
        // The collection and wrong-question tab lists both use ObjectCollectEntity as their
        // element type, so both endpoints share one parsing target.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/collection/qt/tab/list/v2")
                .bodyType(
                    3,
                    object :
                        TypeToken<BaseResultEntity<ArrayList<ObjectCollectEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 客观预测-错题本
     */
    fun getObjectCtbList(type: String) {
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/error/qt/tab/list/v2")
                .bodyType(
                    3,
                    object :
                        TypeToken<BaseResultEntity<ArrayList<ObjectCollectEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 客观预测-错题本-险冰
     */
    fun getObjectCtbXbList(type: String) {
        // Unlike the two tab lists above, this list is declared to hold ObjectCollectXbEntity
        // items.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/error/qt/xb/day/list")
                .bodyType(
                    3,
                    object :
                        TypeToken<BaseResultEntity<ArrayList<ObjectCollectXbEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 主观-收藏本-获取法律下所有收藏的题目id
     */
    fun getCollectSubjectQuestionIds(type: String, lawId: String?, casus: String?) {
        // lawId and casus are set as two separate parameters, instead of being packed into a data
        // JSON string as the objective id queries below do.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subjective/subjectiveUserHomeworkCollect/collectIds")
                .params("lawId", lawId)
                .params("casus", casus)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<String>>>() {}.type
                )
                .build()
        )
    }

    /**
     * 客观-收藏本-获取标签下所有收藏的题目id
     */
    fun getCollectObjectQuestionIds(type: String, lawId: String?, qtType: String?) {
        // The qtType argument is sent under the key chapterId, so lawId "5" and qtType "2" give
        // the data value {"lawId":"5","chapterId":"2"}. A null argument is written by Kotlin's
        // string template as the text null inside the quotes.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/collection/qt/list/v2")
                .params("data", "{\"lawId\":\"$lawId\",\"chapterId\":\"$qtType\"}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<String>>>() {}.type
                )
                .build()
        )
    }

    /**
     * 客观-错题本-获取法律下所有错题的题目id
     */
    fun getCtbObjectQuestionIds(type: String, lawId: String?, chapterId: String?) {
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/error/qt/list/v2")
                .params("data", "{\"lawId\":\"$lawId\",\"chapterId\":\"$chapterId\"}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<String>>>() {}.type
                )
                .build()
        )
    }

    /**
     * 客观-错题本-获取试卷下所有错题的题目id-险冰
     */
    fun getCtbXbObjectQuestionIds(type: String, qtType: String?) {
        // Only one key, type, is sent here, taken from qtType, with no law id.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/khlx/error/qt/xb/list")
                .params("data", "{\"type\":\"$qtType\"}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<String>>>() {}.type
                )
                .build()
        )
    }

    /**
     * 获取科目信息
     */
    fun getLawListData(type: String) {
        // This request takes no parameters besides the type string, and the result list is parsed
        // as MineLibraryEntity items.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/common/law/anon/get/list")
                .bodyType(
                    3,
                    object :
                        TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 获取讲义列表
     */
    fun getHandoutList(type: String, lawId: String, pageNum: Int) {
        // Page size is fixed at 20 and pageNum is written unquoted, so lawId "3" with pageNum 2
        // gives the data value {"lawId":"3","pageNum":2,"pageSize":20}.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/collection/v2023/material/list")
                .params("data", "{\"lawId\":\"$lawId\",\"pageNum\":$pageNum,\"pageSize\":20}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<HandoutEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 获取收藏提问列表
     */
    fun getCollectQaList(type: String, lawId:String,pageNum: Int) {
        // This uses the same paging payload as the handout list, but calls the question endpoint
        // and parses the result into MineQaServiceEntity items.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/collection/v2023/question/list")
                .params("data", "{\"lawId\":\"$lawId\",\"pageNum\":$pageNum,\"pageSize\":20}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<MineQaServiceEntity>>>() {}.type
                ).build()
        )
    }
}
