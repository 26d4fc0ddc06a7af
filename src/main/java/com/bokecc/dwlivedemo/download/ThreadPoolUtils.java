/*
 * Runs background work on one shared, lazily built thread pool. `getInstance` hands out a single
 * manager, and the first `execute` call builds the executor from fixed sizing constants, a bounded
 * static queue and a thread factory that names its threads. `cancel` can only pull tasks that are
 * still waiting in that queue. `destroy` shuts the pool down and clears it, so a later `execute`
 * builds a fresh executor on the same static queue and factory.
 */
package com.bokecc.dwlivedemo.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 */
public class ThreadPoolUtils {

    private static final String TAG = "ThreadPoolManager";
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors(); // 逻辑线程数
    /**
     * Core size is CPU count plus one, capped at 3: one CPU gives 2, and four CPUs give 3 rather
     * than 5.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1 <= 3 ? CPU_COUNT + 1 : 3; // 核心线程数
    /**
     * With four CPUs this is 9. Threads beyond the core size are only started once the 128-slot
     * queue is full.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1; //最大线程数
    private static final int KEEP_ALIVE = 1; // 保持活动时间
    /**
     * Its capacity of 128 plus the maximum thread count bounds how much work can be pending.
     * Beyond that, the executor's default rejection policy throws from `execute`.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(128); // 工作队列

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            // The counter starts at 1 and is never reset, so thread numbers keep rising across
            // pools rebuilt after `destroy`.
            return new Thread(r, TAG + " #" + mCount.getAndIncrement());
        }
    };

    private ThreadPoolExecutor executor;
    private static ThreadPoolUtils manager;

    private ThreadPoolUtils() {
    }

    public static ThreadPoolUtils getInstance() {
        // Double-checked locking, so only the first callers pay for the lock and at most one
        // manager is built.
        if (manager == null) {
            synchronized (ThreadPoolUtils.class) {
                if (manager == null) {
                    manager = new ThreadPoolUtils();
                }
            }
        }
        return manager;
    }

    /**
     * Synchronized so that concurrent first calls cannot each build their own executor.
     */
    public synchronized void execute(Runnable r) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.MINUTES, sPoolWorkQueue, sThreadFactory) {
            };
        }
        executor.execute(r);
    }

    /**
     * 取消线程任务
     */
    public void cancel(Runnable r) {
        if (executor != null) {
            // This only removes a task that has not started yet. A task that is already running is
            // left alone, and if `r` was never queued nothing happens.
            executor.getQueue().remove(r);
        }
    }

    /**
     * 获取线程池
     */
    public ThreadPoolExecutor getThreadPool() {
        return executor;
    }

    /**
     * 销毁线程池
     */
    public synchronized void destroy() {
        if (executor != null) {
            // `shutdownNow` interrupts running tasks and drops queued ones. Setting the field to
            // null lets the next `execute` create a new pool.
            executor.shutdownNow();
            executor = null;
        }
    }

}
