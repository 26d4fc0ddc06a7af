/*
 * Loads a notes list through NotesFragmentModel and exposes it as LiveData. The view model passes
 * itself to the model as its callback. getNotesList tags the request with NOTE_LIST, and success
 * posts the list for that tag. Failures, and any other tag, are posted to the shared error
 * LiveData.
 */
package com.pelrolio.communitycomponent.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelrolio.communitycomponent.entity.ItemNotes
import com.pelrolio.communitycomponent.entity.ModelErrorBean
import com.pelrolio.communitycomponent.model.ModelCallBack
import com.pelrolio.communitycomponent.model.NotesFragmentModel

open class NotesFragmentViewModel(application: Application) : BaseViewModel(application), ModelCallBack {

    companion object {
        const val NOTE_LIST = "getNotesList"
    }

    /**
     * The model is built on first access, so it does not exist until the first getNotesList call.
     */
    private val model by lazy { NotesFragmentModel(application, this) }

    private val notesList_ = MutableLiveData<ArrayList<ItemNotes>>()
    val notesList: LiveData<ArrayList<ItemNotes>>
        get() = notesList_

    override fun success(tag: String, data: Any?) {
        when (tag) {
            NOTE_LIST -> {
                notesList_.postValue(data as ArrayList<ItemNotes>?)
            }
            else -> failed(tag, null, "request tag error!")
        }
    }

    override fun failed(tag: String, code: Int?, msg: String?) {
        error_.postValue(ModelErrorBean(tag, code, msg))
    }

    fun getNotesList(data: String) = model.getNotesList(NOTE_LIST, data)
}
