package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.entity.StoreHomeTabEntity;
import com.pelrolio.app.entity.StoreLocalTabEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;

/**
 * The shop home's tabs as last loaded, kept so the shop opens when the tab request fails.
 */
public class YzHelper {

    private static final String SP_YZ_TAB_DATA = "sp_yz_tab_data";

    /**
     * Stores the JSON of a StoreLocalTabEntity.
     */
    public static void putYzTabData(Context context, String json) {
        SharePreferencesUtil.putPreferences(SP_YZ_TAB_DATA, json, context);
    }

    /**
     * The stored tabs, or null when none were stored.
     */
    public static ArrayList<StoreHomeTabEntity> getYzTabData(Context context) {
        String json = SharePreferencesUtil.getPreferences(SP_YZ_TAB_DATA, "", context);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        StoreLocalTabEntity entity = GsonUtils.getResultObject(json, StoreLocalTabEntity.class);
        return entity == null ? null : entity.getmTabs();
    }
}
