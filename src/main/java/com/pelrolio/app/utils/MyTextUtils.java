/*
 * Predicts how many lines a string would wrap to inside a TextView by laying it out with the
 * view's paint, content width and line spacing.
 */
package com.pelrolio.app.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public class MyTextUtils {

    /**
     * 计算textview的行数
     */
    public static int calculateLineCountForTextView(TextView textView, String string) {
        TextPaint paint = textView.getPaint();
        // Content width excludes horizontal padding. getWidth is 0 before the view is measured, so
        // this needs a laid-out view.
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        StaticLayout staticLayout = new StaticLayout(string, paint, (int) Math.ceil(width),
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), false);
       return  staticLayout.getLineCount();
    }
}
