/*
 * Forwards lists of ExportBean to ExportFragmentDialogModel export calls and publishes the string
 * that comes back through exportString. Every export method passes the same EXPORT_COLLECT tag, so
 * success routes all four kinds of export to one LiveData. Failures of any kind are posted to
 * errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.minecomponent.entity.ExportBean
import com.pelrolio.minecomponent.model.ExportFragmentDialogModel

class ExportFragmentDialogViewModel(application: Application) : BaseViewModel<ExportFragmentDialogModel>(application) {
    companion object {
        const val EXPORT_COLLECT = "exportCollect"
    }

    private val exportString_ = MutableLiveData<String>()
    val exportString: LiveData<String> = exportString_

    /**
     * 获取model
     */
    override fun getModel() = ExportFragmentDialogModel()

    override fun success(type: String?, obj: Any?) {
        when (type) {
            EXPORT_COLLECT -> {
                // postValue lets this callback run off the main thread; a null result is cast
                // through String? and posted as null rather than throwing.
                exportString_.postValue(obj as String?)
            }
        }
    }

    override fun failed(type: String?, code: String?, msg: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, code, msg))
        return true
    }

    fun exportCollectSubject(list: ArrayList<ExportBean>) {
        model?.exportCollectSubject(EXPORT_COLLECT, list)
    }

    /**
     * 导出客观题
     * */
    fun exportCollectObject(list: java.util.ArrayList<ExportBean>) {
        model?.exportCollectObject(EXPORT_COLLECT, list)
    }

    fun exportCtbObject(list: java.util.ArrayList<ExportBean>) {
        model?.exportCtbObject(EXPORT_COLLECT, list)
    }

    /**
     * 导出小测
     */
    fun exportCtbSmallTest(list: ArrayList<ExportBean>) {
        val ids = ArrayList<String>()
        list.forEach {
            // Only the lawId of each bean is sent, in list order; a bean with a null lawId throws
            // here before any request is made.
            ids.add(it.lawId!!)
        }
        model?.exportCtbSmallTest(EXPORT_COLLECT, ids)
    }

}
