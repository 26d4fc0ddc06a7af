/*
 * Splits a tip string of the form #title#content into a title and content pair, and returns null
 * when the string does not match that form.
 */
package com.pelrolio.communitycomponent.util;

import android.text.TextUtils;

/**
 * tips使用方法
 * 内容以#开头，第一个#与第二个#之间为tips的标题，第二个#之后的内容为tips的内容。
 * 举例来说：#蓬莱大界是八荒中的外荒界域#2018年在界内聚集多个小千世界。
 * 其中两个#之间的内容为tips的标题，剩下的内容为tips的内容。
 */

public class TipsUtils {
    public static String[] getTipsText(String title) {
        String[] tipsText = null;
        if (!TextUtils.isEmpty(title) && title.startsWith("#")) {
            int index = title.indexOf("#", 1);
            // Returns null when the second # ends the string, as in '#T#'. '##x' gives an empty
            // title and content x, and any later # stays in the content.
            if (index != -1 && index != title.length() - 1) {
                String tipsTitle = title.substring(1, index);
                String tipsContent = title.substring(index + 1);
                tipsText = new String[]{tipsTitle, tipsContent};
            }
        }
        return tipsText;
    }
}
