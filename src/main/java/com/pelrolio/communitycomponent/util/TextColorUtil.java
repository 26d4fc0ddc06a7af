/*
 * Colours bracketed text in a TextView. Curly brackets first become round ones; the text inside
 * each bracketed group is then painted #fe5e4e, and the bracket characters are painted fully
 * transparent so they keep their space but are hidden.
 */
package com.pelrolio.communitycomponent.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextColorUtil {

    public static void setTextColor(TextView view, String textContent) {
        String newStr = textContent.replace("{", "(").replace("}", ")");
        SpannableStringBuilder spannable = new SpannableStringBuilder(newStr);
        // The match is non-greedy, so each bracket pair is its own group. E.g. 'x{ab}y' becomes
        // 'x(ab)y', the match runs from 1 to 5, the brackets at 1 and 4 are hidden, and 'ab' is
        // coloured.
        String regex = "\\((.*?)\\)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(spannable);
        while (m.find()) {
            String agg = m.group();
            if (agg == null) continue;
            int start = m.start();
            int end = start + agg.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fe5e4e")), start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }
}
