/*
 * Loads collected subjective and objective questions, their question ID lists, handouts, Q&A items
 * and a small-test error list, and publishes each through its own LiveData. Most loads go through
 * MineCollectSubjectiveModel with a companion tag that success uses to choose the target LiveData.
 * getSmallTestErrorList instead calls MineApiService directly and posts to listLivedata. Several
 * tags share a value, so different requests can land in the same LiveData. exportType is plain
 * state set by setExportType or directly, and nothing here reads it.
 */
package com.pelrolio.minecomponent.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.utils.ParamsUtils
import com.pelrolio.app.utils.RxUtils
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.HandoutEntity
import com.pelrolio.minecomponent.entity.MineQaServiceEntity
import com.pelrolio.minecomponent.entity.ObjectCollectEntity
import com.pelrolio.minecomponent.entity.ObjectCollectXbEntity
import com.pelrolio.minecomponent.entity.SmallTestCTBean
import com.pelrolio.minecomponent.entity.SubjectCollectEntity
import com.pelrolio.minecomponent.model.MineCollectSubjectiveModel
import com.pelrolio.minecomponent.service.MineApiService

class MineCollectSubjectiveViewModel(application: Application) :
    BaseViewModel<MineCollectSubjectiveModel>(application) {

    /**
     * Stays null until set; setExportType only ever yields OBJECT, SUBJECT or null.
     */
    var exportType: ExportType? = null
    private val subjectCollectList_ = MutableLiveData<ArrayList<SubjectCollectEntity>>()
    val subjectList: LiveData<ArrayList<SubjectCollectEntity>> = subjectCollectList_

    private val objectCollectList_ = MutableLiveData<ArrayList<ObjectCollectEntity>>()
    val objectList: LiveData<ArrayList<ObjectCollectEntity>> =
        objectCollectList_

    private val objectXbCollectList_ = MutableLiveData<ArrayList<ObjectCollectXbEntity>>()
    val objectXbCollectList: LiveData<ArrayList<ObjectCollectXbEntity>> =
        objectXbCollectList_

    private val subjectIds_ = MutableLiveData<ArrayList<String>>()
    val subjectIds: LiveData<ArrayList<String>> = subjectIds_

    private val objectIds_ = MutableLiveData<ArrayList<String>>()
    val objectIds: LiveData<ArrayList<String>> = objectIds_

    fun setExportType(type: Int) {
        // For example 0 gives OBJECT, 1 gives SUBJECT, and 2 or -1 gives null; CTB and CTB_ST can
        // only be assigned directly.
        exportType = when (type) {
            0 -> ExportType.OBJECT
            1 -> ExportType.SUBJECT
            else -> null
        }
    }

    /**
     * 获取model
     */
    override fun getModel() = MineCollectSubjectiveModel()

    /**
     * Casts written with ? let a null result be posted as null; the COLLECT_OBJECT and
     * LIST_SUBJECT casts have no ?, so a null result there throws.
     */
    override fun success(type: String?, obj: Any?) {
        when (type) {
            COLLECT_SUBJECT -> {
                subjectCollectList_.postValue(obj as ArrayList<SubjectCollectEntity>?)
            }
            // COLLECT_OBJECT_CTB holds the same string, so getObjectCtbList results also land here
            // in objectList.
            COLLECT_OBJECT -> {
                objectCollectList_.postValue(obj as ArrayList<ObjectCollectEntity>)
            }
            COLLECT_OBJECT_XB -> {
                objectXbCollectList_.postValue(obj as ArrayList<ObjectCollectXbEntity>?)
            }
            COLLECT_SUBJECT_IDS -> {
                subjectIds_.postValue(obj as ArrayList<String>?)
            }
            // Receives IDs from getCollectObjectQuestionIds, getCtbObjectQuestionIds and
            // getCtbXbObjectQuestionIds alike, since all three use COLLECT_OBJECT_IDS; the latest
            // reply replaces the earlier one.
            COLLECT_OBJECT_IDS -> {
                objectIds_.postValue(obj as ArrayList<String>?)
            }
            // LIST_SUBJECT results, requested by getLawListData, go to lawList.
            LIST_SUBJECT -> {
                lawList_.postValue(obj as ArrayList<MineLibraryEntity>)
            }
            COLLECT_HANDOUT_LIST -> {
                handoutList_.postValue(obj as ArrayList<HandoutEntity>?)
            }
            COLLECT_QA_LIST -> {
                qaList_.postValue(obj as ArrayList<MineQaServiceEntity>?)
            }
        }
    }

    override fun failed(type: String?, code: String?, msg: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, code, msg))
        return true
    }

    fun getSubjectCollectList() {
        model?.getSubjectCollectList(COLLECT_SUBJECT)
    }

    fun getObjectCollectList() {
        model?.getObjectCollectList(COLLECT_OBJECT)
    }

    fun getObjectCtbList() {
        model?.getObjectCtbList(COLLECT_OBJECT_CTB)
    }

    fun getObjectCtbXbList() {
        model?.getObjectCtbXbList(COLLECT_OBJECT_XB)
    }

    fun getCollectSubjectQuestionIds(lawId: String?, casus: String?) {
        model?.getCollectSubjectQuestionIds(COLLECT_SUBJECT_IDS, lawId, casus)
    }

    fun getCollectObjectQuestionIds(lawId: String?, qtType: String?) {
        model?.getCollectObjectQuestionIds(COLLECT_OBJECT_IDS, lawId, qtType)
    }

    fun getCtbObjectQuestionIds(lawId: String?, chapterId: String?) {
        model?.getCtbObjectQuestionIds(COLLECT_OBJECT_IDS, lawId, chapterId)
    }

    /**
     * Unlike the other ID requests, no lawId is sent, only qtType.
     */
    fun getCtbXbObjectQuestionIds(qtType: String?) {
        model?.getCtbXbObjectQuestionIds(COLLECT_OBJECT_IDS, qtType)
    }

    enum class ExportType {
        SUBJECT, OBJECT, CTB, CTB_ST
    }

    companion object {
        const val COLLECT_SUBJECT = "collectSubject"
        const val COLLECT_OBJECT = "collectObject"
        /**
         * Equal to COLLECT_OBJECT, which makes success treat both loads as one.
         */
        const val COLLECT_OBJECT_CTB = "collectObject"
        const val COLLECT_OBJECT_XB = "collectObjectXb"
        const val COLLECT_SUBJECT_IDS = "collectSubjectIds"
        const val COLLECT_OBJECT_IDS = "collectObjectIds"
        const val LIST_SUBJECT = "getPackageID"
        const val COLLECT_HANDOUT_LIST = "getHandoutList"
        const val COLLECT_QA_LIST = "getQaList"
    }

    private val lawList_ = MutableLiveData<ArrayList<MineLibraryEntity>>()

    var lawList: LiveData<ArrayList<MineLibraryEntity>> = lawList_

    fun getLawListData() {
        model.getLawListData(LIST_SUBJECT)
    }

    private val handoutList_ = MutableLiveData<ArrayList<HandoutEntity>>()

    var handoutList: LiveData<ArrayList<HandoutEntity>> = handoutList_

    /**
     * 获取我的收藏讲义列表
     */
    fun getCollectHandoutList(lawId: String, pageNum: Int) {
        // lawId and pageNum pass straight to the model; each reply replaces handoutList's value
        // rather than appending a page.
        model.getHandoutList(COLLECT_HANDOUT_LIST, lawId, pageNum)
    }

    private val qaList_ = MutableLiveData<ArrayList<MineQaServiceEntity>>()

    var qaList: LiveData<ArrayList<MineQaServiceEntity>> = qaList_

    /**
     * 获取我的 收藏 问答列表
     */
    fun getCollectQaList(lawId: String, pageNum: Int) {
        model.getCollectQaList(COLLECT_QA_LIST, lawId, pageNum)
    }

    /**
     * Public and mutable, unlike the other lists; only getSmallTestErrorList posts to it here.
     */
    var listLivedata: MutableLiveData<List<SmallTestCTBean>> = MutableLiveData()

    /**
     * 错题
     */
    @SuppressLint("CheckResult")
    fun getSmallTestErrorList () {
        // Skips the model and success: the service comes from HttpClient, the form body is built
        // from an empty map, and the three RxUtils transformers are applied in the order shown
        // before subscribe.
        HttpClient.getIns().create(MineApiService::class.java)
            .getSmallTestErrorList(
                ParamsUtils.getFormBodyParam(
                    HashMap()
                )
            )
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // postValue is used because the subscriber may run off the main thread.
                listLivedata.postValue(it)
        },{
                // Only the throwable's message is kept; unlike failed, no type tag or code goes
                // into the ModelErrorEntity.
                errorMsg_.postValue(
                    ModelErrorEntity(
                        it.message
                    )
                )
            })
    }
}
