/*
 * Shows content in a TextView with every bracketed part coloured #fe5e4e. Curly braces first
 * become parentheses; then, for each "(...)" match, the two brackets are made transparent and the
 * text between them is coloured.
 */
package com.pelrolio.minecomponent.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextColorUtil {

    public static void setTextColor(TextView textView, String content){
        // The lazy match ends at the first closing bracket, so "(a)(b)" gives two matches rather
        // than one match that spans both.
        String regex="\\((.*?)\\)";//提取（ ）括号里的内容


        // Braces become parentheses so that one pattern covers both kinds; the bracket characters
        // stay in the text, only hidden.
        content = content.replace("{","(");
        content = content.replace("}",")");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);
        while(matcher.find()) {
            String tag = matcher.group();
            int start = 0;
            int end = 0;
            if(tag != null){
                start = matcher.start();
                // Example: "a{bc}d" becomes "a(bc)d". The match starts at 1 and tag "(bc)" has
                // length 4, so end is 5. Offsets 1 and 4 turn transparent and "bc", at offsets 2
                // to 4, turns red.
                end = start + tag.length();
                // Hiding the brackets instead of deleting them keeps the offsets of later matches
                // valid and keeps their width in the layout.
                spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fe5e4e")), start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);

    }
}
