package com.pelrolio.communitycomponent.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Bitmap helpers. createNullBitmapDrawable gives an empty (transparent) drawable, set as a
 * PopupWindow background so that touches outside close it.
 */
public class BitmapUtils {

    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    public BitmapDrawable createNullBitmapDrawable(Resources resources) {
        return new BitmapDrawable(resources, (Bitmap) null);
    }
}
