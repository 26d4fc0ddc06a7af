/*
 * Loads subject packages, classes and the law list, and submits a question with selected images
 * through MineAskQuestionModel. Each request is sent with one of four companion tags, and success
 * uses that tag to cast the result and post it to the matching LiveData. The positional getters
 * read whatever list was last posted, so they are only valid once the matching load has delivered.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.app.entity.LawEntity
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.MineAskSubmitEntity
import com.pelrolio.minecomponent.entity.MineUserClassesEntity
import com.pelrolio.minecomponent.model.MineAskQuestionModel
import com.luck.picture.lib.entity.LocalMedia

/**
 * desc:我要提问
 *
 */
class MineAskQuestionViewModel(application: Application) : BaseViewModel<MineAskQuestionModel>(application) {
    companion object {
        const val LIST_SUBJECT = "getPackageID"
        const val LIST_CLASS = "getClassData"
        const val SUBMIT = "submit"
        const val LIST_LAW = "getLawList"
    }

    /**
     * 获取model
     */
    override fun getModel() = MineAskQuestionModel()

    /**
     * The list casts check only that the result is an ArrayList, not its element type, so a
     * mismatched element type surfaces later when an observer reads it.
     */
    override fun success(type: String?, obj: Any?) {
        when (type) {
            LIST_SUBJECT -> {
                subjectList_.postValue(obj as ArrayList<MineLibraryEntity>)
            }
            LIST_CLASS -> {
                classList_.postValue(obj as ArrayList<MineUserClassesEntity>)
            }
            SUBMIT -> {
                submitResult_.postValue(obj as String?)
            }
            LIST_LAW -> {
                lawList_.postValue(obj as ArrayList<LawEntity>)
            }

        }
    }

    override fun failed(type: String?, code: String?, msg: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, code, msg))
        return false
    }

    private val subjectList_ = MutableLiveData<ArrayList<MineLibraryEntity>>()
    var subjectList: LiveData<ArrayList<MineLibraryEntity>> = subjectList_

    private val classList_ = MutableLiveData<ArrayList<MineUserClassesEntity>>()
    var classList: LiveData<ArrayList<MineUserClassesEntity>> = classList_

    private val submitResult_ = MutableLiveData<String>()
    var submitResult: LiveData<String> = submitResult_

    private val lawList_ = MutableLiveData<ArrayList<LawEntity>>()
    var lawList: LiveData<ArrayList<LawEntity>> = lawList_
    /**
     * 获取科目类型
     */
    fun getPackageID(parentId: String) {
        // parentId passes to the model unchanged; the result comes back under LIST_SUBJECT and is
        // posted to subjectList.
        model.getPackageId(LIST_SUBJECT, parentId)
    }

    /**
     * 获取班级类型
     */
    fun getClassData(type: String) {
        model.getClassData(LIST_CLASS, type)
    }

    /**
     * Throws if classList has no value yet or position is out of range; getSubjectDataSize instead
     * returns 0 when no subject list has arrived.
     */
    fun getClassBean(position: Int) = classList.value!![position]

    fun getSubjectDataSize() = subjectList.value?.size ?: 0

    fun getSubjectBean(position: Int) = subjectList.value!![position]

    /**
     * 提交提交
     */
    fun submitQuestionAsk(isAppend: Boolean, entity: MineAskSubmitEntity, selectImages: List<LocalMedia>) {
        (model as MineAskQuestionModel).submitQuestionAsk(SUBMIT, isAppend, entity, selectImages.toMutableList())
    }

    /**
     * 获取考试列表
     */
    fun getLawListData() {
        // The law list comes back under LIST_LAW and is posted to lawList.
        model.getLawListData(LIST_LAW)
    }


}
