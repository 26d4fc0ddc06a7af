/*
 * Shows downloadable sections of one course in a ListView. Arguments are read only when the
 * fragment first becomes visible. They are then passed with the section list to
 * MediaDownLoadListAdapter, which reports taps back through onDowmloadClick. Each request carries
 * the section's id and name, the teacher and phase names from the arguments, and a media URL
 * chosen by type.
 */
package com.pelrolio.mediacomponent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaDownLoadListAdapter;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;

import java.util.ArrayList;

/**
 * Lists the sections that can be downloaded. Each click sends a download request as a local
 * broadcast with action "com.pelrolio.app.download".
 */
public class MediaDownLoadListFragment extends BaseFragment implements MediaDownLoadListAdapter.OnDownloadClickListener {
    /**
     * Argument keys that callers use to fill the bundle read in onFirstUserVisible.
     */
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String PHASES_NAME = "phases_name";
    public static final String DATA_LIST = "data_list";
    private int type;//视频还是音频
    private String teacherName;
    private String phasesName;
    private ArrayList<MediaSectionItemEntity> mediaSectionItemEntities;
    private ListView listView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_download;
    }

    @Override
    protected void onFirstUserVisible() {
        Bundle bundle = getArguments();
        // Without arguments, type stays 0, which takes the video branch on click, and the names
        // and the list stay null.
        if (bundle != null) {
            type = bundle.getInt(TYPE);
            teacherName = bundle.getString(NAME);
            phasesName = bundle.getString(PHASES_NAME);
            mediaSectionItemEntities = bundle.getParcelableArrayList(DATA_LIST);
        }
        listView = (ListView) view.findViewById(R.id.listview);
        MediaDownLoadListAdapter downLoadListAdapter = new MediaDownLoadListAdapter(type, mediaSectionItemEntities, mContext, this);
        listView.setAdapter(downLoadListAdapter);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onDowmloadClick(int position) {
        // The position indexes the same list given to the adapter, and null entries send nothing.
        MediaSectionItemEntity mediaSectionItemEntity = mediaSectionItemEntities.get(position);
        if (mediaSectionItemEntity != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
            Intent intent = new Intent("com.pelrolio.app.download");
            intent.putExtra("is_single", true);
            intent.putExtra("id", mediaSectionItemEntity.getId());
            intent.putExtra("name", mediaSectionItemEntity.getName());
            intent.putExtra("artist", teacherName);
            // The phase name goes out under the same key used for the incoming argument.
            intent.putExtra(PHASES_NAME, phasesName);
            // Type 1 sends the audio URL tagged "mp3"; any other value sends the video URL tagged
            // "mp4".
            if (type == 1) {
                intent.putExtra("url", mediaSectionItemEntity.getAudio());
                intent.putExtra("type_status", "mp3");
            } else {
                intent.putExtra("url", mediaSectionItemEntity.getVideo());
                intent.putExtra("type_status", "mp4");
            }
            // A local broadcast reaches only receivers registered through LocalBroadcastManager in
            // this app.
            broadcastManager.sendBroadcast(intent);
        }
    }
}
