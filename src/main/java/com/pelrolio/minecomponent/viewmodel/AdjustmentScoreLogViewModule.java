/*
 * Loads paged score-log data for a student and uploads certificate images whose URLs are then
 * recorded against an id. getScoreLogInfo returns a prepared Observable that the caller subscribes
 * to, and as each page passes through, its student section is posted to studentInfoLivedata.
 * uploadCertificate first sends the files through UploadUtils and calls uploadInfo only when the
 * URL count equals the file count. uploadInfo's string result lands in uploadLivedata, and every
 * failure goes to the inherited errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.entity.ScoreLogBean;
import com.pelrolio.minecomponent.model.MineAdjustScoreModel;
import com.pelrolio.minecomponent.utils.UploadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

public class AdjustmentScoreLogViewModule extends BaseViewModel<MineAdjustScoreModel> {
    /**
     * Filled only as a side effect of getScoreLogInfo's map step, so it stays unchanged until the
     * returned Observable is subscribed.
     */
    public MutableLiveData<ScoreInfoBean.StudentDTO> studentInfoLivedata = new MutableLiveData<>();
    /**
     * Receives the server's string reply once uploadInfo succeeds.
     */
    public MutableLiveData<String> uploadLivedata = new MutableLiveData<>();

    public AdjustmentScoreLogViewModule(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MineAdjustScoreModel getModel() {
        return new MineAdjustScoreModel();
    }

    @Override
    protected void success(String type, Object data) {

    }

    @Override
    protected Boolean failed(String type, String code, String message) {
        return null;
    }

    /**
     * The chain is returned unsubscribed so the caller controls paging; the scheduler, lifecycle,
     * and response-unwrapping transforms are already applied, so subscribers get the unwrapped
     * ScoreLogBean.
     */
    @SuppressLint("CheckResult")
    public Observable<ScoreLogBean> getScoreLogInfo(String studentId, int type, int page, int pageSize) {
        return model.getScoreLogList(studentId, type, page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .map(scoreLogBean -> {
                    // Publishes the student part of every emitted page, then passes the bean on
                    // unchanged to the caller.
                    studentInfoLivedata.postValue(scoreLogBean.getStudent());
                    return scoreLogBean;
                })
                ;
    }

    /**
     * Nothing is returned; callers learn the outcome by observing uploadLivedata or errorMsg_.
     */
    public void uploadCertificate(String id, List<LocalMedia> coverList) {
        UploadUtils.getInstance()
                .uploadFiles(coverList, new UploadUtils.UploadCompleteListener() {
                    @Override
                    public void complete(List<String> urlList, List<String> errorList) {
                        // Success means the URL count equals the file count: with 3 files and 2
                        // URLs it goes to the error branch. If coverList is empty and the listener
                        // reports no URLs, the sizes match and an empty certificate is sent.
                        if (urlList.size() == coverList.size()) {
                            // URLs are joined with semicolons and no trailing separator: a, b, and
                            // c become "a;b;c".
                            String certificate = "";
                            for (String url : urlList) {
                                if (TextUtils.isEmpty(certificate)) {
                                    certificate = url;
                                } else {
                                    certificate = certificate + ";" + url;
                                }
                            }
                            uploadInfo(id, certificate);
                        } else {
                            // Only the first reported error is shown; if none is reported, a
                            // generic upload-failed message is used instead.
                            if (!errorList.isEmpty()) {
                                errorMsg_.postValue(new ModelErrorEntity(errorList.get(0)));
                            } else {
                                errorMsg_.postValue(new ModelErrorEntity("上传失败"));
                            }
                        }
                    }
                });
    }

    /**
     * Sends the joined certificate string for the given id; success and error are both posted so
     * the screen hears about either one.
     */
    @SuppressLint("CheckResult")
    private void uploadInfo(String id, String certificate) {
        model.uploadInfo(id, certificate)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> {
                    uploadLivedata.postValue(s);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                });
    }
}
