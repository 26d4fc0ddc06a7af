/*
 * Shows a paged list of comments for one media item, with pull-to-refresh and pull-up load-more.
 * Setup is deferred to onFirstUserVisible, which finds the views, creates the presenter and
 * adapter, and then loads the first page. Results arrive through getRefreshMediaComment, which
 * replaces the list, and getLordmoreMediaComment, which appends to it. pageNum is the page state
 * shared by refresh, load-more and the retry handlers. Tapping a comment asks the hosting
 * MediaHomeActivity to open editing, and a praise tap posts straight through HttpClient.
 */
package com.pelrolio.mediacomponent.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.MediaHomeActivity;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaCommentAdapter;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;
import com.pelrolio.mediacomponent.entity.RequestPariseEntity;
import com.pelrolio.mediacomponent.presenter.MediaCommentPresenter;
import com.pelrolio.mediacomponent.presenter.impl.MediaCommentPresenterImpl;
import com.pelrolio.mediacomponent.view.MediaCommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MediaCommentFragment extends BaseFragment implements MediaCommentView
        , OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, MediaCommentAdapter.IParise {
    /**
     * Page sent with each request: reset to 1 by refresh and error retry, advanced by onLoadMore.
     */
    private int pageNum = 1;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MediaCommentAdapter mediaCommentAdapter;
    private MediaCommentPresenter mediaCommentPresenter;
    /**
     * Non-null from the start, so the equals calls on it in setMediaId and onEventComming cannot
     * fail on this side.
     */
    private String mediaId = "";
    /**
     * The list handed to the adapter; every update changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MediaCommentEntity> mediaCommentEntities = new ArrayList<>();
    private String typeId;//来源

    /**
     * A repeated id does nothing. A new id is stored and reloaded from page 1 only when the
     * fragment is attached; otherwise the first load in onFirstUserVisible uses it.
     */
    public void setMediaId(String id) {
        if (!mediaId.equals(id)) {
            this.mediaId = id;
            if (isAdded()) {
                pageNum = 1;
                loadData();
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        findIds();
        // findIds must run before the adapter is set, because it assigns recyclerView. The
        // presenter must exist before loadData, because the posted task calls it.
        mediaCommentPresenter = new MediaCommentPresenterImpl(mContext, this);
        mediaCommentAdapter = new MediaCommentAdapter(mediaCommentEntities, this);
        mediaCommentAdapter.setContext(mContext);
        mediaCommentAdapter.setOnItemClickListener(R.id.ll_comment_root, this);
        recyclerView.setAdapter(mediaCommentAdapter);
        loadData();
    }

    private void loadData() {
        // When offline, the error view's click retries only if the network is back, so a tap while
        // still offline does nothing.
        if (NetUtils.isNetworkConnected(mContext)) {
            // If the refresh layout has not been found yet, no request is made.
            if (refreshLayout != null) {
                //延迟加载
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A zero delay still defers the request to a later pass of the main
                        // thread's message queue. onLoadMore passes 276 where every other call
                        // here passes 266.
                        mediaCommentPresenter.getMediaComments(TAG_LOG, mediaId, 266, typeId, pageNum, false);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        mediaCommentPresenter.getMediaComments(TAG_LOG, mediaId, 266, typeId, pageNum, false);
                    }
                }
            });
        }

    }

    @Override
    public void showError(String msg) {
        // Retry starts again at page 1, so a failed load-more is retried as a fresh first page.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mediaCommentPresenter.getMediaComments(TAG_LOG, mediaId, 266, typeId, pageNum, false);
            }
        });
    }

    private void findIds() {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The RecyclerView is looked up inside the refresh layout, so the layout file must nest it
        // there.
        recyclerView = (RecyclerView) refreshLayout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refreshLayout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_comment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Reacts only to codes 396 and 386, and casts the event data to MediaSectionItemEntity. It
        // reloads when the section id differs from the current one.
        if (eventCenter != null) {
            if (396 == eventCenter.getEventCode() || 386 == eventCenter.getEventCode()) {
                MediaSectionItemEntity mediaSectionItemEntity = (MediaSectionItemEntity) eventCenter.getData();
                if (mediaSectionItemEntity != null) {
                    String id = mediaSectionItemEntity.getId();
                    if (!mediaId.equals(id)) {
                        setMediaId(id);
                        loadData();
                    }
                }
            }
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void getRefreshMediaComment(ArrayList<MediaCommentEntity> mediaComments) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // A refresh replaces the whole list with the first page.
        mediaCommentEntities.clear();
        mediaCommentEntities.addAll(mediaComments);
        mediaCommentAdapter.notifyDataSetChanged();

        if (refreshLayout != null) {
            // A page of fewer than 10 items counts as the last one. For example, 7 results turn
            // load-more off and 10 keep it on.
            if (mediaComments.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getLordmoreMediaComment(ArrayList<MediaCommentEntity> mediaComments) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        // Load-more appends, so earlier pages stay in place.
        mediaCommentEntities.addAll(mediaComments);
        mediaCommentAdapter.notifyDataSetChanged();

        if (refreshLayout != null) {
            if (mediaComments.size() >= 10) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so after the first page a pull-up asks for page 2.
        pageNum++;
        mediaCommentPresenter.getMediaComments(TAG_LOG, mediaId, 276, typeId, pageNum, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mediaCommentPresenter.getMediaComments(TAG_LOG, mediaId, 266, typeId, pageNum, true);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Clicks on a comment whose id equals the current user id are ignored. The cast needs the
        // fragment to be hosted by MediaHomeActivity.
        if (!mediaCommentEntities.get(position).getId().equals(AppApplication.getInstance().getUserId_2())) {
            ((MediaHomeActivity) mContext).invokingEdit(mediaId, mediaCommentEntities.get(position).getId(), mediaCommentEntities.get(position).getNcName());
        }
    }

    /**
     * The new comment goes to the top. It is ignored when null or when the adapter does not exist
     * yet, that is, before the first visibility.
     */
    public void addCommentEntity(MediaCommentEntity mediaComment) {
        if (mediaComment != null && mediaCommentAdapter != null) {
            mediaCommentEntities.add(0, mediaComment);
            mediaCommentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void toParise(int possition) {
        // The position indexes mediaCommentEntities directly, so it must match the adapter's
        // positions.
        parise(mediaCommentEntities.get(possition).getId());
    }

    private void parise(String freeClassCommentId) {
        // The comment id is wrapped, serialised to JSON and sent as the "data" form field.
        RequestPariseEntity requestPariseEntity = new RequestPariseEntity(freeClassCommentId);
        String json = GsonUtils.getJson(requestPariseEntity);
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .params("data", json)
                .url("api/other/freeclasscomment/anon/add/praise")
                .bodyType(3, new TypeToken<BaseResultEntity<String>>(){}.getType())
                .build().post(mContext, new OnResultListener<BaseResultEntity<String>>() {
            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                // On success the server message is shown as a toast; a null result shows nothing.
                if (result!=null){
                    showToast(result.getMessage());
                    result.getMessage();
                }
            }


            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                String msg = "点赞失败：" + message;
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                String msg = "点赞失败：" + errorMsg;
            }
        });
    }

}
