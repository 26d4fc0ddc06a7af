/*
 * Shows one class's detail page: a header, permission rows and a lesson list, with an optional
 * stage/law filter. The class id and free flag come from the launch extras. initData then builds
 * the presenter and calls loadData, which asks for both the filter options and the course data.
 * The presenter answers through getCourseScreen and getCourseData, which fill screenEntity and the
 * adapter. The filter dialog, pull-to-refresh and error retry all reload through the same
 * presenter using the current stageIds and lawIds. A scroll listener keeps a floating bar showing
 * the stage name of the topmost visible lesson.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnCourseDetailRVAdapter2;
import com.pelrolio.judicial.entity.LearnCourseDetailDataEntity;
import com.pelrolio.judicial.entity.LearnCourseDetailEntity;
import com.pelrolio.judicial.presenter.LearnCourseDetailPresenter;
import com.pelrolio.judicial.presenter.impl.LearnCourseDetailPresenterImpl;
import com.pelrolio.judicial.view.LearnCourseDetailView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.Dialog2023;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description：课程详情界面
 * <p>
 */
@RouteNode(desc = "班级详情页2", path = "/classDetail2")
public class LearnCourseDetailActivity2 extends BaseActivity
        implements View.OnClickListener, LearnCourseDetailView,
        LearnCourseDetailRVAdapter2.MyItemClickListener, OnRefreshListener {

    /**
     * Root layout. It is also used as the Handler for every delayed runnable here, so those
     * runnables run on the main thread.
     */
    private LinearLayout llTopRoot;
    private ImageButton ibBack;
    /**
     * tvConditionNum is the filter-count badge, shown only while checkNum is above zero.
     */
    private TextView tvCondition, tvConditionNum, tvDownload;

    private RecyclerView recyclerView;
    private LearnCourseDetailRVAdapter2 rvAdapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * Floating bar. It is shown whenever the first visible adapter row is 1 or higher and hidden
     * at row 0.
     */
    private RelativeLayout rlCeiling;
    // 页面悬浮
    private TextView tvCourseNum, tvStageName;

    // 课程ID
    private String classId;
    // 阶段Id && 法律Id
    private String stageIds = "", lawIds = "";
    /**
     * Zero means no filter is active; only then does the adapter show the last-played lecture.
     */
    private int checkNum = 0;//课程筛选数量
    /**
     * Lets onResume tell the first resume apart from later returns to this page.
     */
    private boolean isFirst = true;
    /**
     * When true, the filter button is hidden and the flag is copied onto each entity passed to the
     * player, the practice and permission screens.
     */
    private boolean isPublic;
    private String className;//课程名称
    //presenter
    private LearnCourseDetailPresenter presenter;

    /**
     * Stays null until getCourseScreen delivers a non-null value. Until then, tapping the filter
     * button only asks for the data and opens no dialog.
     */
    private LearnCourseDetailScreenEntity screenEntity = null;//数据源

    @Override
    protected void getBundleExtras(Bundle extras) {
        // No null check on extras, so a launch without extras fails here.
        classId = extras.getString("class_id");
        isPublic = extras.getBoolean("is_free", false);
    }

    @Override
    protected void initViewsAndEvents() {
        // Download setup and status bar styling run before the views are bound; initData runs
        // last, because it reads llTopRoot set in initView.
        DownloadUtil.initMediaDownload(mContext);

        WindowStateBarUtils.setStatusBarTextColor(getWindow());

        initView();

        initRecyclerView();

        initData();
    }

    private void initView() {
        // The shared toolbar is hidden; this layout's own top bar with ib_back is used instead.
        findViewById(R.id.common_toolbar).setVisibility(View.GONE);

        llTopRoot = findViewById(R.id.ll_top_root);

        ibBack = findViewById(R.id.ib_back);
        ibBack.setColorFilter(getResources().getColor(R.color.title_text_bg));
        tvCondition = findViewById(R.id.tv_condition);
        tvConditionNum = findViewById(R.id.tv_condition_num);
        tvDownload = findViewById(R.id.tv_download);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Only pull-to-refresh is enabled. The whole list arrives in one load, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        rlCeiling = findViewById(R.id.rl_ceiling);
        tvCourseNum = findViewById(R.id.tv_course_num);
        tvStageName = findViewById(R.id.tv_stage_name);
        ibBack.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        tvCondition.setVisibility(isPublic ? View.GONE : View.VISIBLE);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.learn_course_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setShowLast(true) makes the first screen show the last-played lecture; the filter dialog
        // later switches this with checkNum.
        rvAdapter = new LearnCourseDetailRVAdapter2(mContext, true);
        rvAdapter.setShowLast(true);//是否显示播放到的最后一讲
        rvAdapter.setPublic(isPublic);//公开课
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                //获取当前可见区域的第 一条条目的索引
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                try {
                    // Row 0 is taken as the header, so the bar appears as soon as it scrolls off.
                    if (firstVisibleItemPosition >= 1) {
                        rlCeiling.setVisibility(View.VISIBLE);
                    } else {
                        rlCeiling.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Two rows come before the lessons, so adapter row n maps to list index n-2. For
                // example, first visible row 5 shows the stage of list item 3. Row 1 is skipped,
                // so the name set in getCourseData stays.
                if (firstVisibleItemPosition > 1) {
                    try {
                        List<BaseCourseDetailItemEntity> list = rvAdapter.getList();
                        // The try/catch absorbs an index out of range when the list is shorter
                        // than the row count.
                        BaseCourseDetailItemEntity entity = list.get(firstVisibleItemPosition - 2);
                        tvStageName.setText(entity.getStageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.tv_condition: {
                JAnalyticsUtil.course_detail_filter(null);
                // The first tap with no filter data triggers a fetch; the user has to tap again
                // once getCourseScreen has stored it.
                if (screenEntity == null) {
                    if (null != presenter)
                        presenter.loadCourseScreen(TAG_LOG, classId);
                } else {
                    Dialog2023.showClassConditionSelector(this, screenEntity
                            , new Dialog2023.ClassConditionSelectorListener() {
                                @Override
                                public void confirm(int checkNum, String phaseIds, String lawIds) {
                                    String logMsg = "checkNum:" + checkNum + "phaseId:" + phaseIds + " lawId:" + lawIds;
                                    LearnCourseDetailActivity2.this.checkNum = checkNum;
                                    LearnCourseDetailActivity2.this.stageIds = phaseIds;
                                    LearnCourseDetailActivity2.this.lawIds = lawIds;

                                    setConditionNum();
                                    if (rvAdapter != null)
                                        rvAdapter.setShowLast(checkNum == 0);

                                    // The reload uses the same flags as pull-to-refresh (false,
                                    // true), not the ones loadData uses.
                                    presenter.loadCourseData(TAG_LOG, false, true, classId, stageIds, lawIds);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                }
                break;
            }

            case R.id.tv_download:
                JAnalyticsUtil.course_detail_download(null);
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                UIRouter.getInstance().openUri(mContext, "DDComp://download/FeeCourseDownload", bundle);
                break;
        }
    }

    private void setConditionNum() {
        if (checkNum > 0) {
            tvConditionNum.setVisibility(View.VISIBLE);
            tvConditionNum.setText(String.valueOf(checkNum));
        } else {
            tvConditionNum.setVisibility(View.GONE);
        }
    }

    //界面调转
    @Override
    public void onTimetableClick() {
        // className is null until getCourseData has received a detail entity.
        JAnalyticsUtil.course_detail_curriculum(null);
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("class_name", className);
        bundle.putBoolean("is_free", isPublic);
        readyGo(LearnTimetableActivity.class, bundle);
    }

    @Override
    public void onLastClick(String logId) {
        //查找logId对应的条目并设置高亮
        List<BaseCourseDetailItemEntity> list = rvAdapter.getList();
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            // Each list item is matched by id; the match is selected and every other item is
            // cleared, so at most the last match stays selected.
            if (TextUtils.equals(list.get(i).getId(), logId)) {
                list.get(i).setSelect(true);
                position = i;
            } else {
                list.get(i).setSelect(false);
            }
        }

        if (position != -1) {
            //跳转的位置
            int index = position + 1 + 1;

            // This holds when position+2 < list.size(). Then the list scrolls two rows further so
            // the target is not left at the bottom edge. For example, size 10 and position 3 give
            // index 5, so it scrolls to 7. Position 9 gives index 11, so it scrolls to 11.
            if (index + 2 < list.size() + 2) {
                recyclerView.scrollToPosition(index + 2);
            } else {
                recyclerView.scrollToPosition(index);
            }

            //延时刷新
            final int finalPosition = position;
            // The highlighted row is redrawn 200 ms later, after the scroll has started, rather
            // than at once.
            llTopRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvAdapter.notifyItemChanged(finalPosition + 2);
                }
            }, 200);
        }
    }

    //权限条目点击
    @Override
    public void onPermissionClick(PublicPermissionEntity entity) {
        // The free flag is written onto the entity before it is handed to PermissionIntent.
        entity.setFree(isPublic);
        PermissionIntent.intent(mContext,entity, classId, className);
    }

    //课后练习
    @Override
    public void onWorkClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_task(null);
        entity.setFree(isPublic);
        Go2QuestionUtils.onPracticeClick2(this, entity, false);
    }

    //复习巩固
    @Override
    public void onReviewClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_summary(null);
        // Only a review that has started opens the rich-text page; otherwise a toast says it has
        // not started yet.
        if (!entity.isReviewStart()) {
            showToast("暂未开始");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "复习巩固");
            bundle.putString("id", entity.getCourseId());
            bundle.putString("type", PublicRichTextActivity.TYPE_LEARN_REVIEW);
            readyGo(PublicRichTextActivity.class, bundle);
        }
    }

    //观看视频
    @Override
    public void onLearnClick(BaseCourseDetailItemEntity entity) {
        entity.setFree(isPublic);
        // Passes true as the second argument, while the free-trial page passes false. The loading
        // listener maps the login's start and end to this activity's CC loading indicator.
        CCLoginUtil.login(this, true, entity, new CCLoginUtil.LoadingListener() {
            @Override
            public void start() {
                showCCLoading();
            }

            @Override
            public void hide() {
                hideCCLoading();
            }
        });
    }

    private void initData() {
        // The presenter is created only once, so later calls reuse it.
        if (null == presenter)
            presenter = new LearnCourseDetailPresenterImpl(mContext, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // The zero delay moves loadData to a later main-thread message, after
            // initViewsAndEvents has finished. If llTopRoot is null, nothing loads.
            if (null != llTopRoot)
                llTopRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
        } else {
            // With no network, an error view is shown. Its retry loads only if the network is
            // back; otherwise the tap does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        loadData();
                    }
                }
            });
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Retry runs the full loadData, fetching both the filter options and the course data
        // again.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void loadData() {
        presenter.loadCourseScreen(TAG_LOG, classId);
        // The first load passes (true, false), unlike the (false, true) used by refresh and
        // filtering. It uses whatever stageIds and lawIds hold at that moment.
        presenter.loadCourseData(TAG_LOG, true, false, classId, stageIds, lawIds);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The spinner is stopped after a fixed 200 ms, whatever the reload's outcome.
        llTopRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        }, 200);

        if (null == presenter)
            return;
        presenter.loadCourseData(TAG_LOG, false, true, classId, stageIds, lawIds);
    }

    @Override
    public void getCourseScreen(LearnCourseDetailScreenEntity screenEntity) {
        // A null result is ignored, so an earlier screenEntity is kept.
        if (screenEntity != null) {
            this.screenEntity = screenEntity;
        }
    }

    @Override
    public void getCourseData(LearnCourseDetailEntity entity) {
        // The detail, the permission list and the timetable are each applied only when present. A
        // single notifyDataSetChanged at the end redraws everything.
        LearnCourseDetailDataEntity detailEntity = entity.getDetailEntity();
        //------报名数据 start------
        if (detailEntity != null) {
            LearnCourseDetailActivity2.this.className = detailEntity.getName();
            rvAdapter.setHeaderData(detailEntity);
        }
        //------报名数据 end------

        //------权限处理 start------
        if (entity.getPermissionList() != null)
            rvAdapter.setPermissionData(entity.getPermissionList());
        //------权限处理 end------

        //------课程列表 start------
        List timetableList = entity.getTimetableEntity().getLiveList();
        if (timetableList != null) {
            String stageName = "";
            String count = "0节";
            // An empty list shows an empty stage name and "0节"; otherwise the first item's stage
            // and the list size are shown, for example "12节".
            if (timetableList.size() > 0) {
                stageName = ((BaseCourseDetailItemEntity) timetableList.get(0)).getStageName();
                count = timetableList.size() + "节";
            }
            tvStageName.setText(stageName);
            tvCourseNum.setText(count);
            rvAdapter.addData(timetableList);
        }
        //------课程列表 end------

        rvAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_course_detail2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears the flag, because initial loading is already queued. Later
        // resumes redraw row 0, and only while showLast is on.
        if (isFirst) {
            isFirst = false;
        } else {
            if (rvAdapter != null) {
                boolean showLast = rvAdapter.getShowLast();
                //刷新播放到的最后一讲
                if (showLast)
                    rvAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the view the base class uses for its loading, error and empty
        // states.
        return findViewById(R.id.refresh_layout);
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

    @Override//沉浸式布局
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override//kitkat版本处理
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
