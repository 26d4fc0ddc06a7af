/*
 * Chained setters only store values; build applies them to a new TextView on each call, so one
 * configured builder can make several identical labels. The background is a GradientDrawable with
 * the fill colour, a 1 px stroke and the corner radius.
 */
package com.pelrolio.communitycomponent.widget.timer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Builds one digit label of a countdown timer: a centred TextView on a rounded background with a
 * stroke. Colours are hex strings without '#', as "AARRGGBB" or "RRGGBB".
 */
public class GradientTextView {

    private final Context context;
    private int textColor = Color.BLACK;
    private String strokeColor = "00000000";
    private String backgroundColor = "00000000";
    /**
     * Passed to TextView.setTextSize(float), which reads it as sp.
     */
    private int textSize = 14;
    /**
     * Corner radius in pixels; 0 gives square corners.
     */
    private int strokeRadius;

    public GradientTextView(Context context) {
        this.context = context;
    }

    public GradientTextView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public GradientTextView setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public GradientTextView setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GradientTextView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public GradientTextView setStrokeRadius(int strokeRadius) {
        this.strokeRadius = strokeRadius;
        return this;
    }

    public TextView build() {
        TextView textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        // "#" is added here; Color.parseColor throws IllegalArgumentException on a malformed
        // string, so a bad colour fails in build, not in the setter.
        drawable.setColor(Color.parseColor("#" + backgroundColor));
        // The stroke is always 1 pixel wide, whatever the density.
        drawable.setStroke(1, Color.parseColor("#" + strokeColor));
        drawable.setCornerRadius(strokeRadius);
        textView.setBackground(drawable);
        return textView;
    }
}
