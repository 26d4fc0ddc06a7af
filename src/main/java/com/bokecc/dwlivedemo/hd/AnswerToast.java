/*
 * Shows a short custom-layout toast near the bottom-left of the screen, hopping to the main thread
 * first when called from elsewhere.
 */
package com.bokecc.dwlivedemo.hd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.dwlivedemo.R;
import com.bokecc.livemodule.utils.DensityUtil;

public class AnswerToast {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread where the toast view must
     * be built.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final CharSequence text) {
        // A call from a background thread is posted to the main thread; a call already on it shows
        // the toast directly.
        if (!checkOnMainThread()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(context, text);
                }
            });
        } else {
            show(context, text);
        }
    }

    private static void show(Context context, CharSequence text) {
        // Every Android object here comes from the application context, so the toast does not hold
        // on to the caller's Activity.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent view, which is why the lint warning is suppressed
        // here.
        @SuppressLint("InflateParams") View customView = inflater.inflate(R.layout.answer_toast_layout, null);
        TextView toastView = customView.findViewById(R.id.toast);
        toastView.setText(text);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(customView);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The position is anchored bottom-left, offset 12dp from the left edge and 50dp up from
        // the bottom, with both converted to pixels for the current screen density.
        toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, DensityUtil.dp2px(context,12), DensityUtil.dp2px(context,50));
        toast.show();
    }

    private static boolean checkOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
