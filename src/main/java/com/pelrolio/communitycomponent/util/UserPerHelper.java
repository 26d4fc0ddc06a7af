/*
 * Reads a permission record stored as a JSON string in shared preferences under
 * "sp_user_permission" and keeps the parsed UserPermissionEntity in one static field. Every query
 * first calls init, which loads the record only while that field is null. refresh reloads the
 * record on demand, and clear empties both the cache and the stored string. The plain checks pass
 * only on "1", the All variants also pass on "2", and the getters return the raw strings.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.entity.UserPermissionEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;

public class UserPerHelper {

    /**
     * Shared by every call in the process. Null means the record is not loaded yet, and init fills
     * it on the next query.
     */
    private static UserPermissionEntity entity;

    public static void refresh(Context context) {
        // Parses without init's empty-string check or try/catch and stores whatever
        // getResultObject returns. If that result is null, the next query's init loads again.
        entity = (UserPermissionEntity) GsonUtils.getResultObject(SharePreferencesUtil.getPreferences("sp_user_permission", "", context), UserPermissionEntity.class);
    }

    private static void init(Context context) {
        // Loads once. Later queries reuse the cached entity until clear or refresh changes it.
        if (entity == null) {
            try {
                String data = SharePreferencesUtil.getPreferences("sp_user_permission", "", context);
                // An empty string, as left by clear or when nothing was saved, gives a default
                // entity instead of being parsed.
                if (TextUtils.isEmpty(data)) {
                    entity = new UserPermissionEntity();
                } else {
                    entity = (UserPermissionEntity) GsonUtils.getResultObject(data, UserPermissionEntity.class);
                }
            } catch (Exception e) {
                entity = new UserPermissionEntity();
            }
        }
    }

    public static void clear(Context context) {
        // Dropping the cache and writing "" together mean the next init sees the empty string and
        // builds a default entity, so the old flags are not read back.
        entity = null;
        SharePreferencesUtil.putPreferences("sp_user_permission", "", context);
    }

    public static boolean hasZGVIP(Context context) {
        init(context);
        // TextUtils.equals returns false when the field is null, so a missing value counts as not
        // granted.
        return TextUtils.equals(entity.getZGVIP(), "1");
    }

    public static boolean hasZGVIPAll(Context context) {
        init(context);
        // For example, a stored "2" gives false from hasZGVIP but true here, and any other value
        // such as "0" is false for both.
        return TextUtils.equals(entity.getZGVIP(), "1") || TextUtils.equals(entity.getZGVIP(), "2");
    }

    public static boolean hasZGMS(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGMS(), "1");
    }

    public static boolean hasZGMSAll(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGMS(), "1") || TextUtils.equals(entity.getZGMS(), "2");
    }

    public static boolean hasZGXXB(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGXXB(), "1");
    }

    public static boolean hasZGXXBAll(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGXXB(), "1") || TextUtils.equals(entity.getZGXXB(), "2");
    }

    public static boolean hasZGWS(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGWS(), "1");
    }

    public static boolean hasZGWSAll(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGWS(), "1") || TextUtils.equals(entity.getZGWS(), "2");
    }

    public static boolean hasZXAI(Context context) {
        init(context);
        return TextUtils.equals(entity.getZXAI(), "1");
    }

    public static boolean hasZGMK(Context context) {
        init(context);
        return TextUtils.equals(entity.getZGMK(), "1");
    }

    public static boolean hasMNAI(Context context) {
        init(context);
        return TextUtils.equals(entity.getMNAI(), "1");
    }

    public static boolean hasZTAI(Context context) {
        init(context);
        return TextUtils.equals(entity.getZTAI(), "1");
    }

    public static boolean hasKGAllVIP(Context context) {
        init(context);
        // True if KGVIP is "1" or "2", or if KGMS, KGXXB or KGWS is "1". The nested calls run init
        // again, which returns at once because entity is already set.
        return hasKGVIPAll(context) || hasKGMS(context) || hasKGXXB(context) || hasKGWS(context);
    }

    public static boolean hasKGVIP(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGVIP(), "1");
    }

    public static boolean hasKGVIPAll(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGVIP(), "1") || TextUtils.equals(entity.getKGVIP(), "2");
    }

    public static boolean hasKGXXB(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGXXB(), "1");
    }

    public static boolean hasKGMK(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGMK(), "1");
    }

    public static boolean hasKGWS(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGWS(), "1");
    }

    public static boolean hasKGMS(Context context) {
        init(context);
        return TextUtils.equals(entity.getKGMS(), "1");
    }

    public static boolean hasJYB(Context context) {
        init(context);
        return TextUtils.equals(entity.getJYB(), "1");
    }

    /**
     * Returns the raw field instead of a yes/no, so callers can act on values other than "1".
     */
    public static String getZTAI(Context context) {
        init(context);
        return entity.getZTAI();
    }

    public static String getMNAI(Context context) {
        init(context);
        return entity.getMNAI();
    }

    public static String getZXAI(Context context) {
        init(context);
        return entity.getZXAI();
    }
}
