package com.pelrolio.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, in one preferences file. A value is read back with a default of
 * the type it was stored with (String, Integer, Boolean, Long or Float).
 */
public class SharePreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putPreferences(String key, Object value, Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** The stored value, or defaultValue when the key is unset or holds another type. */
    @SuppressWarnings("unchecked")
    public static <T> T getPreferences(String key, T defaultValue, Context context) {
        SharedPreferences sp = prefs(context);
        Object value = sp.getAll().get(key);
        if (value == null || defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }
}
