// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

/**
 * Counts quick presses of a key (e.g. the headset button): presses less than
 * {@link #CLICK_INTERVAL_MS} apart form one multi-click, reported once the interval has passed.
 */
public class KeyXClickHelper {

    public static final long CLICK_INTERVAL_MS = 500;

    public interface OnXClickCallback {
        /** keyCode of the key, xClick the number of presses, event the last press. */
        void onXClick(int keyCode, int xClick, KeyEvent event);
    }

    private static KeyXClickHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnXClickCallback callback;
    private int clicks;
    private KeyEvent lastEvent;

    public static synchronized KeyXClickHelper i() {
        if (instance == null) {
            instance = new KeyXClickHelper();
        }
        return instance;
    }

    public void setOnXClickCallback(OnXClickCallback callback) {
        this.callback = callback;
    }

    /** Feeds a key event; only first key-downs count as presses. */
    public void xClick(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() > 0) {
            return;
        }
        clicks++;
        lastEvent = event;
        handler.removeCallbacks(report);
        handler.postDelayed(report, CLICK_INTERVAL_MS);
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            int count = clicks;
            KeyEvent event = lastEvent;
            clicks = 0;
            lastEvent = null;
            if (callback != null && count > 0) {
                callback.onXClick(event.getKeyCode(), count, event);
            }
        }
    };
}
