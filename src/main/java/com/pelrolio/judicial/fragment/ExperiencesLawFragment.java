/*
 * Shows one tab's paged list of experience entries and fetches pages through
 * ExperiencesPresenterImpl. The presenter's callbacks either replace the list on a refresh or
 * append to it on a load-more. In both cases they work on the same ArrayList the adapter was built
 * on, and pageNun tracks the page requested. Tapping an entry marks it browsed, saves it through
 * the activity's model and opens a web view with the whole list. The list that view returns
 * replaces the local one.
 */
package com.pelrolio.judicial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.experiences.ExperienceEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.ExperiencesActivity;
import com.pelrolio.judicial.activity.HtmlWebViewActivity;
import com.pelrolio.judicial.adapter.ExperienceAdapter;
import com.pelrolio.judicial.model.ExperiencesModel;
import com.pelrolio.judicial.presenter.ExperiencesPresenter;
import com.pelrolio.judicial.presenter.impl.ExperiencesPresenterImpl;
import com.pelrolio.judicial.view.ExperiencesView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.TLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExperiencesLawFragment extends BaseFragment implements ExperiencesView, OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {
    /**
     * Argument key for the tab's type id, which is passed to every fetch.
     */
    public static final String TAB_ID = "TAB_ID";
    private String typeId;
    private SmartRefreshLayout refreshLayout;
    private ExperiencesPresenter experiencesPresenter;
    private ExperienceAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * 1-based page number: refresh and retry reset it to 1, and load-more increments it before
     * requesting.
     */
    private int pageNun = 1;
    /**
     * Page size sent to the presenter; the callbacks compare against the literal 10 to decide
     * whether more pages may exist.
     */
    private int pageSize = 10;
    private ExperiencesModel experiencesModel;
    /**
     * Handed to the adapter and only ever changed in place, so notifyDataSetChanged shows the new
     * contents.
     */
    private ArrayList<ExperienceEntity> experienceEntities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_experiences_law;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // Views are looked up here rather than in initViewsAndEvents, so all setup waits for first
        // visibility; findIds must run before the listener and adapter are attached.
        findIds();
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString(TAB_ID);
        }
        // The cast requires the host to be an ExperiencesActivity; the same model is later used to
        // save browsed entries.
        experiencesModel = ((ExperiencesActivity) mContext).getExperiencesModel();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new ExperienceAdapter(experienceEntities);
        adapter.setOnItemClickListener(R.id.ll_root_item, this);
        recyclerView.setAdapter(adapter);
        experiencesPresenter = new ExperiencesPresenterImpl(mContext, experiencesModel, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero delay posts the first fetch to run after the current message; it matches
                // a refresh except for the final flag, which is false here.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        experiencesPresenter.getExperiences(TAG_LOG, 266, typeId, pageNun, pageSize, false);
                    }
                }, 0);
            }
        } else {
            // When offline, an error view is shown; tapping it fetches only if a connection now
            // exists, otherwise nothing happens.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        experiencesPresenter.getExperiences(TAG_LOG, 266, typeId, pageNun, pageSize, false);
                    }
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showError(String error) {
        // Retry after an error always restarts at page 1.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNun = 1;
                experiencesPresenter.getExperiences(TAG_LOG, 266, typeId, pageNun, pageSize, false);
            }
        });
    }

    private void findIds() {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_bg));
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void getRefreshExperiences(List<ExperienceEntity> object) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // A refresh replaces the list; a null or empty result leaves it empty.
        experienceEntities.clear();
        if (object != null && object.size() != 0) {
            experienceEntities.addAll(object);
        }
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            // Load-more stays on only after a full page, e.g. 10 rows enable it and 7 rows disable
            // it.
            if (object != null && object.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getLoadMoreExperiences(List<ExperienceEntity> object) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        // A load-more appends after the existing rows.
        experienceEntities.addAll(object);
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            if (object.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After the first page this requests page 2; a failed request leaves the counter advanced.
        pageNun += 1;
        experiencesPresenter.getExperiences(TAG_LOG, 276, typeId, pageNun, pageSize, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNun = 1;
        experiencesPresenter.getExperiences(TAG_LOG, 266, typeId, pageNun, pageSize, true);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The position indexes experienceEntities directly, because the adapter is backed by the
        // same list.
        ExperienceEntity experienceEntity = experienceEntities.get(position);
        TLog.e(TAG_LOG, "------跳转连接到------" + experienceEntity.getDetailsLink());
        // The browsed flag is shown at once and then stored through the model.
        experienceEntity.setBrowse(true);
        adapter.notifyDataSetChanged();
        experiencesModel.insertExperiencesEntity(experienceEntity);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "过关经验详情");
        bundle.putInt("BUNDLE_KEY_POSITION", position);
        // The web view gets the whole list plus the tapped position under request code 1, which
        // onActivityResult checks.
        bundle.putParcelableArrayList("BUNDLE_KEY_OBJECT", experienceEntities);
        bundle.putString("BUNDLE_KEY_TYPE", "1");
        readyGoForResult(HtmlWebViewActivity.class, 1, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK reply to request 1 replaces the list, using the list returned under
            // "object".
            ArrayList<ExperienceEntity> experienceEntitys = data.getParcelableArrayListExtra("object");
            experienceEntities.clear();
            experienceEntities.addAll(experienceEntitys);
            adapter.notifyDataSetChanged();
        }
    }
}
