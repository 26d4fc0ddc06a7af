package com.pelrolio.minecomponent.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files for cropping the avatar. From Android R the crop app cannot write into the app's own files,
 * so createImageFile also makes a MediaStore entry, uri, for the crop to write to; getCropFile then
 * copies it back into a file of the app.
 */
public class CropUtil {
    /**
     * Where the crop app writes on Android R and later; set by createImageFile.
     */
    public static Uri uri;

    public static File createImageFile(Context context, boolean isCrop) {
        String name = (isCrop ? "crop_" : "image_") + System.currentTimeMillis() + ".jpg";
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), name);
        if (isCrop && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file;
    }

    /**
     * Copies the image at uri into a new file of the app; null when it cannot be read.
     */
    public static File getCropFile(Context context, Uri uri) {
        File file = createImageFile(context, false);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
