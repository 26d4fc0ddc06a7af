// Stand-in for PictureSelector's com.luck.picture.lib.gocamera.FileUtil (not in the served
// PictureSelector), written from this project's one caller.
package com.luck.picture.lib.gocamera;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes the file at the path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
