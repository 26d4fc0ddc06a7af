/*
 * Keeps the logged-in user's data in shared preferences through SharePreferencesUtil: the login
 * info as a JSON string under "tk_loginInfo" and the user id under "tk_userId". On logout, clear
 * resets these along with the VIP flags and the current task and class ids. Clearing writes "" or
 * "0" rather than removing keys, so the getters' empty checks treat the data as absent.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.LoginInfoEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.library.utils.SharePreferencesUtil;

public class TkPreferencesUtil {
    private static SharedPreferences preferences;

    /**
     * Returns null both when nothing is stored (including the empty string written by
     * clearLoginInfoEntity) and when the stored JSON cannot be parsed into LoginInfoEntity, so
     * callers need only one null check.
     */
    public static LoginInfoEntity getLoginInfoEntity(Context context) {
        String temp = SharePreferencesUtil.getPreferences("tk_loginInfo", "", context);
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        try {
            return (LoginInfoEntity) GsonUtils.getResultObject(temp, LoginInfoEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null entity is ignored and leaves any previously saved login info in place; clearing goes
     * through clearLoginInfoEntity instead.
     */
    public static void saveLoginInfoEntity(Context context, LoginInfoEntity entity) {
        if (entity != null) {
            SharePreferencesUtil.putPreferences("tk_loginInfo", GsonUtils.getJson(entity), context);
        }
    }

    public static void clearLoginInfoEntity(Context context) {
        SharePreferencesUtil.putPreferences("tk_loginInfo", "", context);
    }


    public static void setTkUserId(Context context, String userId) {
        SharePreferencesUtil.putPreferences("tk_userId", userId, context);
    }

    /**
     * Returns the empty string, not null, when no id was saved or after clear.
     */
    public static String getTkUserId(Context context) {
        return SharePreferencesUtil.getPreferences("tk_userId", "", context);
    }

    /**
     * 清除所有用户有关数据(包含：用户信息、当前任务与班级、VIP信息缓存、Cookie)
     */
    public static void clear(Context context) {
        // Keys are overwritten with "" or "0" rather than removed, so later reads return those
        // values instead of each getter's own default.
        System.out.println("清除所有用户数据！");
        //清除网络请求的Cookie
        RetrofitService.getInstance(context).clearCookie();
        //清除用户信息
        clearLoginInfoEntity(context);
        //清除Tk-用户ID
        setTkUserId(context, "");
        //清除Tk-VIP信息缓存
        SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_VIP, "0", context);
        SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_KG_VIP, "0", context);
        SharePreferencesUtil.putPreferences(TkConstants.VIP_IS_ZG_VIP, "0", context);
        SharePreferencesUtil.putPreferences("currentTaskId", "", context);
        SharePreferencesUtil.putPreferences("currentClassId", "", context);
    }

}
