/*
 * Shows a paged, editable list of media playback history records that a presenter loads with the
 * help of a MediaHistoryViewModel. The first load and pull-to-refresh both request page 1, and the
 * rows come back through getRefreshHistoryMediaList, which replaces the list. Load-more requests
 * the next page, and its rows come back through getLoadMoreHistoryMediaList, which appends them.
 * Tapping a row opens a voice or video player through UIRouter, unless the edit bar is showing;
 * then the tap toggles the row's checkbox instead. Ids of checked rows collect in idList, and the
 * delete button removes matching rows from both the view model and the list.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.db.MediaHistoryViewModel;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.HistoryMediaAdapter;
import com.pelrolio.judicial.presenter.HistoryMediaOffLinePresenter;
import com.pelrolio.judicial.presenter.impl.HistoryMediaOffLinePresenterImpl;
import com.pelrolio.judicial.view.HistoryMediaView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports checkbox changes through checkItem, and the refresh layout reports pull
 * gestures through onRefresh and onLoadMore.
 */
public class HistoryMediaShowHistoryItemFragment extends BaseFragment implements HistoryMediaView, BaseRecycleViewAdapter.ItemClickListener, OnLoadMoreListener, OnRefreshLoadMoreListener, View.OnClickListener, HistoryMediaAdapter.CheckListenter {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout llUpdate;
    private TextView tvAll;
    private TextView tvDelete;

    /**
     * 1-based page index. It is reset to 1 on refresh and incremented before each load-more
     * request, and every call site asks for 10 rows per page.
     */
    private int pageNum = 1;
    private HistoryMediaOffLinePresenter mediaOffLinePresenter;
    private HistoryMediaAdapter mediaAdapter;
    /**
     * The list handed to the adapter. This fragment mutates it directly and then calls
     * notifyDataSetChanged.
     */
    private List<MediaHistoryEntity> mediaHistoryEntities = new ArrayList<>();
    /**
     * Stays null when the no-argument getInstance is used, because no arguments bundle is set in
     * that case.
     */
    private Boolean isOnLine;
    private MediaHistoryViewModel mediaHistoryViewModel;
    /**
     * Ids of the rows marked for deletion. It is cleared on refresh and rebuilt from scratch on
     * each press of the select-all button.
     */
    List<String> idList = new ArrayList<>();
    /**
     * When true, the next press of tv_all checks every row; when false, it unchecks them. The flag
     * flips on each press.
     */
    boolean isAll = true;

    public static final String ISONLINE = "is_online";

