/*
 * A horizontal row that shows time as hours:minutes:seconds, using three GradientTextView labels
 * and two colon TextViews whose look comes from the subclass's abstract getters, called while the
 * constructor runs. Both modes keep their time in mMillis. The countdown runs on the package's
 * CountDownTimer, which each second updates the labels and the listener. The count-up runs on a
 * java.util.Timer that adds a second to mMillis and posts a redraw to the UI thread. mMillis must
 * be set through setDownTimerListener, setDownTime or startTimer(long) before starting. pauseWait
 * and resumeNotify stop a countdown and restart it from the time that was left.
 */
package com.pelrolio.communitycomponent.widget.timer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseCountDownTimerView extends LinearLayout {

    private TextView mHourTextView;
    private TextView mMinTextView;
    private TextView mSecondTextView;

    private Context mContext;


    protected abstract int getTextColor();

    protected abstract String getBackgroundColor();

    protected abstract int getCornerRadius();

    protected abstract String getStrokeColor();

    protected abstract int getTextSize();

    private Timer mTimer;

    private TimerTask mTimerTask;

    private long mMillis;

    private CountDownTimer mCountDownTimer;

    private OnCountDownTimerListener mOnCountDownTimerListener;

    public BaseCountDownTimerView(Context context) {
        this(context, null);
    }

    public BaseCountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * −1 means no countdown has been paused, so resumeNotify does nothing until pauseWait has run
     * with a timer present.
     */
    private long liftTime = -1;

    public void pauseWait() {
        if (mCountDownTimer != null) {
            // getMillisLeft holds the value from the timer's last handler message, so it is up to
            // one interval old.
            liftTime = mCountDownTimer.getMillisLeft();
            mCountDownTimer.cancel();
        }
    }

    public void resumeNotify() {
        if (liftTime == -1) {
            return;
        }
        // Resuming builds a new CountDownTimer from the saved remainder without the 200 ms pad
        // that the setters add.
        mMillis=liftTime;
        startDownTimer();
    }

    /**
     * Takes a resolved colour value, not a resource id, and applies it to all three number labels
     * and both colons.
     */
    public void setTextColor(int colorId) {
        mHourTextView.setTextColor(colorId);
        mMinTextView.setTextColor(colorId);
        mSecondTextView.setTextColor(colorId);
        textViewColonFirst.setTextColor(colorId);
        textViewColonSecond.setTextColor(colorId);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        createView();
        addLabelView();
    }

    private void createView() {
        //时
        mHourTextView = createLabel();
        //分
        mMinTextView = createLabel();
        //秒
        mSecondTextView = createLabel();
    }

    private void addLabelView() {
        // Clearing first fixes the child order as hour, colon, minute, colon, second.
        removeAllViews();
        addView(mHourTextView);
        addView(createColonFirst());
        addView(mMinTextView);
        addView(createColonSecond());
        addView(mSecondTextView);
    }

    private TextView textViewColonFirst;

    private TextView createColonFirst() {
        textViewColonFirst = new TextView(mContext);
        textViewColonFirst.setTextColor(getTextColor());
        textViewColonFirst.setTextSize(getTextSize());
        textViewColonFirst.setText(":");
        return textViewColonFirst;
    }

    private TextView textViewColonSecond;

    private TextView createColonSecond() {
        textViewColonSecond = new TextView(mContext);
        textViewColonSecond.setTextColor(getTextColor());
        textViewColonSecond.setTextSize(getTextSize());
        textViewColonSecond.setText(":");
        return textViewColonSecond;
    }


    private TextView createLabel() {
        return new GradientTextView(mContext).setTextColor(getTextColor())
                .setStrokeColor(getStrokeColor())
                .setBackgroundColor(getBackgroundColor())
                .setTextSize(getTextSize())
                .setStrokeRadius(getCornerRadius())
                .build();
    }

    private void createCountDownTimer() {
        mCountDownTimer = new CountDownTimer(mMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mOnCountDownTimerListener != null) {
                    // Seconds are truncated: 5,900 ms left reports 5.
                    mOnCountDownTimerListener.onTick(millisUntilFinished / 1000);
                }
                setSecond(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mOnCountDownTimerListener != null) {
                    mOnCountDownTimerListener.onFinish();
                }
            }
        };
    }

    /**
     * Example: 3,725,200 ms → 3,725 s → "05" seconds, 62 % 60 = "02" minutes, "01" hours. Hours
     * wrap at 24, so 25 hours shows "01". The hour label and its colon are hidden whenever the
     * hours are "00".
     */
    private void setSecond(long millis) {
        long second = millis / 1000;
        String s = second % 60 + "";//秒
        String m = second / 60 % 60 + "";//分
        String h = second / 60 / 60 % 24 + "";//时

        if (h.length() == 1) {
            h = "0" + h;
        }
        if (m.length() == 1) {
            m = "0" + m;
        }
        if (s.length() == 1) {
            s = "0" + s;
        }
        if (TextUtils.equals(h, "00")) {
            mHourTextView.setVisibility(View.GONE);
            textViewColonFirst.setVisibility(View.GONE);
        } else {
            mHourTextView.setVisibility(View.VISIBLE);
            textViewColonFirst.setVisibility(View.VISIBLE);
            mHourTextView.setText(h);
        }
        mMinTextView.setText(m);
        mSecondTextView.setText(s);
    }

    /**
     * @param totalTime               倒计时总时间（秒为单位）
     * @param onCountDownTimerListener 监听器
     */
    public void setDownTimerListener(int totalTime, OnCountDownTimerListener onCountDownTimerListener) {
        // The extra 200 ms covers the time that passes before the first handler message: with 10
        // s, about 10,200 ms are left at the first tick, which still shows 10 instead of 9.
        mMillis = totalTime * 1000 + 200;
        mOnCountDownTimerListener = onCountDownTimerListener;
    }

    public void setDownTime(int second) {
        mMillis = second * 1000 + 200;
    }

    /**
     * 启动倒计时
     */
    public void startDownTimer() {
        createCountDownTimer();
        mCountDownTimer.start();
    }

    /**
     * 启动正计时
     */
    public void startTimer() {
        createTimer();
        // The first increment comes after one second, and createTimer has already drawn the
        // starting value.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    public void startTimer(long second) {
        mMillis = second * 1000;
        startTimer();
    }

    private void createTimer() {

        setSecond(mMillis);

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // mMillis is changed on the Timer's background thread, but the labels may only be
                // touched on the UI thread, so the redraw is posted to the view.
                mMillis += 1000;
                post(new Runnable() {
                    @Override
                    public void run() {
                        setSecond(mMillis);
                    }
                });
            }
        };
    }

    /**
     * 倒计时取消
     */
    public void cancelDownTimer() {
        // Stops whichever mode is running. The Timer and task are dropped, while mCountDownTimer
        // is kept and is cleared only by release.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * In count-up mode this is the elapsed seconds. In countdown mode mMillis is not updated by
     * ticks, so it returns the starting or resumed value, with the 200 ms pad truncated away.
     */
    public long getTime() {
        return mMillis / 1000;
    }

    public void release() {
        cancelDownTimer();
        mCountDownTimer = null;
    }
}
