/*
 * Requests the note list through RetrofitService with the caller's request string, turns the
 * returned law entries into ItemNotes with nested chapters, and reports to the ModelCallBack under
 * the caller's tag. The call is enqueued, so getNotesList returns at once and success or failed
 * arrives later from Retrofit's callback.
 */
package com.pelrolio.communitycomponent.model

import android.app.Application
import com.pelrolio.communitycomponent.base.TkBaseResultEntity
import com.pelrolio.communitycomponent.entity.CollectionBean
import com.pelrolio.communitycomponent.entity.ItemNotes
import com.pelrolio.communitycomponent.net.RetrofitService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the note list of one kind (objective, subjective, law entries), grouped by law and chapter,
 * for TkNotesFragment.
 */
class NotesFragmentModel(private val application: Application, private val callBack: ModelCallBack) {

    /**
     * tag is passed back unchanged, so one receiver can tell several requests apart.
     */
    fun getNotesList(tag: String, data: String) {
        RetrofitService.getInstance(application).getNotesList(data).enqueue(object : Callback<TkBaseResultEntity<ArrayList<CollectionBean>>> {
            override fun onResponse(call: Call<TkBaseResultEntity<ArrayList<CollectionBean>>>, response: Response<TkBaseResultEntity<ArrayList<CollectionBean>>>) {
                val body = response.body()
                // Only resultCode "1" counts as success; a missing body or any other code goes to
                // failed with the HTTP status and the server message when there is one.
                if (body != null && body.resultCode == "1") {
                    callBack.success(tag, toItemNotes(body.data))
                } else {
                    callBack.failed(tag, response.code(), body?.resultMsg)
                }
            }

            override fun onFailure(call: Call<TkBaseResultEntity<ArrayList<CollectionBean>>>, t: Throwable) {
                // A network or conversion failure has no HTTP response, so the code is null here.
                callBack.failed(tag, null, t.message)
            }
        })
    }

    /**
     * Copies name, id and qtNum of each law and of each of its chapters, keeping server order; a
     * null list gives an empty list.
     */
    private fun toItemNotes(list: List<CollectionBean>?): ArrayList<ItemNotes> {
        val result = ArrayList<ItemNotes>()
        list?.forEach { law ->
            val item = ItemNotes()
            item.lawName = law.lawName
            item.lawId = law.lawId
            item.qtNum = law.qtNum
            law.chapterList.forEach { bean ->
                val chapter = ItemNotes.Chapter()
                chapter.chapterName = bean.chapterName
                chapter.chapterId = bean.chapterId
                chapter.qtNum = bean.qtNum
                item.chapterList.add(chapter)
            }
            result.add(item)
        }
        return result
    }
}
