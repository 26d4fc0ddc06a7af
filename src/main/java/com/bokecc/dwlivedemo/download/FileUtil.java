package com.bokecc.dwlivedemo.download;

import android.content.Context;

import java.io.File;

/**
 * Where the live screens keep downloads.
 */
public class FileUtil {

    /** The app's external files folder "CCDownload", or the internal one without external storage. */
    public static String getCCDownLoadPath(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, "CCDownload").getAbsolutePath();
    }
}
