/*
 * Builds the HTTP requests for asking a question and passes each one to the inherited
 * httpOfJsonObject, along with the caller's type string. Most methods send a single request.
 * submitQuestionAsk first uploads each selected media file through UploadImgUtil. setData then
 * sorts each returned URL into the entity's video, voice or picture fields, and calls submit once
 * every file has been counted. The entity's successList keeps path-to-URL pairs between calls, so
 * a file that was already uploaded is reused instead of being sent again.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.app.listener.BaseMultiLoadedListener
import com.pelrolio.app.entity.LawEntity
import com.pelrolio.app.utils.GsonUtils
import com.pelrolio.library.entity.MineLibraryEntity
import com.pelrolio.minecomponent.entity.MineAskSubmitEntity
import com.pelrolio.minecomponent.entity.MineUserClassesEntity
import com.pelrolio.minecomponent.utils.UploadImgUtil
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class MineAskQuestionModel : BaseModel() {
    /**
     * Queries the same law list endpoint as getLawListData, but narrows it by parentId and parses
     * the reply as MineLibraryEntity items.
     */
    fun getPackageId(type: String, parentId: String) {
        val httpUri = HttpClient.Builder()
                .url("/api/common/law/anon/get/list")
                .params("parentId", parentId)
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<MineLibraryEntity>>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)
    }

    /**
     * Sends the caller's qType as the type parameter with a fixed code value, and parses the reply
     * as a list of MineUserClassesEntity.
     */
    fun getClassData(type: String, qType: String) {
        val httpUri = (HttpClient.Builder()
                .url("api/center/role/myRole/getMyRoleList")
                .params("type", qType)
                .params("code", "DY")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<MineUserClassesEntity>>>() {}.type)
                .build())
        httpOfJsonObject(type, httpUri)
    }

    /**
     * With no media the entity is submitted at once; otherwise the request is sent only from
     * setData, once the counted results reach selectImages.size.
     */
    fun submitQuestionAsk(type: String, isAppend: Boolean, entity: MineAskSubmitEntity, selectImages: MutableList<LocalMedia>) {
        if (selectImages.size > 0) {
            var successCount = 0
            var success = true
            val videoSb = StringBuilder()
            // The picture slots are cleared first so that setData refills them from this run's
            // files only: reused files in list order, uploaded files in completion order.
            entity.pic = ""
            entity.pic2 = ""
            entity.pic3 = ""
            for (i in selectImages.indices) {
                val media = selectImages[i]
                val file = File(media.realPath)
                //有相同文件上传成功，直接添加下一个
                if (entity.successList.containsKey(file.absolutePath)) {
                    // Reused files still go through setData so they count toward the total and
                    // fill their slot.
                    setData(file, entity.successList[file.absolutePath]!!, entity, videoSb, ++successCount, success, selectImages, type, isAppend)
                    continue
                }
                UploadImgUtil.acquireIcon(context, file, object : BaseMultiLoadedListener<String> {
                    override fun onSuccess(event_tag: Int, sourceUrl: String?) {
                        // A missing or empty URL is treated as an upload failure.
                        if (sourceUrl == null || sourceUrl.isEmpty()) {
                            onError("文件上传失败")
                            return
                        }
                        setData(file, sourceUrl, entity, videoSb, ++successCount, success, selectImages, type, isAppend)
                    }

                    override fun onError(msg: String?) {
                        // The success flag lets only the first failure report to callBack, and
                        // later failures stay silent. Any setData call made after it receives
                        // false and does not submit.
                        if (success) {
                            success = false
                            callBack.failed(type, null, msg)
                        }
                    }

                    override fun onException(msg: String?) {
                        if (success) {
                            success = false
                            callBack.failed(type, null, msg)
                        }
                    }
                })
            }
        } else {
            submit(type, isAppend, entity)
        }
    }

    /**
     * Records the URL in successList and sorts it by extension. A .mp4 URL joins the video list,
     * and a .mp3 URL goes to voice, where a later one replaces an earlier one. Anything else goes
     * into the first empty slot of pic, pic2 or pic3, so a fourth picture gets no slot.
     */
    private fun setData(file: File, sourceUrl: String, entity: MineAskSubmitEntity, videoSb: StringBuilder, successCount: Int, success: Boolean, selectImages: MutableList<LocalMedia>, type: String, isAppend: Boolean) {
        entity.successList.put(file.absolutePath, sourceUrl)
        if (sourceUrl.endsWith(".mp4")) {
            if (videoSb.isNotEmpty()) {
                videoSb.append(";")
            }
            // For example, two videos give "a.mp4;b.mp4".
            videoSb.append(sourceUrl)
        } else if (sourceUrl.endsWith(".mp3")) {
            entity.voice = sourceUrl
        } else {
            if (entity.pic == null || entity.pic!!.isEmpty()) {
                entity.pic = sourceUrl
            } else if (entity.pic2 == null || entity.pic2!!.isEmpty()) {
                entity.pic2 = sourceUrl
            } else if (entity.pic3 == null || entity.pic3!!.isEmpty()) {
                entity.pic3 = sourceUrl
            }
        }
        // Submits only in the call whose count equals the number of selected files, for example
        // the third of three, and only while no failure has been seen.
        if (successCount == selectImages.size && success) {
            // video is left as it was when no video was uploaded.
            if (videoSb.isNotEmpty()) {
                entity.video = videoSb.toString()
            }
            submit(type, isAppend, entity)
        }
    }

    private fun submit(type: String, isAppend: Boolean, entity: MineAskSubmitEntity) {
        // isAppend chooses the follow-up endpoint over the new-question endpoint; in both cases
        // the entity is sent as JSON in the data parameter.
        val url = if (isAppend) {
            "/api/center/myLibraryQuestion/v2023/followUp"
        } else {
            "/api/center/myLibraryQuestion/v2023/ask"
        }
        val httpUri = HttpClient.Builder()
                .url(url)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, object : TypeToken<BaseResultEntity<String>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)

    }

    /**
     * Calls the law list endpoint without a parentId, and parses the reply as LawEntity items.
     */
    fun getLawListData(type: String) {
        val httpUri = (HttpClient.Builder()
                .url("/api/common/law/anon/get/list")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<LawEntity>>>() {}.type)
                .build())
        httpOfJsonObject(type, httpUri)
    }

}
