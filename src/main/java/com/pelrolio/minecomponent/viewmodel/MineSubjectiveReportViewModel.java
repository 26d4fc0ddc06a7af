/*
 * Serves a report screen with three things: a paged list of homework reports, a filter list of
 * laws, and the download of a report PDF into app storage. List and law requests go through the
 * model and return in success under their keys. Every model failure is sent to errorMsg_.
 * downloadPdf skips the model and uses its own lazily built OkHttp client. It caches each PDF
 * under files_pdf and posts the local path on pdfPath. onCleared sets the destory flag, which
 * stops a download that is still copying.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.utils.DownloadUtils;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.model.MineSubjectiveReportFragmentModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MineSubjectiveReportViewModel extends BaseViewModel<MineSubjectiveReportFragmentModel> {

    /**
     * Keys that tag model replies and the results posted on the LiveData fields, so observers can
     * tell which request a result belongs to.
     */
    public static final String REPORT_LIST = "reportList";
    public static final String PDF_PATH = "pdfPath";
    public static final String LAW_LIST = "lawList";

    private MutableLiveData<LiveDataResultBean> reportList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> reportList = reportList_;

    private MutableLiveData<LiveDataResultBean> pdfPath_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> pdfPath = pdfPath_;

    /**
     * Holds the law filter options, with the extra entry added in success always placed first.
     */
    private MutableLiveData<ArrayList<SubjectiveCorrectFilterBean>> lawList_ = new MutableLiveData<>();
    public LiveData<ArrayList<SubjectiveCorrectFilterBean>> lawList = lawList_;

    // http client instance
    private OkHttpClient httpClient;

    public MineSubjectiveReportViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHomeWorkReportList(String rolId, String lawCode, int pageNo, int pageSize) {
        model.getHomeWorkReportList(REPORT_LIST, rolId, lawCode, pageNo, pageSize);
    }

    @Override
    protected void success(String key, Object data) {
        switch (key) {
            case REPORT_LIST:
                // Passes the raw reply through with its key and does not cast it here.
                reportList_.postValue(new LiveDataResultBean(key, data));
                break;
            case LAW_LIST:
                //添加一个全部的选项
                ArrayList<SubjectiveCorrectFilterBean> list = new ArrayList<>();
                if (data != null) {
                    list.addAll((ArrayList<SubjectiveCorrectFilterBean>) data);
                }
                // The added entry has an empty code. A reply of 3 laws gives 4 items with it at
                // index 0. A null reply gives a list with only this entry.
                list.add(0, new SubjectiveCorrectFilterBean("", "全部"));
                lawList_.postValue(list);
                break;
        }
    }

    /**
     * Runs asynchronously: OkHttp calls back on its own thread, so results are sent with
     * postValue. Success and failure both report under the PDF_PATH key.
     */
    public void downloadPdf(String url) {
        OkHttpClient client = getHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        errorMsg_.postValue(new ModelErrorEntity(PDF_PATH, null, "PDF加载失败"));
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        // The response handling is wrapped as a Function0 and passed to
                        // DownloadUtils.INSTANCE.getRunnable.
                        DownloadUtils.INSTANCE.getRunnable(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ResponseBody body = response.body();
                                if (body == null) {
                                    onFailure(call, new IOException());
                                    return null;
                                }
                                // Closes the body on a non-2xx reply before reporting it, so the
                                // connection is released. The code is kept in the exception
                                // message, for example "HTTP 404".
                                if (!response.isSuccessful()) {
                                    body.close();
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return null;
                                }

                                // The file is named after the part of the URL from its last "/"
                                // onward. Two URLs ending in the same file name therefore share
                                // one cached file.
                                File downLoadFile = new File(getApplication().getFilesDir().getAbsolutePath() + File.separator + "files_pdf" + File.separator + url.substring(url.lastIndexOf("/")));

                                FileOutputStream fos = null;
                                InputStream is = null;
                                try {
                                    if (!downLoadFile.getParentFile().exists()) {
                                        downLoadFile.getParentFile().mkdirs();
                                    }
                                    // An existing file is treated as already downloaded and its
                                    // path is posted without reading the body.
                                    if (downLoadFile.exists()) {
                                        body.close();
                                        pdfPath_.postValue(new LiveDataResultBean(PDF_PATH, downLoadFile.getAbsolutePath()));
                                        return null;
                                    }
                                    downLoadFile.createNewFile();
                                    is = body.byteStream();
                                    fos = new FileOutputStream(downLoadFile);
                                    byte[] buff = new byte[1024 * 4];
                                    // The content length is only printed. It can be -1 when the
                                    // server sends no length, and nothing here relies on it.
                                    long total = body.contentLength();
                                    System.out.println("File Size=" + total);
                                    while (true) {
                                        int readed = is.read(buff);
                                        if (readed == -1) {
                                            break;
                                        }
                                        // Checked once per 4 KB chunk, so after onCleared the copy
                                        // stops at the next chunk and falls into the catch below.
                                        if (destory){
                                            throw new InterruptedException();
                                        }
                                        fos.write(buff, 0, readed);
                                    }
                                    pdfPath_.postValue(new LiveDataResultBean(PDF_PATH, downLoadFile.getAbsolutePath()));
                                    fos.flush();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Removes the partial file so that the exists() check above
                                    // will not later treat it as a finished download.
                                    downLoadFile.delete();
                                    errorMsg_.postValue(new ModelErrorEntity(PDF_PATH, null, "PDF加载失败"));
                                } finally {
                                    // Both streams are closed here whether the copy ended
                                    // normally, through the early return or through an exception.
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                        if (is != null) {
                                            is.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return null;
                            }
                        });
                    }
                }
        );

    }

    @Override
    protected MineSubjectiveReportFragmentModel getModel() {
        return new MineSubjectiveReportFragmentModel();
    }

    @Override
    protected Boolean failed(String key, String code, String msg) {
        // Every failure, whatever its key, is posted with its code and message.
        errorMsg_.postValue(new ModelErrorEntity(key, code, msg));
        return true;
    }

    /**
     * Built on the first call and reused afterwards. It is synchronized so concurrent calls create
     * only one client. Connect and write time out after one minute, and the read timeout is left
     * at OkHttp's default.
     */
    private synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();
        }
        return httpClient;
    }

    /**
     * Volatile because onCleared writes it while the copy loop reads it on a background thread.
     */
    private volatile boolean destory = false;

    @Override
    protected void onCleared() {
        // Set before the parent cleanup so that a running download stops at its next chunk.
        destory = true;
        super.onCleared();
    }

    public void getLawList(String roleId) {
        model.getLawList(LAW_LIST, roleId);
    }
}
