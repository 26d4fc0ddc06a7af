/*
 * Each method builds one HttpClient request for homework and passes it, with the caller's type
 * string, to the inherited httpOfJsonObject. The requests fetch homework by course, by id string,
 * by uuid or one at a time, submit answers, set a collect flag, or list ids of questions that have
 * notes. Nothing is returned or stored. Methods differ only in URL, parameters and the Gson
 * TypeToken type that names the expected BaseResultEntity payload, so they are independent of one
 * another.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.entity.MineUserAnswerEntity
import java.util.ArrayList

class MineNewSubjectiveQuestionModel : BaseModel() {

    /**
     * 获取作业
     */
    fun getHomeWork(type: String, courseId: String?) {
        // courseId may be null and is passed to params unchanged.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subUserHomework/v4/getMyHomeworkByCourse")
                .params("courseId", courseId)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<MineHomeWorkEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 提交作业
     */
    fun submit(type: String, entity: ArrayList<MineUserAnswerEntity>) {
        // The whole answer list is turned into one string by GsonUtils.getJson and sent as the
        // single data parameter, and the response is typed as BaseResultEntity<String>.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subUserHomework/v4/submit")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<String>>() {}.type
                ).build()
        )
    }

    /**
     * 收藏
     */
    fun collect(type: String, homeWorkId: String?, collect: String) {
        // The caller chooses the isCollect value, and this method forwards it without checking it.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subjective/subjectiveUserHomeworkCollect/collect")
                .params("homeworkId", homeWorkId)
                .params("isCollect", collect)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<String>>() {}.type
                ).build()
        )
    }

    /**
     * 作业列表
     */
    fun getHomeWorkList(type: String, homeworkIds: String) {
        // homeworkIds is a single string carrying all ids rather than a list, so the caller does
        // any joining.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subjective/subjectiveUserHomework/getZgtHomeworks")
                .params("homeworkIds", homeworkIds)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<MineHomeWorkEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 作业报告列表
     */
    fun getReportList(type: String, uuid: String) {
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/subUserHomework/v4/getByUuid")
                .params("uuid", uuid)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<MineHomeWorkEntity>>>() {}.type
                ).build()
        )
    }

    /**
     * 获取单个作业
     */
    fun getSingleQuestion(type: String, homeworkId: String?) {
        // Unlike the list calls, this payload is typed as a single MineHomeWorkEntity rather than
        // an ArrayList.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("/api/center/subjective/subjectiveUserHomework/getMyHomework")
                .params("homeworkId", homeworkId)
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<MineHomeWorkEntity>>() {}.type
                ).build()
        )
    }

    /**
     * 获取法律下所有的有笔记的题的id
     */
    fun getNoteList(type:String, lawId:String){
        // tType is always sent as the string "1" and lawId is embedded in a hand-built JSON
        // string, so lawId "7" gives {"tType":"1","lawId":"7"}. The result is typed as a list of
        // MineHomeWorkEntity.
        httpOfJsonObject(
            type,
            HttpClient.Builder().url("api/center/spartanote/getIds")
                .params("data", "{\"tType\":\"1\",\"lawId\":\"$lawId\"}")
                .bodyType(
                    3, object :
                        TypeToken<BaseResultEntity<ArrayList<MineHomeWorkEntity>>>() {}.type
                ).build()
        )
    }
}
