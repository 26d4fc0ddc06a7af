/*
 * Fetches store type entries whose parentId is the given product ID and hands the list to the
 * callback set on BaseModel, under the caller's type string.
 */
package com.pelrolio.storecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.storecomponent.entity.StoreTypeEntity;

import java.util.ArrayList;

public class StoreListFragment360Model extends BaseModel {

    public void getType(String type, String productID) {
        httpOfJsonObject(type, new HttpClient.Builder().tag(TAG)
                .url("api/sp/splb/spProdLb/anon/getProdLbList2")
                .params("parentId", productID)
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<StoreTypeEntity>>>() {}.getType()).build());
    }
}
