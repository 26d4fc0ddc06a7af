/*
 * Builds OkHttp form bodies. Two of them serialize an object to JSON in a single "data" field, one
 * with fastjson and one with GsonUtils. The third sends only the fixed field appType=ANDROID.
 */
package com.pelrolio.app.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.FormBody;

/**
 * 参数转换工具类
 */

public class ParamsUtils {

    public static FormBody getFormBodyParam(Map<String, Object> map) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("data", JSON.toJSONString(map));
        return params.build();
    }
    public static FormBody getAppTypeParam() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("appType","ANDROID");
        return params.build();
    }

    public static FormBody transformData(Object o){
        FormBody.Builder params = new FormBody.Builder();
        params.add("data",GsonUtils.getJson(o));
        return  params.build();
    }
}
