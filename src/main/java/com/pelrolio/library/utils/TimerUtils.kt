/*
 * Per-second ticker on a caller's Looper. create must come before start, because start builds its
 * Handler from that looper. Each tick passes the uptime to the step listener and the time since
 * start to the use-time listener, on the looper's thread.
 */
package com.pelrolio.library.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimerUtils {

    private var looper: Looper? = null
    var startTime: Long = 0

    private var tickerRun: Boolean = false
    private var mCalHandler: Handler? = null
    private var nowTimeListener: OnTimerStepListener? = null

    private var useTimeListener: OnUseTimeListener? = null

    private val mTicker: Runnable = object : Runnable {
        override fun run() {
            // stop only clears the flag, and the handler is dropped here on the next tick. Calling
            // start before that tick just resets startTime, and the existing chain keeps running.
            if (!tickerRun) {
                mCalHandler?.removeCallbacks(this)
                mCalHandler = null
                return
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            //下一次触发对齐到下一个整秒
            val next = uptimeMillis + 1000 - uptimeMillis % 1000
            mCalHandler?.postAtTime(this, next)
            nowTimeListener?.timerStep(uptimeMillis)
            useTimeListener?.useTime(uptimeMillis - startTime)
        }
    }

    fun create(looper: Looper): TimerUtils {
        this.looper = looper
        return this
    }

    fun setOnTimerStepListener(nowTimeListener: OnTimerStepListener?): TimerUtils {
        this.nowTimeListener = nowTimeListener
        return this
    }

    fun setOnUseTimerListener(useTimeListener: OnUseTimeListener?): TimerUtils {
        this.useTimeListener = useTimeListener
        return this
    }

    fun start() {
        tickerRun = true
        startTime = SystemClock.uptimeMillis()
        if (null == mCalHandler) {
            mCalHandler = looper?.let { Handler(it) }
            mCalHandler!!.post(mTicker)
        }
    }

    fun stop() {
        tickerRun = false
    }

    interface OnUseTimeListener {
        fun useTime(time: Long)
    }

    /**
     * 监听器，监听timer步进，单位毫秒
     */
    interface OnTimerStepListener {
        fun timerStep(time: Long)
    }
}
