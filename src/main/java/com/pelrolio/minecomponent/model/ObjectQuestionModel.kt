/*
 * Builds the network requests for an objective-question practice feature: fetching question id
 * lists, loading question details, collecting or uncollecting a question, removing it from the
 * error list and submitting answer records. Most methods return nothing; they build a HttpClient
 * request with a hand-made JSON "data" parameter and the expected response type, then pass it to
 * the inherited httpOfJsonObject together with the caller's type string. The small-test and
 * stage-test methods instead return Observables from MineApiService. Small-test lists arrive as
 * TrueOrFalsePracticeEntity and are converted by formatQuestionList into ObjectQuestionBean lists,
 * optionally narrowed to a set of error ids.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.ParamsUtils
import com.pelrolio.app.utils.RxUtils
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.entity.TrueOrFalsePracticeEntity
import com.pelrolio.minecomponent.service.MineApiService
import io.reactivex.Observable

class ObjectQuestionModel : BaseModel() {

    fun getQuestionIds(type: String, liveId: String?) {
        // The JSON is built by string interpolation, so a null liveId is sent as the quoted text
        // "null". The TypeToken tells the client to parse the reply as a result wrapping a list of
        // question ids.
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/liveKhlxQt/get/qt/ids")
                .params("data", "{\"liveId\":\"$liveId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<String>>>() {
                }.type)
                .build())
    }

    fun getQuestionIdsWithCourseId(type: String, courseId: String?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/question/get/qt/ids")
                .params("data", "{\"courseId\":\"$courseId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<String>>>() {
                }.type)
                .build())
    }

    /**
     * Same endpoint as the one-argument overload, with volumeId added to the body; for example,
     * courseId c1 and volumeId v2 give {"courseId":"c1","volumeId":"v2"}.
     */
    fun getQuestionIdsWithCourseId(type: String, courseId: String?, volumeId: String?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/question/get/qt/ids")
                .params("data", "{\"courseId\":\"$courseId\",\"volumeId\":\"$volumeId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<String>>>() {
                }.type)
                .build())
    }

    /**
     * Uses a different endpoint from the course and live id fetches but expects the same id-list
     * response shape.
     */
    fun getStageTestQuestionIds(type: String, examId: String) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/other/classexam/classQtExam/get/qt/ids")
                .params("data", "{\"examId\":\"$examId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<String>>>() {
                }.type)
                .build())
    }

    /**
     * A null ids list is replaced by an empty list before serialization, so the request always
     * carries a qtIdList array. The reply is parsed as full ObjectQuestionBean objects.
     */
    fun getQuestionList(type: String, ids: ArrayList<String>?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/question/get/qts")
                .params("data", "{\"qtIdList\":" + GsonUtils.getJson(ids ?: ArrayList<String>()) + "}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<ObjectQuestionBean>>>() {
                }.type)
                .build())
    }

    /**
     * The lawId argument is sent under the key qtId.
     */
    fun addCollect(type: String, lawId: String?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/collection/qt/add")
                .params("data", "{\"qtId\":\"$lawId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    fun cancelCollect(type: String, lawId: String?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/collection/qt/cancel")
                .params("data", "{\"qtId\":\"$lawId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    fun delete(type: String, qtId: String?) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/error/qt/delete")
                .params("data", "{\"qtId\":\"$qtId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    /**
     * submit and submitNew build identical requests to the same record endpoint and differ only in
     * name.
     */
    fun submit(type: String, bean: ObjectQuestionSubmitBean) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/qtRecord/add")
                .params("data", GsonUtils.getJson(bean))
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    fun submitNew(type: String, bean: ObjectQuestionSubmitBean) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/qtRecord/add")
                .params("data", GsonUtils.getJson(bean))
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    fun submitNewCtb(type: String, bean: ObjectQuestionSubmitBean) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/error/qt/submit")
                .params("data", GsonUtils.getJson(bean))
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    fun submitNewCtbXb(type: String, bean: ObjectQuestionSubmitBean) {
        // Overwrites the caller's bean.type with its volumeId before serialization, and the change
        // stays on the bean after the call returns.
        bean.type = bean.volumeId
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/khlx/error/qt/xb/submit")
                .params("data", GsonUtils.getJson(bean))
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {
                }.type)
                .build())
    }

    /**
     * tType is fixed to "2" here; only chapterId varies between calls.
     */
    fun getNoteQuestionList(type: String, chapterId: String) {
        httpOfJsonObject(type, HttpClient.Builder()
                .url("api/center/spartanote/getIds")
                .params("data", "{\"tType\":\"2\",\"chapterId\":\"$chapterId\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<ObjectQuestionBean>>>() {
                }.type)
                .build())
    }

