/*
 * Shows one class's learning detail page: a header with name, validity and progress, a permission
 * grid, a "continue learning" row and the course list, all inside one nested scroll view with a
 * sticky bar. initData and loadData ask the presenter for data, which answers through
 * getCourseScreen (filter dialog contents) and getCourseData (page content). The filter dialog and
 * pull-to-refresh call loadCourseData again with the current stageIds and lawIds. The continue row
 * comes from SharedPreferences for this class. Jumping to it, and tracking the scroll, both find
 * list rows by assuming a fixed row height, because the RecyclerView never scrolls on its own.
 */
package com.pelrolio.judicial.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.LocalLastLearnEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.ObservableNestedScrollView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnCourseDetailRVAdapter;
import com.pelrolio.judicial.adapter.LearnDetailPermissionAdapter;
import com.pelrolio.judicial.entity.LearnCourseDetailDataEntity;
import com.pelrolio.judicial.entity.LearnCourseDetailEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.judicial.presenter.LearnCourseDetailPresenter;
import com.pelrolio.judicial.presenter.impl.LearnCourseDetailPresenterImpl;
import com.pelrolio.judicial.view.LearnCourseDetailView;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.WrapHeightGridView;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 学习模块班级详情页
 */
@RouteNode(path = "/classDetail", desc = "班级详情页")
public class LearnCourseDetailActivity extends BaseActivity implements View.OnClickListener, LearnCourseDetailView, AdapterView.OnItemClickListener,
        ObservableNestedScrollView.ScrollViewListener, LearnCourseDetailRVAdapter.MyItemClickListener, OnRefreshListener {

    private LinearLayout llTopRoot;
    private TextView tvCondition;//筛选
    private TextView tvConditionNum;//筛选数量
    /**
     * Opens the download page for this class through the component router.
     */
    private TextView tvDownload;//下载页跳转
    private ImageButton ibBack;//返回

    private SmartRefreshLayout refreshLayout;
    private ObservableNestedScrollView scrollView;
    /**
     * Inline copy of the course count and stage bar; its top offset inside the scroll view decides
     * when the pinned copy (rlCeilingTop) appears.
     */
    private RelativeLayout rlCeiling;//顶部吸顶布局
    /**
     * Pinned copy of the same bar, shown only while rlCeiling has scrolled to or above the top
     * edge.
     */
    private RelativeLayout rlCeilingTop;//吸顶布局
    private FontTextView tvCourseName;//课程名
    private TextView tvCurriculum;//课程表
    private TextView tvLifespan;//有效期
    private TextView tvProgress;//学习进度

    private TextView tvLearnData;//学习信息
    private WrapHeightGridView gvPermission;//使用权限的grid
    private LinearLayout llLastRoot;//上次学到哪布局
    private FontTextView tvLastTitle;//上次学到哪标题
    private TextView tvLastProgress;//上次学到哪进度
    private TextView tvLastLook;//上次学到哪-学习按钮

    /**
     * Course count and stage name in the inline bar; the *Top fields below hold the same texts for
     * the pinned bar and are always set together.
     */
    private TextView tvCourseNum;
    private TextView tvStageName;
    private RecyclerView recyclerView;
    private TextView tvCourseNumTop;
    private TextView tvStageNameTop;
    private LearnCourseDetailRVAdapter rvAdapter;

    private LearnCourseDetailPresenter presenter;
    private LearnDetailPermissionAdapter permissionAdapter;


    /**
     * Filter ids from the dialog, passed unchanged to loadCourseData; empty strings are what the
     * first load sends, before any filter is chosen.
     */
    private String stageIds = "";
    private String lawIds = "";
    /**
     * Lets onResume skip the first resume, because the first getCourseData already fills the
     * continue row.
     */
    private boolean isFirst = true;//记录本次是否是首次进入页面

    private String classId;//班级ID
    private String className;
    /**
     * Taken from the detail data and copied onto each permission entity before routing; it stays
     * null until getCourseData has run.
     */
    private String classZkg;//学习权限
    private boolean isFree;

    /**
     * Number of options picked in the filter dialog. Above zero, it shows the badge and hides the
     * continue row.
     */
    private int checkNum = 0;
    //筛选弹窗的内容
    private LearnCourseDetailScreenEntity screenEntity = null;

    private LinearLayoutManager layoutManager;
    private static final int loadNum = 5;//每次显示item数量
    /**
     * Course rows from the latest getCourseData, kept as a field so addLiveData can page through
     * it.
     */
    private List<BaseCourseDetailItemEntity> liveList;//所有直播列表数据

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Reads the extras "class_id" and "is_free"; isFree is passed on to the timetable page and
        // set on each entity before a lesson starts.
        classId = bundle.getString("class_id");
        isFree = bundle.getBoolean("is_free");
    }

    /**
     * Base-class hooks: no custom transition, no translucent status bar, no event bus, and network
     * changes after start are ignored here. Only the initial check in initData reacts to being
     * offline.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_course_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // The view the base class uses as the area for its loading and error states.
        return findViewById(R.id.learn_detail_root);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The media downloader is set up before any view, then the status bar text colour, then
        // views, then data; initData relies on the views from initView.
        DownloadUtil.initMediaDownload(mContext);
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        initView();
        initData();
    }

    private void initView() {
        View statusBarTag = findViewById(R.id.top_tag);
        ViewGroup.LayoutParams layoutParams = statusBarTag.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar, so the custom top bar starts below
        // it; the shared toolbar is hidden in favour of that bar.
        layoutParams.height = BarUtils.getStatusBarHeight();

        View toolbar = findViewById(R.id.common_toolbar);
        toolbar.setVisibility(View.GONE);

        llTopRoot = (LinearLayout) findViewById(R.id.ll_top_root);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        ibBack.setColorFilter(getResources().getColor(R.color.title_text_bg));

        tvCondition = (TextView) findViewById(R.id.tv_condition);
        tvConditionNum = (TextView) findViewById(R.id.tv_condition_num);
        tvDownload = (TextView) findViewById(R.id.tv_download);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        scrollView = (ObservableNestedScrollView) findViewById(R.id.learn_scroll_view);
        tvCourseName = (FontTextView) findViewById(R.id.tv_course_name);
        tvCurriculum = (TextView) findViewById(R.id.tv_curriculum);
        tvLifespan = (TextView) findViewById(R.id.tv_lifespan);
        tvProgress = (TextView) findViewById(R.id.tv_progress);

        tvLearnData = (TextView) findViewById(R.id.tv_learn_data);
        gvPermission = (WrapHeightGridView) findViewById(R.id.gv_permissions);
        llLastRoot = (LinearLayout) findViewById(R.id.ll_last_root);
        tvLastTitle = (FontTextView) findViewById(R.id.tv_last_title);
        tvLastProgress = (TextView) findViewById(R.id.tv_last_progress);
        tvLastLook = (TextView) findViewById(R.id.tv_last_look);

        rlCeiling = (RelativeLayout) findViewById(R.id.rl_ceiling);
        tvCourseNum = (TextView) findViewById(R.id.tv_course_num);
        tvStageName = (TextView) findViewById(R.id.tv_stage_name);

        rlCeilingTop = (RelativeLayout) findViewById(R.id.rl_ceiling_top);
        tvCourseNumTop = (TextView) findViewById(R.id.tv_course_num_top);
        tvStageNameTop = (TextView) findViewById(R.id.tv_stage_name_top);
        recyclerView = (RecyclerView) findViewById(R.id.learn_course_recycler);
        //事件监听
        ibBack.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        tvCurriculum.setOnClickListener(this);
        // Only pull-to-refresh is used; there is no load-more, and the list arrives whole in
        // getCourseData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        //使用权限
        permissionAdapter = new LearnDetailPermissionAdapter(mContext);
        gvPermission.setAdapter(permissionAdapter);
        gvPermission.setOnItemClickListener(this);

        //课程列表
        layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        rvAdapter = new LearnCourseDetailRVAdapter(mContext);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(this);
        scrollView.setScrollViewListener(this);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_condition) {//筛选弹窗
            JAnalyticsUtil.course_detail_filter(null);
            // First tap before the screen data has arrived: request it and return. getCourseScreen
            // only stores the result, so the user has to tap again to see the dialog.
            if (screenEntity == null) {
                if (presenter != null) {
                    presenter.loadCourseScreen(TAG_LOG, classId);
                }
                return;
            }
            Dialog2023.showClassConditionSelector(this, screenEntity, new Dialog2023.ClassConditionSelectorListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm(int checkNum, String phaseId, String lawId) {
                    String log = "checkNum:" + checkNum + "phaseId:" + phaseId + " lawId:" + lawId;
                    LearnCourseDetailActivity.this.checkNum = checkNum;
                    stageIds = phaseId;
                    LearnCourseDetailActivity.this.lawIds = lawId;

                    setConditionNum();
                    presenter.loadCourseData(TAG_LOG, false, true, classId, stageIds, lawId);
                }
            });
        } else if (viewId == R.id.tv_download) {//下载
            JAnalyticsUtil.course_detail_download(null);
            Bundle downloadBundle = new Bundle();
            downloadBundle.putString("classId", classId);
            UIRouter.getInstance().openUri(mContext, "DDComp://download/FeeCourseDownload", downloadBundle);
        } else if (viewId == R.id.tv_curriculum) {//课程表
            JAnalyticsUtil.course_detail_curriculum(null);
            Bundle timetableBundle = new Bundle();
            timetableBundle.putString("class_id", classId);
            timetableBundle.putString("class_name", className);
            timetableBundle.putBoolean("is_free", isFree);
            readyGo(LearnTimetableActivity.class, timetableBundle);
        } else if (viewId == R.id.ib_back) {
            finish();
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

    @Override
    public void onWorkClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_task(null);
        Go2QuestionUtils.onPracticeClick2(this, entity, false);
    }

    @Override
    public void onReviewClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_summary(null);
        // Review content is blocked with a toast until the entity reports that review has started.
        if (!entity.isReviewStart()) {
            showToast("暂未开始");
            return;
        }
        Bundle bundleReview = new Bundle();
        bundleReview.putString("title", "复习巩固");
        bundleReview.putString("id", entity.getCourseId());
        bundleReview.putString("type", PublicRichTextActivity.TYPE_LEARN_REVIEW);
        readyGo(PublicRichTextActivity.class, bundleReview);
    }

    @Override
    public void onLearnClick(BaseCourseDetailItemEntity entity) {
        // Copies the page's free flag onto the entity before the live login so the player side
        // gets it. The listener shows and hides the loading overlay around the login.
        entity.setFree(isFree);
        CCLoginUtil.login(this, true,
                entity, new CCLoginUtil.LoadingListener() {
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

    /**
     * 使用权限
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight into the adapter's data, so grid order and adapter list must
        // match.
        PublicPermissionEntity entity = permissionAdapter.getData().get(position);
        entity.setZkg(classZkg);
        PermissionIntent.intent(mContext, entity, classId, className);
    }

    private void initData() {
        if (presenter == null) {
            // Created once and reused; showError's retry and onRefresh depend on this instance
            // existing.
            presenter = new LearnCourseDetailPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (llTopRoot != null)
                llTopRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
        } else {
            // When offline, the retry only reloads once a connection is present; otherwise the
            // error view stays.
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
    public void showError(String error) {
        // Each error replaces the page with a retry view that reruns the full loadData, screen
        // data included.
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Asks for the filter contents and the page data together. The first load passes (true,
        // false) for the two flags; refresh and filter confirm pass (false, true).
        presenter.loadCourseScreen(TAG_LOG, classId);
        presenter.loadCourseData(TAG_LOG, true, false, classId, stageIds, lawIds);
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the refresh spinner after a fixed 200 ms, no matter when the data request finishes.
        llTopRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.finishRefresh();
            }
        }, 200);
        if (presenter != null) {
            presenter.loadCourseData(TAG_LOG, false, true, classId, stageIds, lawIds);
        }
    }

    /**
     * 筛选弹窗数据
     *
     * @param entity
     */
    @Override
    public void getCourseScreen(LearnCourseDetailScreenEntity entity) {
        // A null result keeps any earlier screen data, so a failed fetch does not clear the dialog
        // contents.
        if (entity != null) {
            screenEntity = entity;
        }
    }

    /**
     * 班级详情数据
     *
     * @param entity
     */
    @Override
    public void getCourseData(LearnCourseDetailEntity entity) {
        // Fills the header only when detail data is present; the permission list and course list
        // below are handled even when it is missing.
        LearnCourseDetailDataEntity detailEntity = entity.getDetailEntity();
        if (detailEntity != null) {
            className = detailEntity.getName();
            classZkg = detailEntity.getZkg();
            tvCourseName.setText(className);
            if (rvAdapter != null) {
                rvAdapter.setClassName(className);
            }
            tvLifespan.setText("有效期至" + detailEntity.getEndTime());
            tvProgress.setText("已学习" + detailEntity.getLearnedPer() + "%");

            String courseNum = String.valueOf(detailEntity.getCourseNum());
            String stageNum = String.valueOf(detailEntity.getStageNum());
            // Empty-safe current stage name; the same string goes to both bars and to the end of
            // the summary sentence.
            String stageName = StrUtil.isEmptyResultString(detailEntity.getCurrentStage());

            tvCourseNum.setText(courseNum + "节");
            tvCourseNumTop.setText(courseNum + "节");
            tvStageName.setText(stageName);
            tvStageNameTop.setText(stageName);
            // Example: courseNum "12", stageNum "3", stage "X" gives "本课程共12节，分为3个阶段，目前进行到X". The
            // spans below colour the two numbers and the stage name.
            String progress = "本课程共" + courseNum + "节，分为" + stageNum + "个阶段，目前进行到" + stageName;
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(progress);
                // The prefix "本课程共" is 4 characters, so the course number covers [4, 4 + its
                // length); in the example that is 4..6, "12".
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#ff7d00")), 4, courseNum.length() + 4,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
                // After the number come 4 more characters, "节，分为", so the stage count starts at
                // courseNum.length() + 8; in the example, 10..11, "3".
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#ff7d00")), courseNum.length() + 8,
                        courseNum.length() + 8 + stageNum.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
                // "个阶段，目前进行到" adds 9 more characters, hence + 17 + stageNum.length(); in the
                // example the stage name starts at 20 and runs to the end. An empty stage name
                // gives an empty span there.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#ff7d00")), courseNum.length() + 17 + stageNum.length(),
                        progress.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
                tvLearnData.setText(spannableStringBuilder);
                tvLearnData.setMovementMethod(LinkMovementMethod.getInstance());
                int lineCount = tvLearnData.getLineCount();
                // Several lines are aligned to the start and a single line is centred, using the
                // line count read right after setText.
                tvLearnData.setGravity(lineCount > 1 ? Gravity.START : Gravity.CENTER);
            } catch (Exception e) {
                // If building the spans fails, the same sentence is shown without colour.
                tvLearnData.setText(progress);
            }
        }
        List<PublicPermissionEntity> permissionList = entity.getPermissionList();
        // The grid is filled only when the adapter's item count differs from the incoming list, so
        // reloading with the same number of permissions leaves the grid unchanged.
        if (permissionList != null && permissionAdapter.getData().size() != permissionList.size()) {
            permissionAdapter.addData(permissionList);
        }
        LearnTimetableEntity courseEntity = entity.getTimetableEntity();
        // The continue row is rebuilt on every data load, so a filter change (checkNum > 0) hides
        // it right away.
        initLastData();
        liveList = courseEntity.getLiveList();
        if (liveList != null) {
            // The count and stage from the list replace the ones taken from the detail data. An
            // empty list shows "0节" and a blank stage; otherwise the first row's stage and the
            // list size are used.
            String stageName = "";
            String courseNum = "0节";
            if (liveList.size() > 0) {
                stageName = liveList.get(0).getStageName();
                courseNum = liveList.size() + "节";
            }
            tvStageName.setText(stageName);
            tvStageNameTop.setText(stageName);
            tvCourseNum.setText(courseNum);
            tvCourseNumTop.setText(courseNum);

            rvAdapter.addData(liveList);
        }
    }

    /**
     * 显示更多列表数据
     *
     * @param lastId
     */
    private void addLiveData(boolean isInit, String lastId) {
        // Adds one page of liveList to the adapter and drops the added part from the field.
        // liveList must be non-null, or size() throws.
        int liveSize = liveList.size();
        if (liveSize == 0) return;
        int showNum = loadNum;
        if (isInit || TextUtils.isEmpty(lastId)) {
            showNum = loadNum;
        } else {
            //找到该下标，再往后多展开
            int position = 0;
            for (int i = 0; i < liveSize; i++) {
                String id = liveList.get(i).getId();
                if (TextUtils.equals(lastId, id)) {
                    position = i;
                }
            }
            // Expands to loadNum + 5 rows past the last index whose id matches lastId, capped at
            // the list size. Example: match at 7 and 40 rows gives min(40, 7 + 5 + 5) = 17.
            showNum = position + loadNum + 5;
            showNum = Math.min(liveSize, showNum);
        }

        if (liveSize > showNum) {
            if (isInit) {
                rvAdapter.addData(liveList.subList(0, showNum));
            } else {
                rvAdapter.addDataMore(liveList.subList(0, showNum));
            }
            // The remainder becomes a subList view over the previous list.
            liveList = liveList.subList(showNum, liveList.size());
        } else {
            if (isInit) {
                rvAdapter.addData(liveList.subList(0, liveSize));
            } else {
                rvAdapter.addDataMore(liveList.subList(0, liveSize));
            }
            liveList.clear();
        }
        String log = "adapterSize:" + rvAdapter.getList().size() + "  liveListSize:" + liveList.size();
    }


    private void showLoadLoading(String id) {
        showLoading("正在加载", false);
        // Shows a blocking loading dialog for a fixed 2 seconds, then scrolls to the given id if
        // one was passed.
        llTopRoot.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (!TextUtils.isEmpty(id)) {
                            scrollToPosition(id);
                        }
                    }
                }, 2000
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Every later resume rereads the stored last-learned record, so the row shows whatever
            // was saved while the user was on another screen.
            initLastData();
        }
    }

    /**
     * 初始化继续学习布局
     */
    private void initLastData() {
        // While any filter is active the row stays hidden, whatever is stored.
        if (checkNum > 0) {
            llLastRoot.setVisibility(View.GONE);
            return;
        }
        // The record is stored per class under a key ending in classId, as a JSON string; an empty
        // value means no row.
        String lastLearn = SharePreferencesUtil.getPreferences("sp_360_last_learn_class_" + classId, "", mContext);
        if (TextUtils.isEmpty(lastLearn)) {
            llLastRoot.setVisibility(View.GONE);
        } else {
            try {
                llLastRoot.setVisibility(View.VISIBLE);
                // Any parse or field failure below, including a null result, drops into the catch
                // and hides the row rather than showing partial data.
                LocalLastLearnEntity entity = (LocalLastLearnEntity) GsonUtils.getResultObject(lastLearn, LocalLastLearnEntity.class);
                tvLastTitle.setText(entity.getTitle());
                if (TextUtils.isEmpty(entity.getProgress())) {
                    tvLastProgress.setText("");
                } else {
                    tvLastProgress.setText("已学习" + entity.getProgress() + "%");
                }
                // Each call attaches a new listener capturing this entity, replacing the previous
                // one, so the button always jumps to the latest record.
                tvLastLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JAnalyticsUtil.course_detail_continue(null);
                        scrollToPosition(entity.getId());
                    }
                });
            } catch (Exception e) {
                llLastRoot.setVisibility(View.GONE);
            }
        }
    }

    private void scrollToPosition(String localId) {
        // Marks the row whose id equals localId as selected and all others as not selected;
        // selectIndex stays -1 when no row matches, and then nothing scrolls.
        List<BaseCourseDetailItemEntity> list = rvAdapter.getList();
        int position = -1;
        int selectIndex = -1;
        for (BaseCourseDetailItemEntity item : list) {
            position++;
            String id = item.getId();
            if (TextUtils.equals(id, localId)) {
                item.setSelect(true);
                selectIndex = position;
            } else {
                item.setSelect(false);
            }
        }

        if (selectIndex != -1) {
            // Assumes each row is 148 dp tall and the sticky bar 59 dp. Example at density 2:
            // rvTop 600 and index 3 give itemTop 600 + 3 × 296 = 1488, then a scroll to 1488 − 118
            // = 1370, which puts the row just under the bar.
            int itemHeight = ScreenUtil.dip2px(mContext, 148);
            int topHeight = ScreenUtil.dip2px(mContext, 59);
            int rvTop = recyclerView.getTop();

            int itemTop = rvTop + (selectIndex * itemHeight);
            int scrollHeight = itemTop - topHeight;//滚动高度后，刚好将item露出
            scrollView.smoothScrollTo(0, scrollHeight);
            int finalPosition = selectIndex;
            // Redraws only the selected row after 1 second, giving the smooth scroll time to
            // settle first.
            llTopRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvAdapter.notifyItemChanged(finalPosition);
                }
            }, 1000);
        }
    }

    /**
     * 监听滚动并更新吸顶布局显示和阶段名
     *
     * @param scrollView
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    public void onScrollChanged(ObservableNestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        //根据scroll中顶部控件到顶部高度来确定是否显示二级顶部
        int ceilTop = rlCeiling.getTop();
        // t is the current scroll offset; once it reaches rlCeiling's top, the inline bar has
        // reached the top edge and the pinned copy takes its place.
        if (ceilTop <= t) {
            rlCeilingTop.setVisibility(View.VISIBLE);
        } else {
            rlCeilingTop.setVisibility(View.GONE);
        }
        String log = "onScrollChanged: " + recyclerView.getBottom() + "   scrollY:" + (scrollView.getHeight() + t);
        try {
            // Caches the list's top offset once; a value of 0 is taken to mean not yet measured,
            // so it is read again on the next scroll.
            if (recyclerTopY == 0) {
                recyclerTopY = recyclerView.getTop();
            }
            //根据当前滚动距离计算所在item
            int topHeight = ScreenUtil.dip2px(mContext, 59);//吸顶布局高度
            int itemHeight = ScreenUtil.dip2px(mContext, 148);//item高度
            int topSize = t + topHeight - recyclerTopY;//依靠item到顶部距离判断当前滚动到哪了
            // Integer division of the offset past the sticky bar by the fixed row height. Example
            // at density 2: t 800, bar 118, top 600 gives (800 + 118 − 600) / 296 = 1. Offsets
            // between −295 and 0 round to 0.
            int position = topSize / itemHeight;//判断滑动到哪一个item的
            // Updates the pinned stage name only when the row index changes. A position past the
            // end of the adapter list throws and is caught below.
            if (position >= 0 && position != rvPosition) {//下标无效或无变化时，不做处理
                rvPosition = position;
                String currentStage = rvAdapter.getList().get(rvPosition).getStageName();
                tvStageNameTop.setText(currentStage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last row index used for the pinned stage name; starting at 0 means row 0 is not reapplied
     * until another row has been reached.
     */
    private int rvPosition = 0;
    /**
     * Top of the RecyclerView inside the scroll content, in pixels, cached by onScrollChanged.
     */
    int recyclerTopY = 0;
}
