/*
 * Loads the material list for a lawId and teacherId and marks the entries whose files OkDownload
 * has already finished downloading. Before posting, it points OkDownload at the private PDF
 * download folder and restores every saved task, so hasTask can see tasks saved by the download
 * manager. On success it walks the zlList and checks each entry with a non-empty download URL. A
 * finished task sets the entry's download flag and file path; an unfinished task is removed. The
 * whole MediaMaterialEntity then goes to onSuccess, while failures pass on the raw server or
 * transport message.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaMaterialEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaMaterialEntity;
import com.pelrolio.mediacomponent.interactor.MediaMaterialListInteractor;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.util.List;

public class MediaMaterialListInteractorImp implements MediaMaterialListInteractor {
    private Context context;
    private BaseMultiLoadedListener<MediaMaterialEntity> loadedListener;

    public MediaMaterialListInteractorImp(Context context, BaseMultiLoadedListener<MediaMaterialEntity> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }


    @Override
    public void loadMaterialData(final String requestTag, String lawId, String teacherId) {
        // Sets OkDownload's default folder before tasks are restored or created, so downloads for
        // this screen use the private PDF path.
        OkDownload.getInstance().setFolder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_XXB_PDF));

        //将所有的任务取回来
        OkDownload.restore(DownloadManager.getInstance().getAll());

        // Only lawId and teacherId are set on the request sent under "data".
        RequestMediaMaterialEntity requestMediaMaterialEntity=new RequestMediaMaterialEntity();
        requestMediaMaterialEntity.setLawId(lawId);
        requestMediaMaterialEntity.setTeacherId(teacherId);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/other/freeclassvideo/anon/get/details/zl")
                .params("data", GsonUtils.getJson(requestMediaMaterialEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaMaterialEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MediaMaterialEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaMaterialEntity> result) {
                        if (result != null) {
                            // Needs both a success code from CommonUtils.isSuccess and a non-null
                            // data object. A success code with null data takes the error branch
                            // with the server's message.
                            if (CommonUtils.isSuccess(result.getCode())&&result.getData()!=null) {
                                List<MediaMaterialEntity.DataBean> mDownLoadList=result.getData().getZlList();
                                // A null or empty zlList skips the marking but still delivers the
                                // data below.
                                if(mDownLoadList!=null&&mDownLoadList.size()>0){
                                    for (int i =0 ; i < mDownLoadList.size();i++) {
                                        if(!TextUtils.isEmpty(mDownLoadList.get(i).getDownLoadUrl())){
                                            String url  = mDownLoadList.get(i).getDownLoadUrl();
                                            // Tasks are keyed by download URL, so an entry matches
                                            // a task only when its URL is exactly equal.
                                            if(OkDownload.getInstance().hasTask(url)) {
                                                Progress progress = OkDownload.getInstance().getTask(url).progress;
                                                // Only Progress.FINISH counts as downloaded, and the
                                                // entry records the task's file path. Any other
                                                // status sends the task to removal, so the entry
                                                // shows as not downloaded.
                                                if (progress.status == Progress.FINISH) {
                                                    mDownLoadList.get(i).setDownload(true);
                                                    mDownLoadList.get(i).setAbsolutePath(progress.filePath);
                                                }else{
                                                    //未下载完成的任务移除
                                                    OkDownload.getInstance().getTask(url).remove();
                                                }
                                            }
                                        }
                                    }
                                }
                                // The listener gets the whole entity, and its zlList entries are
                                // changed in place by the loop above.
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null body uses common_empty_msg, not the friendly error string.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        String msg = "onFailure: " + message;
                        // Failure and error messages are passed on exactly as received; the HTTP
                        // code is dropped.
                        loadedListener.onError(message);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        String msgStr = "onError: " + msg;
                        loadedListener.onError(msg);
                    }
                });
    }
}
