/*
 * Pages through the user's collected items and cancels a collection by product id. Each method
 * sends one request through the inherited httpOfJsonObject with the caller's type tag.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MyCollectSubjectEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineMyCollectActivityModel extends BaseModel {
    public void getCollectList(String type, int pageNum, int pageSize) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MyCollectSubjectEntity>>>() {
        }.getType();

        // pageNum and pageSize go out as strings, so page 2 with size 20 sends "2" and "20"; which
        // number counts as the first page is set by the server, not here.
        HttpClient client = new HttpClient.Builder()
                .params("pageNum", String.valueOf(pageNum))
                .params("pageSize", String.valueOf(pageSize))
                .url("/api/center/myCollection/myList")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }

    public void cancelCollect(String type, String data) {
        Type resultType = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        // The product id is wrapped as {"productId":"<id>"} text under the key "data".
        HttpClient client = new HttpClient.Builder()
                .params("data", "{\"productId\":\"" + data + "\"}")
                .url("/api/center/myCollection/cancel")
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
