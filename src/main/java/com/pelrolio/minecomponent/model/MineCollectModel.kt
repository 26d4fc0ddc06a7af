/*
 * Builds the favourites requests: two paged list queries plus add and cancel calls, each passed
 * with the caller's type string to the inherited httpOfJsonObject. Every request carries a
 * hand-built JSON string in the data parameter rather than a serialized object.
 */
package com.pelrolio.minecomponent.model

import com.google.gson.reflect.TypeToken
import com.pelrolio.app.base.BaseModel
import com.pelrolio.app.base.BaseResultEntity
import com.pelrolio.app.http.HttpClient
import com.pelrolio.minecomponent.entity.MyCollectClassBean
import com.pelrolio.minecomponent.entity.MyCollectNewsBean

class MineCollectModel : BaseModel() {
    fun getCollectClassList(type: String, pageNum: Int, pageSize: Int) {
        // The SP type code selects this list. Page values are sent as quoted strings, so pageNum 2
        // with pageSize 10 sends "pageNum":"2","pageSize":"10".
        val httpUri = HttpClient.Builder()
                .url("/api/center/myCollection/myList")
                .params("data", "{\"type\":\"SP\",\"pageNum\":\"$pageNum\",\"pageSize\":\"$pageSize\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<MyCollectClassBean>>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)
    }

    fun getCollectNewsList(type: String, pageNum: Int, pageSize: Int) {
        // Uses the same endpoint and body shape as the class list, differing only in the GK type
        // code and the MyCollectNewsBean parse type.
        val httpUri = HttpClient.Builder()
                .url("/api/center/myCollection/myList")
                .params("data", "{\"type\":\"GK\",\"pageNum\":\"$pageNum\",\"pageSize\":\"$pageSize\"}")
                .bodyType(3, object : TypeToken<BaseResultEntity<ArrayList<MyCollectNewsBean>>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)
    }

    /**
     * pType and itemId are inserted into the JSON as given, so the caller decides which kind of
     * favourite to remove; the reply body is parsed as Any.
     */
    fun cancelCollectNews(type: String, pType: String, itemId: String) {
        val httpUri = HttpClient.Builder()
                .params("data", "{\"type\":\"$pType\",\"itemId\":\"$itemId\"}")
                .url("/api/center/myCollection/cancel")
                .bodyType(3, object : TypeToken<BaseResultEntity<Any>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)
    }

    /**
     * Mirrors cancelCollectNews, using the add endpoint with the same body shape.
     */
    fun addCollectNews(type: String, pType: String, itemId: String) {
        val httpUri = HttpClient.Builder()
                .params("data", "{\"type\":\"$pType\",\"itemId\":\"$itemId\"}")
                .url("/api/center/myCollection/add")
                .bodyType(3, object : TypeToken<BaseResultEntity<Any>>() {

                }.type)
                .build()
        httpOfJsonObject(type, httpUri)
    }

}
