/*
 * Records which questions the current user has seen in a local database and answers whether such a
 * record exists. Every operation keys rows by AppApplication's user id plus a question id and,
 * when it is non-empty, a type. Null or empty arguments are turned into "" first. An empty type
 * selects the DAO overloads that match by user and question only, and a non-empty type selects the
 * ones that also match the type. Insert, hasHistory and delete run on the calling thread. The
 * async lookups queue a CheckHistoryRunnable on a shared thread pool, and it reports back through
 * a callback.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.QuestionHistoryDataBase;
import com.pelrolio.app.db.QuestionHistoryEntity;
import com.pelrolio.app.db.dao.QuestionHistoryDao;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class QuestionHistoryUtils {


    private static final int corePoolSize = 2;
    private static final int maximumPoolSize = 5;
    /**
     * Paired with TimeUnit.MILLISECONDS in the executor, so this means 1 ms, not 1 second.
     */
    private static final int keepAliveTime = 1;

    private static QuestionHistoryDao historyDao;

    /**
     * Builds the DAO once from the database singleton under a lock with a second null check, so
     * concurrent first calls create only one DAO. Later calls return the cached DAO and ignore the
     * context they pass.
     */
    private static QuestionHistoryDao getDao(Context context) {
        if (null == historyDao) {
            synchronized (QuestionHistoryDao.class) {
                if (null == historyDao) {
                    QuestionHistoryDataBase dataBase = QuestionHistoryDataBase.getInstance(context);
                    historyDao = dataBase.getQuestionHistoryDao();
                }
            }
        }

        return historyDao;
    }

    public static void insertQuestionHistoryEntity(Context context, String questionId, String quesType) {
        if (TextUtils.isEmpty(questionId)) {
            questionId = "";
        }
        if (TextUtils.isEmpty(quesType)) {
            quesType = "";
        }
        getDao(context).insertQuestionHistoryEntity(new QuestionHistoryEntity(AppApplication.getInstance().getUserId_2(), questionId, quesType));
        System.out.println("checkHistory -> id:"+questionId+",classId:"+quesType);
    }

    /**
     * Example: a null quesType becomes "", so the lookup matches by user and question only, and a
     * row stored under any type makes this return true.
     */
    public static Boolean hasHistory(Context context, String questionId, String quesType) {
        if (TextUtils.isEmpty(questionId)) {
            questionId = "";
        }
        if (TextUtils.isEmpty(quesType)) {
            quesType = "";
        }

        QuestionHistoryEntity historyEntity = null;
        if (TextUtils.isEmpty(quesType)) {
            historyEntity = getDao(context).getQuestionHistoryEntity(AppApplication.getInstance().getUserId_2(), questionId);
        } else {
            historyEntity = getDao(context).getQuestionHistoryEntity(AppApplication.getInstance().getUserId_2(), questionId, quesType);
        }

        if (null != historyEntity) {
            return true;
        }
        return false;
    }


    public static void asyncGetHistory(Context context, String questionId, String quesType, GetQuestionHistoryCallBack callBack) {
        executor.execute(new CheckHistoryRunnable(context, questionId, quesType, callBack, 0));
    }

    /**
     * The delay is spent in Thread.sleep on a pool thread, so a waiting check holds one worker.
     * Two pending delayed checks occupy both core threads, and later tasks wait in the queue.
     */
    public static void asyncGetHistoryDelayed(Context context, String questionId, String quesType, GetQuestionHistoryCallBack callBack, long delayed) {
        executor.execute(new CheckHistoryRunnable(context, questionId, quesType, callBack, delayed));
    }

    public interface GetQuestionHistoryCallBack {
        void onHistoryBack(QuestionHistoryEntity questionHistoryEntity);
    }

    public static void deleteQuestionHistoryEntity(Context context, String questionId, String quesType) {
        if (TextUtils.isEmpty(questionId)) {
            questionId = "";
        }
        if (TextUtils.isEmpty(quesType)) {
            quesType = "";
        }
        if (TextUtils.isEmpty(quesType)) {
            getDao(context).deleteRecord(AppApplication.getInstance().getUserId_2(), questionId);
        } else {
            getDao(context).deleteRecord(AppApplication.getInstance().getUserId_2(), questionId, quesType);
        }
    }

    /**
     * Up to 200 tasks queue behind the 2 core threads. Threads 3 to 5 start only once that queue
     * is full, and those extra threads end after 1 ms idle. The rejection handler runs a rejected
     * task on a new thread from the same thread factory.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            // 池中保存的线程数,包括空闲线程
            corePoolSize,
            // 池中允许的最大线程数
            maximumPoolSize,
            // 当线程数大于核心时，此为终止前多余的空闲线程等待新任务的最长时间
            keepAliveTime,
            // 每次任务提交时，如果运行的线程少于 corePoolSize，则创建新线程来处理任务，即使线程池中的其他线程是空闲的。
            // 如果 corePoolSize 和 maximumPoolSize 设置为相同的值，则创建了固定大小的线程池
            TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<>(200),
            runnable -> {
                Thread thread = new Thread(runnable);
                // Every pool thread, and every thread made for a rejected task, gets this same
                // name.
                thread.setName("MediaUtils -> get media duration time thread.");
                return thread;
            },
            // 由于超出线程范围和队列容量而使执行被阻塞时所使用的处理程序;
            // 被拒绝的任务在线程工厂创建的新线程中执行
            (r, executor1) -> {
                // Because this starts a thread instead of throwing, execute in the async lookups
                // does not fail under load. Each overflow task gets its own thread outside the
                // pool.
                executor1.getThreadFactory().newThread(r).start();
            }
    );


    /**
     * 判断历史记录，并处理各种情况
     */
    private static class CheckHistoryRunnable implements Runnable {
        private Context context;
        private String id;
        private String classId;
        private GetQuestionHistoryCallBack callBack;
        private long delayMillis = 0;

        /**
         * Normalises id and classId the same way as the public methods, so run picks the
         * two-argument lookup exactly when classId was null or empty.
         */
        public CheckHistoryRunnable(Context context, String id, String classId, GetQuestionHistoryCallBack callBack, long delayMillis) {
            super();
            String questionId = TextUtils.isEmpty(id) ? "" : id;
            String quesType = TextUtils.isEmpty(classId) ? "" : classId;

            this.context = context;
            this.id = questionId;
            this.classId = quesType;
            this.callBack = callBack;
            this.delayMillis = delayMillis;
        }

        @Override
        public void run() {
            QuestionHistoryEntity historyEntity = null;

            try {
                // A delay of 0 returns at once. A negative delay makes sleep throw
                // IllegalArgumentException, which ends the task before the lookup.
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                // On interrupt the task ends with this exception, and the callback is never
                // called.
                throw new RuntimeException(e);
            }

            if (TextUtils.isEmpty(classId)) {
                historyEntity = getDao(context).getQuestionHistoryEntity(AppApplication.getInstance().getUserId_2(), id);
            } else {
                historyEntity = getDao(context).getQuestionHistoryEntity(AppApplication.getInstance().getUserId_2(), id, classId);
            }
            // The callback gets null when no row matches. It runs on the pool thread, not on the
            // thread that requested the check.
            callBack.onHistoryBack(historyEntity);
            System.out.println("checkHistory -> id:" + id + ",classId:" + classId+",history:"+GsonUtils.getJson(historyEntity));
        }
    }

}
