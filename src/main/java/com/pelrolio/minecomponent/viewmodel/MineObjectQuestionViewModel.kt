/*
 * Drives an objective-question answering screen: it fetches question ids and question lists
 * through ObjectQuestionModel, keeps the working list and the user's option selections in
 * LiveData, and grades and submits the answers. Results from the model arrive through
 * success/failed under the companion type keys, and success routes each result to its LiveData.
 * For practice pages, selections, elapsed time and page position are saved to a local DAO as JSON
 * by saveUserAnswer and restored when the next question list arrives. A successful submit removes
 * that saved record and the question history entry. The expected order is ids first, then
 * getQuestionList_2 with those ids, then answering, and finally one of the submit methods.
 */
package com.pelrolio.minecomponent.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.pelrolio.app.AppApplication
import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.app.utils.QuestionHistoryUtils
import com.pelrolio.app.utils.RxUtils
import com.pelrolio.minecomponent.database.MineObjectQuestionBean
import com.pelrolio.minecomponent.database.MineObjectQuestionDao
import com.pelrolio.minecomponent.database.MineObjectQuestionDataBaseManager
import com.pelrolio.minecomponent.entity.MineObjectQuestionSaveBean
import com.pelrolio.minecomponent.entity.ObjectQuestionBean
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.model.ObjectQuestionModel
import io.reactivex.functions.Consumer

/**
 * 客观题答题相关的viewmodel
 */
class MineObjectQuestionViewModel(application: Application) : BaseViewModel<ObjectQuestionModel>(application) {

    /**
     * Created on first use; the !! throws at that point if the database manager returns no DAO.
     */
    private val dao: MineObjectQuestionDao by lazy {
        MineObjectQuestionDataBaseManager.getInstance(application).mineObjectQuestionDao!!
    }
    var canSubmit = false
    var courseId: String? = null
    var classId: String? = null
    /**
     * Saved selections keyed by questionId, each holding the xh values of the chosen options. It
     * stays null until a saved record is loaded, and saveUserAnswer uses that null to choose
     * between inserting a new row and updating the existing one.
     */
    private var userAnswerList: HashMap<String, Set<String>>? = null
    /**
     * 是否是阶段测试
     */
    var isStageTest = false
    /**
     * 上次提交的数据
     */
    var lastSubmitBean:ObjectQuestionSubmitBean?=null
    private val ids_: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val ids: LiveData<ArrayList<String>> = ids_


    var marksId: Set<String>? = null
    var hideTw: String? = null
    private val questionList_ = MutableLiveData<ArrayList<ObjectQuestionBean>>()
    val questionList: LiveData<ArrayList<ObjectQuestionBean>> = questionList_

    private val jump_ = MutableLiveData<Int>()
    val jump: LiveData<Int> = jump_

    /**
     * Report entries keyed by questionId. Their keys are sent as the exclusion set when small-test
     * questions are fetched.
     */
    private val reportList_ = MutableLiveData<HashMap<String, ObjectQuestionSubmitBean.Qt>?>()
    val reportList: LiveData<HashMap<String, ObjectQuestionSubmitBean.Qt>?> = reportList_

    private val collect_ = MutableLiveData<String>()
    val collect: LiveData<String> = collect_
    private val delete_ = MutableLiveData<String>()
    val delete: LiveData<String> = delete_
    private val submit_ = MutableLiveData<String>()
    val submit: LiveData<String> = submit_

    /**
     * Elapsed answering time in milliseconds. Submits send it as whole seconds, so 65400 becomes
     * 65; it is also saved with the answers and restored from them.
     */
    var useTime = 0L
    /**
     * The getter maps null to "1", so the volumeId!! calls below cannot throw even after null is
     * assigned.
     */
    var volumeId: String? = "1"
        get() {
            return field ?: "1"
        }
    var pageType = QuestionPageType.PRACTICE
    /**
     * Index of the current page, saved and restored with the answers.
     */
    var pageNum = 0
    val themePageStyle = MutableLiveData<String>()
    val themeTextSize = MutableLiveData<Int>()