//训练题

    fun getSmallTestList(videoId: String, errorIds: Set<String>?): Observable<ArrayList<ObjectQuestionBean>> {
        val map = HashMap<String, Any>()
        map["videoId"] = videoId
        // The videoId goes in a form body. The transformer unwraps the base result into the
        // entity, and flatMap with Observable.just turns it into the converted list.
        return HttpClient.getIns().create(MineApiService::class.java)
                .getSmallTestList(ParamsUtils.getFormBodyParam(map))
                .compose(RxUtils.baseRes2ObjTransformer())
                .flatMap { Observable.just(formatQuestionList(it, errorIds)) }
    }

    /**
     * Same pipeline as getSmallTestList, but it calls the CTB list endpoint keyed by lawId.
     */
    fun getSmallTestCTBList(lawId: String, errorIds: Set<String>?): Observable<ArrayList<ObjectQuestionBean>> {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        return HttpClient.getIns().create(MineApiService::class.java)
                .getSmallTestCTBList(ParamsUtils.getFormBodyParam(map))
                .compose(RxUtils.baseRes2ObjTransformer())
                .flatMap { Observable.just(formatQuestionList(it, errorIds)) }
    }

    /**
     * Copies each server question and each of its options field by field into ObjectQuestionBean
     * and Option objects, so callers get the same bean type that the id-based requests return.
     */
    private fun formatQuestionList(entity: TrueOrFalsePracticeEntity, errorIds: Set<String>?): ArrayList<ObjectQuestionBean> {
        val list = ArrayList<ObjectQuestionBean>()
        // When qtList is null, the list stays empty and only the error-id filter below can affect
        // the result.
        entity.qtList?.let {
            for (bean in it) {
                val questionBean = ObjectQuestionBean()
                questionBean.questionId = bean.id
                questionBean.qtType = bean.questionType
                questionBean.content = bean.content
                questionBean.answer = bean.answer
                questionBean.wzjx = bean.wzjx
                val options = ArrayList<ObjectQuestionBean.Option>()
                for (bean2 in bean.opList) {
                    val opt = ObjectQuestionBean.Option()
                    opt.id = bean2.id
                    opt.xh = bean2.xh
                    opt.content = bean2.content
                    opt.isAnswer = bean2.isAnswer
                    options.add(opt)
                }
                questionBean.optionList = options
                list.add(questionBean)
            }
        }
        // A null or empty errorIds set keeps every question. Otherwise the result holds only
        // matching questions, in server order. For example, questions q1, q2, q3 with errorIds
        // {q3, q9} give [q3], and q9 is ignored.
        errorIds?.run {
            if (this.isNotEmpty()) {
                // Keep only the questions whose id is in errorIds
                val seqList = ArrayList<ObjectQuestionBean>()
                for (seq in list) {
                    if (this.contains(seq.questionId)) {
                        seqList.add(seq)
                    }
                }
                return seqList
            }
        }
        return list
    }

    fun submitSmallTest(submitBean: ObjectQuestionSubmitBean, isFromCTB: Boolean): Observable<BaseResultEntity<String>> {
        // isFromCTB only selects the endpoint; the bean is converted by ParamsUtils.transformData
        // in both branches.
        return if (isFromCTB) {
            HttpClient.getIns().create(MineApiService::class.java).submitSmallTestCTB(ParamsUtils.transformData(submitBean))
        } else {
            HttpClient.getIns().create(MineApiService::class.java).submitSmallTest(ParamsUtils.transformData(submitBean))
        }
    }

    /**
     * The raw BaseResultEntity is returned without a transformer, so the caller has to check the
     * result itself.
     */
    fun deleteSmallTest(id: String): Observable<BaseResultEntity<String>> {
        val map = HashMap<String, Any>()
        map["id"] = id
        return HttpClient.getIns().create(MineApiService::class.java).deleteQuestion(ParamsUtils.getFormBodyParam(map))
    }

    /**
     * Like submitSmallTest, this returns the wrapped result unchanged for the subscriber to
     * inspect.
     */
    fun submitStageTest(submitBean: ObjectQuestionSubmitBean): Observable<BaseResultEntity<String>> {
        return HttpClient.getIns().create(MineApiService::class.java).submitStageTest(ParamsUtils.transformData(submitBean))
    }

}
