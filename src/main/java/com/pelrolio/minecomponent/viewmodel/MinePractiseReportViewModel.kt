/*
 * Loads practice report data for a course or a volume, including objective report lists,
 * subjective header and list data, and a single answer report. Each request passes a tag to the
 * model. A synchronized success routes the typed result into the matching LiveData, and failed
 * forwards everything to errorMsg_. The paper-type overload chooses between the objective and
 * subjective paths. The subjective path fetches header data before it fetches list data. The class
 * also keeps a plain in-memory list of wrong answers, filled by the caller.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity
import com.pelrolio.minecomponent.entity.MineSubjectReportListEntity
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean
import com.pelrolio.minecomponent.model.MinePractiseReportModel

class MinePractiseReportViewModel(application: Application) : BaseViewModel<MinePractiseReportModel>(application) {

    companion object {
        const val REPORY_LIST_OBJ = "getReportListData"
        const val REPORY_LIST_SUB_TOP = "getSubjectTopData"
        const val REPORY_LIST_SUB = "getSubjectListData"
        const val REPORT_BEAN = "reportBean"
    }


    private val objectList_ = MutableLiveData<MineObjectReportListEntity>()
    val objectList: LiveData<MineObjectReportListEntity>
        get() = objectList_


    private val subjectListTop_ = MutableLiveData<ArrayList<MineSubjectReportListEntity>>()
    val sujectListTop: LiveData<ArrayList<MineSubjectReportListEntity>>
        get() = subjectListTop_

    private val subjectList_ = MutableLiveData<ArrayList<MineSubjectReportListEntity>>()
    val sujectList: LiveData<ArrayList<MineSubjectReportListEntity>>
        get() = subjectList_

    private val reportBean_ = MutableLiveData<QuestionAnswerReportBean>()
    val reportBean: LiveData<QuestionAnswerReportBean>
        get() = reportBean_

    /**
     * This is a plain list, not LiveData, so adding to it notifies no one; it only grows here, and
     * nothing in this class clears it.
     */
    val errorQuestionList: ArrayList<ObjectQuestionSubmitBean.Qt> = arrayListOf()


    /**
     * Synchronized on this instance. Unlike the collect view model, an unknown tag falls through
     * silently and posts no error.
     */
    @Synchronized
    override fun success(type: String?, data: Any?) {
        when (type) {
            REPORY_LIST_OBJ -> {
                objectList_.postValue(data as MineObjectReportListEntity)
                return
            }
            REPORY_LIST_SUB_TOP -> {
                subjectListTop_.postValue(data as ArrayList<MineSubjectReportListEntity>)
                return
            }
            REPORY_LIST_SUB -> {
                subjectList_.postValue(data as ArrayList<MineSubjectReportListEntity>)
                return
            }
            REPORT_BEAN -> {
                reportBean_.postValue(data as QuestionAnswerReportBean)
                return
            }
            else -> {
            }
        }
    }

    override fun failed(type: String?, errorCode: String?, cause: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, errorCode, cause))
        return false
    }

    override fun getModel(): MinePractiseReportModel {
        return MinePractiseReportModel()
    }


    /**
     * 获取报告列表数据-课程
     * */
    fun getReportListData(courseId: String, pageNum: Int, pageSize: Int) {
        // All three getReportListData overloads use REPORY_LIST_OBJ, so their results all land in
        // objectList, and a later response overwrites an earlier one.
        model.getReportListData(REPORY_LIST_OBJ, courseId, pageNum, pageSize)
    }

    /**
     * 获取报告列表数据-卷
     * */
    fun getReportListData(courseId: String, volumeId: String, pageNum: Int, pageSize: Int) {
        model.getReportListData(REPORY_LIST_OBJ, courseId, volumeId, pageNum, pageSize)
    }

    /**
     * 获取报告列表数据-试卷
     * */
    fun getReportListData(courseId: String, volumeId: String, pageNum: Int, pageSize: Int, pagerType: String?) {
        // "1" selects objective reports; any other value, including null, takes the subjective
        // path. For example, with pagerType "2" and no header loaded yet, only getSubjectTopData
        // runs. The list itself is requested on a later call, once subjectListTop_ has a non-empty
        // value. Because postValue is applied asynchronously, value may still be empty for a short
        // time after the header arrives.
        when (pagerType) {
            "1" -> model.getReportListData(REPORY_LIST_OBJ, courseId, volumeId, pageNum, pageSize)
            else -> if (subjectListTop_.value.isNullOrEmpty()) {
                model.getSubjectTopData(REPORY_LIST_SUB_TOP, courseId)
            } else {
                getSubjectListData(courseId, volumeId, pageNum, pageSize)
            }
        }
    }

    /**
     * 获取报告列表数据
     * */
    fun getSubjectListData(courseId: String, volumeId: String, pageNum: Int, pageSize: Int) {
        model.getSubjectListData(REPORY_LIST_SUB, courseId, volumeId, pageNum, pageSize)
    }

    /**
     * 获取主观题报告
     * recordId	答题记录id
     * */
    fun getAnswerReportWithRecordId(recordId: String) {
        model?.getAnswerReportWithRecordId(REPORT_BEAN, recordId)
    }


    /**
     * 获取客观题d答案
     * */
    fun getreportList(): List<ObjectQuestionSubmitBean.Qt> {
        // Reads whatever report is currently held. Before the report arrives, or if it has no
        // qtList, this returns a new empty list.
        return reportBean.value?.qtList ?: arrayListOf()
    }

    fun addErrorQuestion(errorBean: ObjectQuestionSubmitBean.Qt) {
        errorQuestionList.add(errorBean)
    }
}
