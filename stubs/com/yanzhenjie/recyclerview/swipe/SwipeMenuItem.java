// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), whose served build sits on
// the old support library; this one works over the androidx RecyclerView. Written from this tree's
// callers: one button of a swipe menu, a coloured box with an image and/or text.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public class SwipeMenuItem {
    private final Context context;
    int backgroundColor = Color.TRANSPARENT;
    int textColor = Color.WHITE;
    float textSize;
    String text;
    Drawable image;
    int width;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
        textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        image = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** Text size in sp. */
    public SwipeMenuItem setTextSize(int size) {
        textSize = size * context.getResources().getDisplayMetrics().scaledDensity;
        return this;
    }

    /** Width in pixels. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Height in pixels, or MATCH_PARENT for the row's height; the button is centred on the row. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
