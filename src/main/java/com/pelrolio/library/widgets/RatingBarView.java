/*
 * Five star glyphs in a row. A tap on star n stores n and colours the first n stars amber and the
 * rest grey. The constructor ends with setStarCount(0), so every star starts grey.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars to rate with; tapping a star lights it and those before it.
 */
public class RatingBarView extends LinearLayout {

    private static final int STARS = 5;

    private int starCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            // A per-star copy of i + 1 for the click lambda to capture, so the third star sets 3.
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setOnClickListener(v -> setStarCount(count));
            addView(star);
        }
        setStarCount(0);
    }

    private void setStarCount(int count) {
        starCount = count;
        // Every child is cast to TextView, so only the stars may be added to this layout.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    /** The stars given, 0 when none was tapped. */
    public int getStarCount() {
        return starCount;
    }
}
