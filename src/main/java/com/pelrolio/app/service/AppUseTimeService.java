/*
 * Counts how long the logged-in user keeps the app running, minute by minute, in a local database,
 * and uploads the stored segments to a server. onCreate sets up static state that the nested
 * classes share: the DAO, a manager, a handler on its own HandlerThread, and a binder. A bound
 * client calls the binder's start() to begin ticking, and stop() or onDestroy ends it. Each tick
 * runs under the class lock, reschedules itself and calls manager.record(). That extends the
 * current segment and rolls it over on a user change, a new day or after an hour. On a new day it
 * walks the stored records through submitTime() and next(), one upload at a time.
 */
package com.pelrolio.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.db_room.AppUseTimeDao;
import com.pelrolio.app.db_room.AppUseTimeDataBase;
import com.pelrolio.app.db_room.AppUseTimeEntity;
import com.pelrolio.app.entity.AppUseTimeResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAopAuthUtil2;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.library.utils.DateUtil;
import com.pelrolio.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class AppUseTimeService extends Service {

    /**
     * START_STICKY asks the system to recreate the service after it is killed, and onStartCommand
     * returns it for every start request.
     */
    private static final int M_START_MODE = START_STICKY;

    /**
     * Shared by the static binder and the tick runnable; onDestroy nulls it under the class lock,
     * and the runnable checks it against itself before recording.
     */
    private static TimerHandler timerHandler;

    private static AppUseTimeManager manager;

    /**
     * Assigned first in onCreate because the manager constructor queries it straight away.
     */
    private static AppUseTimeDao dao;

    private static AppUseTimeBinder binder;

    @Override
    public void onCreate() {
        System.out.println("asdasdasd --> Service thread id = " + Process.myPid());
        // 初始化Dao
        dao = AppUseTimeDataBase.getInstance(AppUseTimeService.this).getSubjectivaQuestionDao();

        // The constructor loads the current user's stored records and starts uploading them at
        // once, so service creation alone triggers uploads.
        manager = new AppUseTimeManager();

        // 初始化Handler，运行在独立的 HandlerThread 上
        HandlerThread thread = new HandlerThread("AppUseTimeServiceHandler");
        // HandlerThread.getLooper() returns null until the thread is started, so start() must come
        // first; every tick and record() then runs on this thread rather than the main thread.
        thread.start();
        timerHandler = new TimerHandler(thread.getLooper());
        binder = new AppUseTimeBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return M_START_MODE;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Takes the same lock as the tick runnable, so no tick is midway through record() while
        // the fields are cleared; a tick that runs later sees the changed fields and returns.
        synchronized (AppUseTimeService.class) {
            // 停止 handler
            binder.stop();
            // binder.stop() must come before this because it reaches timerHandler, which is nulled
            // just below.
            timerHandler.getLooper().quit();
            binder = null;
            timerHandler = null;
            manager = null;
        }
        System.out.println("asdasdasd --> service onDestroy thread id = " + Process.myPid());
    }

    public static class AppUseTimeBinder extends Binder {

        /**
         * start() posts a tick only while this is false, so repeated start() calls from clients do
         * not queue extra tick chains.
         */
        private static boolean handlerIsStart = false;

        public synchronized void start() {
            if (!handlerIsStart) {
                // 开启 handler
                timerHandler.start();
                handlerIsStart = true;
            }
        }

        public synchronized void stop() {
            if (handlerIsStart) {
                timerHandler.stop();
                handlerIsStart = false;
            }
        }

        /**
         * Set by a bound client and read from the upload callback when the server answers code "1"
         * with a non-empty tip; it may be null.
         */
        LevelUpListener listener;

        public void setLevelUpListener(LevelUpListener listener) {
            this.listener = listener;
        }

        public interface LevelUpListener {
            /**
             * 等级提升时调用。
             *
             * @param level 等级数。
             */
            void levelUp(int level);
        }
    }

    private static class TimerHandler extends Handler {
        // 与到下一整秒的剩余时间合计，约 1 分钟执行一次记录。
        private static final long DELAY_MILLIS = 1000 * 59;

        public TimerHandler(Looper looper) {
            super(looper);
        }

        private Runnable runnable;

        /**
         * Example: at uptime 12345 ms this gives 1000 - 345 = 655 ms, so the tick lands on the
         * next whole uptime second plus DELAY_MILLIS, 59655 ms later.
         */
        private long getTimeToNextSecond() {
            return 1000 - SystemClock.uptimeMillis() % 1000;
        }

        public void start() {
            // One runnable serves the whole chain; stop() nulls it, so the next start() builds a
            // new one.
            if (runnable == null) {
                runnable = new Runnable() {

                    @Override
                    public void run() {
                        synchronized (AppUseTimeService.class) {
                            // Once the service is destroyed, the fields no longer point at this
                            // handler, so nothing is recorded.
                            if (timerHandler != TimerHandler.this || manager == null)
                                return;
                            // 只有当前仍登记的 runnable 才记录时间。
                            if (hashCode() != runnable.hashCode()) {
                                System.out.println("asdasdasd --> binder thread json = Handler 对象不是同一个，拒绝记录时间。");
                                return;
                            }
                            // Reposts the same runnable before recording, because the field is
                            // non-null, so the next minute's tick is queued first.
                            start();
                            // 保存当前数据到数据库
                            manager.record();
                        }
                    }
                };
            }
            // Posts unconditionally, so each call adds a pending tick; the binder's flag keeps
            // clients from calling this twice in a row.
            timerHandler.postDelayed(runnable, getTimeToNextSecond() + DELAY_MILLIS);
        }

        public void stop() {
            timerHandler.removeCallbacks(runnable);
            // Clears everything still pending on this handler, not only the tick; nulling the
            // runnable afterwards makes the next start() create a fresh one.
            timerHandler.removeCallbacksAndMessages(null);
            runnable = null;
        }
    }

    /**
     * 记录当前用户使用app的时长，分段存储。
     */
    private class AppUseTimeManager {

        /**
         * 默认记录存储间隔为<b>1小时</b>，
         * 即每次使用超过了 1 小时后退出 app （或杀进程）后重新进入时重新创建一条记录，
         * 时间被统计至下一天时自动创建一条数据。
         */
        private AppUseTimeEntity currentEntity;

        /**
         * 在 App 启动时会从数据库中读取所有当前用户的数据，如果数据较多无法全部加载时考虑分页加载。
         */
        private volatile ArrayList<AppUseTimeEntity> historyList;

        /**
         * 依次执行每条未提交结果的数据，当一条执行完后，
         * 移动至下一条结果直到所有未提交的结果都提交完成。
         */
        private volatile Iterator<AppUseTimeEntity> historyIterator;

        /**
         * True while an upload request is in flight. Chains are started under this manager's lock.
         */
        private volatile boolean submitting;

        /**
         * Starts with an empty iterator so that next() has something to test when no user is
         * logged in; with a user it loads all of their records and submits the first.
         */
        public AppUseTimeManager() {
            System.out.println("asdasdasd --> manager create thread id = " + Process.myPid());
            historyIterator = new ArrayList<AppUseTimeEntity>().iterator();
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
                historyList = (ArrayList<AppUseTimeEntity>) dao.getAllRecord(AppApplication.getInstance().getUserId_2());
                if (historyList != null || historyList.size() > 0) {
                    historyIterator = historyList.iterator();
                    next();
                }
            }

        }

        /**
         * 检查网络时间，并提示是否记录时间可能错误。
         */
        private void checkNetWorkTime() {
            // Does nothing offline; a null result from checkDate counts as unknown and shows no
            // toast.
            if (!NetworkUtils.isConnected())
                return;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Boolean aBoolean = DateUtil.INSTANCE.checkDate();
                    // 当时间不匹配时弹出提示。
                    if (aBoolean != null && !aBoolean) {
                        ToastUtils.showShortToast(AppUseTimeService.this, "本地时间与网络时间不一致，可能造成使用时长记录错误。");
                    }
                }
            }).start();
        }

        /**
         * 提交一条使用时长记录，数据无效或提交成功时删除该记录并继续下一条。
         *
         * @param entity 本次提交的{@link AppUseTimeEntity}
         */
        private void submitTime(final AppUseTimeEntity entity) {
            // Offline it returns without touching submitting or the iterator; the records stay in
            // the database for a later new-day reload or a new service instance.
            if (!NetworkUtils.isConnected())
                return;
            System.out.println("asdasdasd --> binder submitTime thread id = " + Process.myPid());
            // Example: start 10:00:00 and end 10:30:00 give 1,800,000 ms, so a duration of 1,900 s
            // (needing 1,900,000 ms) fails and the row is deleted; durations under 60 s fail too.
            if (entity.getStartDate() == 0
                    || entity.getEndDate() == 0
                    || entity.getDuration() < 60
                    || TextUtils.isEmpty(entity.getUid())
                    || entity.getEndDate() < entity.getStartDate()
                    || (entity.getEndDate() - entity.getStartDate()) < entity.getDuration() * 1000) {
                System.out.println("the appUseTime data is error , delete record , go to next if it has .");
                System.out.println("asdasdasd --> error json = " + GsonUtils.getJson(entity));
                // 删除该数据
                dao.deleteRecord(entity.getUid(), entity.getStartDate());
                next();
                return;
            }
            // Set before posting so a new-day record() does not reload and restart the chain while
            // this request is pending; each response path clears it or calls next(), which clears
            // it.
            submitting = true;
            new HttpClient.Builder()
                    .url("/api/sys/time/add")
                    .params("duration", entity.getDuration() + "")
                    .params("startDate", HdAopAuthUtil2.getDateStr(entity.getStartDate()))
                    .params("endDate", HdAopAuthUtil2.getDateStr(entity.getEndDate()))
                    .params("uid", entity.getUid())
                    .params("time", entity.getTime() + "")
                    .params("hash", HdAopAuthUtil2.getHash(entity))
                    .bodyType(3, new TypeToken<BaseResultEntity<AppUseTimeResultEntity>>() {
                    }.getType())
                    .build()
                    .post(AppUseTimeService.this, new OnResultListener<BaseResultEntity<AppUseTimeResultEntity>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<AppUseTimeResultEntity> result) {
                            System.out.println("asdasdasd --> AppUseTimeService thread submitTime().onSuccess().result = " + GsonUtils.getJson(result));
                            // A missing result or empty code keeps the row and ends the chain
                            // without moving to the next record.
                            if (result == null || TextUtils.isEmpty(result.getCode())) {
                                submitting = false;
                                return;
                            }
                            // 根据状态码处理
                            // 比如返回提升了等级之类的数据
                            switch (result.getCode()) {
                                case "0":
                                    dao.deleteRecord(entity.getUid(), entity.getStartDate());
                                    next();
                                    break;
                                case "1":
                                    dao.deleteRecord(entity.getUid(), entity.getStartDate());
                                    AppUseTimeResultEntity data = result.getData();
                                    if (data != null && !TextUtils.isEmpty(data.getTip())) {
                                        if (binder.listener != null)
                                            binder.listener.levelUp(data.getLevel());
                                        ToastUtils.showShortToast(AppUseTimeService.this, data.getTip());
                                    }
                                    next();
                                    break;
                                // Parameter error: the row is deleted rather than retried, and the
                                // chain moves on.
                                case "100":
                                    System.out.println("s参数错误。");
                                    dao.deleteRecord(entity.getUid(), entity.getStartDate());
                                    next();
                                    break;
                                // Expired login keeps the row, stops the chain and logs the user
                                // out.
                                case "1009":

                                    System.out.println("登录信息失效。");

                                    submitting = false;
                                    LogOutUtils.logOut(AppUseTimeService.this, false);
                                    break;
                                // Example: a record with 5 earlier failures reaches 6 here, which
                                // is over 5, so it is dropped and the chain continues; at 5 or
                                // fewer the count is stored and the chain stops until the next
                                // reload.
                                default:
                                    System.out.println("upload appUseTime failed " + entity.getErrorCount() + " times");
                                    entity.setErrorCount(entity.getErrorCount() + 1);
                                    if (entity.getErrorCount() <= 5) {
                                        // 错误次数更新到数据库
                                        dao.updateErrorRecord(entity.getErrorCount(), entity.getUid(), entity.getStartDate());
                                        submitting = false;
                                    } else {
                                        // 删除该数据
                                        historyIterator.remove();
                                        dao.deleteRecord(entity.getUid(), entity.getStartDate());
                                        next();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            System.out.println("asdasdasd --> AppUseTimeService thread submitTime().onFailure().message = " + message);
                            submitting = false;
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            System.out.println("asdasdasd --> AppUseTimeService thread submitTime().onError().message = " + message);
                            submitting = false;
                        }
                    });
        }

        /**
         * Clears the flag, then submits the next record if there is one. An invalid record calls
         * back into this method straight away, and an upload response calls it again later, so the
         * records are uploaded one after another.
         */
        private synchronized void next() {
            submitting = false;
            if (historyIterator.hasNext())
                submitTime(historyIterator.next());
        }

        /**
         * Runs once per tick. A user change starts a new record. A new calendar day uploads the
         * stored records unless an upload is already in flight, and starts a segment at the old
         * end. One hour of duration also rolls over.
         */
        public synchronized void record() {
            System.out.println("asdasdasd --> record thread id = " + Process.myPid());
            // With nobody logged in, no minute is counted and currentEntity is left unchanged.
            if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2()))
                return;
            // createRecord(null) starts a segment for the user now logged in, backdated one
            // minute.
            if (currentEntity == null
                    || !TextUtils.equals(currentEntity.getUid(), AppApplication.getInstance().getUserId_2())) {
                // 已登录用户更换，旧记录停用，新创建一条记录。
                createRecord(null);
            }

            // 到达第二天时，保存一条记录。
            if (!TextUtils.equals(HdAopAuthUtil2.getDateStr(currentEntity.getStartDate()).substring(0, 10)
                    , HdAopAuthUtil2.getDateStr(System.currentTimeMillis()).substring(0, 10))) {
                // 新增时同步一下历史数据，提交，或者在进入app后刷新当前记录列表。
                if (!submitting) {
                    // The reload includes currentEntity, because createRecord inserted its row
                    // when it was made.
                    historyList = (ArrayList<AppUseTimeEntity>) dao.getAllRecord(AppApplication.getInstance().getUserId_2());

                    if (historyList == null && historyList.size() <= 0) {
                        // 为了兼容第一次使用。
                        submitTime(currentEntity.clone());
                    } else {
                        // Replaces the earlier iterator with the freshly loaded records.
                        historyIterator = historyList.iterator();
                        // Each record is submitted through submitTime(), which validates it,
                        // uploads it and then calls next() again.
                        next();
                    }
                }

                // 时间取整到整秒。
                currentEntity.setEndDate((System.currentTimeMillis() / 1000) * 1000);
                // 为即将到来的第二天创建一条数据
                createRecord(currentEntity);
            }

            // Once the segment reaches 3600 seconds, a new one starts at the old end time; the old
            // row keeps its final values.
            if (currentEntity.getDuration() >= 60 * 60) {
                createRecord(currentEntity);
            }

            currentEntity.setDurationAdd();
            // 时间取整到整秒。
            currentEntity.setEndDate((System.currentTimeMillis() / 1000) * 1000);
            // The row is matched by uid and start date, the same pair used as the key for every
            // update and delete here.
            dao.updateUseTimeRecord(currentEntity.getDuration(),
                    currentEntity.getEndDate(),
                    currentEntity.getUid(),
                    currentEntity.getStartDate());
            System.out.println("asdasdasd --> binder thread json = " + GsonUtils.getJson(currentEntity));
        }

        /**
         * The parameter shadows the field. With null, the new segment runs from one minute before
         * now to now, for the logged-in user. Otherwise it starts where the given segment ended
         * and keeps that segment's uid.
         */
        public void createRecord(AppUseTimeEntity currentEntity) {
            // 时间取整到整秒。
            long now = (System.currentTimeMillis() / 1000) * 1000;
            if (currentEntity == null)
                this.currentEntity = new AppUseTimeEntity(now - 60 * 1000, now, AppApplication.getInstance().getUserId_2());
            else
                this.currentEntity = new AppUseTimeEntity(currentEntity.getEndDate(), now, currentEntity.getUid());
            // Inserted at once, so the update at the end of record() finds a row to change.
            dao.insertAppUseTimeEntity(this.currentEntity);
        }
    }
}
