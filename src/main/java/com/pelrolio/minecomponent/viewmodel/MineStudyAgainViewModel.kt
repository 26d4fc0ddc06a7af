/*
 * Fetches a JSON string for a live session through MineStudyAgainModel and exposes it as webJson;
 * getWebJson passes the JSON_WEB key, and success posts the string, null included, only for that
 * key. Every failure, whatever its key, is posted to errorMsg_, and failed returns true.
 */
package com.pelrolio.minecomponent.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelrolio.app.base.BaseViewModel
import com.pelrolio.app.base.ModelErrorEntity
import com.pelrolio.minecomponent.model.MineStudyAgainModel

class MineStudyAgainViewModel(application: Application): BaseViewModel<MineStudyAgainModel>(application) {

    private val webJson_: MutableLiveData<String> = MutableLiveData()
    val webJson: LiveData<String> = webJson_


    override fun getModel(): MineStudyAgainModel {
        return MineStudyAgainModel()
    }

    override fun success(type: String?, data: Any?) {
        when (type) {
            JSON_WEB -> webJson_.postValue(data as String?)
        }
    }

    override fun failed(type: String?, code: String?, message: String?): Boolean {
        errorMsg_.postValue(ModelErrorEntity(type, code, message))
        return true
    }

    fun getWebJson(liveId: String?) {
        // The !! throws if the base class yields a null model.
        model!!.getWebJson(JSON_WEB, liveId)
    }



    companion object {
        const val JSON_WEB = "webJson"
    }
}
