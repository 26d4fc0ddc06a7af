/*
 * Fetches the user's coupons filtered by a state value and passes the request, with the caller's
 * type tag, to the inherited httpOfJsonObject.
 */
package com.pelrolio.minecomponent.model;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseModel;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.minecomponent.entity.MineCouponEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MineCouponActivityModel extends BaseModel {
    public void getCoupons(String type, String state) {
        Type resultType = new TypeToken<BaseResultEntity<ArrayList<MineCouponEntity>>>() {
        }.getType();
        // state is sent exactly as given, so the values it may take are whatever the getCoupons
        // endpoint accepts.
        HttpClient client = new HttpClient.Builder()
                .url("/api/sp/coupon/spUserCoupon/getCoupons")
                .params("state", state)
                .bodyType(3, resultType)
                .build();
        httpOfJsonObject(type, client);
    }
}
