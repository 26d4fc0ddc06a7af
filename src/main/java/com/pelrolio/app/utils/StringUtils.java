package com.pelrolio.app.utils;

/**
 * String helpers of the HTTP clients and adapters.
 */
public class StringUtils {

    /**
     * True for null, "" and text of only white space.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * The parts joined in order.
     */
    public static String buffer(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
