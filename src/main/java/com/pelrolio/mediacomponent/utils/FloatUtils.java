/*
 * Formats a float with exactly one decimal place, so 2f becomes "2.0".
 */
package com.pelrolio.mediacomponent.utils;

import java.text.DecimalFormat;

public class FloatUtils {
    public static String fomateFloat(float x){
        DecimalFormat decimalFormat= new DecimalFormat("0.0");
        return decimalFormat.format(x);
    }
}
