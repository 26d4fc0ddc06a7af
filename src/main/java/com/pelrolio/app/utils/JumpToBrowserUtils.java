/*
 * Sends an ACTION_VIEW intent for a web address so the system picks a browser, and shows a toast
 * instead of crashing when no app can take it.
 */
package com.pelrolio.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelrolio.library.utils.ToastUtils;

/**
 * Opens an address in the phone's browser.
 */
public class JumpToBrowserUtils {

    public static void Jump(Context context, String url) {
        // A null or empty address does nothing, not even a toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context, "未找到可用的浏览器");
        }
    }
}
