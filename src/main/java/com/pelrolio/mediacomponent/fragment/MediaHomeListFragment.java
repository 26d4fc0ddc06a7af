/*
 * Shows the phase data for one year as two expandable lists, obList and subList, filled from a
 * MediaHomeFragmentEntity under a pull-to-refresh layout. initViewsAndEvents looks up the views
 * and reads the year argument. The first-visible callback, pull-to-refresh and the error retry all
 * go through initData, which builds a new presenter and asks it for the data of getYear(). The
 * presenter answers through getMediaHomeFragmentData, which ends the refresh and gives each list a
 * fresh adapter, or through showError.
 */
package com.pelrolio.mediacomponent.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.widgets.NestedExpandaleListView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaHomeObjectiveExpandableLvAdapter;
import com.pelrolio.mediacomponent.entity.MediaHomeFragmentEntity;
import com.pelrolio.mediacomponent.presenter.MediaHomeFragmentPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaHomeFragmentPresenterImp;
import com.pelrolio.mediacomponent.view.MediaHomeFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MediaHomeListFragment extends BaseFragment implements MediaHomeFragmentView, OnRefreshListener {
    private NestedExpandaleListView obList;
    private NestedExpandaleListView subList;
    private MediaHomeFragmentPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Year from the "year" argument; it is an empty string until initView reads it.
     */
    private String year = "";


    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_medialist;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.freeclass_refresh);
        obList = (NestedExpandaleListView) view.findViewById(R.id.freeclass_ob_list);
        subList = (NestedExpandaleListView) view.findViewById(R.id.freeclass_sub_list);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Removes the default group arrow from both lists.
        obList.setGroupIndicator(null);
        subList.setGroupIndicator(null);
        // Expects arguments to be set; MediaHomeFragment.initFragments supplies a bundle holding
        // "year".
        year = getArguments().getString("year");
        if (!TextUtils.isEmpty(year)) {
            // Copies a non-empty year into the fragment name, which getYear prefers.
            setName(year);
        }
    }

    private void initData() {
        // A new presenter is created on every call, including refresh and retry.
        presenter = new MediaHomeFragmentPresenterImp(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            //请求网络数据
            if (refreshLayout != null) {
                // Posted with zero delay, so the request runs on a later message-loop turn rather
                // than inline; if refreshLayout is null, nothing is requested.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaHomeFragmentData(TAG_LOG, getYear());
                    }
                }, 0);
            }

        } else {
            // Offline: the retry handler uses the presenter just created and skips the request
            // while still offline.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        //请求网络数据
                        presenter.getMediaHomeFragmentData(TAG_LOG, getYear());
                    }
                }
            });
        }
    }


    @Override
    public void showError(String msg) {
        // The retry goes back through initData, so connectivity is checked again and a new
        // presenter is made.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void getMediaHomeFragmentData(MediaHomeFragmentEntity mediaHOmeFragmentEntity) {
        if (refreshLayout != null) {
            // Stops the pull-to-refresh animation on every reply, even a null one.
            refreshLayout.finishRefresh();
        }
        if (mediaHOmeFragmentEntity != null) {
            // Each list gets a new adapter only when its phase list is non-null; a null list
            // leaves the previous adapter in place.
            if (mediaHOmeFragmentEntity.getObPhaseList() != null) {
                final MediaHomeObjectiveExpandableLvAdapter adapter = new MediaHomeObjectiveExpandableLvAdapter(mContext);
                obList.setAdapter(adapter);
                adapter.addData(mediaHOmeFragmentEntity.getObPhaseList());
                // Accordion behaviour: expanding one group collapses every other, so at most one
                // is open. With groups 0, 1 and 2 and group 1 expanded, groups 0 and 2 are
                // collapsed.
                obList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        int count = adapter.getGroupCount();
                        for (int i = 0; i < count; i++) {
                            if (i != groupPosition) {
                                obList.collapseGroup(i);
                            }
                        }
                    }
                });
            }
            if (mediaHOmeFragmentEntity.getSubPhaseList() != null) {
                final MediaHomeObjectiveExpandableLvAdapter adapter = new MediaHomeObjectiveExpandableLvAdapter(mContext);
                subList.setAdapter(adapter);
                adapter.addData(mediaHOmeFragmentEntity.getSubPhaseList());
                // Same one-open-group rule for subList, using its own adapter's group count.
                subList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        int count = adapter.getGroupCount();
                        for (int i = 0; i < count; i++) {
                            if (i != groupPosition) {
                                subList.collapseGroup(i);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Prefers the fragment name and falls back to the year argument: a name of "2021" returns
     * "2021", while an empty name returns year.
     */
    private String getYear() {
        return !TextUtils.isEmpty(getName()) ? getName() : year;
    }
}
