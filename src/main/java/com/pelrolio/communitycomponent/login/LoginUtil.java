/*
 * Logs in through the "appLogin/login" endpoint using a fixed registration way, mobile number and
 * password. login fills a LoginEnterEntity, hashes the password with md5Digest, serialises the
 * entity to JSON as the single "data" parameter and posts it with HttpClientTk. The listener only
 * prints the outcome to standard output.
 */
package com.pelrolio.communitycomponent.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClientTk;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.entity.LoginEnterEntity;
import com.pelrolio.communitycomponent.entity.LoginEntity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginUtil {

    /**
     * Fires the request and returns at once; the outcome arrives later on one of the three
     * listener callbacks.
     */
    public static void login(Context activity) {
        LoginEnterEntity enterEntity = new LoginEnterEntity();
        enterEntity.setRegWayId("SJ");
        enterEntity.setMobile("13800000000");
        enterEntity.setPassword(md5Digest("PASSWORD_PLACEHOLDER"));
        new HttpClientTk.Builder()
                .url("appLogin/login")
                .params("data", GsonUtils.getJson(enterEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<LoginEntity>>() {
                }.getType())
                .build()
                .post(activity, new OnResultListener<BaseResultEntity<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<LoginEntity> result) {
                        // A null result, a code equal to "1" or missing data each take the failure
                        // path before the data is read.
                        if (result == null || TextUtils.equals(result.getCode(), "1") || result.getData() == null) {
                            System.out.println("登陆失败");
                            return;
                        }
                        System.out.println("登陆成功");
                        LoginEntity loginEntity = result.getData();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        System.out.println("code:" + errorCode + ",message" + message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        System.out.println(msg);
                    }
                });

    }

    /**
     * MD5加密
     *
     * @param digest 原文
     * @return 密文
     */
    private static String md5Digest(String digest) {
        try {
            StringBuilder buf = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() encodes with the platform default charset before hashing, and the MD5
            // digest is always 16 bytes long.
            byte[] md5 = md.digest(digest.getBytes());
            for (byte b : md5) {
                // Masking with 0xff turns the signed byte into 0–255, so byte -1 becomes 255 and
                // prints as "ff". Values below 16 give one hex digit, so 10 gives "a" and gets a
                // "0" prepended. This keeps two characters per byte and a 32-character lowercase
                // result.
                int i = b & 0xff;
                String h = Integer.toHexString(i);
                if (h.length() == 1) {
                    buf.append("0" + h);
                } else {
                    buf.append(h);
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 must exist on every Java platform, so this branch only wraps the checked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
