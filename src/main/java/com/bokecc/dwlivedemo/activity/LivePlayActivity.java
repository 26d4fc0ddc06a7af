/*
 * Opens the live class screen with the user, viewer name, room and title packed as intent extras,
 * then builds its layout in code: a title line, a 210 dp LiveVideoView and a room-and-viewer line,
 * stacked vertically. The video view is started once the layout is set and destroyed with the
 * screen.
 */
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.livemodule.live.video.LiveVideoView;

/**
 * The live class screen, opened after DWLive logged in: the course title, the room's picture
 * and who watches which room.
 */
public class LivePlayActivity extends AppCompatActivity {

    /**
     * Extra keys shared by openActivity and onCreate; a key changed in one place but not the other
     * leaves that value null.
     */
    private static final String USER_ID = "userId";
    private static final String VIEWER_NAME = "viewerName";
    private static final String ROOM_ID = "roomId";
    private static final String TITLE = "title";

    private LiveVideoView videoView;

    public static void openActivity(Activity activity, String userId, String viewerName, String roomId, String title) {
        Intent intent = new Intent(activity, LivePlayActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(VIEWER_NAME, viewerName);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(intent.getStringExtra(TITLE));
        root.addView(title);
        videoView = new LiveVideoView(this);
        // 210 dp becomes pixels by screen density: at density 2.0 it is 420 px, and the cast
        // truncates any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, getResources().getDisplayMetrics());
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView info = new TextView(this);
        // A missing extra prints as the text "null", since Java string concatenation turns a null
        // reference into that word.
        info.setText("房间：" + intent.getStringExtra(ROOM_ID) + "\n观看者：" + intent.getStringExtra(VIEWER_NAME)
                + "（" + intent.getStringExtra(USER_ID) + "）");
        root.addView(info);
        setContentView(root);
        // Started after setContentView, so it reads DWLive's login info with the view already in
        // the layout.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the video view is cleared while the activity is still
        // alive.
        videoView.destroy();
        super.onDestroy();
    }
}
