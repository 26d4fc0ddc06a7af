/*
 * Fetches the replay content of a live session as a String payload and dispatches it under the
 * caller's tag through the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient

class MineStudyAgainModel : BaseModel() {


    /**
     * 获取网页内容

     * @param type tag
     * @param liveId 直播间id
     */
    fun getWebJson(type: String, liveId: String?) {
        val httpClient = HttpClient.Builder()
                .url("api/center/online/myOnline/anon/getReview")
                .params("id", liveId)
                .bodyType(
                        3,
                        object : TypeToken<BaseResultEntity<String>>() {

                        }.type)
                .build()
        httpOfJsonObject(type, httpClient)
    }
}
