/*
 * Sends user-action analytics to the server, but only for event codes the server has enabled.
 * getEventCode loads those codes into a shared static set. Every on...Event helper builds an
 * HdAnalyticsEntity with a code, an id and params, then passes it to onEvent, which drops any
 * event whose code is not in the set. Events fired before the fetch succeeds are therefore only
 * logged. startUpDataDownloadData runs MyRunnable on a background thread that reports each
 * finished media download once and keeps the reported records in shared preferences under
 * DOWNLOAD_RECORD.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.HdAnalyticsEntity;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DateUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HdAnalyticsUtil {
    /**
     * Codes the server has enabled. The set is empty until getEventCode succeeds and is replaced
     * as a whole on each success. onEvent and startUpDataDownloadData read it from whatever thread
     * calls them.
     */
    private static final Set<String> analyticeCodeList = new HashSet<>();
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Created once and then reused, so its Context is the one from the first call to
     * startUpDataDownloadData.
     */
    private static MyRunnable myRunnable;
    /**
     * The upload thread started last; it is checked so that a second one is not started while this
     * one is alive.
     */
    private static Thread thread;
    /**
     * Preferences key for a JSON array of records already reported, each made of the download date
     * followed by the course id.
     */
    public static final String DOWNLOAD_RECORD = "tasNext";
    /**
     * Single-thread pool with a one-slot queue. Work offered while one task runs and one waits
     * goes to the handler below, which drops it without notice.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(1), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread("HdAnalyticsUtil.startUpDataDownloadData()");
        }
    }, new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        }
    });

    /**
     * Asks the server which event codes to record, sending an empty HdAnalyticsEntity as JSON in
     * the data parameter. A non-null set in the response replaces analyticeCodeList. A null
     * result, null data or a failed call leaves the previous set in place and is only logged.
     */
    public static void getEventCode(final Context aty) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        new HttpClient.Builder().params("data", GsonUtils.getJson(entity))
                .url("/api/sp/classroom/actionCode/get").bodyType(3, new TypeToken<BaseResultEntity<Set<String>>>() {
                }.getType()).build().post(aty, new OnResultListener<BaseResultEntity<Set<String>>>() {
            @Override
            public void onSuccess(BaseResultEntity<Set<String>> result) {
                if (result != null) {
                    Set<String> data = result.getData();
                    if (data != null) {
                        analyticeCodeList.clear();
                        analyticeCodeList.addAll(data);
                        sout("onEvent() --> 需要统计的事件列表：" + GsonUtils.getJson(data));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                sout("onEvent() --> onFailure --> message:" + (message));
            }

            @Override
            public void onError(int what, String message) {
                sout("onEvent() --> onError --> code:" + (what) + ",message:" + (message));
            }
        });
    }

    /**
     * Starts the download report in the background. The method is synchronized so that two callers
     * cannot both find no live thread and start two. It does nothing while analyticeCodeList is
     * empty, so it has effect only after getEventCode has filled the set. A live thread makes the
     * call a no-op, and a finished thread is replaced by a new Thread around the same runnable.
     */
    public synchronized static void startUpDataDownloadData(final Context context) {
        if (analyticeCodeList.size() == 0) return;
        try {
            sout("准备开始上传下载记录");

            if (thread == null || !thread.isAlive()) {
                if (myRunnable == null) {
                    sout("创建执行线程");
                    myRunnable = new MyRunnable(context);
                }
                sout("创建线程");
                thread = new Thread(myRunnable);
                sout("启动线程");
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sout("创建或启动线程时出错");
        }
    }

    /**
     * Reports finished audio and video downloads, sending each one once across runs by comparing
     * against the saved record list.
     */
    static class MyRunnable implements Runnable {
        private Context context;

        public MyRunnable(Context context) {
            this.context = context;
            sout("执行线程创建完毕");
        }

        @Override
        public void run() {
            sout("线程开始运行：" + System.currentTimeMillis());
            // Stays null unless the network check passes, so without a connection the finally
            // block leaves the saved record untouched.
            ArrayList<String> dates = null;
            try {
                if (NetUtils.isNetworkConnected(context)) {
                    List<Progress> progresses = DownloadManager.getInstance().getFinished();
                    // Rebuilds tasks from the download database's finished entries so that each
                    // Progress, including its extra2 entity, can be read.
                    List<com.lzy.okserver.download.DownloadTask> downloadTasks = OkDownload.restore(progresses);
                    sout("总文件数：" + (downloadTasks.size()));
                    Progress progress = null;
                    String download = SharePreferencesUtil.getPreferences(DOWNLOAD_RECORD, "", context);
                    sout("目前记录 --》 " + (download));
                    ArrayList<String> downloads;
                    if (TextUtils.isEmpty(download)) {
                        downloads = new ArrayList<>(1);
                    } else {
                        downloads = (ArrayList<String>) GsonUtils.getResultObject(download, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    }
                    // Collects the record of every eligible download still present, whether
                    // reported now or earlier. This list becomes the new saved list, so records
                    // for downloads no longer in the finished list drop out.
                    dates = new ArrayList<>(downloadTasks.size());
                    sout("准备上传下载完成记录");
                    for (DownloadTask task : downloadTasks) {
                        progress = task.progress;
                        // only downloads finished after this timestamp are reported
                        if (progress.date <= 1694016001000L) {
                            sout("时间太早不做上传");
                            continue;
                        }
                        String tag = progress.tag;
                        DBDownloadExtraEntity extraEntity = (DBDownloadExtraEntity) progress.extra2;
                        String type = "";
                        // The media type comes only from the tag suffix: a tag ending in mp4 is
                        // video and one ending in mp3 is audio. Any other tag is skipped, as is
                        // any entry without extra data.
                        if (tag.endsWith("mp4")) {
                            type = "video";
                        } else if (tag.endsWith("mp3")) {
                            type = "audio";
                        }
                        if (TextUtils.isEmpty(type) || extraEntity == null) {
                            continue;
                        }
                        // The record is the date in milliseconds followed by the id as one string;
                        // for example, date 1700000000000 and id 42 give 170000000000042. It is
                        // added before the duplicate check and before any request is made. A
                        // download therefore counts as reported once it is reached here, whatever
                        // the HTTP outcome and whether XZ is enabled.
                        String recordInfo = progress.date + extraEntity.getId();
                        dates.add(recordInfo);
                        if (downloads.contains(recordInfo)) {//上传过了
                            sout("上传过");
                            continue;
                        }
                        File file = new File(progress.filePath);
                        // File size in megabytes with two decimals. For example, 5,242,880 bytes
                        // gives 5.00, and a missing file has length 0 and gives 0.00.
                        String fileSize = decimalFormat.format(file.length() / 1024. / 1024.);
                        // Course type 3 is sent as a download_360 event with the type fixed to
                        // video. Types 1 and 2 are sent as download_free with the detected type.
                        // Any other course type sends nothing, yet its record is still saved.
                        if (extraEntity.getCourseType() == 3) {//如果是VIP课程
                            HdAnalyticsUtil.onXzVipEvent(context, extraEntity.getId(), extraEntity.getFileName(), fileSize, "video");
                        } else if (extraEntity.getCourseType() == 1 || extraEntity.getCourseType() == 2) {//如果是非VIP课程
                            HdAnalyticsUtil.onXzFreeEvent(context, extraEntity.getId(), extraEntity.getFileName(), fileSize, type);
                        }
                        sout("上传一条：" + (System.currentTimeMillis()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                sout("记录上传错误 --》 " + e.toString());
            } finally {
                if (dates != null) {
                    String json = GsonUtils.getJson(dates);
                    sout("已上传记录 --> " + (json));
                    SharePreferencesUtil.putPreferences(DOWNLOAD_RECORD, json, context);
                    sout("记录上传完毕");
                } else {
                    sout("未知错误");
                }
            }
        }
    }

    /**
     * Writes to standard output with a fixed prefix.
     */
    private static void sout(String msg) {
        System.out.println("HdAnalyticsUtil --> " + (msg));
    }

    public static void onXzVipEvent(Context context, String id, String title, String fileSize, String courseType) {
        onXzEvent(context, "download_360", id, title, fileSize, courseType);
    }

    public static void onXzFreeEvent(Context context, String id, String title, String fileSize, String courseType) {
        onXzEvent(context, "download_free", id, title, fileSize, courseType);
    }

    /**
     * All download events share the event code XZ, and eventId tells VIP from free. Params takes
     * id, title, size and type in that order.
     */
    public static void onXzEvent(Context context, String eventId, String id, String title, String fileSize, String courseType) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("XZ");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params(id, title, fileSize, courseType);
        entity.setParams(params);
        onEvent(context, entity);
    }

    /**
     * Product detail views go under code FKSP with eventId product_details, carrying only the
     * product URL.
     */
    public static void onProduceDetailEvent(Context context, String url) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKSP");
        entity.setEventId("product_details");
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setProductUrl(url);
        entity.setParams(params);
        onEvent(context, entity);
    }

    /**
     * FKZB event with the trade code stored as id. The overload below also sets zkg.
     */
    public static void onFkzbEvent(Context context, String eventId, String tradeCode, String fkType) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKZB");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setFkType(fkType);
        params.setId(tradeCode);
        entity.setParams(params);
        onEvent(context, entity);
    }

    public static void onFkzbEvent(Context context, String eventId, String tradeCode, String fkType, String zkg) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKZB");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setFkType(fkType);
        params.setId(tradeCode);
        params.setZkg(zkg);
        entity.setParams(params);
        onEvent(context, entity);
    }

    /**
     * The FKMF overloads set the same fields as the FKZB ones; the six-argument form also carries
     * lawId.
     */
    public static void onFkmfEvent(Context context, String eventId, String tradeCode, String fkType) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKMF");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setFkType(fkType);
        params.setId(tradeCode);
        entity.setParams(params);
        onEvent(context, entity);
    }

    public static void onFkmfEvent(Context context, String eventId, String tradeCode, String fkType, String zkg) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKMF");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setFkType(fkType);
        params.setId(tradeCode);
        params.setZkg(zkg);
        entity.setParams(params);
        onEvent(context, entity);
    }

    public static void onFkmfEvent(Context context, String eventId, String tradeCode, String lawId, String fkType, String zkg) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKMF");
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setFkType(fkType);
        params.setId(tradeCode);
        params.setLawId(lawId);
        params.setZkg(zkg);
        entity.setParams(params);
        onEvent(context, entity);
    }

    public static void onFkspEvent(Context context, String eventId) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKSP");
        entity.setEventId(eventId);
        onEvent(context, entity);
    }

    public static void onFkdyEvent(Context context) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode("FKDY");
        entity.setEventId("live_dy");
        onEvent(context, entity);
    }

    /**
     * The live-practice helpers pass a null lawId, which onFkQuestionEvent sends as MF.
     */
    public static void onFkkgPractiveEvent(Context context) {
        onFkkgEvent(context, "live_exercise", null);
    }

    public static void onFkzgPractiveEvent(Context context) {
        onFkzgEvent(context, "live_exercise", null);
    }

    public static void onFkkgCorrectingEvent(Context context, String lawId) {
        onFkkgEvent(context, "live_subject_exercise", lawId);
    }

    public static void onFkkgCollectEvent(Context context, String lawId) {
        onFkkgEvent(context, "live_collection", lawId);
    }

    public static void onFkzgCollectEvent(Context context, String lawId) {
        onFkzgEvent(context, "live_collection", lawId);
    }

    public static void onFkkgErrorEvent(Context context, String lawId) {
        onFkkgEvent(context, "live_wrong", lawId);
    }

    /**
     * kg variants send zkg 2 and zg variants send zkg 1, both under code FKLX; eventId tells the
     * action apart.
     */
    public static void onFkkgEvent(Context context, String eventId,String lawId) {
        onFkQuestionEvent(context, "2", "FKLX", eventId, lawId, null);
    }

    public static void onFkzgEvent(Context context, String eventId,String lawId) {
        onFkQuestionEvent(context, "1", "FKLX", eventId, lawId, null);
    }

    public static void onTkkgVipEvent(Context context, String lawId) {
        onTkkgEvent(context, "kg_vip_study", lawId, null);
    }

    public static void onTkzgVipEvent(Context context, String lawId) {
        onTkkgEvent(context, "kg_vip_study", lawId, null);
    }

    public static void onTkkgErrorEvent(Context context, String lawId) {
        onTkkgEvent(context, "tk_wrong_study", lawId, null);
    }

    public static void onTkkgCollectEvent(Context context, String lawId) {
        onTkkgEvent(context, "kg_collection_study", lawId, null);
    }

    public static void onTkzgCollectEvent(Context context, String lawId) {
        onTkzgEvent(context, "zg_collection_study", lawId, null);
    }

    public static void onTkkgNoteEvent(Context context, String lawId) {
        onTkkgEvent(context, "kg_note_study", lawId, null);
    }

    public static void onTkzgNoteEvent(Context context, String lawId) {
        onTkzgEvent(context, "zg_note_study", lawId, null);
    }

    public static void onTkkgZnEvent(Context context, String lawId) {
        onTkkgEvent(context, "kg_zn_study", lawId, null);
    }

    /**
     * The kg mock sends tkType jk while the zg mock sends none. Both pass a null lawId, which is
     * sent as MF.
     */
    public static void onTkkgMockEvent(Context context) {
        onTkkgEvent(context, "kg_jk_study", null, "jk");
    }

    public static void onTkzgMockEvent(Context context) {
        onTkzgEvent(context, "zg_jk_study", null, null);
    }

    public static void onTkkgContinueEvent(Context context, String lawId, String tkType) {
        onTkkgEvent(context, "tk_continue_study", lawId, tkType);
    }

    public static void onTkzgContinueEvent(Context context, String lawId, String tkType) {
        onTkzgEvent(context, "tk_continue_study", lawId, tkType);
    }

    /**
     * TKKG events carry zkg 2; TKZG events carry zkg 1.
     */
    public static void onTkkgEvent(Context context, String eventId, String lawId, String tkType) {
        onTkQuestionEvent(context, "2", "TKKG", eventId, lawId, tkType);
    }

    public static void onTkzgEvent(Context context, String eventId, String lawId, String tkType) {
        onTkQuestionEvent(context, "1", "TKZG", eventId, lawId, tkType);
    }

    /**
     * Builds a question-bank event, sending an empty or null lawId as MF. For example,
     * onTkkgMockEvent ends up with code TKKG, lawId MF, tkType jk and zkg 2.
     */
    public static void onTkQuestionEvent(Context context, String zkg, String eventCode, String eventId, String lawId, String tkType) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode(eventCode);
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setLawId(TextUtils.isEmpty(lawId) ? "MF" : lawId);
        params.setTkType(tkType);
        params.setZkg(zkg);
        entity.setParams(params);
        onEvent(context, entity);
    }

    /**
     * Same as onTkQuestionEvent, except that the last argument is stored in fkType rather than
     * tkType.
     */
    public static void onFkQuestionEvent(Context context, String zkg, String eventCode, String eventId, String lawId, String tkType) {
        HdAnalyticsEntity entity = new HdAnalyticsEntity();
        entity.setEventCode(eventCode);
        entity.setEventId(eventId);
        HdAnalyticsEntity.Params params = new HdAnalyticsEntity.Params();
        params.setLawId(TextUtils.isEmpty(lawId) ? "MF" : lawId);
        params.setFkType(tkType);
        params.setZkg(zkg);
        entity.setParams(params);
        onEvent(context, entity);
    }

    /**
     * Sends one event if its code is enabled and otherwise only logs it. The request is
     * fire-and-forget: results are logged and nothing is retried.
     */
    private static void onEvent(Context context, HdAnalyticsEntity entity) {
        if (analyticeCodeList.contains(entity.getEventCode())) {
            // The action time is stamped here at send time, in the format yyyy-MM-dd HH:mm:ss.
            entity.setActionTime(DateUtil.INSTANCE.getStringToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // Every backslash is removed from the serialized JSON before it goes into the data
            // parameter.
            new HttpClient.Builder().params("data", GsonUtils.getJson(entity).replace("\\", ""))
                    .url("/api/sp/classroom/userAction/add").bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                    }.getType()).build().post(context, new OnResultListener<BaseResultEntity<String>>() {
                @Override
                public void onSuccess(BaseResultEntity<String> result) {
                    sout("onEvent() --> onSuccess --> " + (GsonUtils.getJson(result)));
                }

                @Override
                public void onFailure(String message) {
                    sout("onEvent() --> onFailure --> message:" + (message));
                }

                @Override
                public void onError(int what, String message) {
                    sout("onEvent() --> onError --> code:" + (what) + ",message:" + (message));
                }
            });
        } else {
            sout("onEvent() --> 该事件暂不统计：" + (GsonUtils.getJson(entity)));
        }
    }
}
