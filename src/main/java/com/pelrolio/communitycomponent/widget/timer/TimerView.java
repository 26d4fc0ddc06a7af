/*
 * Concrete timer with a transparent background and stroke, no corner radius and text size 18. The
 * text colour depends on kind and on the stored "day_night" preference, which defaults to true.
 */
package com.pelrolio.communitycomponent.widget.timer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.utils.SharePreferencesUtil;

public class TimerView extends BaseCountDownTimerView {

    private int kind;

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context) {
        this(context, null);
    }

    @Override
    protected int getTextColor() {
        // kind 2 selects the game colour, and any other kind falls back to the day or night colour
        // from the preference. Because the base constructor calls this before setKind can run, the
        // labels are first coloured with kind 0.
        if (2 == kind) {
            return ResourcesCompat.getColor(getResources(), R.color.tk_question_text_game, null);
        } else if (SharePreferencesUtil.getPreferences("day_night", true, getContext())) {
            return ResourcesCompat.getColor(getResources(), R.color.tk_question_text, null);
        }
        return ResourcesCompat.getColor(getResources(), R.color.tk_question_text_night, null);
    }

    @Override
    protected String getBackgroundColor() {
        return "00000000";
    }

    @Override
    protected int getCornerRadius() {
        return 0;
    }

    @Override
    protected String getStrokeColor() {
        return "00000000";
    }

    @Override
    protected int getTextSize() {
        return 18;
    }

    /**
     * Affects only later getTextColor calls. Labels that already exist are recoloured only through
     * setTextColor.
     */
    public void setKind(int k) {
        this.kind = k;
    }
}
