/*
 * Shows downloaded entries from the store's Mp4 queries as an expandable list grouped by phase
 * name, and reloads them each time the fragment becomes visible. The first visit binds the views
 * and then starts a background load, and later visits only rerun the load. The worker thread
 * collects phase names and each phase's entries. The UI thread then refills phasesListInfos in
 * place, sets whether the empty placeholder shows, and sets a newly built adapter on the list
 * view. Unlike the audio variant, it does not keep one adapter and notify it; it replaces the
 * adapter on every load.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.downloadcomponent.DownloadExpandableAdapter;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.info.DownloadPhasesListInfo;
import com.pelrolio.downloadcomponent.provider.DownFileStore;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.expandable.FloatingGroupExpandableListView;
import com.pelrolio.library.widgets.expandable.WrapperExpandableListAdapter;

import java.util.ArrayList;

public class DownloadVideoFragment extends BaseFragment {

    private String folder_path;
    private FloatingGroupExpandableListView expandableListView;
    private LinearLayout emptyData;
    /**
     * Refilled in place on each load, and every new adapter is built over this same instance.
     */
    private ArrayList<DownloadPhasesListInfo> phasesListInfos = new ArrayList<>();

    public static DownloadVideoFragment newInstance(String folder_path) {
        DownloadVideoFragment fragment = new DownloadVideoFragment();
        Bundle args = new Bundle();
        args.putString("folder_path", folder_path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // findIds runs first so that expandableListView and emptyData are assigned before
        // onPostExecute uses them.
        findIds();
        initData();
        if (getArguments() != null) {
            folder_path = getArguments().getString("folder_path");
        }
    }

    private void initData() {
        new AsyncTask<Void, Void, Void>() {

            // Filled on the worker thread and copied into phasesListInfos only in onPostExecute,
            // on the UI thread.
            private final ArrayList<DownloadPhasesListInfo> loaded = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... voids) {
                DownFileStore downFileStore = DownFileStore.getInstance(mContext);
                ArrayList<String> mlist = downFileStore.getDownLoadedMp4PhasesListAll();
                TLog.d(BaseLazyFragment.TAG_LOG," mlist size = "+mlist.size());
                // Builds one group per phase name, in the store's order. For example, three names
                // give three groups.
                for (String phases : mlist) {
                    DownloadPhasesListInfo info = new DownloadPhasesListInfo();
                    info.setPhasesName(phases);
                    info.setDownloadDBEntities(downFileStore.getDownLoadedMp4FromPhasesListAll(phases));
                    loaded.add(info);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (phasesListInfos != null) {
                    // Clearing before addAll makes a repeat visit replace the groups instead of
                    // appending a second copy.
                    phasesListInfos.clear();
                    phasesListInfos.addAll(loaded);
                }
                // An empty result leaves size 0, which makes the placeholder VISIBLE; any group
                // hides it.
                if (phasesListInfos != null && phasesListInfos.size() > 0) {
                    emptyData.setVisibility(View.GONE);
                } else {
                    emptyData.setVisibility(View.VISIBLE);
                }
                // A fresh adapter and wrapper are created and set on each load, so no
                // notifyDataSetChanged call is needed here.
                DownloadExpandableAdapter adapter = new DownloadExpandableAdapter(mContext, phasesListInfos);
                WrapperExpandableListAdapter mWrapperExpandListViewAdapter = new WrapperExpandableListAdapter(adapter);
                expandableListView.setAdapter(mWrapperExpandListViewAdapter);
            }
        }.execute();
    }

    private void findIds() {
        // No adapter is attached here, so the list view has none until the first load finishes.
        expandableListView = view.findViewById(R.id.paper_list);
        emptyData = view.findViewById(R.id.empty_data);
        expandableListView.setChildDivider(new ColorDrawable(getResources().getColor(R.color.alpha_15_black)));
    }

    @Override
    protected void onUserVisible() {
        // Later visits rerun only the load; the views bound on the first visit are reused.
        initData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_video_fragment;
    }

    @Override
    protected void onEventComming(EventCenter mEventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
