/*
 * Sends question-answering requests: question details in a student or teacher view, a teacher's
 * answer, a rating, saving or unsaving a question, and voice-to-text conversion. Each method
 * builds one HttpClient with a JSON string in the data parameter and body type code 3. It then
 * passes the client and the caller's tag to the inherited httpOfJsonObject. Nothing is stored
 * between calls, and every result except the details is typed as a String payload.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity
import com.pelrolio.minecomponent.entity.TeacherAskEntity

class MineQaServiceQuestionDetailsModel :BaseModel(){
    /**
     * Student-side details. getQuestionInfoTeacher sends the identical body to a teacher endpoint
     * and expects the same entity type.
     */
    fun getQuestionInfoList(type: String, questionId: String){
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/details")
                .params("data", "{\"questionId\":\"" + questionId + "\"}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<MineQuestionDetailsListEntity>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    fun submitTeacherAsk(type: String, teacherAskEntity: TeacherAskEntity){
        // The data JSON here comes from serialising the whole TeacherAskEntity with GsonUtils
        // rather than from concatenation, so that entity's fields decide the request keys.
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/teacher/answer")
                .params("data", GsonUtils.getJson(teacherAskEntity))
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<String>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    /**
     * star is wrapped in quotes, so a rating of 4 for answer "a1" goes out as
     * {"answerId":"a1","star":"4"}, not as a JSON number.
     */
    fun submitAppraise(type: String,answerId: String,star:Int){
        val httpClient = HttpClient.Builder()
                .url("/api/center/myLibraryQuestion/v2023/rating")
                .params("data", "{\"answerId\":\"" + answerId + "\",\"star\":\"" + star+ "\"}")
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<String>>() {}.getType()
                )
                .build()
        httpOfJsonObject(type, httpClient)
    }

    fun collectQuestion(type: String,questionId: String,isCollect:Boolean){
        // isCollect picks the endpoint: true adds the question to the collection and false cancels
        // it. The request body is the same either way.
        var url = if (isCollect) "/api/center/collection/v2023/question/add" else "/api/center/collection/v2023/question/cancel"
        val httpClient = HttpClient.Builder()
            .url(url)
            .params("data", "{\"questionId\":\"" + questionId + "\"}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<String>>() {}.getType()
            )
            .build()
        httpOfJsonObject(type, httpClient)
    }

    fun getQuestionInfoTeacher(type: String, questionId: String){
        val httpClient = HttpClient.Builder()
            .url("/api/center/myLibraryQuestion/v2023/teacher/details")
            .params("data", "{\"questionId\":\"" + questionId + "\"}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<MineQuestionDetailsListEntity>>() {}.getType()
            )
            .build()
        httpOfJsonObject(type, httpClient)
    }

    /**
     * Asks for speech-to-text on the audio at sourceUrl, which is sent under the key voiceUrl. The
     * converted text is expected back as a String payload.
     */
    fun submitVoice2Text(tag: String, sourceUrl: String) {
        val httpClient = HttpClient.Builder()
            .url("/api/center/myLibraryQuestion/v2023/convert/text")
            .params("data", "{\"voiceUrl\":\"" + sourceUrl + "\"}")
            .bodyType(
                3,
                object : TypeToken<BaseResultEntity<String>>() {}.getType())
            .build()
        httpOfJsonObject(tag, httpClient)
    }
}
