/*
 * Builds an upper-case MD5 request signature from a parameter map and a timestamp. The map's keys
 * are sorted, their values URL-encoded into a query string, and then the time, key and app type
 * are appended before hashing. getTimeStamp asks the server's anonymous time endpoint for its
 * current time through HttpClient.
 */
package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppSignUtil {


    public static final String ANDROID = "ANDROID";
    public static final String WAP = "WAP";
    public static final String IOS = "IOS";
    public static final String APP_TYPE = "appType";
    public static final String SIGN_KEY = "S";
    public static final String TIME_KEY = "T";
    public static final String WEB = "WEB";
    private static final String KEY = "YOUR_SIGN_KEY";

    public static String createSign(Map<String, Object> map, long time) {
        String sign;
        String queryParams = sortQueryParamString(map);
        if (queryParams == null) {
            return null;
        }
        final String hint = "参数排序之后：" + queryParams;
        // Example: {b=2, a="x y"} with time 1000 becomes
        // "a=x+y&b=2&T=1000&key=KEY&appType=ANDROID" before hashing, since URLEncoder turns the
        // space into '+'. The appended part keeps this fixed order after the sorted parameters.
        sign = String.format("%s&%s=%d&key=%s&%s=%s", queryParams, TIME_KEY, time, KEY, APP_TYPE, ANDROID);
        return md5Util.MD5(sign).toUpperCase();
    }

    /**
     * Keys sort in String natural order, which is case-sensitive, so "Z" comes before "a". A null
     * value throws NullPointerException at toString(). An empty map gives an empty string, and
     * otherwise the trailing '&' is removed.
     */
    private static String sortQueryParamString(Map<String, Object> map) {
        Set<String> set = map.keySet();
        List<String> keyList = new ArrayList<>(set);
        Collections.sort(keyList);
        StringBuilder queryStringBuffer = new StringBuilder();
        for (String field : keyList) {
            try {
                queryStringBuffer.append(field).append("=").append(URLEncoder.encode(map.get(field).toString(), "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (queryStringBuffer.length() > 0) {
            return queryStringBuffer.substring(0, queryStringBuffer.length() - 1);
        }
        return queryStringBuffer.toString();
    }

    //获取当前时间戳
    private void getTimeStamp(Context mContext) {
        // The TypeToken captures BaseResultEntity<String> as the type the response is read into.
        HttpClient httpClient = new HttpClient.Builder()
                .url("/api/sys/anon/currentTime")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>(){}.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (CommonUtils.isSuccess(result.getCode())){
                    String data = result.getData();

                }
            }

            @Override
            public void onError(int error, String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
