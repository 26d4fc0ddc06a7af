/*
 * Opens the replay screen with record, live, room, last-learn and title extras, and shows them in
 * a single 16 sp text view built in code. The title line is dropped when no title was passed.
 */
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The replay screen of a recorded class, opened after DWLiveReplay logged in: the course title
 * and which record of which room plays. lastLearnJson is where the viewer left off.
 */
public class ReplayPlayActivity extends AppCompatActivity {

    /**
     * Keys shared by openActivity and onCreate; LIVE_ID's key string is "ccLiveId", matching the
     * parameter name rather than the constant.
     */
    private static final String RECORD_ID = "recordId";
    private static final String LIVE_ID = "ccLiveId";
    private static final String ROOM_ID = "roomId";
    private static final String LAST_LEARN = "lastLearnJson";
    private static final String TITLE = "title";

    public static void openActivity(Activity activity, String recordId, String ccLiveId, String roomId,
                                    String lastLearnJson, String title) {
        Intent intent = new Intent(activity, ReplayPlayActivity.class);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(LIVE_ID, ccLiveId);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(LAST_LEARN, lastLearnJson);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView view = new TextView(this);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String title = intent.getStringExtra(TITLE);
        // A null title adds nothing, so the text starts at the record line; any other null extra
        // prints as "null".
        view.setText((title == null ? "" : title + "\n") + "回放：" + intent.getStringExtra(RECORD_ID)
                + "\n房间：" + intent.getStringExtra(ROOM_ID) + "  直播：" + intent.getStringExtra(LIVE_ID));
        setContentView(view);
    }
}
