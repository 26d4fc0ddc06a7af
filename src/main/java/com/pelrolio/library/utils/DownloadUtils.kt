/*
 * Runs submitted lambdas on a small, lazily created ThreadPoolExecutor: one core thread, a queue
 * of 10 waiting tasks, and a second thread only once that queue is full.
 */
package com.pelrolio.library.utils

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
*@描述： 线程池
*/
object DownloadUtils {

    private const val corePoolSize = 1//核心线程池数量，表示能够同时执行的任务数量。
    private const val maximumPoolSize = 2//最大线程池数量，表示线程池中最多能创建的线程数量。
    private const val keepAliveTime: Long = 1//表示线程没有任务执行时能够保持存活的时间，如果超过该时间后当前线程会进行回收。

    private val timeUnit = TimeUnit.MINUTES//表示keepAliveTime的时间单位

    private val threadFactory = ThreadFactory { r ->
        Thread(r).apply {
            name = ("Lightweight thread pool:id = " + id + " ")
        }
    }

    /**
     * When both threads are busy and the queue holds 10 tasks, the oldest queued task is dropped
     * without running to admit the new one.
     */
    private val handler = ThreadPoolExecutor.DiscardOldestPolicy()

    private val pool: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                timeUnit,
                ArrayBlockingQueue(10),
                threadFactory,
                handler)
    }

    fun getRunnable(run: (() -> Unit)?) {
        pool.execute {
            run?.invoke()
        }
    }
}
