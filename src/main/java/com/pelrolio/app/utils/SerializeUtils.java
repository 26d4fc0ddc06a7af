package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;

/**
 * The signed-in user's profile, kept as JSON in SharedPreferences; null when nobody is signed in.
 */
public class SerializeUtils {

    private static final String KEY_USER_INFO = "sp_user_info_entity";

    public static UserInfoEntity getInfoEntity(Context context) {
        String json = SharePreferencesUtil.getPreferences(KEY_USER_INFO, "", context);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.getResultObject(json, UserInfoEntity.class);
    }

    /**
     * Stores the profile; null clears it.
     */
    public static void setInfoEntity(Context context, UserInfoEntity entity) {
        SharePreferencesUtil.putPreferences(KEY_USER_INFO, entity == null ? "" : GsonUtils.getJson(entity), context);
    }
}
