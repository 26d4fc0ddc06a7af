/*
 * Queues course media downloads with OkDownload, using the media URL as the task tag. Each
 * download method first checks its required strings; if any is empty it shows an error toast and
 * stops. If no task exists for the URL, it creates, saves and starts one, naming the file by the
 * URL's MD5 and attaching the course metadata as an extra. If a task already exists, it can only
 * report by toast whether that task has finished. initMediaDownload restores saved tasks from the
 * download database and sets the default folder used by requests that name no folder.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class DownloadUtil {

    /**
     * 下载 netMedia
     * */
    public static void downloadMedia(Context mContext, String mediaUrl, int courseType, String mediaSuffix, String year, String phaseName, String lawName, String teacherName, String fileName, String mediaId, String classId, String teacherIcon, String classImage, boolean showToast) {
        String summary = mediaUrl + " " + courseType + " " + mediaSuffix + " " + year + " " + phaseName + " " + lawName + " " + teacherName + " " + fileName + " " + mediaId + " " + classId + " " + teacherIcon;
        // teacherIcon and classImage may be empty; every other string parameter is required.
        if (TextUtils.isEmpty(mediaUrl)
                || TextUtils.isEmpty(mediaSuffix)
                || TextUtils.isEmpty(year)
                || TextUtils.isEmpty(phaseName)
                || TextUtils.isEmpty(lawName)
                || TextUtils.isEmpty(teacherName)
                || TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(mediaId)
                || TextUtils.isEmpty(classId)) {
            ToastUtils.showShortToast(mContext, "下载参数错误");
            return;
        }
        // Tasks are keyed by URL, so a repeat request for the same URL never starts a second
        // download, even with different metadata.
        if (!OkDownload.getInstance().hasTask(mediaUrl)) {
            DBDownloadExtraEntity dbDownloadExtraEntity = new DBDownloadExtraEntity();
            dbDownloadExtraEntity.setCourseType(courseType);
            dbDownloadExtraEntity.setMediaType(mediaSuffix);
            dbDownloadExtraEntity.setYear(year);
            dbDownloadExtraEntity.setPhaseName(phaseName);
            dbDownloadExtraEntity.setLawName(lawName);
            dbDownloadExtraEntity.setTeacherName(teacherName);
            dbDownloadExtraEntity.setFileName(fileName);
            dbDownloadExtraEntity.setId(mediaId);
            dbDownloadExtraEntity.setClassId(classId);
            dbDownloadExtraEntity.setTeacherIcon(teacherIcon);
            dbDownloadExtraEntity.setClassImage(classImage);
            // The file name is the MD5 of the URL plus the suffix, e.g. "<md5 of url>.mp4", so one
            // URL always maps to one file. No folder is set, so the default from initMediaDownload
            // applies. save() stores the task in the database before start().
            OkDownload.request(mediaUrl, OkGo.<File>get(mediaUrl))
                    .fileName(md5Util.MD5(mediaUrl) + "." + mediaSuffix)
                    .extra2(dbDownloadExtraEntity)
                    .save()
                    .start();
            if (showToast){
                ToastUtils.showShortToast(mContext, "已添加到下载列表");
            }
        } else if (showToast){
            DownloadTask task = OkDownload.getInstance().getTask(mediaUrl);
            if (task != null) {
                // Any status other than FINISH, such as waiting, loading, paused or error, is
                // reported as already in the download list.
                if (task.progress.status == Progress.FINISH) {
                    ToastUtils.showShortToast(mContext, "该课件已下载");
                } else {
                    ToastUtils.showShortToast(mContext, "该课件已在下载列表");
                }
            }
        }
    }

    /**
     * 下载 fee course
     * */
    public static void downloadFeeCourse (Context mContext, String mediaUrl, int courseType, String mediaSuffix, String year, String className, String phaseName, String lawName, String fileName, String mediaId, String teacherIcon, String roomId, boolean showToast) {
        String summary = mediaUrl + " " + courseType + " " + mediaSuffix + " " + year + " " +  className + " " +   phaseName + " " +  lawName + " " + fileName + " " + mediaId + " " + teacherIcon + " " + roomId;
        // Required fields differ from downloadMedia: className and roomId are required,
        // teacherIcon may be empty, and teacher name and class image are not taken.
        if (TextUtils.isEmpty(mediaUrl)
                || TextUtils.isEmpty(mediaSuffix)
                || TextUtils.isEmpty(year)
                || TextUtils.isEmpty(className)
                || TextUtils.isEmpty(phaseName)
                || TextUtils.isEmpty(lawName)
                || TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(mediaId)
                || TextUtils.isEmpty(roomId)) {
            ToastUtils.showShortToast(mContext, "下载参数错误");
            return;
        }
        if (!OkDownload.getInstance().hasTask(mediaUrl)) {
            DBDownloadExtraEntity dbDownloadExtraEntity = new DBDownloadExtraEntity();
            dbDownloadExtraEntity.setCourseType(courseType);
            dbDownloadExtraEntity.setMediaType(mediaSuffix);
            dbDownloadExtraEntity.setYear(year);
            dbDownloadExtraEntity.setClassName(className);
            dbDownloadExtraEntity.setPhaseName(phaseName);
            dbDownloadExtraEntity.setLawName(lawName);
            dbDownloadExtraEntity.setFileName(fileName);
            dbDownloadExtraEntity.setId(mediaId);
            dbDownloadExtraEntity.setTeacherIcon(teacherIcon);
            dbDownloadExtraEntity.setRoomId(roomId);
            // Unlike downloadMedia, this sets the private media folder on the request itself and
            // so does not depend on the default folder.
            OkDownload.request(mediaUrl, OkGo.<File>get(mediaUrl))
                    .fileName(md5Util.MD5(mediaUrl) + "." + mediaSuffix)
                    .folder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_MEDIA))
                    .extra2(dbDownloadExtraEntity)
                    .save()
                    .start();
            if (showToast) {
                ToastUtils.showShortToast(mContext, "已添加到下载列表");
            }
        } else if (showToast){
            DownloadTask task = OkDownload.getInstance().getTask(mediaUrl);
            if (task != null) {
                if (task.progress.status == Progress.FINISH) {
                    ToastUtils.showShortToast(mContext, "该课件已下载");
                } else {
                    ToastUtils.showShortToast(mContext, "该课件已在下载列表");
                }
            }
        }
    }

    public static void initMediaDownload(Context mContext) {
        // Rebuilds tasks for every record in the download database, so hasTask and getTask find
        // downloads from earlier sessions.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        // Sets the default folder for tasks whose request gives none, such as those from both
        // downloadMedia overloads.
        OkDownload.getInstance().setFolder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_MEDIA));
    }

    /**
     *
     * @param showToast  是否显示提示
     */
    @Deprecated
    public static void downloadMedia(Context mContext, String mediaUrl, int courseType , String mediaSuffix, String phaseName, String year, String lawName, String fileName, String mediaId, String teacherIcon, boolean showToast) {
        String summary = "url:" + mediaUrl + " classType:" + courseType + " mediaType:" + mediaSuffix + " phaseName:" + phaseName + " year:" + year + " lawName:" + lawName + " fileName:" + fileName + " mediaId:" + mediaId + " teacherIcon:" + teacherIcon;

        // This deprecated overload requires mediaUrl, mediaSuffix, phaseName, year, lawName,
        // fileName and mediaId, while teacherIcon may be empty. Its parameters put phaseName
        // before year, unlike the other download methods.
        if (TextUtils.isEmpty(mediaUrl)
                || TextUtils.isEmpty(mediaSuffix)
                || TextUtils.isEmpty(phaseName)
                || TextUtils.isEmpty(year)
                || TextUtils.isEmpty(lawName)
                || TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(mediaId)) {
            ToastUtils.showShortToast(mContext, "参数错误，请稍后重试");
            return;
        }
        if (!OkDownload.getInstance().hasTask(mediaUrl)) {
            // Metadata goes into extra1 as DataBaseFieldEneity, whereas the newer methods put
            // DBDownloadExtraEntity in extra2.
            OkDownload.request(mediaUrl, OkGo.<File>get(mediaUrl))
                    .fileName(md5Util.MD5(mediaUrl) + "." + mediaSuffix)
                    .extra1(new DataBaseFieldEneity(courseType, mediaSuffix, phaseName, year, lawName, fileName, mediaId, teacherIcon))
                    .save()
                    .start();
            if (showToast){
                ToastUtils.showShortToast(mContext, "已添加到下载列表");
            }
        } else if (showToast){
            DownloadTask task = OkDownload.getInstance().getTask(mediaUrl);
            if (task != null) {
                if (task.progress.status == Progress.FINISH) {
                    ToastUtils.showShortToast(mContext, "该课件已下载");
                } else {
                    ToastUtils.showShortToast(mContext, "该课件已在下载列表");
                }
            }
        }
    }

}
