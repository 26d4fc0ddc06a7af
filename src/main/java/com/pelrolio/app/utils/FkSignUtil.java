/*
 * Signs request parameters and checks incoming signatures. createSign sorts the parameters into a
 * URL-encoded query string, appends the time, the KEY constant and the caller's uid, and
 * upper-cases the md5Util.MD5 result. checkHashSign takes the received hash and time out of the
 * map and signs the rest again to compare, so both sides must use identical values.
 */
package com.pelrolio.app.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FkSignUtil {

    public final static String UID = "uid";

    private static final String KEY = "YOUR_SIGN_KEY";

    private static final String TIME = "1564539836611";

    /**
     * @param query  请求参数
     * @param time   毫秒时间
     * @param AuKey  head里面的token UID.
     * @return 大写的MD5签名，AuKey为空时返回null
     */
    public static String createSign(Map<String, Object> query, long time, String AuKey) {
        if (null == AuKey || "".equals(AuKey)) {
            return null;
        }
        String body = sortQueryParamString(query);
        if (body == null) {
            return null;
        }
        // Example: body a=1, time 1000 and uid u give a=1&time=1000&key=, then KEY, then &uid=u
        // before hashing; an empty map gives a string that starts with &time=.
        String sb = String.format("%s&time=%d&key=%s&uid=%s", body, time, KEY, AuKey);
         String hash = md5Util.MD5(sb).toUpperCase();
        return hash;
    }


    private static String sortQueryParamString(Map<String, Object> params) {
        List<String> keyList = new ArrayList<String>(params.keySet());
        // Sorting by String natural order makes the result independent of the map's iteration
        // order; e.g. {b=2, a="x y"} gives a=x+y&b=2.
        Collections.sort(keyList);
        StringBuilder sb = new StringBuilder();
        for (String key : keyList) {
            try {
                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));
                sb.append("&");
            } catch (Exception e) {
                e.printStackTrace();
                // A null value throws inside the try, so the whole sign becomes null rather than
                // the key being skipped.
                return null;
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    public static boolean checkHashSign(Map<String, Object> param, String AuKey) {
        if (null == AuKey || "".equals(AuKey)) {
            return false;
        }
        // Both entries are removed from the caller's map, which afterwards holds only the signed
        // parameters; a non-numeric time throws NumberFormatException.
        if (param.containsKey("hash") && param.containsKey("time")) {
            String inputHash = (String) param.remove("hash");
            String inputTime = param.remove("time").toString();
            String expectedHash = createSign(param,
                    Long.parseLong(inputTime), AuKey);
            if (expectedHash == null) {
                return false;
            }
            // MessageDigest.isEqual compares every byte and does not stop at the first mismatch.
            return MessageDigest.isEqual(inputHash.getBytes(StandardCharsets.UTF_8),
                    expectedHash.getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
    }

    public static void main(String[] args) {
        Map<String,Object> params = new HashMap<>();
        params.put("zhangId", 12321);
        params.put("guanId", true);
        params.put("test", "这是11AVC");
        params.put("name", "是的商家");
        long time=System.currentTimeMillis();
        String sign = createSign(params, time, "asdsa");
        params.put("hash",sign);
        params.put("time",time);
        checkHashSign(params, "asdsa");
    }
}
