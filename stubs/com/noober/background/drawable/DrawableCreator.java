// Stand-in for BackgroundLibrary (com.noober.background), which the registry does not serve.
// Written from this tree's callers: builds a GradientDrawable from a fill colour, corner radius
// and stroke.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;
        private int strokeColor;
        private float strokeWidth;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /** Radius of every corner, in pixels. */
        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        /** Stroke width in pixels; none is drawn at 0. */
        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) drawable.setColor(solidColor);
            drawable.setCornerRadius(cornersRadius);
            if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor);
            return drawable;
        }
    }
}
