/*
 * Reads a color or drawable from the current theme by attribute id: the attribute is resolved to a
 * resource id, that resource is opened as a one-entry TypedArray, the value at index 0 is read,
 * and the array is recycled.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class AttrUtils {
    private static TypedArray getTypedArray(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);

        int[] attribute = new int[]{attr};
        return context.obtainStyledAttributes(typedValue.resourceId, attribute);
    }

    public static int getColor(Context context, int attr) {
        TypedArray array = getTypedArray(context, attr);
        // Returns -1, opaque white as an ARGB int, when the entry holds no color.
        int color = array.getColor(0, -1);
        array.recycle();
        return color;
    }

    public static Drawable getDrawable(Context context, int attr) {
        TypedArray array = getTypedArray(context, attr);
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }
}
