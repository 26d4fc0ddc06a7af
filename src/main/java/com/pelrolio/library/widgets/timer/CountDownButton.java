package com.pelrolio.library.widgets.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text that counts down: each tick shows the seconds left through a format such as "%ds", and
 * the finish listener is told when it reaches zero.
 */
public class CountDownButton extends AppCompatTextView {

    public interface onFinishListener {
        void onFinish();
    }

    private CountDownTimer timer;
    private onFinishListener finishListener;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from seconds, ticking every interval milliseconds. */
    public void setCountDown(long seconds, long interval, final String format) {
        if (timer != null) {
            timer.cancel();
        }
        setText(String.format(Locale.getDefault(), format, seconds));
        timer = new CountDownTimer(seconds * 1000L, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(Locale.getDefault(), format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(String.format(Locale.getDefault(), format, 0));
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }.start();
    }

    public void setOnFinishListener(onFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
