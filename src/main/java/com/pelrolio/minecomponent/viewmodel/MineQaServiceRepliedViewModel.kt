/*
 * Backs the Q&A message screens: each request method forwards to MineQaServiceRepliedModel with a
 * key constant, and success and failed switch on that same key to post results into the matching
 * LiveData. Observers read the read-only views, so replied, pending, reminder-update and
 * subject-list results arrive on separate streams. The list keys only decide which stream a
 * payload lands in, so two requests that share a key replace each other's latest result.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.MineQaServiceEntity
import com.pelrolio.minecomponent.model.MineQaServiceRepliedModel

class MineQaServiceRepliedViewModel(application: Application) : BaseViewModel<MineQaServiceRepliedModel>(application) {
    private val repliedMsgList_: MutableLiveData<ArrayList<MineQaServiceEntity>> = MutableLiveData()
    val repliedMsgList: LiveData<ArrayList<MineQaServiceEntity>> = repliedMsgList_
    private val pendingMsgList_ = MutableLiveData<ArrayList<MineQaServiceEntity>>()
    val pendingMsgList: LiveData<ArrayList<MineQaServiceEntity>> = pendingMsgList_
    private val upDate_ = MutableLiveData<Boolean>()
    val upDate: LiveData<Boolean> = upDate_
    private val lawList_ = MutableLiveData<ArrayList<MineLibraryEntity>>()
    var lawList: LiveData<ArrayList<MineLibraryEntity>> = lawList_

    override fun getModel(): MineQaServiceRepliedModel {
        return MineQaServiceRepliedModel()
    }

    override fun success(type: String?, data: Any?) {
        when (type) {
            MSG_LIST_PENDING -> pendingMsgList_.postValue(data as ArrayList<MineQaServiceEntity>)
            MSG_LIST_REPLIED -> repliedMsgList_.postValue(data as ArrayList<MineQaServiceEntity>)
            // The reminder update carries no payload here; true marks success, and failed posts
            // false for this key, so observers of upDate see both outcomes.
            UPDATE_REMIND -> upDate_.postValue(true)
            LIST_SUBJECT -> lawList_.postValue(data as ArrayList<MineLibraryEntity>)
        }
    }

    override fun failed(type: String?, code: String?, message: String?): Boolean {
        when (type) {
            UPDATE_REMIND -> upDate_.postValue(false)
            else -> errorMsg_.postValue(ModelErrorEntity(type, code, message))
        }
        return false
    }

    // type "1" results are delivered to the replied list, everything else to the pending list
    fun getMsgList(type: String, pageNum: String) {
        model.getMsgList(if (type == "1") MSG_LIST_REPLIED else MSG_LIST_PENDING, type, pageNum)
    }

    fun updateRemindNum(questionId: String) {
        model.updateRemindNum(UPDATE_REMIND, questionId)
    }

    fun clearTips(packageType: String, code: String) {
        model.clearTips("", packageType, code)
    }

    fun getMsgTeacherList(type: String, pageNum: String, lawID: String) {
        // Uses the same type "1" routing as getMsgList, but passes lawID ahead of pageNum to the
        // model.
        model.getMsgTeacherList(if (type == "1") MSG_LIST_REPLIED else MSG_LIST_PENDING, type, lawID, pageNum)

    }

    fun getFineQaData(type: String, pageNum: String, lawID: String) {
        // Always posts into the pending list whatever type is, so this result shares a stream with
        // getMsgList calls whose type is not "1".
        model.getFineQaData(MSG_LIST_PENDING, type, lawID, pageNum)

    }

    fun getLawListData() {
        // The result arrives in lawList through the LIST_SUBJECT branch of success.
        model.getLawListData(LIST_SUBJECT)
    }


    companion object {
        const val MSG_LIST_REPLIED = "repliedMsgList"
        const val MSG_LIST_PENDING = "pendingMsgList"
        const val UPDATE_REMIND = "updateRemindNum"
        const val LIST_SUBJECT = "getPackageID"
    }
}
