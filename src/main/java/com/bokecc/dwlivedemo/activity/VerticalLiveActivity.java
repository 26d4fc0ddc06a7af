/*
 * Opens the portrait live screen with user, viewer name, room and live id extras, then fills a
 * FrameLayout with a LiveVideoView and lays a white info text over its top-left corner. The video
 * view starts once the layout is set and is destroyed with the screen.
 */
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.livemodule.live.video.LiveVideoView;

/**
 * The portrait live screen of the home page's live entry: the room's picture fills the screen,
 * with the room and viewer at the top.
 */
public class VerticalLiveActivity extends AppCompatActivity {

    /**
     * Same keys as openActivity writes; the live id goes under "liveId" here, unlike the replay
     * screen's "ccLiveId".
     */
    private static final String USER_ID = "userId";
    private static final String VIEWER_NAME = "viewerName";
    private static final String ROOM_ID = "roomId";
    private static final String LIVE_ID = "liveId";

    private LiveVideoView videoView;

    public static void openActivity(Activity activity, String userId, String viewerName, String roomId, String liveId) {
        Intent intent = new Intent(activity, VerticalLiveActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(VIEWER_NAME, viewerName);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(LIVE_ID, liveId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        FrameLayout root = new FrameLayout(this);
        videoView = new LiveVideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView info = new TextView(this);
        // Opaque white, so it stays readable over the video view's black background.
        info.setTextColor(0xFFFFFFFF);
        info.setText("房间：" + intent.getStringExtra(ROOM_ID) + "  直播：" + intent.getStringExtra(LIVE_ID)
                + "\n观看者：" + intent.getStringExtra(VIEWER_NAME) + "（" + intent.getStringExtra(USER_ID) + "）");
        // Added after the video view, so the FrameLayout draws it on top.
        root.addView(info);
        setContentView(root);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, clearing the video view while the activity is still
        // alive.
        videoView.destroy();
        super.onDestroy();
    }
}
