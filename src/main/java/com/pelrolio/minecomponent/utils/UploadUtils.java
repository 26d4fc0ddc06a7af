/*
 * Uploads a batch of picked media files, one UploadImgUtil call per file, and reports once after
 * every file has answered. uploadFiles gives each call a fresh UploadUtils whose synchronized
 * addResult collects result data and failure messages. Each result is counted against the batch
 * size. The shared instance comes from getInstance through double-checked locking.
 */
package com.pelrolio.minecomponent.utils;

import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A single shared instance; each uploadFiles call collects its results in lists of its own.
 */
public class UploadUtils {

    /**
     * volatile lets the unlocked first null check in getInstance see only a fully built instance.
     */
    private static volatile UploadUtils uploadUtils;
    /**
     * Guarded by this instance's lock through the synchronized addResult.
     */
    private final List<String> successList = new ArrayList<>();//回调成功列表
    private final List<String> errorList = new ArrayList<>();//回调失败列表

    private UploadUtils(){

    }

    public static UploadUtils getInstance(){
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one instance.
        if (uploadUtils == null) {
            synchronized (UploadUtils.class) {
                if (uploadUtils == null) {
                    uploadUtils = new UploadUtils();
                }
            }
        }
        return uploadUtils;
    }

    /**
     * 批量上传文件
     */
    public void uploadFiles(List<LocalMedia> medias ,UploadCompleteListener listener){
        //清空缓存
        clearCache();
        final UploadUtils batch = new UploadUtils();
        // An empty medias list starts no upload, so the listener is never called.
        for (LocalMedia media : medias) {
            File file = new File(media.getRealPath());
            UploadImgUtil.INSTANCE.acquireIcon(AppApplication.mContext, file, new BaseMultiLoadedListener<String>() {
                @Override
                public void onSuccess(int event_tag, String data) {
                    // Empty data counts as a failure. Passing it through onError puts the message
                    // into errorList. With three files where two return data and one returns
                    // empty, complete gets two data strings and one message.
                    if(TextUtils.isEmpty(data)){
                        onError( "文件上传失败");
                        return;
                    }
                    batch.addResult(data, true, medias.size(), listener);
                }

                @Override
                public void onError(String msg) {
                    batch.addResult(msg, false, medias.size(), listener);
                }

                @Override
                public void onException(String msg) {
                    batch.addResult(msg, false, medias.size(), listener);
                }
            });
        }
    }

    /**
     * 上传完成回调
     */
    public interface UploadCompleteListener{
        /**
         * The two list sizes always add up to the number of media passed to uploadFiles: result
         * data for each success and one message for each failure.
         */
        void complete(List<String > successList , List<String> errorList);
    }

    /**
     * 线程安全进行添加结果，并判断是否已全部完成
     */
    private synchronized void addResult(String data, boolean upload, int medias, UploadCompleteListener listener){
        // upload is true for a success, and data then holds the uploader's result; otherwise data
        // holds the failure message.
        if(upload){
            successList.add(data);
        }else {
            errorList.add(data);
        }
        // Fires once, when successes plus failures reach the batch size. The listener receives the
        // batch's lists themselves, not copies.
        if(successList.size() + errorList.size() == medias){
            listener.complete(successList, errorList);
        }
    }

    /**
     * 清空缓存
     */
    private void clearCache(){
        successList.clear();
        errorList.clear();
    }

}
