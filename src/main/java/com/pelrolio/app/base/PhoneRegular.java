package com.pelrolio.app.base;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number format checks of the log-in, binding and address forms.
 */
public class PhoneRegular {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(CharSequence input, Context context) {
        return !TextUtils.isEmpty(input) && MOBILE_EXACT.matcher(input).matches();
    }
}
