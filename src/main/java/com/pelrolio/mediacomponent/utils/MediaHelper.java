/*
 * Answers whether the once-a-day check already ran today, using a stored date string in shared
 * preferences.
 */
package com.pelrolio.mediacomponent.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.TimeUtils;

public class MediaHelper {
    public static boolean isToWxToday(Context context){
        try {
            String TAG = "sp_media_to_wx_today";
            String date = SharePreferencesUtil.getPreferences(TAG,"", context);
            String today = TimeUtils.getCurrentDate();
            // If today's date is already stored, an earlier call today has run.
            if (TextUtils.equals(date,today)){
                return true;
            }
            // The first call on a new day stores the date and returns false, and later calls that
            // day return true.
            SharePreferencesUtil.putPreferences(TAG,today,context);
            return false;
        } catch (Exception e) {

        }
        // Reached only when reading or writing preferences throws, and the result is then also
        // false.
        return false;
    }
}