    public var xbType:String?=null
    /**
     * These keys are passed to the model as result types and matched again in success and failed.
     */
    companion object {
        internal const val COLLECT = "collect"
        internal const val DELETE = "delete"
        internal const val SUBMIT = "submit"
        internal const val QUESTION_IDS = "ids_"
        internal const val QUESTION_LIST = "questionList"
        internal const val SMALL_TEST = "smallTest"
        internal const val STAGE_TEST = "stageTest"
    }

    /**
     * Invoked with the model's result for a type key; each branch casts data to the shape the
     * matching request returns.
     */
    override fun success(type: String?, data: Any?) {
        when (type) {
            QUESTION_IDS -> {
                data as ArrayList<String>
                val finalIds = ArrayList<String>()
                data.forEach {
                    // Null and empty ids are dropped, so ["a", "", null, "b"] is posted as ["a",
                    // "b"].
                    if (!it.isNullOrEmpty()) finalIds.add(it)
                }
                ids_.postValue(finalIds)
            }
            QUESTION_LIST -> {
                try {
                    // Saved answers are restored only on practice and do-again pages, and never
                    // after getStageTestQuestionIds has set isStageTest.
                    if ((pageType == QuestionPageType.PRACTICE || pageType == QuestionPageType.DO_AGAIN) && !isStageTest) {
                        var tempUserAnswerList = this.userAnswerList
                        if (tempUserAnswerList == null) {
                            // The saved answers are read only while userAnswerList is null, so at
                            // most once per ViewModel after a record is found. If courseId is
                            // null, the !! throws into the catch below and an error is posted
                            // instead of a question list.
                            val result = dao.getUserAnswer(AppApplication.getInstance().userId_2, courseId!!,
                                    volumeId!!)
                            if (!result.isNullOrEmpty()){
                                val savedQuestion = GsonUtils.getResultObject<MineObjectQuestionSaveBean>(result,
                                        object : TypeToken<MineObjectQuestionSaveBean>() {}.type)
                                tempUserAnswerList = savedQuestion!!.list
                                this.userAnswerList = tempUserAnswerList
                                useTime = savedQuestion.useTime
                                pageNum = savedQuestion.pageNum
                                // A saved page that no longer fits the list restarts at the first
                                // page. For example, a saved pageNum of 12 with 10 questions
                                // becomes 0.
                                if (pageNum >= (data as ArrayList<ObjectQuestionBean?>).size) {
                                    pageNum = 0
                                }
                            }
                        }
                        // With no saved answers, questions that are null or lack content, options
                        // or a questionId are removed from the list before it is shown.
                        if (tempUserAnswerList.isNullOrEmpty()) {
                            (data as ArrayList<ObjectQuestionBean?>).removeAll {
                                it == null || it.content.isEmpty()
                                        || it.optionList.isEmpty()
                                        || it.questionId.isEmpty()
                            }
                        } else {
                            (data as java.util.ArrayList<ObjectQuestionBean?>).forEach {
                                if (it != null) {
                                    if (it.content.isEmpty()
                                            || it.optionList.isEmpty()
                                            || it.questionId.isEmpty()) {
                                    } else {
                                        // Options whose xh appears in the saved set are marked
                                        // selected. A saved set {"A","C"} selects options A and C
                                        // and leaves the others as they are.
                                        val select = userAnswerList?.get(it.questionId)
                                        if (!select.isNullOrEmpty()) {
                                            it.optionList.forEach { option ->
                                                if (select.contains(option.xh)) {
                                                    option.isSelect = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val idList = data as java.util.ArrayList<ObjectQuestionBean>
                    // An empty result posts a new empty list in place of the current one, so
                    // observers see an empty screen rather than stale questions.
                    if (idList.isEmpty()) {
                        questionList_.postValue(ArrayList<ObjectQuestionBean>())
                        return
                    }

                    // The current list is edited in place. If any of its items also appears in the
                    // incoming batch (by equals), it is cleared and replaced by the batch.
                    // Otherwise the batch is appended, which lets later batches extend the list.
                    val originList = questionList_.value ?: ArrayList()
                    if (originList!!.isNotEmpty()
                            && idList.isNotEmpty()) {
                        var compareResult = false
                        originList!!.forEach {
                            if (idList.contains(it)) {
                                compareResult = true
                            }
                        }
                        if (compareResult) {
                            originList!!.clear()
                        }
                    }
                    originList!!.addAll(idList!!)
                    questionList_.postValue(originList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure while restoring or merging, including the courseId!! above, is
                    // reported under QUESTION_LIST.
                    errorMsg_.postValue(ModelErrorEntity(QUESTION_LIST, "-1", e.message))
                }
            }
            COLLECT -> {
                collect_.postValue(data as String)
            }
            DELETE -> {
                delete_.postValue(data as String)
            }
            // Every submit path ends here, including the Rx-based small-test and stage-test
            // submits.
            SUBMIT -> {
                try {
                    if (!courseId.isNullOrEmpty()) {
                        val userId = AppApplication.getInstance().userId_2
                        // The saved answers and the history entry are removed only when courseId
                        // is set. If either call throws, the catch skips the submit_ post.
                        dao.deleteUserAnswer(userId, courseId!!, volumeId!!)
                        QuestionHistoryUtils.deleteQuestionHistoryEntity(getApplication<Application>(), courseId, classId)
                    }
                    submit_.postValue(data as String)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // An unknown type key is reported as an error with an empty type.
                errorMsg_.postValue(ModelErrorEntity("", "-1", "type error,check your type again!"))
            }
        }
    }

    /**
     * Every type is posted to errorMsg_ unchanged, and the method always returns true.
     */
    override fun failed(type: String?, code: String?, message: String?): Boolean {
        when (type) {
            QUESTION_LIST -> {
                errorMsg_.postValue(ModelErrorEntity(type, code, message))
            }
            else -> {
                errorMsg_.postValue(ModelErrorEntity(type, code, message))
            }
        }
        return true
    }

    override fun getModel(): ObjectQuestionModel {
        return ObjectQuestionModel()
    }

    /**
     * Parses the report JSON into a LinkedHashMap keyed by questionId, which keeps the JSON order.
     * A repeated questionId keeps its first position but takes the later entry's value.
     */
    fun setReportList(reportListJson: String) {
        val list = GsonUtils.getResultObject<List<ObjectQuestionSubmitBean.Qt>>(reportListJson,
                object : TypeToken<List<ObjectQuestionSubmitBean.Qt>>() {}.type) as List<ObjectQuestionSubmitBean.Qt>
        val map = LinkedHashMap<String, ObjectQuestionSubmitBean.Qt>()
        list.forEach {
            map[it.questionId] = it
        }
        // An empty or entry-less report posts an error and leaves reportList unchanged.
        if (map.isEmpty()) {
            errorMsg_.postValue(ModelErrorEntity("", "-1", "the report incomming is null!"))
            return
        }
        reportList_.postValue(map)
    }

    /**
     * Uses the report keys as question ids in the map's iteration order; a null map posts an empty
     * list.
     */
    fun setIds(hashIds: HashMap<String, ObjectQuestionSubmitBean.Qt>?) {
        val ids = ArrayList<String>()
        hashIds?.keys?.forEach {
            ids.add(it)
        }
        ids_.postValue(ids)
    }

    fun setIds(idList: ArrayList<String>) {
        ids_.postValue(idList)
    }

    /**
     * Returns null when there is no list or the index is outside it, since both negative and
     * too-large indexes raise IndexOutOfBoundsException.
     */
    fun getQuestionData(index: Int): ObjectQuestionBean? {
        return try {
            questionList.value?.get(index)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    fun getQuestionIds(liveId: String?) {
        model.getQuestionIds(QUESTION_IDS, liveId)
    }

    fun getQuestionIdsWithCourseId(courseId: String?) {
        model.getQuestionIdsWithCourseId(QUESTION_IDS, courseId)
    }

    fun getQuestionIdsWithCourseId(courseId: String?,volumeId: String?) {
        model.getQuestionIdsWithCourseId(QUESTION_IDS, courseId,volumeId)
    }
    /**
     * 获取当前阶段考试id集合
     */
    fun getStageTestQuestionIds(examId: String) {
        // Setting this flag makes the next QUESTION_LIST result skip saved-answer restoring.
        isStageTest = true
        model.getStageTestQuestionIds(QUESTION_IDS, examId)
    }

    fun getQuestionList_2() {
        // Reads ids_.value at call time. postValue applies its value later on the main thread, so
        // this should be called after the ids LiveData has delivered.
        model.getQuestionList(QUESTION_LIST, ids_.value)
    }

    fun getNoteQuestion(chapterId: String) {
        model.getNoteQuestionList(QUESTION_LIST, chapterId)
    }

    @SuppressLint("CheckResult")
    fun getSmallTestQuestions(videoId: String) {
        // The fetched list replaces questionList directly, without the filtering and merging done
        // in success. Errors are reported under SMALL_TEST.
        model.getSmallTestList(videoId,reportList_.value?.keys)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .subscribe(Consumer<java.util.ArrayList<ObjectQuestionBean>> { questionList_.postValue(it) }, Consumer<Throwable> { errorMsg_.postValue(ModelErrorEntity(SMALL_TEST, it.message)) })
    }

    /**
     * 获取更多刷题练习数据
     */
    @SuppressLint("CheckResult")
    fun getSmallTestCTBQuestions(lawId: String) {
        model.getSmallTestCTBList(lawId, reportList_.value?.keys)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .subscribe(Consumer<java.util.ArrayList<ObjectQuestionBean>> { questionList_.postValue(it) }, Consumer<Throwable> { errorMsg_.postValue(ModelErrorEntity(SMALL_TEST, it.message)) })
    }



    @SuppressLint("CheckResult")
    fun deleteSmallTestQuestion(position: Int) {
        // Returns without a request when there is no list or the position is at or past its end.
        if (questionList.value == null || position >= questionList.value!!.size) return
        val data = questionList_.value!![position]
        model.deleteSmallTest(data.questionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(Consumer<String> { success(DELETE, it) }, Consumer<Throwable> { errorMsg_.postValue(ModelErrorEntity(DELETE, it.message)) })
    }

    /**
     * Observers of jump move to the posted question index.
     */
    fun jumpWhitIndex(index: Int) {
        jump_.postValue(index)
    }

    /**
     * Legacy submit: it grades every question but does not set volumeId or lastSubmitBean.
     */
    fun submit() {
        if (questionList.value == null || questionList.value!!.isEmpty()) {
            errorMsg_.postValue(ModelErrorEntity("提交失败，请退出重试"))
            return
        }
        val data = ObjectQuestionSubmitBean()
        data.courseId = courseId ?: ""
        // Integer division truncates to whole seconds.
        data.answerTime = (useTime / 1000).toInt()
        questionList.value!!.forEach { bean ->
            var answer = ""
            val answerBuilder = StringBuilder()
            var result = ""
            // Grading per question: result becomes "0" at the first unselected correct option or
            // selected wrong option and stays "0" from then on. A selected correct option sets "1"
            // only while the result is not yet "0". For correct options A and C with both selected
            // and B unselected, result is "1" and the answer is "A,C". If A is correct but
            // unselected, result is "0" whatever follows.
            bean.optionList.forEach {
                if (!TextUtils.equals(result, "0")) {
                    if (TextUtils.equals(it.isAnswer, "1")) {
                        result = if (it.isSelect) {
                            "1"
                        } else {
                            "0"
                        }
                    } else {
                        if (it.isSelect) {
                            result = "0"
                        }
                    }
                }
                // Selected options are joined by commas in option order, independent of grading.
                if (it.isSelect) {
                    if (answerBuilder.isNotEmpty()) {
                        answerBuilder.append(",")
                    }
                    answerBuilder.append(it.xh)
                }
            }
            // An unanswered question is sent with an empty result, not "0".
            if (answerBuilder.isEmpty()) result = ""
            answer = answerBuilder.toString()
            val qtBean = ObjectQuestionSubmitBean.Qt()
            qtBean.questionId = bean.questionId
            qtBean.qtType = bean.qtType
            qtBean.xzAnswer = answer
            qtBean.isRight = result
            data.qtList.add(qtBean)
        }
        model.submit(SUBMIT, data)
    }

    /**
     * 按页面类型提交答题结果
     */
    fun submitNew(volumeId: String, pageType: QuestionPageType) {
        // Builds the same graded payload as submit but adds volumeId. The pageType parameter, not
        // the property, chooses the endpoint.
        if (questionList.value == null || questionList.value!!.isEmpty()) {
            errorMsg_.postValue(ModelErrorEntity("提交失败，请退出重试"))
            return
        }
        val data = ObjectQuestionSubmitBean()
        data.volumeId = volumeId
        data.courseId = courseId ?: ""
        data.answerTime = (useTime / 1000).toInt()
        questionList.value!!.forEach { bean ->
            var answer = ""
            val answerBuilder = StringBuilder()
            var result = ""
            bean.optionList.forEach {
                if (!TextUtils.equals(result, "0")) {
                    if (TextUtils.equals(it.isAnswer, "1")) {
                        result = if (it.isSelect) {
                            "1"
                        } else {
                            "0"
                        }
                    } else {
                        if (it.isSelect) {
                            result = "0"
                        }
                    }
                }
                if (it.isSelect) {
                    if (answerBuilder.isNotEmpty()) {
                        answerBuilder.append(",")
                    }
                    answerBuilder.append(it.xh)
                }
            }
            if (answerBuilder.isEmpty()) result = ""
            answer = answerBuilder.toString()
            val qtBean = ObjectQuestionSubmitBean.Qt()
            qtBean.questionId = bean.questionId
            qtBean.qtType = bean.qtType
            qtBean.xzAnswer = answer
            qtBean.isRight = result
            data.qtList.add(qtBean)
        }
        // The graded payload is kept for later reading, whatever the server response.
        lastSubmitBean=data
        when (pageType) {
            QuestionPageType.CTB->model.submitNewCtb(SUBMIT, data)
            QuestionPageType.CTB_XB->{
                // For CTB_XB, type is set only when xbType is non-null.
                xbType?.let { data.type = it }
                model.submitNewCtbXb(SUBMIT, data)
            }
            else-> { model.submitNew(SUBMIT, data)}
        }
    }
    /**
     * 小题测试单独提交
     */
    @SuppressLint("CheckResult")
    fun submitSmallTest(isFromCTB: Boolean) {
        if (questionList.value == null || questionList.value!!.isEmpty()) {
            errorMsg_.postValue(ModelErrorEntity("提交失败，请退出重试"))
            return
        }
        val data = ObjectQuestionSubmitBean()
        // For small tests, courseId carries the video id.
        data.videoId = courseId ?: ""
        data.answerTime = (useTime / 1000).toInt()
        questionList.value!!.forEach { bean ->
            var answer = ""
            val answerBuilder = StringBuilder()
            var result = ""
            bean.optionList.forEach {
                if (!TextUtils.equals(result, "0")) {
                    if (TextUtils.equals(it.isAnswer, "1")) {
                        result = if (it.isSelect) {
                            "1"
                        } else {
                            "0"
                        }
                    } else {
                        if (it.isSelect) {
                            result = "0"
                        }
                    }
                }
                if (it.isSelect) {
                    if (answerBuilder.isNotEmpty()) {
                        answerBuilder.append(",")
                    }
                    answerBuilder.append(it.xh)
                }
            }
            if (answerBuilder.isEmpty()) result = ""
            answer = answerBuilder.toString()
            val qtBean = ObjectQuestionSubmitBean.Qt()
            qtBean.questionId = bean.questionId
            qtBean.qtType = bean.qtType
            qtBean.xzAnswer = answer
            qtBean.isRight = result
            data.qtList.add(qtBean)
        }
        lastSubmitBean=data
        // Success goes through success(SUBMIT), so the saved-answer cleanup runs here too. Errors
        // are posted with message only, without a type.
        model.submitSmallTest(data,isFromCTB)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(Consumer<String> { success(SUBMIT, it) }, Consumer<Throwable> { errorMsg_.postValue(ModelErrorEntity(it.message)) })
    }
    /**
     * 阶段测试单独提交
     */
    @SuppressLint("CheckResult")
    fun submitStageTest() {
        if (questionList.value == null || questionList.value!!.isEmpty()) {
            errorMsg_.postValue(ModelErrorEntity("提交失败，请退出重试"))
            return
        }
        val data = ObjectQuestionSubmitBean()
        // For stage tests, courseId carries the exam id.
        data.examId = courseId ?: ""
        data.answerTime = (useTime / 1000).toInt()
        questionList.value!!.forEach { bean ->
            var answer = ""
            val answerBuilder = StringBuilder()
            var result = ""
            bean.optionList.forEach {
                if (!TextUtils.equals(result, "0")) {
                    if (TextUtils.equals(it.isAnswer, "1")) {
                        result = if (it.isSelect) {
                            "1"
                        } else {
                            "0"
                        }
                    } else {
                        if (it.isSelect) {
                            result = "0"
                        }
                    }
                }
                if (it.isSelect) {
                    if (answerBuilder.isNotEmpty()) {
                        answerBuilder.append(",")
                    }
                    answerBuilder.append(it.xh)
                }
            }
            if (answerBuilder.isEmpty()) result = ""
            answer = answerBuilder.toString()
            val qtBean = ObjectQuestionSubmitBean.Qt()
            qtBean.questionId = bean.questionId
            qtBean.qtType = bean.qtType
            qtBean.xzAnswer = answer
            qtBean.isRight = result
            data.qtList.add(qtBean)
        }
        lastSubmitBean=data
        model.submitStageTest(data)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(Consumer<String> { success(SUBMIT, it) }, Consumer<Throwable> { errorMsg_.postValue(ModelErrorEntity(it.message)) })
    }

    /**
     * Flips isCollected between the strings "true" and "false" on the bean in place and requests
     * the matching add or cancel. Any other value, or an out-of-range position, returns null and
     * sends nothing. The list itself is not re-posted.
     */
    fun setCollected(currentPosition: Int): Boolean? {
        var collected: Boolean? = null
        if (questionList.value != null && currentPosition < questionList.value!!.size) {
            val data = questionList.value!![currentPosition]
            if (TextUtils.equals(data.isCollected, "true")) {
                questionList.value!![currentPosition].isCollected = "false"
                collected = false
            } else if (TextUtils.equals(data.isCollected, "false")) {
                questionList.value!![currentPosition].isCollected = "true"
                collected = true
            }
            collected?.let {
                if (it) {
                    model.addCollect(COLLECT, data.questionId)
                } else {
                    model.cancelCollect(COLLECT, data.questionId)
                }
            }
        }
        return collected
    }

    /**
     * Same bounds guard as deleteSmallTestQuestion; the result comes back through success(DELETE).
     */
    fun delete(position: Int) {
        if (questionList.value == null || position >= questionList.value!!.size) return
        val data = questionList_.value!![position]
        model.delete(DELETE, data.questionId)
    }

    /**
     * Writes the current selections, time and page to the DAO as JSON, then records a history
     * entry if none exists. All exceptions are caught and printed, including the courseId!!
     * throwing when courseId is null.
     */
    fun saveUserAnswer() {
        try {
            if ((questionList.value?.size
                            ?: 0) == 0) {
                return
            }
            val userMap: HashMap<String, Set<String>> = HashMap()
            questionList_.value?.forEach { question ->
                val set: HashSet<String> = HashSet()
                question.optionList.forEach { option ->
                    if (option.isSelect) {
                        set.add(option.xh)
                    }
                }
                // Questions with no selected option are left out of the saved map.
                if (set.isNotEmpty()) {
                    userMap[question.questionId] = set
                }
            }
            val saveBean = MineObjectQuestionSaveBean()
            saveBean.list.putAll(userMap)
            saveBean.useTime = useTime
            saveBean.pageNum = pageNum
            // When no record was loaded, a new row is inserted. userAnswerList is not set here, so
            // later calls also take this branch until a question list restores the record.
            if (userAnswerList == null) {
                val saveQuestion = MineObjectQuestionBean()
                saveQuestion.userId = AppApplication.getInstance().userId_2
                saveQuestion.onlineLiveId = courseId!!
                saveQuestion.volumeId = volumeId ?: "1"
                val saveData = GsonUtils.getJson(saveBean)
                saveQuestion.userAnswer = saveData
                dao.insertQuestion(saveQuestion)
            } else {
                val userId = AppApplication.getInstance().userId_2
                dao.updateUserAnswer(userId, courseId!!, volumeId!!, GsonUtils.getJson(saveBean))
            }
            if (!QuestionHistoryUtils.hasHistory(getApplication<Application>(), courseId, classId)) {
                QuestionHistoryUtils.insertQuestionHistoryEntity(getApplication<Application>(), courseId, classId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private val theOnceQuestMaxNum = 10
}
