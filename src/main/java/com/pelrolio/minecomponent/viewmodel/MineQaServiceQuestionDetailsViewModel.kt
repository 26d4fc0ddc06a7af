/*
 * Supports one question's detail screen: loading the question and its answers, submitting a reply,
 * rating the question, saving it or removing it from saved items, and turning an uploaded voice
 * file into text. Requests are tagged and sent to the model, and success routes each tagged result
 * into its LiveData. Rating and saving failures are reported only through their own LiveData,
 * while every other failure goes to errorMsg_. Input checks run before any model call, so invalid
 * input never reaches the model.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.minecomponent.entity.MineQuestionDetailsListEntity
import com.pelrolio.minecomponent.entity.TeacherAskEntity
import com.pelrolio.minecomponent.model.MineQaServiceQuestionDetailsModel

class MineQaServiceQuestionDetailsViewModel(application: Application) :
        BaseViewModel<MineQaServiceQuestionDetailsModel>(application) {
    companion object {
        const val QUESTION_LIST = "getQuestionInfoList"
        const val COLLECT_CANCEL = "collectQuestionCancel"
        const val COLLECT_ADD = "collectQuestionAdd"
        const val SUBMIT_APPRAISE = "submitAppraise"
        const val SUBMIT_TEACHER_ASK = "submitTeacherAsk"
        const val VOICE_TO_TEXT = "voice2Text"
        /**
         * This is a message prefix rather than a request tag; submitVoice2Text appends the path
         * and a closing "]".
         */
        const val FILE_UPLOAD_FAILED = "文件上传失败:["
    }

    /**
     * Holds the last non-empty sourceUrl sent for transcription, and is reset to null when the
     * upload URL is empty.
     */
    var originalDocument: String? = null

    private val questionList_ = MutableLiveData<MineQuestionDetailsListEntity>()
    val questionList: LiveData<MineQuestionDetailsListEntity>
        get() = questionList_

    private val teacherAskResult_ = MutableLiveData<String>()
    val teacherAskResult: LiveData<String>
        get() = teacherAskResult_

    private val appraiseResult_ = MutableLiveData<String>()
    val appraiseResult: LiveData<String>
        get() = appraiseResult_

    private val voice2TextResult_ = MutableLiveData<String>()
    val voice2TextResult: LiveData<String>
        get() = voice2TextResult_


    /**
     * Has three states: true after a successful add, false after a successful cancel, and null
     * when either one fails.
     */
    private val collectResult_ = MutableLiveData<Boolean>()
    val collectResult: LiveData<Boolean>
        get() = collectResult_


    override fun success(type: String?, data: Any?) {
        when (type) {
            QUESTION_LIST -> {
                questionList_.postValue(data as MineQuestionDetailsListEntity)
                return
            }
            SUBMIT_TEACHER_ASK -> {
                teacherAskResult_.postValue(data as String)
                return
            }
            SUBMIT_APPRAISE -> {
                // The rating result ignores data: "1" means success, and failed posts "0".
                appraiseResult_.postValue("1")
                return
            }

            VOICE_TO_TEXT -> {
                voice2TextResult_.postValue(data as String)
                return
            }

            COLLECT_ADD -> {
                collectResult_.postValue(true)
                return
            }

            COLLECT_CANCEL -> {
                collectResult_.postValue(false)
                return
            }

            else -> {
            }
        }
    }


    /**
     * Every branch returns false. Only types other than appraise, add and cancel, including
     * QUESTION_LIST and VOICE_TO_TEXT, reach errorMsg_.
     */
    override fun failed(type: String?, errorCode: String?, cause: String?): Boolean {
        when (type) {
            SUBMIT_APPRAISE -> {
                appraiseResult_.postValue("0")
                return  false
            }
            COLLECT_ADD->{
                collectResult_.postValue(null)
                return  false
            }
            COLLECT_CANCEL->{
                collectResult_.postValue(null)
                return  false
            }
        }
        errorMsg_.postValue(ModelErrorEntity(type, errorCode, cause))
        return  false
    }

    override fun getModel(): MineQaServiceQuestionDetailsModel {
        return MineQaServiceQuestionDetailsModel()
    }


    /**
     * 获取问题回复列表数
     * */

    fun getQuestionListSize(): Int {
        // Returns 0 while nothing is loaded or when the answer list is null, so it is the bound to
        // use before calling getQuestionAnsBean.
        return questionList.value?.questionAnswerList?.size ?: 0
    }

    /**
     * 获取问题回复列表
     * */

    fun getQuestionAnsBean(position: Int): MineQuestionDetailsListEntity.QuestAns {
        // Needs questionList and its answer list to be loaded, and needs position to be below
        // getQuestionListSize(); otherwise this throws.
        return questionList.value!!.questionAnswerList!!.get(position)
    }


    /**
     * 获取问题回复列表
     * */
    fun getQuestionInfoList(questionId: String?) {
        // An empty id posts an error with code "0" and sends no request.
        if (questionId.isNullOrEmpty()) {
            errorMsg_.postValue(ModelErrorEntity(QUESTION_LIST, "0", "问题id为空"))
            return
        }
        model.getQuestionInfoList(QUESTION_LIST, questionId!!)
    }

    /**
     * 提交问题回复
     * */
    fun submitTeacherAsk(teacherAskEntity: TeacherAskEntity) {
        // The reply goes to the model if at least one of voice, video, img or content is
        // non-empty; TextUtils.isEmpty counts null as empty.
        if (!TextUtils.isEmpty(teacherAskEntity.voice)
                || !TextUtils.isEmpty(teacherAskEntity.video)
                || !TextUtils.isEmpty(teacherAskEntity.img)
                || !TextUtils.isEmpty(teacherAskEntity.content)
        ) {
            model.submitTeacherAsk(SUBMIT_TEACHER_ASK, teacherAskEntity)
        } else {
            errorMsg_.postValue(ModelErrorEntity(SUBMIT_TEACHER_ASK, "0", "问题回答失败"))
        }
    }

    /**
     * 提交问题点评
     * */
    fun submitAppraise(questionId: String?, level: Int) {
        if (questionId.isNullOrEmpty()) {
            errorMsg_.postValue(ModelErrorEntity(SUBMIT_APPRAISE, "0", "问题id为空"))
            return
        }
        model.submitAppraise(SUBMIT_APPRAISE, questionId, level)
    }


    /**
     * 收藏问题
     * */
    fun collectQuestionAdd(questionId: String){
        // An empty id is ignored silently here, with no error posted, unlike getQuestionInfoList.
        if (questionId.length==0){
            return
        }
        model.collectQuestion(COLLECT_ADD,questionId,true)

    }

    /**
     * 取消收藏问题
     * */
    fun collectQuestionCancel(questionId: String){
        if (questionId.length==0){
            return
        }
        model.collectQuestion(COLLECT_CANCEL,questionId,false)

    }

    /**
     * 获取老师回复内容
     * */
    fun getQuestionInfoTeacher(questionId: String) {
        if (questionId.length==0){
            return
        }
        // This reuses the QUESTION_LIST tag, so the teacher reply arrives in questionList and
        // replaces any question list already shown.
        model.getQuestionInfoTeacher(QUESTION_LIST,questionId)
    }

    /**
     * 获取语音转文字
     * */
    fun submitVoice2Text(sourceUrl: String?, path: String?) {
        // On an empty upload URL, the failure text is posted to the same LiveData as real
        // transcriptions. For example, path "/a.amr" yields the prefix followed by "/a.amr]".
        if (sourceUrl .isNullOrEmpty()) {
            originalDocument = null
            voice2TextResult_.postValue("$FILE_UPLOAD_FAILED$path]")
        } else {
            originalDocument = sourceUrl
            model.submitVoice2Text(VOICE_TO_TEXT, sourceUrl)
        }
    }
}
