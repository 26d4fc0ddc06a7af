/*
 * A handler-driven countdown that also records how much time is left, so a caller can pause and
 * rebuild it. start fixes the end time on the elapsedRealtime clock and posts the first message at
 * once. Each message computes the time left and stores it, then finishes, waits out a final short
 * remainder without ticking, or ticks and schedules the next message in step with the interval.
 * cancel sets a flag and removes any pending message. All of these steps synchronise on the
 * instance. The handler binds to the looper of the thread that creates the object.
 */
package com.pelrolio.communitycomponent.widget.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {

    private static final int MSG = 1;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long millisLeft;
    private long mStopTimeInFuture;

    private boolean mCancelled = false;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public long getMillisLeft() {
        return millisLeft;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized CountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish right away on the calling thread, with no
        // tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Shares the instance lock with start and cancel, so a cancel cannot interleave with a
            // tick in progress.
            synchronized (CountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                CountDownTimer.this.millisLeft=millisLeft;

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // With less than one interval left there is no tick; the next message fires at
                    // the end time and calls onFinish.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // Subtracts the time onTick took. If onTick took 1,300 ms with a 1,000 ms
                    // interval, the delay is −300, which the loop raises to 700, so the missed
                    // tick is skipped.
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
