/*
 * Shows a VIP study page made of a task card, a list of classes with their phases, and buttons
 * that open a plan screen or a phase web page. Each resume or pull-to-refresh asks the presenter
 * for the current task plan and the class list. The presenter answers through the vipFragmentView
 * callback, which fills the task card helper and the list adapter. Shared preferences tie the
 * parts together by holding the chosen task id, the chosen class id and the last refresh time.
 * Views, presenter and listeners must exist before initData runs, because it calls the presenter
 * and the callbacks touch those fields.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkBrusLowhPlanActivity;
import com.pelrolio.communitycomponent.activity.TkJsWebViewActivity;
import com.pelrolio.communitycomponent.adapter.MyVipLinearLayoutAdapter;
import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.presenter.MyVipFragmentPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MyVipFragmentPresenterImpl;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.util.TaskCardUtils;
import com.pelrolio.communitycomponent.view.MyVipFragmentView;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * function:我的vip fragment
 */

public class TkMyVipFragment extends BaseFragment implements View.OnClickListener
        , MyVipLinearLayoutAdapter.OnClickListener
        , OnRefreshListener {
    /**
     * Base page address for phase details; onItemClick appends the classId and phaseId query
     * parameters to it, which is why it ends with a question mark.
     */
    public static final String BASE_URL = "http://hdtk.example/hdapp/static/page/pages/stage/stageDetails.html?";
    /**
     * The value stored under this key is epoch milliseconds taken from System.currentTimeMillis.
     */
    public static final String OLD_TIME = "oldTime";                        //上次刷新的的时间key
    private NestedScrollView nestedScrollView;                              //布局基础scroll-parent
    private TextView brushPlan;                                             //刷课计划
    private View taslCard;                                                  //任务卡
    private LinearLayout backToNow;                                         //返回当日
    private MyVipFragmentPresenter presenter;                               //presenter
    private RecyclerView recyclerView;                                      //recyclerView
    private TextView recyclerIsNull;                                        //recycler为空提示
    private TextView sujectName;                                            //科目切换控件
    private MyVipLinearLayoutAdapter linearAdapter;                         //vip页面最重要的recyclerView-adapter
    /**
     * One listener instance is reused for every class switch; setParams overwrites any pending
     * class each time.
     */
    private ChangeClassOnScrollChangeListener changeClassOnScrollChangeListener = new ChangeClassOnScrollChangeListener(); //scroll事件
    private SmartRefreshLayout myvipRefresh;                                        //刷新控件
    private TaskCardUtils taskCardUtils;                                    //任务卡工具类
    private LinearLayout tmvf_recycler_parent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_myvip;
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

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * 每次可见的时候都刷新信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the task card and the classes on every resume, so choices stored by other
        // screens are picked up.
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * refreshTime runs first so stale ids are cleared before any load reads them; findViews must
     * precede the other init steps because they use the fields it sets.
     */
    @Override
    protected void initViewsAndEvents() {
        //每次进来刷新当日信息
        refreshTime();
        //初始化presenter
        if (presenter == null) {
            // The presenter is created once and kept across later calls; vipFragmentView is a
            // field initializer, so it is already non-null here.
            presenter = new MyVipFragmentPresenterImpl(mContext, vipFragmentView);
        }
        findViews();
        initview();
        initRecyclerView();
        initClickListener();
    }

    private void initData() {
        // Both requests are sent back to back, and their answers arrive independently through
        // vipFragmentView.
        loadTaskCard();
        loadVipClass();
    }

    private void loadVipClass() {
        presenter.getVipClass();
    }

    private void loadTaskCard() {
        // Sends the stored task and class ids, or empty strings when none are stored.
        TaskPlanEntry taskPlanEntry = new TaskPlanEntry();
        taskPlanEntry.setPlanId(SharePreferencesUtil.getPreferences("currentTaskId", "", mContext));
        taskPlanEntry.setClassId(SharePreferencesUtil.getPreferences("currentClassId", "", mContext));
        presenter.getTaskPlan(taskPlanEntry);
    }

    /**
     * Clears the stored task and class choice when the last refresh was not today, then stores now
     * in both branches; for example, a stored time of yesterday evening clears both ids, and a
     * second visit later today keeps them. A stored zero skips the day check and only records now.
     */
    private void refreshTime() {
        Long present;
        Long oldTime = SharePreferencesUtil.getPreferences(OLD_TIME, (long) 0, mContext);
        long now = System.currentTimeMillis();
        if (oldTime != null && oldTime > 0) {
            present = oldTime;
            boolean checkIfItIsToday = DateUtil.checkIfItIsToday(present);
            if (!checkIfItIsToday) {
                SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
                SharePreferencesUtil.putPreferences("currentClassId", "", mContext);
            }
            SharePreferencesUtil.putPreferences(OLD_TIME, now, mContext);
        } else {
            SharePreferencesUtil.putPreferences(OLD_TIME, now, mContext);
        }
    }

    private void findViews() {
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.tmvf_nestedScrollView);
        brushPlan = (TextView) view.findViewById(R.id.tmvf_brushPlan);
        taslCard = view.findViewById(R.id.tmvf_taskCard);
        backToNow = (LinearLayout) view.findViewById(R.id.tmvf_backToNow);
        recyclerView = (RecyclerView) view.findViewById(R.id.tmvf_recycler);
        recyclerIsNull = (TextView) view.findViewById(R.id.tmvf_recyclerIsNull);
        sujectName = (TextView) view.findViewById(R.id.tmvf_sujectName);
        myvipRefresh = (SmartRefreshLayout) view.findViewById(R.id.tmvf_refresh);
        tmvf_recycler_parent = (LinearLayout) view.findViewById(R.id.tmvf_recycler_parent);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        // The adapter is built on the parent LinearLayout rather than on recyclerView.
        linearAdapter = new MyVipLinearLayoutAdapter(tmvf_recycler_parent);
    }

    /**
     * Must run after initRecyclerView, since linearAdapter is used here.
     */
    private void initClickListener() {
        myvipRefresh.setOnRefreshListener(this);                //刷新点击事件
        brushPlan.setOnClickListener(this);
        recyclerIsNull.setOnClickListener(this);
        linearAdapter.setOnClickListener(this);
        backToNow.setOnClickListener(this);
    }

    private void initview() {
        taskCardUtils = new TaskCardUtils(mContext, taslCard);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tmvf_brushPlan) {
            ArrayList<VipClassEntity> datas = linearAdapter.getData();
            // Returns early when there is neither a task card nor any class, so the else branch
            // below can safely read datas.get(0).
            if (taskCardUtils.getTaskCardEntity() == null
                    && datas.size() == 0) {
                return;
            }
            String taskcardid = "";
            String lawId = "";
            String classId = "";
            String phaseId = "";

            if (taskCardUtils.getTaskCardEntity() != null) {
                taskcardid = taskCardUtils.getTaskCardEntity().getId();
                // Only the first of several comma-separated law ids is passed on, so "12,34,56"
                // becomes "12"; a single id stays unchanged.
                lawId = taskCardUtils.getTaskCardEntity().getLawId();
                classId = taskCardUtils.getTaskCardEntity().getClassId();
                phaseId = taskCardUtils.getTaskCardEntity().getPhaseId();
                //lawId为逗号分隔的多个id时
                if (!TextUtils.isEmpty(lawId)) {
                    //拿第一个法条
                    if (lawId.contains(","))
                        lawId = lawId.substring(0, lawId.indexOf(","));
                }
            } else {
                // Without a card, the first class and its first phase are used, and taskcard and
                // law stay empty; phase stays empty too if that class has no phases.
                classId = datas.get(0).getClassId();
                ArrayList<VipClassEntity.PhaseListEntity> phases = datas.get(0).getPhaseList();
                if (phases != null && phases.size() > 0) {
                    phaseId = phases.get(0).getPhaseId();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("taskcard", taskcardid);
            bundle.putString("class", classId);
            bundle.putString("phase", phaseId);
            bundle.putString("law", lawId);
            readyGo(TkBrusLowhPlanActivity.class, bundle);
        }
        //重新加载课程
        else if (v.getId() == R.id.tmvf_recyclerIsNull) {
            // Tapping the empty-list hint retries the class request.
            loadVipClass();
        }
        //返回当前
        else if (v.getId() == R.id.tmvf_backToNow) {
            // An empty stored task id means the card shown is already today's; otherwise both
            // stored ids are cleared and both loads rerun with empty ids.
            if (TextUtils.isEmpty(SharePreferencesUtil.getPreferences("currentTaskId", "", mContext))) {
                showToast("当前已是今天课程");
            } else {
                SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
                SharePreferencesUtil.putPreferences("currentClassId", "", mContext);
                loadTaskCard();
                loadVipClass();
            }
        }

    }

    /**
     * Switches at once when the scroll view is already at the top; otherwise it scrolls up and
     * hands the switch to the scroll listener, which performs it on reaching the top.
     */
    @Override
    public void onStudyingClick(View v, final int position, final VipClassEntity vce) {
        //切换当前正在学习的class
        if (!nestedScrollView.canScrollVertically(-1)) {
            changeClass(vce, position);
        } else {
            nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
            changeClassOnScrollChangeListener.setParams(position, vce);
            nestedScrollView.setOnScrollChangeListener(changeClassOnScrollChangeListener);
        }
    }

    /**
     * Holds a pending class switch (position and class) until the scroll view reports it has
     * reached the top.
     */
    private class ChangeClassOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
        private VipClassEntity vce;
        private int position;

        void setParams(int position, VipClassEntity vce) {
            this.position = position;
            this.vce = vce;
        }

        /**
         * Runs changeClass only on an upward scroll event that lands exactly on 0, then detaches
         * itself so later scrolls cannot switch again; any other event asks for the scroll to the
         * top once more.
         */
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 监听是否已经返回顶部
            if (scrollY < oldScrollY && scrollY == 0) {
                // 返回顶部
                changeClass(vce, position);
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            } else {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position, VipClassEntity.PhaseListEntity phaseListEntity) {
        // For classId 7 and phaseId 3 the URL becomes the base followed by "classId=7&phaseId=3";
        // only an mkFlag of exactly "1" adds ismk=true, and any other value omits the key.
        String url = BASE_URL + "classId=" + phaseListEntity.getClassId() + "&phaseId=" + phaseListEntity.getPhaseId();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (TextUtils.equals(phaseListEntity.getMkFlag(), "1"))
            bundle.putBoolean("ismk", true);

        readyGo(TkJsWebViewActivity.class, bundle);
    }

    /**
     * 刷新recyclerView高度
     *
     * @param height 高度
     */
    @Override
    public void refreshHeight(int height) {
        // Overwrites the height in the current layout params of recyclerView; this method belongs
        // to the adapter's listener interface, which was registered through setOnClickListener.
        recyclerView.getLayoutParams().height = height;
    }

    /**
     * Stores the chosen class and clears the task id, so the following loadTaskCard sends that
     * class with no specific task; the adapter then marks the position and the subject label takes
     * the class name.
     */
    private void changeClass(VipClassEntity vce, int position) {
        //设置当前正在学习的class
        SharePreferencesUtil.putPreferences("currentClassId", vce.getClassId(), mContext);
        //去掉当前任务卡id
        SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
        //通知更新当前正在学习
        linearAdapter.notifyCurrentClass(position);
        //设置当前科目名称
        sujectName.setText(vce.getName());
        //加载任务卡
        loadTaskCard();
    }

    /**
     * 处理各类情况，统一输出
     */
    private MyVipFragmentView vipFragmentView = new MyVipFragmentView() {
        // Presenter results arrive here; each of the two load callbacks first stops the
        // pull-to-refresh indicator.
        @Override
        public void loadTaskCard(VipTaskCardEntity taskCardEntity) {
            myvipRefresh.finishRefresh();
            try {
                taskCardUtils.setTaskCardData(taskCardEntity);
                // A card not marked "last" whose plan date is before the current date counts as a
                // past card: its id is stored so backToNow can clear it later, and the button is
                // shown. Exceptions, such as those from a null card, are caught and only printed.
                if (!TextUtils.equals(taskCardEntity.getRemarks(), "last") &&
                        DateUtil.theDateBeforeThanNow(taskCardEntity.getPlanDate(), taskCardEntity.getCurrentDate())) {
                    //记录当前任务卡id，用于返回当日
                    SharePreferencesUtil.putPreferences("currentTaskId", taskCardUtils.getTaskCardEntity().getId(), mContext);
                    backToNow.setVisibility(View.VISIBLE);
                } else {
                    backToNow.setVisibility(View.GONE);
                }
                myvipRefresh.finishRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void loadVipClass(ArrayList<VipClassEntity> vipClassEntity) {
            myvipRefresh.finishRefresh();
            // A null or empty list shows the retry hint and leaves the adapter's previous data in
            // place.
            if (vipClassEntity == null || vipClassEntity.isEmpty()) {
                recyclerIsNull.setVisibility(View.VISIBLE);
                return;
            }
            try {
                //从sp取出当前正在学习科目id
                String currentClassId = SharePreferencesUtil.getPreferences("currentClassId", "", mContext);

                //当当前正在学习班级id不为空时，在vipClassEntity中找到对应
                //选项并放到第一位
                if (!TextUtils.isEmpty(currentClassId)) {
                    // Moves the class matching the stored id to the front so it becomes the
                    // default; stored "B" turns [A, B, C] into [B, A, C], and with no match the
                    // order stays unchanged. The break right after changing the list ends the
                    // loop.
                    for (VipClassEntity item : vipClassEntity) {
                        if (TextUtils.equals(currentClassId, item.getClassId())) {
                            vipClassEntity.remove(item);
                            vipClassEntity.add(0, item);
                            break;
                        }
                    }
                }

                //切换数据
                linearAdapter.setData(vipClassEntity);
                //设置当前科目，默认选择第一个
                sujectName.setText(linearAdapter.getData().get(0).getName());
                //数据不为空，隐藏提示控件
                recyclerIsNull.setVisibility(View.GONE);
                myvipRefresh.finishRefresh();
                //用第一个班级的第一个阶段设置阶段名称和日期

                if (vipClassEntity != null && vipClassEntity.size() > 0
                        && vipClassEntity.get(0).getPhaseList() != null
                        && vipClassEntity.get(0).getPhaseList().size() > 0) {
                    // The phase label takes the first phase title of the first class together with
                    // today's date, not a date taken from the data.
                    taskCardUtils.setPhaseNameAndDate(vipClassEntity.get(0).getPhaseList().get(0).getTitle()
                            , DateUtil.getNowDate());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFeild(String msg, String opn) {
            // Only a failed task-card request clears the card and hides backToNow; every failure
            // shows its message, but only while the fragment is visible.
            if (TextUtils.equals(opn, "VipTaskCardEntity")) {
                taskCardUtils.setTaskCardData(null);
                backToNow.setVisibility(View.GONE);
            }

            if (isVisible()) {
                showToast(msg);
            }

        }

    };

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reruns both loads; the indicator is stopped in the load callbacks.
        initData();
    }
}
