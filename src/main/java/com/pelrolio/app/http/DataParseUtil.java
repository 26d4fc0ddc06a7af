package com.pelrolio.app.http;

import com.pelrolio.app.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * Turns an answer's JSON into the type a request asked for (HttpClient.Builder.bodyType).
 */
public class DataParseUtil {

    public static Object parseObject(String json, Type type) {
        return GsonUtils.getResultObject(json, type);
    }
}
