/*
 * Lists class meetings for a class in a paged, pull-to-refresh RecyclerView and lets the user
 * enter a meeting's live stream or its replay. Bundle extras supply the class id, the zkg_type
 * value and the title. initData creates the presenter, which loads pages and calls back into
 * stopRefreshLoadMore and getData, while pageNum tracks the page being requested. Tapping a row's
 * live or replay button stores the row in clickEntity and opens a two-line selector. Line one
 * fetches a CC token from the server and logs into the DWLive SDK before opening its player; line
 * two opens MineCCWebViewActivity on a cookie-bearing web URL.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.ClassMeetingRvAdapter;
import com.pelrolio.minecomponent.entity.ClassMeetingEntity;
import com.pelrolio.minecomponent.presenter.MineClassMeetingPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineClassMeetingPresenterImp;
import com.pelrolio.minecomponent.view.MineClassMeetingView;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  班会页面
 **/
@RouteNode(path = "/MineClassMeetingActivity", desc = "班会列表页")
public class MineClassMeetingActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener, MineClassMeetingView, OnRefreshLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference. Every change is followed by notifyDataSetChanged so
     * the list and the adapter stay in step.
     */
    private List<ClassMeetingEntity> dataList = new ArrayList<>();
    private ClassMeetingRvAdapter adapter;
    private String classId;
    private MineClassMeetingPresenter presenter;
    /**
     * A 1-based number for the page last requested. It is incremented before a load-more request
     * and reset to 1 on refresh, and getData reads it to decide between replacing and appending.
     */
    private int pageNum = 1;
    private String zkgType;
    private String title;
    /**
     * Bundle key under which callers pass the zkg_type value forwarded to the presenter.
     */
    public static final String ZKG_TYPE = "zkg_type";
    /**
     * The row last tapped. Dialog callbacks and the token response read it later, so they act on
     * whichever row was tapped most recently.
     */
    private ClassMeetingEntity clickEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_class_meeting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null for a missing key, and those nulls are passed as they are to
        // setTitle and to the presenter.
        classId = extras.getString("class_id");
        zkgType = extras.getString(ZKG_TYPE);
        title = extras.getString("title");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        setTitle(title);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.mine_class_meeting_rv);
        adapter = new ClassMeetingRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The dividers are fully transparent (#00000000), so they only add spacing between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 16));
        recyclerView.setAdapter(adapter);
        // Only taps on the live and replay views inside a row reach onItemClicked; a tap elsewhere
        // in the row triggers nothing here.
        adapter.setOnItemClickListener(R.id.tv_live, this);
        adapter.setOnItemClickListener(R.id.tv_replay, this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        // The presenter is created once and reused by every later load.
        if (presenter == null) {
            presenter = new MineClassMeetingPresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero-delay post queues the first load on the refresh layout's message queue,
                // so it runs after initialisation finishes. The first load passes true, while
                // refresh and load-more pass false.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getClassMeetingList(TAG_LOG, true, classId, zkgType, pageNum);
                    }
                }, 0);
            }
        } else {
            // When offline, an error view is shown. Its click retries only if the network is
            // connected by then; otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.getClassMeetingList(TAG_LOG, true, classId, zkgType, pageNum);
                    }
                }
            });
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refreshLayout);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; e.g. after page 1 has loaded, the first load-more asks
        // for page 2.
        pageNum++;
        presenter.getClassMeetingList(TAG_LOG, false, classId, zkgType, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which getData turns off when a later page comes back empty.
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        presenter.getClassMeetingList(TAG_LOG, false, classId, zkgType, pageNum);
    }

    @Override
    public void stopRefreshLoadMore() {
        // Both finish calls are made, so whichever gesture is active is ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getData(ArrayList<ClassMeetingEntity> data) {
        // Page 1 with data replaces the list, and later pages append to it. An empty or null page
        // 1 shows the empty state. An empty later page disables load-more; e.g. an empty page 3
        // stops further paging until the next refresh.
        if (data != null && data.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无数据", null);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        int i = view.getId();
        // The row is stored before branching so that the dialog callbacks can read it.
        clickEntity = dataList.get(position);
        if (i == R.id.tv_live) {
            live();
        } else if (i == R.id.tv_replay) {
            playBack();
        }
    }

    private void live() {
        // Skips showing a dialog on an activity that is already finishing.
        if (!isFinishing()) {
            Dialog.showCCSelectorDialog(this, new Dialog.OnLineSelectListener() {
                @Override
                public void line1() {
                    // "1" selects the live branch in getCCToken.
                    getCCToken("1");
                }

                @Override
                public void line2() {
                    Bundle bundle = new Bundle();
                    // The row's liveUrl is appended to BASE_URL, and cookies are attached to that
                    // full URL before the web view opens.
                    String url = HttpClient.BASE_URL + clickEntity.getLiveUrl();
                    MyCookieStore.addCookieToUrl(mContext, url);
                    bundle.putString(MineCCWebViewActivity.CC_WEB_URL, url);
                    bundle.putString(MineCCWebViewActivity.TITLE, clickEntity.getTitle());
                    readyGo(MineCCWebViewActivity.class, bundle);
                }
            });
        }
    }

    private void playBack() {
        if (!isFinishing()) {
            Dialog.showCCSelectorDialog(this, new Dialog.OnLineSelectListener() {
                @Override
                public void line1() {
                    // Any value other than "1" takes the replay branch in getCCToken; "2" is used
                    // here.
                    getCCToken("2");
                }

                @Override
                public void line2() {
                    Bundle bundle = new Bundle();
                    String url = HttpClient.BASE_URL + clickEntity.getPlaybackUrl();
                    MyCookieStore.addCookieToUrl(mContext, url);
                    bundle.putString(MineCCWebViewActivity.CC_WEB_URL, url);
                    bundle.putString(MineCCWebViewActivity.TITLE, clickEntity.getTitle());
                    // The replay web screen also receives the row's CC live id and room id.
                    bundle.putString(MineCCWebViewActivity.LIVE_ID, clickEntity.getCcLiveId());
                    bundle.putString(MineCCWebViewActivity.ROOM_ID, clickEntity.getRoomId());
                    readyGo(MineCCWebViewActivity.class, bundle);
                }
            });
        }
    }

    private void getCCToken(final String type) {
        HttpClient.Builder builder;
        // Both branches post to the same endpoint with the row's room id; the replay branch also
        // sends recordId.
        if ("1".equals(type)) {
            builder = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", clickEntity.getRoomId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        } else {
            builder = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", clickEntity.getRoomId())
                    .params("recordId", clickEntity.getRecordId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        }
        builder.build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineCCTokenEntity> mineCCTokenEntityBaseResultEntity) {
                        if (mineCCTokenEntityBaseResultEntity != null) {
                            // Only server code "1" proceeds; a null response or any other code
                            // does nothing here. The type captured from the call chooses between
                            // the live login and the replay login.
                            if ("1".equals(mineCCTokenEntityBaseResultEntity.getCode())) {
                                if ("1".equals(type)) {
                                    // The live login takes the room from the row, the user id and
                                    // token from the response, and getUserId_2 as the name.
                                    doLiveLogin(clickEntity.getRoomId(), mineCCTokenEntityBaseResultEntity.getData().getUserId(), AppApplication.getInstance().getUserId_2(), mineCCTokenEntityBaseResultEntity.getData().getToken());
                                } else {
                                    // Arguments follow doReplayLiveLogin's order: response user
                                    // id, room id, ccLiveId, recordId, viewer name, then token.
                                    doReplayLiveLogin(mineCCTokenEntityBaseResultEntity.getData().getUserId(), clickEntity.getRoomId(), clickEntity.getCcLiveId(), clickEntity.getRecordId(),
                                            AppApplication.getInstance().getUserId_2(), mineCCTokenEntityBaseResultEntity.getData().getToken());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        // Both onFailure and onError show the message they receive as a short
                        // toast.
                        ToastUtils.showShortToast(mContext, s);
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShortToast(mContext, s);
                    }
                });

    }

    private void doLiveLogin(final String roomId, final String userId, final String name, String token) {
        // The loading indicator is shown, then DWApplication is initialised with the application
        // before startLogin. Every listener path hides the indicator.
        showCCLoading();
        DWApplication.getInstance().init(getApplication());
        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(userId);
        // The viewer name is read from getUserId_2, the same value the caller passes as name.
        loginInfo.setViewerName(AppApplication.getInstance().getUserId_2());
        loginInfo.setViewerToken(token);
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // On login, the player opens with the login info's user id, viewer name and room
                // id, plus a fixed title, and then the loading indicator is hidden.
                LivePlayActivity.openActivity(MineClassMeetingActivity.this, loginInfo.getUserId(),
                        loginInfo.getViewerName(), loginInfo.getRoomId(), "班会");
                hideCCLoading();
            }

            @Override
            public void onException(DWLiveException exception) {
                // Exceptions and login failures only hide the loading indicator here.
                hideCCLoading();
                String errorMessage = "onLiveException" + StrUtil.isEmptyResultString(exception.getMessage());
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMsg) {
                hideCCLoading();
                String errorMessage = "onLiveLoginFailed" + errorMsg;
            }
        });
    }

    private void doReplayLiveLogin(String userId, final String roomId, final String ccLiveId, final String recordId, String viewerName, String viewerToken) {
        showCCLoading();
        DWApplication.getInstance().init(getApplication());
        // ccLiveId is not placed in the login info; it goes only to ReplayPlayActivity on success.
        final ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(userId);
        replayLoginInfo.setRoomId(roomId);
        replayLoginInfo.setRecordId(recordId);
        replayLoginInfo.setViewerName(AppApplication.getInstance().getUserId_2());
        replayLoginInfo.setViewerToken(viewerToken);
        DWLiveReplay.getInstance().startLogin(replayLoginInfo, new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                // Opens the replay player with the record id, ccLiveId and room id, with null for
                // the last two arguments.
                ReplayPlayActivity.openActivity(MineClassMeetingActivity.this, replayLoginInfo.getRecordId(), ccLiveId, roomId, null, null);
                hideCCLoading();
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMsg) {
                // As with live login, the failure paths only hide the loading indicator.
                hideCCLoading();
                String errorMessage = "onReplayLoginFailed" + errorMsg;
            }

            @Override
            public void onException(DWLiveException exception) {
                hideCCLoading();
                String errorMessage = "onReplayException" + StrUtil.isEmptyResultString(exception.getMessage());
            }
        });
    }
}
