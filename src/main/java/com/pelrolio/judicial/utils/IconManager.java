/*
 * Applies a pending launcher-icon choice by switching which launcher component is enabled.
 * changeIcon compares the requested icon in "sp_active_icon" with the applied one in
 * "sp_use_icon", both defaulting to "DEFAULT". Only for names in the icons array does it record
 * the new value and call change, which disables the calling Activity's component and enables the
 * alias for that icon. JPushHelper.goSplash builds its launch component from the same
 * "sp_use_icon" value.
 */
package com.pelrolio.judicial.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.Arrays;

/**
 * Switches the launcher icon by enabling one launcher component named packageName + ".launch" +
 * key, e.g. "com.pelrolio.judicial.launchNHJ".
 */
public class IconManager {

    /**
     * Joined with ".launch" and an icon key to name each alias. The value is fixed here, not read
     * from the context.
     */
    private static String packageName = "com.pelrolio.judicial";
    private static String ICON_DEFAULT = "DEFAULT";

    // 所有 icons
    private static String icons[] = new String[]{ICON_DEFAULT, "NHJ", "GERJ", "XXJ", "CCJ", "L618", "ZGJL", "SAJ", "SSY", "SSER"};

    /**
     * Example: active "SAJ" with use "DEFAULT" saves "SAJ" and enables
     * com.pelrolio.judicial.launchSAJ. An active value outside icons, such as "ABC", changes
     * nothing, so the same comparison repeats on every call. mContext must be an Activity, or the
     * cast in change throws ClassCastException.
     */
    public static void changeIcon(Context mContext) {
        String activeIcon = SharePreferencesUtil.getPreferences("sp_active_icon", ICON_DEFAULT, mContext);
        String useIcon = SharePreferencesUtil.getPreferences("sp_use_icon", ICON_DEFAULT, mContext);

        if (TextUtils.equals(activeIcon, useIcon)) {
            return;
        }

        // 保存当前 icon
        if (Arrays.asList(icons).contains(activeIcon)) {
            SharePreferencesUtil.putPreferences("sp_use_icon", activeIcon, mContext);
            change(mContext, packageName + ".launch" + activeIcon);
        }
    }

    private static void change(Context mContext, String activityPath) {
        PackageManager pm = mContext.getPackageManager();

        // Disables the caller's own component, whichever Activity that is. DONT_KILL_APP keeps the
        // process alive while the component states change.
        pm.setComponentEnabledSetting(((Activity) mContext).getComponentName(),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);    // 禁用掉当前这个 Activity

        pm.setComponentEnabledSetting(new ComponentName(mContext, activityPath),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
