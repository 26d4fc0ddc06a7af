/*
 * Drives a subjective-question screen. It requests homework through the model under string request
 * tags, and success and failed route each tag's reply, with both single-homework tags handed to
 * the list handler. In practice mode that handler restores or creates a per-user, per-course,
 * per-homework database row and copies stored answers and times back onto the questions before
 * posting the list to homeWorkList. While the user answers, position-based accessors read and edit
 * that list and persist answers, time and page through the dao, so they all need homeWorkList to
 * hold a value already. Submission sends every question's answer, and a non-empty submit result
 * deletes the course's local rows and question history.
 */
package com.pelrolio.minecomponent.viewmodel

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
import com.pelrolio.minecomponent.database.MineSubjectiveQuestionEntity
import com.pelrolio.minecomponent.database.QusetionInfo
import com.pelrolio.minecomponent.database.SubjectiveQuestionDataBase
import com.pelrolio.minecomponent.entity.MineHomeWorkEntity
import com.pelrolio.minecomponent.entity.MineUserAnswerEntity
import com.pelrolio.minecomponent.enum_.QuestionPageType
import com.pelrolio.minecomponent.model.MineNewSubjectiveQuestionModel

class MineNewSubjectiveQuestionViewModel(application: Application) :
    BaseViewModel<MineNewSubjectiveQuestionModel>(application) {

    /**
     * Request tags passed to every model call and matched again in success and failed.
     */
    companion object {
        const val HOMEWORK_LIST = "homeWorkList"
        const val HOMEWORK_SINGLE = "homeWorkSingle"
        const val HOMEWORK_SINGLE_2 = "homeWorkSingle2"
        const val SUBMIT_SINGLE = "submitSingle"
        const val QUESTIN_COLLECT = "questionCollect"
    }

    /**
     * The getter turns null into an empty string, so dao and model calls never get a null course
     * id from here; roleId behaves the same way.
     */
    var courseId: String? = null
        get() = field ?: ""

    var roleId: String? = null
        get() = field ?: ""
    /**
     * Set true just before a list request and back to false when the list arrives or a list
     * request fails.
     */
    private var isisis: Boolean = false
    var isFree: String? = null
    var isComment: String? = null

    var isTest = false
    /**
     * Total time of the loaded homework; initQuestionInfo sums stored ztTime values into it and
     * then multiplies the total by 1000.
     */
    var useTime: Long = 0
    var pageNum: Int = 0
    /**
     * Scratch map from question id to answer, cleared and refilled both when stored answers are
     * restored and when one answer is saved.
     */
    val userAnswer = HashMap<String, String>()

    var pageType = QuestionPageType.ANSWER


    /**
     * Lazy, so the database instance is fetched only on first dao use.
     */
    private val dao by lazy {
        SubjectiveQuestionDataBase.getInstance(getApplication()).subjectivaQuestionDao
    }

    private val homeWorkList_ = MutableLiveData<ArrayList<MineHomeWorkEntity>>()
    val homeWorkList: LiveData<ArrayList<MineHomeWorkEntity>> = homeWorkList_

    private val submitResult_ = MutableLiveData<String>()
    var submitResult: LiveData<String> = submitResult_
    private val questionCollect_ = MutableLiveData<Boolean>()
    var questionCollect: LiveData<Boolean> = questionCollect_

    val themePageStyle = MutableLiveData<String>()
    val themeTextSize = MutableLiveData<Int>()


    /**
     * 设置参数
     */
    fun setParams(type: QuestionPageType, courseId: String?, roleId: String?, isTest: Boolean) {
        this.pageType = type
        this.courseId = courseId
        this.roleId = roleId
        this.isTest = isTest
    }

    val idList by lazy {
        arrayListOf<String>()
    }

    /**
     * A null argument just empties the list; the ids are later joined by getHomeWorkList.
     */
    fun setIds(ids: ArrayList<String>?) {
        this.idList.clear()
        this.idList.addAll(ids ?: arrayListOf())
    }

    fun getReportList(id: String) {
        model.getReportList(HOMEWORK_SINGLE, id)
    }

    fun getHomeWork() {
        model.getHomeWork(HOMEWORK_SINGLE, courseId)
    }

    fun getCollectList(id: String?) {
        model.getSingleQuestion(HOMEWORK_SINGLE_2, id)
    }


    // JVM name differs from the homeWorkList property getter
    @JvmName("getHomeWorkList_2")
    fun getHomeWorkList() {
        // Joins ids with commas and no trailing separator: ["a","b","c"] gives "a,b,c", and an
        // empty idList gives an empty string.
        val homeworkIds = StringBuilder()
        for (homeworkId in idList) {
            if (homeworkIds.isNotEmpty()) {
                homeworkIds.append(",")
            }
            homeworkIds.append(homeworkId)
        }
        isisis = true
        model.getHomeWorkList(HOMEWORK_LIST, homeworkIds.toString())
    }

    fun getNoteList(push: String) {
        //获取笔记
        model.getNoteList(HOMEWORK_LIST, push)
    }

    fun saveUserAnswer(questionPosition: Int, optionPosition: Int, answer: String?) {
        // Requires a delivered list and valid positions; the !! and the indexing throw otherwise.
        val list = homeWorkList_.value!!
        val questionlist = list[questionPosition]
        val dto = questionlist.questions[optionPosition]
        dto.userAnswer = answer ?: ""
        // The whole map, keyed by question id, is serialized to JSON and stored under this
        // homework's id, so the row holds every answer of this homework.
        userAnswer.clear()
        // Rebuilt from the in-memory questions so the other answers of this homework are kept:
        // with q1 already "A" and q2 just set to "B", the row gets {"q1":"A","q2":"B"}.
        questionlist.questions?.forEach { question ->
            question.userAnswer?.let { userAnswer[question.id] = it }
        }
        userAnswer[dto.id] = answer ?: ""
        dao.updateUserAnswer(
            AppApplication.getInstance().userId_2,
            courseId,
            questionlist.id,
            GsonUtils.getJson(userAnswer)
        )
    }

    /**
     * Writes the given time string to the homework's row without changing the in-memory ztTime.
     */
    fun saveUseTime(questionPosition: Int, useTime: String) {
        val list = homeWorkList_.value!!
        val questionlist = list[questionPosition]
        dao.updateUseTime(
            AppApplication.getInstance().userId_2,
            courseId,
            questionlist.id,
            useTime
        )
    }

    /**
     * Builds one answer entity per loaded homework, carrying its ztTime, id, roleId, courseId and
     * each question's current userAnswer; all of them go out in one SUBMIT_SINGLE request.
     */
    fun submit() {
        val answers = arrayListOf<MineUserAnswerEntity>()
        homeWorkList.value!!.forEach {
            val targetBean = MineUserAnswerEntity()
            targetBean.ztTime = it.ztTime
            if (targetBean.answers == null) {
                targetBean.answers = arrayListOf()
            }
            it.questions?.forEach { question ->
                val answer = MineUserAnswerEntity.Answer()
                answer.id = question.id
                answer.userAnswer = question.userAnswer
                targetBean.answers!!.add(answer)
            }
            if (targetBean.homeworkId.isNullOrEmpty()) {
                targetBean.homeworkId = it.id
            }
            targetBean.roleId = this.roleId
            targetBean.courseId = courseId
            answers.add(targetBean)
        }
        model.submit(SUBMIT_SINGLE, answers)
    }

    /**
     * Flips isCollect in memory before sending it: "1" becomes "2", and anything else, null
     * included, becomes "1". Returns true when the new state is "1", so "2" to "1" returns true
     * and "1" to "2" returns false.
     */
    fun collect(position: Int): Boolean {
        val curCollect = if ("1" == homeWorkList.value?.get(position)?.isCollect) {
            "2"
        } else {
            "1"
        }
        homeWorkList.value?.get(position)?.isCollect = curCollect
        val bean = homeWorkList.value?.get(position)
        model?.collect(
            QUESTIN_COLLECT, bean!!.id,
            bean.isCollect
        )
        return "1" == curCollect
    }

    fun savePageNum(page: Int) {
        // After a submit result has been posted the local rows are deleted, so no page number is
        // written back.
        if (submitResult.value?.isNotEmpty() == true) {
            return
        }
        // The page number is kept only on the first homework's row, which is where
        // initQuestionInfo reads it.
        val questionlistId = homeWorkList.value?.getOrNull(0)?.id
        if (questionlistId.isNullOrEmpty()) {
            return
        }
        dao.updatePageNum(
            AppApplication.getInstance().userId_2,
            courseId,
            questionlistId,
            page.toString()
        )
    }

    /**
     * Changes only the in-memory answer; unlike saveUserAnswer, nothing is written to the dao.
     */
    fun setUserAnswerAtPosition(questionsPosition: Int, position: Int, s: String?) {
        val questions = homeWorkList.value!!
        val questionlist = questions[questionsPosition]
        questionlist.questions[position].userAnswer = s ?: ""
    }

    fun getquestionOptions(questionsPosition: Int, position: Int): MineHomeWorkEntity.QuestionsDTO {
        val questions = homeWorkList.value!!
        val questionlist = questions[questionsPosition]
        return questionlist.questions[position]
    }

    fun getQuestionCorrect(questionsPosition: Int): String? {
        val questions = homeWorkList.value!!
        val questionlist = questions[questionsPosition]
        return questionlist.correct
    }

    /**
     * 是否需要判卷子
     */
    fun theQuestionIsPigaile(): Boolean {
        // True for isComment "1" or "2"; null or any other value gives false.
        return TextUtils.equals(isComment, "1") || TextUtils.equals(isComment, "2")
    }

    fun getQuestionComment(questionsPosition: Int): String? {
        val questions = homeWorkList.value!!
        val questionlist = questions[questionsPosition]
        return questionlist.comment
    }

    fun getOptionsCount(questionsPosition: Int): Int {
        val questions = homeWorkList.value!!
        val questionlist = questions[questionsPosition]
        return questionlist.questions.size
    }

    fun getQuestionId(questionlistPosition: Int): String? {
        return homeWorkList.value!![questionlistPosition].id
    }

    fun getQuestionNote(currentPosition: Int): String? {
        return homeWorkList.value!![currentPosition].getNote()
    }

    fun setQuestionNote(currentPosition: Int, note: String) {
        homeWorkList.value!![currentPosition].setNote(note)
    }

    /**
     * Routes replies by request tag; unknown tags are ignored.
     */
    override fun success(type: String?, data: Any) {
        when (type) {
            HOMEWORK_LIST -> {
                initQuestionInfo(data as ArrayList<MineHomeWorkEntity>)
            }
            HOMEWORK_SINGLE -> {
                // HOMEWORK_SINGLE data is passed on unchanged and must already be an ArrayList,
                // while HOMEWORK_SINGLE_2 wraps its single item in a one-element list.
                this.success(HOMEWORK_LIST, data)
            }
            SUBMIT_SINGLE -> {
                // An empty string is still posted but leaves the local rows in place; any
                // non-empty result deletes the course's answer rows and history.
                submitResult_.postValue(data as String)
                if (data.isNotEmpty()) {
                    dao.deleteAllQusetionInfo(AppApplication.getInstance().userId_2, courseId)
                    QuestionHistoryUtils.deleteQuestionHistoryEntity(
                        getApplication(),
                        roleId,
                        courseId
                    )
                }
            }
            HOMEWORK_SINGLE_2 -> {
                this.success(HOMEWORK_LIST, arrayListOf(data))
            }
            QUESTIN_COLLECT -> {
                questionCollect_.postValue(true)
            }
        }
    }

    private fun initQuestionInfo(data: ArrayList<MineHomeWorkEntity>) {
        isisis = false
        // Only practice mode reads or creates local rows; other modes keep the answers that came
        // with the data.
        if (pageType == QuestionPageType.PRACTICE) {
            useTime = 0
            data.forEach {
                val info = dao.getQusetionInfo(AppApplication.getInstance().userId_2, courseId, it.id)
                // First visit: insert an empty row for this homework and record a history entry,
                // so later answer, time and page updates have a row to change.
                if (info == null) {

                    val entity = MineSubjectiveQuestionEntity()
                    entity.onlineLiveId = courseId
                    entity.userId = AppApplication.getInstance().userId_2
                    entity.questionId = it.id
                    entity.questionInfo = QusetionInfo()
                    dao.insertQuestion(entity)
                    QuestionHistoryUtils.insertQuestionHistoryEntity(
                        getApplication(),
                        courseId,
                        roleId
                    )
                } else {

                    // The stored answers are the JSON map of question id to answer that
                    // saveUserAnswer writes.
                    val map = GsonUtils.getResultObject<HashMap<String, String>>(
                        info.userAnswer,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    ) as HashMap<String, String>
                    userAnswer.clear()
                    userAnswer.putAll(map)
                    it.ztTime = info.ztTime
                    useTime += it.ztTime.toLong()
                    // Only questions whose id is in the map are overwritten; the others keep their
                    // incoming answer.
                    if (userAnswer.isNotEmpty()) {
                        it.questions?.forEach { question ->
                            if (userAnswer.keys.contains(question.id)) {
                                question.userAnswer = userAnswer[question.id] ?: ""
                            }
                        }
                    }
                }
            }
        }
        val dataTemp = arrayListOf<MineHomeWorkEntity>()
        // The page number comes from the first homework's row; a missing or non-numeric value
        // leaves pageNum at 0.
        if (dataTemp.isEmpty() && data.size > 0) {
            val pageNumStr = dao.getQusetionPageNum(
                AppApplication.getInstance().userId_2,
                courseId,
                data[0].id
            )
            var page = 0
            try {
                page = pageNumStr.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            pageNum = page
        }
        dataTemp.addAll(data)
        // 解析模式下重新累计各题用时
        if (isTest && pageType == QuestionPageType.ANALYSIS) {
            // In test analysis the total is rebuilt from each homework's ztTime, with null counted
            // as "0", so "30" and "45" give 75.
            useTime = 0
            dataTemp.forEach {
                useTime += (it.ztTime ?: "0").toLong()
            }
        }
        // The scaling applies in every mode, so a sum of 75 becomes 75000.
        useTime *= 1000
        // Posted last, after answers and times are restored, so observers receive the merged list.
        homeWorkList_.postValue(dataTemp)
    }

    /**
     * Every branch reports the failure as handled by returning true.
     */
    override fun failed(
        type: String?,
        code: String?,
        message: String?
    ): Boolean {
        when (type) {
            QUESTIN_COLLECT -> {
                // Posts true only when the message is "ok" and the code is "1", and false
                // otherwise.
                questionCollect_.postValue(
                    TextUtils.equals(message, "ok") && TextUtils.equals(
                        code,
                        "1"
                    )
                )
                return true
            }
            HOMEWORK_LIST, HOMEWORK_SINGLE -> {
                isisis = false
                errorMsg_.postValue(ModelErrorEntity(type, code, message))
                return true
            }
            SUBMIT_SINGLE -> {
                // A failure that carries message "ok" and code "1" counts as a successful submit,
                // so submitResult becomes "ok" and the local data is cleared.
                if (TextUtils.equals(message, "ok") && TextUtils.equals(
                        code,
                        "1"
                    )
                ) {
                    success(SUBMIT_SINGLE, message!!)
                } else {
                    errorMsg_.postValue(ModelErrorEntity(type, code, message))
                }
                return true
            }
        }
        errorMsg_.postValue(ModelErrorEntity(type, code, message))
        return true
    }

    /**
     * Builds a new model instance on each call.
     */
    override fun getModel(): MineNewSubjectiveQuestionModel {
        return MineNewSubjectiveQuestionModel()
    }
}