    /**
     * isOnLine goes into the arguments Bundle, so the framework keeps it when it recreates the
     * fragment.
     */
    public static HistoryMediaShowHistoryItemFragment getInstance(String nameOfClassify, boolean isOnLine) {
        HistoryMediaShowHistoryItemFragment mHistoryMediaShowHistoryItemFragment = new HistoryMediaShowHistoryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISONLINE, isOnLine);
        mHistoryMediaShowHistoryItemFragment.setArguments(bundle);
        mHistoryMediaShowHistoryItemFragment.setName(nameOfClassify);
        return mHistoryMediaShowHistoryItemFragment;
    }

    public static HistoryMediaShowHistoryItemFragment getInstance() {
        return new HistoryMediaShowHistoryItemFragment();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onUserVisible() {
        // autoRefresh runs the pull-to-refresh flow, which reaches onRefresh, so page 1 reloads
        // each time the fragment becomes visible again.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_media_history_list;
    }

    /**
     * The order matters: views must be bound before the adapter is attached, and the view model
     * must exist before the presenter that receives it. The first request passes false as its
     * fifth argument, whereas refresh and load-more pass true.
     */
    @Override
    protected void initViewsAndEvents() {
        idList.clear();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isOnLine = bundle.getBoolean(ISONLINE);
        }
        findIds();
        mediaHistoryViewModel = ViewModelProviders.of(this).get(MediaHistoryViewModel.class);
        mediaAdapter = new HistoryMediaAdapter(mediaHistoryEntities, this);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(R.id.ll_root, this);
        mediaOffLinePresenter = new HistoryMediaOffLinePresenterImpl(mContext, this, mediaHistoryViewModel);
        mediaOffLinePresenter.getHistoryMediaOffLine(TAG_LOG, 0x10a, pageNum, 10, false, isOnLine);
    }

    /**
     * Both lists are cleared before appending, so page 1 replaces old rows. The old ids would
     * otherwise stay selected even though the new entity objects are unchecked.
     */
    @Override
    public void getRefreshHistoryMediaList(List<MediaHistoryEntity> experienceEntities) {
        mediaHistoryEntities.clear();
        idList.clear();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        addMedaiHistoryData(experienceEntities);
    }

    @Override
    public void getLoadMoreHistoryMediaList(List<MediaHistoryEntity> experienceEntities) {
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
        }
        addMedaiHistoryData(experienceEntities);
    }

    /**
     * Adds a batch only when it is non-empty, and decides the empty state from the whole list
     * rather than the batch. Example: with 10 rows shown, an empty load-more page leaves size 10,
     * so the empty view stays hidden.
     */
    private void addMedaiHistoryData(List<MediaHistoryEntity> experienceEntities) {
        if (experienceEntities != null && experienceEntities.size() > 0){
            mediaHistoryEntities.addAll(experienceEntities);
        }
        if (mediaHistoryEntities.size() == 0) {
            toggleShowEmpty(true, "暂时没有记录哦", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // When there are no rows, the edit bar is hidden as well, so delete controls never sit
            // over the empty message.
            llUpdate.setVisibility(View.GONE);
        } else {
            toggleShowEmpty(false, null, null);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Whether llUpdate is visible serves as the edit-mode flag. Type 1 opens the voice player and
     * type 2 the video player; any other type does nothing.
     */
    @Override
    public void onItemClicked(View view, int position) {
        if (llUpdate.getVisibility() == View.GONE) {
            MediaHistoryEntity media = mediaAdapter.getItem(position);
            if (media != null) {
                Bundle bundle = new Bundle();
                switch (media.getType()) {
                    case 1:
                        bundle.putBoolean("isOnLine", media.isOnLine());
                        bundle.putString("path", media.getUrl());
                        bundle.putString("name", media.getName());
                        bundle.putString("voiceId", media.getId());
                        bundle.putInt("completeLength", media.getCompleteLength());
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVoice", bundle);
                        break;
                    case 2:
                        bundle.putInt("playType", 1);
                        bundle.putString("path", media.getUrl());
                        bundle.putString("name", media.getName());
                        bundle.putString("videoId", media.getId());
                        bundle.putBoolean("isOnLine", media.isOnLine());
                        // For video, the stored completeLength is passed on as the resume
                        // position.
                        bundle.putInt("recordPosition", media.getCompleteLength());
                        UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
                        break;
                }
            }
        }else{
            mediaAdapter.setCheckBoxChecked(position);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request. Example: after the first load pageNum is 1,
        // so the first load-more asks for page 2.
        pageNum++;
        mediaOffLinePresenter.getHistoryMediaOffLine(TAG_LOG, 0x114, pageNum, 10, true, isOnLine);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mediaOffLinePresenter.getHistoryMediaOffLine(TAG_LOG, 0x10a, pageNum, 10, true, isOnLine);
    }


    /**
     * Registers this fragment both as the combined refresh/load-more listener and as the load-more
     * listener on the same layout.
     */
    private void findIds() {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        tvAll = (TextView) view.findViewById(R.id.tv_all);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        llUpdate = (LinearLayout) view.findViewById(R.id.ll_update);

        tvAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Does nothing before the views are bound (refreshLayout is null) or while the list is empty.
     */
    public void editor() {
        if (refreshLayout == null || mediaHistoryEntities.size() == 0) return;
        llUpdate.setVisibility(View.VISIBLE);
        mediaAdapter.editor(true);
    }

    public void editorCancle() {
        if (refreshLayout == null || mediaHistoryEntities.size() == 0) return;
        llUpdate.setVisibility(View.GONE);
        mediaAdapter.editor(false);
    }


    /**
     * Example for select-all: with 3 rows and isAll true, all 3 are checked, idList gets their 3
     * ids, and isAll becomes false; the next press unchecks them and leaves idList empty.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            idList.clear();
            if (isAll) {
                for (int i = 0; i < mediaHistoryEntities.size(); i++) {
                    mediaHistoryEntities.get(i).setCheck(true);
                    idList.add(mediaHistoryEntities.get(i).getId());
                    mediaAdapter.notifyDataSetChanged();
                }
            } else {
                for (int i = 0; i < mediaHistoryEntities.size(); i++) {
                    mediaHistoryEntities.get(i).setCheck(false);
                    idList.clear();
                    mediaAdapter.notifyDataSetChanged();
                }
            }
            if (isAll) {
                isAll = false;
            } else {
                isAll = true;
            }
        } else if (v.getId() == R.id.tv_delete) {
            // walk backwards so removing an entry does not skip the next one
            for (int i = mediaHistoryEntities.size() - 1; i >= 0; i--) {
                // The break stops the inner loop after remove(i), because get(i) would then refer
                // to a different entry.
                for (int a = 0; a < idList.size(); a++) {
                    if (mediaHistoryEntities.get(i).getId().equals(idList.get(a))) {
                        mediaHistoryViewModel.deleteMediaHistories(mediaHistoryEntities.get(i));
                        mediaHistoryEntities.remove(i);
                        break;
                    }
                }
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position indexes mediaHistoryEntities directly, so it must match the adapter's row order.
     * Unchecking removes the id from idList by comparing strings.
     */
    @Override
    public void checkItem(String id, int position, boolean isCheck) {
        mediaHistoryEntities.get(position).setCheck(isCheck);
        if (isCheck) {
            idList.add(id);
        } else {
            if (idList.size() != 0) {
                for (int i = 0; i < idList.size(); i++) {
                    if (idList.get(i).equals(id)) {
                        idList.remove(i);
                    }
                }
            }
        }
    }
}
