/*
 * A black FrameLayout with a white room label and a hidden spinner, both centered. start fills the
 * label from DWLive's login info and shows the spinner, hideProgress hides only the spinner, stop
 * hides it and empties the label, and destroy also removes both children.
 */
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;

/**
 * The live picture of the room DWLive logged in to: a black frame naming the room, with a
 * progress spinner while it starts. start() shows the room; stop() and destroy() clear it.
 */
public class LiveVideoView extends FrameLayout {

    private final TextView roomText;
    private final ProgressBar progressBar;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        roomText = new TextView(context);
        roomText.setTextColor(Color.WHITE);
        // Text and spinner share the center; the spinner, added later, draws over the text.
        addView(roomText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start() {
        LoginInfo info = DWLive.getInstance().getLoginInfo();
        // Login info is read at call time; with none, the label is set empty.
        roomText.setText(info == null ? "" : "直播间 " + info.getRoomId());
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void stop() {
        progressBar.setVisibility(View.GONE);
        roomText.setText("");
    }

    public void destroy() {
        stop();
        // After this, start and stop still change the removed views, but nothing shows.
        removeAllViews();
    }
}
