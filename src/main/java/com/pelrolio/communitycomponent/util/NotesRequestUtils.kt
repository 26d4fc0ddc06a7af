/*
 * Wraps the note and export endpoints of RetrofitService in callback-style helpers, and opens the
 * screens that go with notes. Each request method enqueues one asynchronous Retrofit call and
 * turns its response or failure into one callback call. Saving reports a Boolean, fetching reports
 * the note text or null, and the three PDF exports report a success flag plus a string. The export
 * helpers skip the callback entirely once SystemUtils.isActivityFinish reports the context
 * finished. The navigation helpers put extras into a Bundle and start an activity on the given
 * context.
 */
package com.pelrolio.communitycomponent.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.communitycomponent.activity.TkExportNotesSuccessActivity
import com.pelrolio.communitycomponent.activity.TkLawEntryDetailActivity
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestion2023Activity
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023
import com.pelrolio.communitycomponent.base.TkBaseResultEntity
import com.pelrolio.communitycomponent.entity.ExportLawBean
import com.pelrolio.communitycomponent.entity.QuestionNotesEntity
import com.pelrolio.communitycomponent.net.RetrofitService
import com.pelrolio.library.utils.SystemUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NotesRequestUtils {
    /**
     * 保存笔记
     */
    fun saveNotes(context: Context, entity: QuestionNotesEntity, callback: (Boolean) -> Unit) {
        // Success means only a body whose resultCode is the string "1". A null response, a missing
        // body, or any other code such as "0" reports false. Transport errors reach onFailure and
        // also report false, so the caller cannot tell a rejected save from a network error.
        RetrofitService.getInstance(context).saveNotes(entity).enqueue(object : Callback<TkBaseResultEntity<String>> {
            override fun onResponse(call: Call<TkBaseResultEntity<String>>, response: Response<TkBaseResultEntity<String>>?) {
                if (response?.body()?.resultCode == "1") {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }

            override fun onFailure(call: Call<TkBaseResultEntity<String>>, t: Throwable) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 删除笔记
     */
    fun deleteNotes(context: Context, entity: QuestionNotesEntity, callback: (Boolean) -> Unit) {
        // The outcome maps the same way as in saveNotes: true only for resultCode "1", and false
        // for everything else, including onFailure.
        RetrofitService.getInstance(context).saveNotes(entity).enqueue(object : Callback<TkBaseResultEntity<String>> {
            override fun onResponse(call: Call<TkBaseResultEntity<String>>, response: Response<TkBaseResultEntity<String>>?) {
                if (response?.body()?.resultCode == "1") {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }

            override fun onFailure(call: Call<TkBaseResultEntity<String>>, t: Throwable) {
                callback.invoke(false)
            }
        })
    }

    /**
     * 获取笔记
     */
    fun requestNotes(
        context: Context,
        entity: QuestionNotesEntity,
        callback: (String?) -> Unit
    ) {
        RetrofitService.getInstance(context).requestNotes(entity).enqueue(object : Callback<TkBaseResultEntity<QuestionNotesEntity>> {
            override fun onResponse(call: Call<TkBaseResultEntity<QuestionNotesEntity>>, response: Response<TkBaseResultEntity<QuestionNotesEntity>>?) {
                // resultCode is not checked here. Any body whose data carries content passes that
                // content on. A missing body, data or content all collapse to null, which is the
                // same value sent on failure.
                callback.invoke(response?.body()?.data?.content)
            }

            override fun onFailure(call: Call<TkBaseResultEntity<QuestionNotesEntity>>, t: Throwable) {
                callback.invoke(null)
            }
        })
    }

    fun get2QuestionBundle(context: Context, entity: QuestionNotesEntity) {
        val bundle = Bundle()
        val intent: Intent
        // tType picks the target screen: "1" opens the subjective question page, "2" the objective
        // question page, and "3" the law entry detail page. Each screen gets the whole entity
        // serialized to JSON by GsonUtils under that screen's own key. Any other value only prints
        // a message and starts nothing.
        when (entity.tType) {
            "1" -> {
                // 主观
                bundle.putString("page_type", "1")
                // The subjective and objective pages receive the question type in different letter
                // case ("NOTES" vs "notes") and under different JSON keys. Extras are matched by
                // exact key string, so any change here needs the same change where the activity
                // reads them.
                bundle.putString("question_type", "NOTES")
                bundle.putString("correct_type", "correct_type_zz")
                bundle.putString(TkSubjectiveQuestionActivity2023.NOTE_PARAMS, GsonUtils.getJson(entity))
                intent = Intent(context, TkSubjectiveQuestionActivity2023::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            "2" -> {
                // 客观
                bundle.putString("page_type", "2")
                bundle.putString("question_type", "notes")
                bundle.putString("zjmc_request_json", GsonUtils.getJson(entity))
                intent = Intent(context, TkObjectiveQuestion2023Activity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            "3" -> {
                // 法条
                bundle.putString(TkLawEntryDetailActivity.PAGE_TYPE, TkLawEntryDetailActivity.PAGE_TYPE_ANALYSIS)
                bundle.putString(TkLawEntryDetailActivity.QUESTION_TYPE, TkLawEntryDetailActivity.QUESTION_TYPE_NOTES)
                bundle.putString(TkLawEntryDetailActivity.COLLECTIN_PARAMS, GsonUtils.getJson(entity))
                intent = Intent(context, TkLawEntryDetailActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            else -> println("intent error!")
        }
    }

    /**
     * 导出笔记
     */
    fun getPdfFromNotes(context: Context, bean: ExportLawBean, callback: ((Boolean, String?) -> Unit)?) {
        // The three export helpers are identical except for the RetrofitService method they call.
        RetrofitService.getInstance(context).getPdfFromNotes(bean).enqueue(object : Callback<TkBaseResultEntity<String>> {
            override fun onResponse(call: Call<TkBaseResultEntity<String>>, response: Response<TkBaseResultEntity<String>>?) {
                // Once the context is reported finished, the result is dropped and the callback is
                // never run, even with a failure value.
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                // Success is decided only by a non-null data string, which is passed as the second
                // argument; resultCode is ignored. Otherwise the callback gets false with the
                // response's HTTP status message, or null when there is no response.
                val data = response?.body()?.data
                if (data != null) {
                    callback?.invoke(true, data)
                    return
                }
                callback?.invoke(false, response?.message())
                println(response?.toString())
            }

            override fun onFailure(call: Call<TkBaseResultEntity<String>>, t: Throwable) {
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                // The Throwable is wrapped in a new Exception before printing, so the trace shows
                // this point plus the original cause. A failure always yields (false, null), while
                // a response without data yields (false, message).
                Exception(t).printStackTrace()
                callback?.invoke(false, null)
            }
        })
    }

    /**
     * 导出错题
     */
    fun getPdfFromError(context: Context, bean: ExportLawBean, callback: ((Boolean, String?) -> Unit)?) {
        // Same flow as getPdfFromNotes, sent through getPdfFromError.
        RetrofitService.getInstance(context).getPdfFromError(bean).enqueue(object : Callback<TkBaseResultEntity<String>> {
            override fun onResponse(call: Call<TkBaseResultEntity<String>>, response: Response<TkBaseResultEntity<String>>?) {
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                val data = response?.body()?.data
                if (data != null) {
                    callback?.invoke(true, data)
                    return
                }
                callback?.invoke(false, response?.message())
                println(response?.toString())
            }

            override fun onFailure(call: Call<TkBaseResultEntity<String>>, t: Throwable) {
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                Exception(t).printStackTrace()
                callback?.invoke(false, null)
            }
        })
    }

    /**
     * 导出收藏
     */
    fun getPdfFromCollection(context: Context, bean: ExportLawBean, callback: ((Boolean, String?) -> Unit)?) {
        // Same flow as getPdfFromNotes, sent through getPdfFromCollection.
        RetrofitService.getInstance(context).getPdfFromCollection(bean).enqueue(object : Callback<TkBaseResultEntity<String>> {
            override fun onResponse(call: Call<TkBaseResultEntity<String>>, response: Response<TkBaseResultEntity<String>>?) {
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                val data = response?.body()?.data
                if (data != null) {
                    callback?.invoke(true, data)
                    return
                }
                callback?.invoke(false, response?.message())
                println(response?.toString())
            }

            override fun onFailure(call: Call<TkBaseResultEntity<String>>, t: Throwable) {
                if (SystemUtils.isActivityFinish(context)) {
                    return
                }
                Exception(t).printStackTrace()
                callback?.invoke(false, null)
            }
        })
    }

    /**
     * 导出成功提示页
     */
    fun go2SuccessActivity(context: Context, tNum: Int, type: String?, pdfUrl: String?) {
        // tNum is stored as an int extra. pdfUrl and type may be null, and Bundle keeps a null
        // string as an entry under its key.
        val bundle = Bundle()
        bundle.putInt("tNum", tNum)
        bundle.putString("pdfUrl", pdfUrl)
        bundle.putString("tType", type)
        val intent = Intent(context, TkExportNotesSuccessActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
