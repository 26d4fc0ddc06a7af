package com.pelrolio.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Telephone helpers.
 */
public class PhoneUtil {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callTel(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
