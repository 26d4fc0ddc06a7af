/*
 * Signs an app-usage report. The report fields are sorted by key and joined into a URL-encoded
 * query string, then salted with the secret key, hashed with MD5 and upper-cased. getHash(entity)
 * collects six fields and hands them to getHash(map, key), which builds the string through
 * createQueryString. getDateStr formats the two dates for those fields.
 */
package com.pelrolio.app.utils;

import com.pelrolio.app.db_room.AppUseTimeEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HdAopAuthUtil2 {
    public static final String APIKEY = "API_KEY_PLACEHOLDER";
    public static final String PARAM_HASH = "hash";

    /**
     * Dates are signed as text produced by getDateStr, and duration and time as their decimal
     * string forms.
     */
    public static String getHash(AppUseTimeEntity appUseTimeEntity) {

        Map<String, String> map = new HashMap<>();

        map.put("duration", appUseTimeEntity.getDuration()+"");
        map.put("endDate", getDateStr(appUseTimeEntity.getEndDate()));
        map.put("method", "appuse.addTime");
        map.put("startDate", getDateStr(appUseTimeEntity.getStartDate()));
        map.put("time", appUseTimeEntity.getTime()+"");
        map.put("uid", appUseTimeEntity.getUid());
        return getHash(map, APIKEY);
    }

    //用于测试
    public static void main() {
        Map<String, String> map = new HashMap<>();
        map.put("startDate", "2022-08-16 01:03:22");
        map.put("endDate", "2022-08-16 23:50:22");
        map.put("duration", "78000");
        map.put("uid", "2393121");
        map.put("time", 1660715444528L + "");
        map.put("method", "appuse.addTime");
        System.out.println("sdnopidsnx --> " + GsonUtils.getJson(map));
        System.out.println("sdnopidsnx --> hash:" + getHash(map, "API_KEY_PLACEHOLDER"));
    }

    /**
     * Example: {uid=7, time=5} yields time=5&uid=7, then time=5&uid=7&salt= followed by the key.
     * The MD5 hex of that string is returned in upper case.
     */
    public static String getHash(Map<String, String> map, String secretKey) {
        String queryString = createQueryString(map);

        if (queryString == null) {
            return null;
        }

        String input = String.format("%s&salt=%s", queryString, secretKey);
        input = MD5.digest(input).toUpperCase();
        return input;
    }

    private static String createQueryString(Map<String, String> params) {

        // The TreeMap sorts the keys, so the string does not depend on the input map's order. A
        // null key in the input makes this copy throw.
        Map<String, String> map = new TreeMap<String, String>(params);
        Set<String> keys = map.keySet();

        StringBuilder queryString = new StringBuilder();
        for (String key : keys) {
            String value = map.get(key);
            // Empty keys and keys named hash are left out, so a hash already present in the map is
            // not part of the signed text.
            if (key != null && !"".equals(key) && !PARAM_HASH.equals(key)) {
                try {
                    // Non-empty values are URL-encoded; for example, 2022-08-16 01:03:22 becomes
                    // 2022-08-16+01%3A03%3A22. Null or empty values are appended as they are,
                    // giving key=null or key=.
                    if (value != null && !"".equals(value)) {
                        queryString.append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                    } else {
                        queryString.append(key).append("=").append(value).append("&");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        System.out.println(queryString);
        // Drops the trailing ampersand; an empty map yields an empty string.
        if (queryString.length() > 0) {
            return queryString.substring(0, queryString.length() - 1);
        }
        return queryString.toString();
    }

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getDateStr(long time) {
        String str;
        // Locking on the class serializes use of the shared sdf. The formatting uses the device's
        // default time zone.
        synchronized (SimpleDateFormat.class) {// 由于sdf是线程非安全的，所以用同步关键字修饰
            str = sdf.format(new Date(time));
        }
        return str;
    }
}
