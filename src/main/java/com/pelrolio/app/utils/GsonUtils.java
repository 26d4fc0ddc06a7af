package com.pelrolio.app.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * JSON in and out with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The address picker's provinces, cities and counties (assets/area.json).
     */
    private static final String AREA_FILE = "area.json";

    public static String getJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses json into the given class or type (a TypeToken's type for generic ones); null for
     * null or empty json.
     */
    public static <T> T getResultObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The text of assets/area.json, or "" when it cannot be read.
     */
    public static String getJsonArea(Context context) {
        try (InputStream in = context.getAssets().open(AREA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
