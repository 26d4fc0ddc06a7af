/*
 * Resolves per-app external storage directories by subfolder name. Below API 30 it builds the path
 * by hand from the external storage root and package name, creating the subfolder if needed. From
 * API 30 it asks the application context for its external files directory. The public name fields
 * are the subfolder values callers pass in.
 */
package com.pelrolio.app.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.pelrolio.app.AppApplication;

import java.io.File;

/**
 * 获取私有存储路径
 */

public class MyPathUtil {
    /**
     * Computed once, when the class loads, from the shared storage root and the package name.
     */
    private static String privatePath = Environment.getExternalStorageDirectory().getPath() +
            "/Android/data/" + AppUtils.getAppPackageName() + "/files";
    /**
     * 媒体文件存储目录
     */
    public static String DOWNLOAD_MEDIA = "houdafk_media";

    /**
     * 更新包保存路径
     **/
    public static String DOWNLOAD_UPDATE = "update";
    /**
     * 图片保存路径
     **/
    public static String DOWNLOAD_IMAGE = "image";
    /**
     * 下载路径
     **/
    public static String DOWNLOAD_PDF = "hdfkdownload";
    /**
     * 头像下载路径
     **/
    public static String DOWNLOAD_HEAD_IMAGE = "head_image";
    /**
     * 勘误下载路径
     */
    public static String DOWNLOAD_CORRIGENDUM = "houdafk_corrigend";
    /**
     * 笔记pdf文件路径
     */
    public static String DOWNLOAD_XXB_PDF = "xxb_pdf";
    /**
     * 考试须知 pdf路径
     */
    public static String DOWNLOAD_360_FREE = "free_pdf";
    /**
     * 高清视频二次下载
     */
    public static String DOWNLOAD_HD = "hd";

    /**
     * 获取私有目录
     *
     * @param type 类别，传null则存放在files根目录
     * @return 路径
     */
    public static String getPrivatePath(String type) {
        String path = "";
        if (Build.VERSION.SDK_INT < 30) {
            // A null or empty type returns the files root itself without creating it. A type such
            // as "image" yields ".../files/image", created with its parent folders when absent;
            // the mkdirs result is not checked.
            if (TextUtils.isEmpty(type)) {
                path = privatePath;
            } else {
                path = privatePath + "/" + type;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            return path;
        } else {
            return AppApplication.mContext.getExternalFilesDir(type).getAbsolutePath();
        }
    }
}
