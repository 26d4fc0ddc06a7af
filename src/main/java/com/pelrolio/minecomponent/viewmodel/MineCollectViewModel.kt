/*
 * Holds the user's saved courses and saved news, and the result of adding or removing a saved
 * item, as LiveData for the screen to observe. Each public method hands the model a tag constant
 * with its request. success and failed route results by that tag into the matching LiveData. A
 * result whose tag is not recognised is reported through errorMsg_ instead of being dropped.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.minecomponent.entity.MyCollectClassBean
import com.pelrolio.minecomponent.entity.MyCollectNewsBean
import com.pelrolio.minecomponent.model.MineCollectModel

class MineCollectViewModel(application: Application) : BaseViewModel<MineCollectModel>(application) {

    /**
     * These tags label each model request; success switches on them, so a new request needs both a
     * constant here and a branch there.
     */
    companion object {
        const val COLLECT_CLASS = "collectClass"
        const val COLLECT_NEWS = "collectNews"
        const val COLLECT_CANCEL = "collectCancel"
        const val COLLECT_ADD = "collectAdd"
    }

    private val collectClass_ = MutableLiveData<ArrayList<MyCollectClassBean>>()
    val collectClass: LiveData<ArrayList<MyCollectClassBean>>
        get() = collectClass_

    private val collectNews_ = MutableLiveData<ArrayList<MyCollectNewsBean>>()
    val collectNews: LiveData<ArrayList<MyCollectNewsBean>>
        get() = collectNews_

    private val collect_ = MutableLiveData<String>()
    val collect: LiveData<String>
        get() = collect_

    override fun success(type: String?, data: Any?) {
        when (type) {
            COLLECT_CLASS -> {
                // Because of type erasure, the cast checks only that data is an ArrayList, not its
                // element type; data of any other class throws ClassCastException.
                collectClass_.postValue(data as ArrayList<MyCollectClassBean>)
                return
            }
            COLLECT_NEWS -> {
                collectNews_.postValue(data as ArrayList<MyCollectNewsBean>)
                return
            }
            // Add and cancel both post to the same collect_, so an observer sees only the returned
            // string and not which operation produced it.
            COLLECT_ADD -> {
                collect_.postValue(data as String)
                return
            }
            COLLECT_CANCEL -> {
                collect_.postValue(data as String)
                return
            }
            else -> {
            }
        }
        // This is reached only by the empty else branch, so an unknown tag becomes an error with
        // empty code and cause.
        errorMsg_.postValue(ModelErrorEntity(type, "", ""))
    }

    override fun failed(type: String?, errorCode: String?, cause: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, errorCode, cause))
        return true
    }

    override fun getModel(): MineCollectModel {
        return MineCollectModel()
    }

    /**
     * 获取收藏课程列表
     * */
    fun getCollectClassList(pageNum: Int, pageSize: Int) {
        model.getCollectClassList(COLLECT_CLASS, pageNum, pageSize)
    }

    /**
     * 获取收藏资讯列表
     * */
    fun getCollectNewsList(pageNum: Int, pageSize: Int) {
        model.getCollectNewsList(COLLECT_NEWS, pageNum, pageSize)
    }

    /**
     * 取消收藏
     * */
    fun cancelCollectNews(pType: String, itemId: String) {
        model.cancelCollectNews(COLLECT_CANCEL, pType, itemId)
    }

    /**
     * 添加收藏
     * */
    fun addCollectNews(pType: String, itemId: String) {
        model.addCollectNews(COLLECT_ADD, pType, itemId)
    }
}
