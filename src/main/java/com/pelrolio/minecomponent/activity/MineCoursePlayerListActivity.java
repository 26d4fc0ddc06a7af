/*
 * Shows the sessions of one course, loaded through the presenter whenever the screen resumes and
 * again on pull-to-refresh, and turns a tapped session into playback. The course id comes from the
 * extras read in getBundleExtras. The presenter calls back into getCourseList, showError and
 * cancleRefresh. A tap stores the item in clickEntity and branches on its play type and type: it
 * can open a line-selection dialog, the web view screen, the router-based media player, or show a
 * toast. The dialog callbacks and getCCToken run later and read clickEntity at that moment.
 * initView must have run before onResume, because initData posts work on recyclerView.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.MediaPlayerStatusEntity;
import com.pelrolio.app.entity.live.MineCCTokenEntity;
import com.pelrolio.app.entity.live.MineCoursePlayerEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.MyCookieStore;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineCoursePlayerListAdapter;
import com.pelrolio.minecomponent.presenter.MineCoursePlayerListPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCoursePlayerListPresenterImp;
import com.pelrolio.minecomponent.view.MineCoursePlayerListView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MineCoursePlayerListActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener, OnRefreshListener, MineCoursePlayerListView {
    /**
     * Public, non-final keys under which the caller puts the course id and the value kept in zkg.
     * zkg is only passed on as the last argument of each analytics event.
     */
    public static String COURSE_ID = "course_id";
    public static String ZKG = "zkg";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MineCoursePlayerListAdapter adapter;
    /**
     * The adapter is given this same list instance, so getCourseList replaces its contents in
     * place rather than assigning a new list.
     */
    private List<MineCoursePlayerEntity> dataList = new ArrayList<>();
    private MineCoursePlayerListPresenter presenter;
    private String courseId;
    private String zkg;
    /**
     * The most recently tapped item. Dialog callbacks and the token request read it when they run,
     * not when they are created, so a later tap changes what they use.
     */
    private MineCoursePlayerEntity clickEntity;
    /**
     * Set to false after the first load, so only that load skips the one-second delay and passes
     * true to the presenter.
     */
    private boolean isFirstRequest = true;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for an absent key, and that null is then passed to every
        // loadCourseList call.
        courseId = extras.getString(COURSE_ID);
        zkg = extras.getString(ZKG);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_course_play_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        setTitle("课程明细");

        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled. The list is always loaded whole, never in pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fully transparent colour means the decoration only adds spacing, 30, between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 30));
        adapter = new MineCoursePlayerListAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Clicks are delivered only for the view with id rl_root inside each row, and they arrive
        // at onItemClicked with the adapter position.
        adapter.setOnItemClickListener(R.id.rl_root,this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a player or web page opened here, so the
        // list is requested again each time.
        initData();
    }

    private void initData() {
        // Created lazily once and reused by every later load, retry and refresh.
        if(presenter == null) {
            presenter = new MineCoursePlayerListPresenterImp(mContext, this);
        }
        if(isFirstRequest) {
            // The first load passes true. The error retry also passes true, while pull-to-refresh
            // and later resumes pass false.
            presenter.loadCourseList(TAG_LOG, true, courseId);
            isFirstRequest = false;
        } else {
            // Later resumes wait 1000 ms before reloading. The Runnable is posted on recyclerView,
            // so recyclerView must already be set.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadCourseList(TAG_LOG, false, courseId);
                }
            }, 1000);
        }
    }

    @Override
    public void showError(String msg) {
        // The error view's retry reloads with the same true flag as the first request.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCourseList(TAG_LOG, true, courseId);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reuses the presenter built in initData, which has run by the time the user can pull.
        presenter.loadCourseList(TAG_LOG, false, courseId);
    }

    @Override
    public void getCourseList(ArrayList<MineCoursePlayerEntity> dataList) {
        // A null or empty result leaves the current rows unchanged instead of clearing them. A
        // non-empty one replaces all rows and redraws the whole list.
        if(dataList != null && dataList.size() > 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
         // The position indexes dataList directly, the same list the adapter shows.
         clickEntity = dataList.get(position);
        // Play type "1" and "2" lead to playback, "3" and "4" only show a toast, and any other
        // value does nothing. A null play type makes the String switch throw NullPointerException.
        switch (clickEntity.getPlayType()) {
            case "1":
                // Type "1" offers the two-line dialog. Any other type skips it and opens the media
                // player through the router.
                if(TextUtils.equals("1",clickEntity.getType())){
                    Dialog.showCCSelectorDialog(MineCoursePlayerListActivity.this,new Dialog.OnLineSelectListener() {
                        @Override
                        public void line1() {
                            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), "1",clickEntity.getTitle(),clickEntity.getTeacherName())), mContext);
                            getCCToken("1");

                        }

                        @Override
                        public void line2() {
                            HdAnalyticsUtil.onFkzbEvent(mContext,"live_play", clickEntity.getId() + "", "live", zkg);
                            SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), "2",clickEntity.getTitle(),clickEntity.getTeacherName())), mContext);
                            Bundle bundle = new Bundle();
                            String url = HttpClient.BASE_URL + clickEntity.getLiveUrl();
                            // The cookies are attached to this URL before it is handed to the web
                            // view.
                            MyCookieStore.addCookieToUrl(MineCoursePlayerListActivity.this.mContext, url);
                            bundle.putString(MineCCWebViewActivity.CC_WEB_URL, url);
                            bundle.putString(MineCCWebViewActivity.TITLE, clickEntity.getTitle());
                            readyGo(MineCCWebViewActivity.class, bundle);
                        }
                    });
                }else{
                    // Without the dialog there is no line choice, so the third status argument is
                    // null.
                    SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), null,clickEntity.getTitle(),clickEntity.getTeacherName())), mContext);
                    HdAnalyticsUtil.onFkzbEvent(mContext,"trial_play", clickEntity.getCcLiveId(), "video", zkg);
                    Bundle bundle = new Bundle();
                    // These keys and playType 2 are what the router target receives. The videoId
                    // and the analytics id here both come from getCcLiveId.
                    bundle.putInt("playType", 2);
                    bundle.putString("path", clickEntity.getPlaybackUrl());
                    bundle.putString("name", clickEntity.getTitle());
                    bundle.putString("videoId", clickEntity.getCcLiveId());
                    bundle.putBoolean("isOnLine", true);
                    bundle.putString("roomId", clickEntity.getRoomId());
                    bundle.putInt("ccLiveTime", clickEntity.getLiveTime());
                    bundle.putString("audioPath", clickEntity.getPlaybackMp3());
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer", bundle);
                }

                break;
            case "2":
                // For play type "2", type "1" goes through the dialog, and every other type goes
                // straight to the router player.
                if("1".equals(clickEntity.getType())) {
                    if(TextUtils.equals("1",clickEntity.getType())){
                        Dialog.showCCSelectorDialog(MineCoursePlayerListActivity.this,new Dialog.OnLineSelectListener() {
                            @Override
                            public void line1() {
                                SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), "1",clickEntity.getTitle(),clickEntity.getTeacherName())), mContext);
                                // Flag "2" makes getCCToken also send the item's recordId.
                                getCCToken("2");
                            }

                            @Override
                            public void line2() {
                                HdAnalyticsUtil.onFkzbEvent(mContext,"trial_play", clickEntity.getId() + "", "video", zkg);
                                SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), "2",clickEntity.getTitle(),clickEntity.getTeacherName())), mContext);
                                Bundle bundle = new Bundle();
                                // Unlike the live branch, this uses playbackUrl and also passes
                                // the live id and room id to the web view.
                                String url = HttpClient.BASE_URL + clickEntity.getPlaybackUrl();
                                MyCookieStore.addCookieToUrl(MineCoursePlayerListActivity.this.mContext, url);
                                bundle.putString(MineCCWebViewActivity.CC_WEB_URL, url);
                                bundle.putString(MineCCWebViewActivity.TITLE, clickEntity.getTitle());
                                bundle.putString(MineCCWebViewActivity.LIVE_ID,clickEntity.getCcLiveId());
                                bundle.putString(MineCCWebViewActivity.ROOM_ID,clickEntity.getRoomId());
                                readyGo(MineCCWebViewActivity.class, bundle);
                            }
                        });
                    }
                } else {
                    // The analytics event and stored status are written before navigation, as in
                    // the play-type "1" router path.
                    HdAnalyticsUtil.onFkzbEvent(mContext,"trial_play", clickEntity.getId() + "", "video", zkg);
                    SharePreferencesUtil.putPreferences("media_status_on_finish_02", GsonUtils.getJson(new MediaPlayerStatusEntity("4", String.valueOf(clickEntity.getId()), null,clickEntity.getTitle(), clickEntity.getTeacherName())), mContext);
                    Bundle bundle = new Bundle();
                    bundle.putInt("playType", 2);
                    bundle.putString("path", clickEntity.getPlaybackUrl());
                    bundle.putString("name", clickEntity.getTitle());
                    bundle.putString("videoId",clickEntity.getCcLiveId());
                    bundle.putBoolean("isOnLine", true);
                    bundle.putString("roomId", clickEntity.getRoomId());
                    bundle.putInt("ccLiveTime",clickEntity.getLiveTime());
                    bundle.putString("audioPath", clickEntity.getPlaybackMp3());
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/MediaCurrencyPlayer",bundle);
                }
                break;
            case "3":
                // Play type "3" only reports that the replay is not yet available, and "4" that
                // the live session has not started.
                showToast("回播未生成，请稍后再试");
                break;
            case "4":
                showToast("直播未开始，请稍后再试");
                break;
        }


    }

    /**
     *
     * @param flag 1直播 2回看
     */
    private void getCCToken(final String flag) {
        // Both branches post to the same endpoint with body type 3. They differ only in whether
        // recordId is added: flag "1" sends roomId only, anything else also sends recordId.
        HttpClient.Builder builder = null;
        if("1".equals(flag)){
            builder = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", clickEntity.getRoomId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        }else{
            builder = new HttpClient.Builder()
                    .url("api/center/live/cc/enterToken")
                    .params("roomId", clickEntity.getRoomId())
                    .params("recordId",clickEntity.getRecordId())
                    .bodyType(3, new TypeToken<BaseResultEntity<MineCCTokenEntity>>() {
                    }.getType());
        }
        HttpClient build = builder.build();
        // The post is asynchronous, so clickEntity is read when the response arrives.
        build.post(mContext, new OnResultListener<BaseResultEntity<MineCCTokenEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineCCTokenEntity> result) {
                // The token payload itself is not read here. A success with code "1" only records
                // a live_play event under the room id, and a null result or any other code does
                // nothing.
                if (null != result && "1".equals(result.getCode())) {
                    HdAnalyticsUtil.onFkzbEvent(mContext,"live_play",clickEntity.getRoomId(), "live", zkg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures and server errors are both shown as short toasts with the
                // message as given.
                ToastUtils.showShortToast(mContext,errorMsg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showShortToast(mContext,msg);
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        // The base class's loading and error views are placed over the list itself.
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void cancleRefresh() {
        // Called by the presenter to stop the pull-to-refresh indicator after a load ends.
        refreshLayout.finishRefresh();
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
