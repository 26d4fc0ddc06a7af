/*
 * Resolves and creates directories on external and app-internal storage, and creates an empty .apk
 * file under an application-named folder. createFile stores its outcome in static fields that
 * other code reads afterwards: updateDir, updateFile and isCreateFileSucess. The getters return
 * existing or newly made directories in a shared public folder or in the app's files directory.
 */
package com.pelrolio.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static File updateDir;
    public static File updateFile;
    /**
     * False when external storage is not mounted or creating the file threw; otherwise true after
     * createFile runs.
     */
    public static boolean isCreateFileSucess;
    public static final String nameApplication = "示例应用";
    public static final String PATH_PDF = "/pdfFile";

    public static void createFile(String nameApplication) {

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            isCreateFileSucess = true;
            String nameFile = nameApplication;
            // The folder always uses the class constant FileUtil.nameApplication; the parameter of
            // the same name only names the .apk file.
            updateDir = new File(Environment.getExternalStorageDirectory() + "/"
                    + FileUtil.nameApplication + "/");
            updateFile = new File(updateDir + "/" + nameFile + ".apk");

            // Parent directories are made before createNewFile, which cannot create missing
            // folders.
            if (!updateDir.exists()) {
                updateDir.mkdirs();
            }

            if (!updateFile.exists()) {
                try {
                    updateFile.createNewFile();
                } catch (IOException e) {
                    isCreateFileSucess = false;
                    e.printStackTrace();
                }
            }

        } else {
            isCreateFileSucess = false;
        }

    }

    public static final int HD_DOWNLOADS = 1;
    public static final int HD_DCIM = 2;
    public static final int HD_MOVIES = 3;
    public static final int HD_PICTURES = 4;
    public static final int HD_MUSIC = 5;

    /**
     * 获取对应systemDir的一个public目录，不存在则创建
     *
     * @param type
     * @return
     */
    public static File getPublicDirectory(int type) {
        // Any type code outside HD_DOWNLOADS..HD_MUSIC falls back to DCIM.
        String systemDir = Environment.DIRECTORY_DCIM;
        switch (type) {
            case HD_DOWNLOADS:
                systemDir = Environment.DIRECTORY_DOWNLOADS;
                break;
            case HD_DCIM:
                systemDir = Environment.DIRECTORY_DCIM;
                break;
            case HD_MOVIES:
                systemDir = Environment.DIRECTORY_MOVIES;
                break;
            case HD_PICTURES:
                systemDir = Environment.DIRECTORY_PICTURES;
                break;
            case HD_MUSIC:
                systemDir = Environment.DIRECTORY_MUSIC;
                break;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(systemDir).getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(int type) {
        return new File(getPublicDirectory(type).getAbsolutePath());
    }

    public static File getFile(Context context, String dirName) {
        // dirName is appended as is, so it should start with a separator. PATH_PDF "/pdfFile"
        // gives filesDir + "/pdfFile".
        File file = new File(context.getFilesDir().getAbsolutePath() + dirName);
        if (!file.exists()) file.mkdirs();
        return file;
    }


}
