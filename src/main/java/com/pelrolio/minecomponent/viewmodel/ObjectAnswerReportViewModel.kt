/*
 * Holds an answer report and the question entries added as errors. A report reaches reportBean_ in
 * one of three ways: through the model's keyed callbacks (by live, course or record id), through
 * Rx streams for small and stage tests, or directly from a bean the caller already has.
 * getreportList reads the latest dispatched report, and errorQuestionList is filled only by
 * callers through addErrorQuestion.
 */
package com.pelrolio.minecomponent.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.utils.RxUtils
import com.pelrolio.library.utils.ToastUtils
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.model.ObjectAnwserReportModel

class ObjectAnswerReportViewModel(application: Application) : BaseViewModel<ObjectAnwserReportModel>(application) {

    private val reportBean_: MutableLiveData<QuestionAnswerReportBean> = MutableLiveData()
    val reportBean:LiveData<QuestionAnswerReportBean> = reportBean_

     /**
      * Nothing in this class clears it, so it grows for the ViewModel's lifetime and keeps
      * duplicates.
      */
     val errorQuestionList:ArrayList<ObjectQuestionSubmitBean.Qt> = arrayListOf()

    override fun getModel(): ObjectAnwserReportModel {
        return ObjectAnwserReportModel()
    }

    override fun success(type: String?, data: Any?) {
        when (type) {
            REPORT_BEAN -> reportBean_.postValue(data as QuestionAnswerReportBean?)
        }
    }

    override fun failed(type: String?, code: String?, message: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, code, message))
        return true
    }

    fun getAnswerReport(liveId: String?) {
        model?.getAnswerReport(REPORT_BEAN, liveId)
    }

    fun getAnswerReportWithCourse(courseId: String?) {
        model?.getAnswerReportWithCourse(REPORT_BEAN, courseId)
    }

    fun getAnswerReportWithRecordId(recordId: String){
        model?.getAnswerReportWithRecordId(REPORT_BEAN,recordId)
    }

    /**
     * Skips the model; posting makes the bean visible to observers and, after main-thread
     * dispatch, to getreportList.
     */
    fun getAnswerReportWithJson(bean: QuestionAnswerReportBean) {
        reportBean_.postValue(bean)
    }

    fun getreportList(): List<ObjectQuestionSubmitBean.Qt> {

        // value only reflects a postValue once that post has been dispatched on the main thread,
        // so calling this right after a post can still return the older report.
        val qtList = reportBean.value?.qtList
        if (qtList != null) {
            return qtList
        }
        // A missing report and a report without qtList both yield an empty list rather than null.
        return arrayListOf()
    }

    fun addErrorQuestion(errorBean:ObjectQuestionSubmitBean.Qt){
        errorQuestionList.add(errorBean)
    }

    @SuppressLint("CheckResult")
    fun getSmallTestReport(videoId: String){
        // Unlike the keyed calls, errors here are shown as a toast with the exception message and
        // never reach errorMsg_.
        model.getSmallTestReport(videoId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer()).subscribe(
                        { bean -> reportBean_.postValue(bean) },
                        { e -> ToastUtils.showShortToast(getApplication(), e.message) }
                                )
    }

    @SuppressLint("CheckResult")
    fun getSmallTestReport(bean: QuestionAnswerReportBean){
        reportBean_.postValue(bean)
    }

    @SuppressLint("CheckResult")
    fun getStageTestReport(examId: String){
        // Runs the same chain as getSmallTestReport, keyed by examId; the bean emitted after the
        // three transformers replaces any current report.
        model.getStageTestReport(examId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer()).subscribe(
                        { bean -> reportBean_.postValue(bean) },
                        { e -> ToastUtils.showShortToast(getApplication(), e.message) }
                )


    }

    companion object {
        const val REPORT_BEAN = "reportBean"
    }
}
