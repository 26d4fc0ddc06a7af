/*
 * Shows the VIP practice screen: a task card at the top and a list of VIP classes below, with the
 * class being studied always kept at index 0. The presenter is created in initViewsAndEvents, and
 * its results come back through the anonymous vipFragmentView, which fills the task card and the
 * class list. The selected task id and class id are kept in shared preferences under
 * "currentTaskId" and "currentClassId". Every load reads these values, and refreshTime clears both
 * when the last visit was on another day. Choosing a class moves it to the top of dataList, saves
 * its id and reloads the task card; if the page is scrolled down, it first scrolls to the top.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.TkMyVipClassAdapter;
import com.pelrolio.communitycomponent.entity.TaskPlanEntry;
import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;
import com.pelrolio.communitycomponent.presenter.MyVipFragmentPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MyVipFragmentPresenterImpl;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.util.SwipeRefreshLayoutUtils;
import com.pelrolio.communitycomponent.util.TaskCardUtils;
import com.pelrolio.communitycomponent.view.MyVipFragmentView;
import com.pelrolio.communitycomponent.widget.OnTopSpacesItemDecoration;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * VIP刷题详细界面
 */
public class TkMyVipActivity extends BaseActivity implements View.OnClickListener, TkMyVipClassAdapter.OnClickListener {
    public static final String BASE_URL = "http://app.example/hdapp/static/page/pages/stage/stageDetails.html?";//阶段详情页地址

    /**
     * Preference key for the millisecond timestamp of the last visit; refreshTime reads it and
     * then overwrites it on every creation.
     */
    public static final String OLD_TIME = "oldTime";

    private TextView sujectName; //科目名

    private TextView recyclerIsNull;  //点击重新加载课程列表

    private TkMyVipClassAdapter classAdapter;  //课程adapter

    private RecyclerView recyclerView;

    private MyVipFragmentPresenter presenter;

    private TextView brushPlan;  //跳转刷题界面

    private TaskCardUtils taskCardUtils; //小卡片工具类

    private View taslCard;    //任务卡片控件

    private ConstraintLayout backToNow;   //回到当前

    private NestedScrollView nestedScrollView;

    private SwipeRefreshLayout myvipRefresh;//下拉刷新

    /**
     * Stays true until the first onResume, which loads both the card and the class list; later
     * resumes reload only the card and re-sort the existing list.
     */
    private boolean isFirstIn = true;

    /**
     * The adapter holds this same instance, so it is only cleared, refilled or reordered in place
     * and never reassigned; index 0 is the current class.
     */
    private List<VipClassEntity> dataList = new ArrayList<>();

    /**
     * One reusable listener; setParams overwrites the pending class before each deferred switch.
     */
    private ChangeClassOnScrollChangeListener changeClassOnScrollChangeListener = new ChangeClassOnScrollChangeListener();

    @Override
    protected void initViewsAndEvents() {
        // Clears stale ids before onResume triggers the first loads that read them.
        refreshTime();
        initView();
        initRecyclerView();
        // Must follow initRecyclerView, because classAdapter is created there and receives a
        // listener here.
        initClickListener();
        initRefreshLayout();
        // The presenter must exist before onResume, since every load goes through it.
        if (presenter == null) {
            presenter = new MyVipFragmentPresenterImpl(this.mContext, vipFragmentView);
        }
    }

    private void initView() {
        setTitle("VIP刷题");
        nestedScrollView = findViewById(R.id.myvip_nestedScrollView);
        brushPlan = findViewById(R.id.myvip_brushPlan);
        taslCard = findViewById(R.id.myvip_taskCard);
        backToNow = findViewById(R.id.myvip_backToNow);
        recyclerView = findViewById(R.id.myvip_recycler);
        recyclerIsNull = findViewById(R.id.myvip_recyclerIsNull);
        sujectName = findViewById(R.id.myvip_sujectName);
        myvipRefresh = findViewById(R.id.myvip_refresh);
        taskCardUtils = new TaskCardUtils(mContext, taslCard);
    }

    /**
     * 重置当期时间任务计划
     */
    private void refreshTime() {
        // The default 0 means no visit has been recorded yet.
        Long oldTime = SharePreferencesUtil.getPreferences(OLD_TIME, 0L, mContext);
        long nowTime = System.currentTimeMillis();
        // When a previous visit exists and was not today, both ids are blanked, so the next loads
        // send empty ids; in both branches the timestamp is then set to now.
        if (oldTime != null && oldTime > 0) {
            //如果最后一条记录的时间不是今天,那么重置全部前记录
            if (!DateUtil.checkIfItIsToday(oldTime)) {
                //重置任务id和课程id
                SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
                SharePreferencesUtil.putPreferences("currentClassId", "", mContext);
            }
            SharePreferencesUtil.putPreferences(OLD_TIME, nowTime, mContext);
        } else
            SharePreferencesUtil.putPreferences(OLD_TIME, nowTime, mContext);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 5dp, converted to pixels, of spacing above each item.
        recyclerView.addItemDecoration(new OnTopSpacesItemDecoration(ScreenUtil.dip2px(mContext, 5)));
        classAdapter = new TkMyVipClassAdapter(dataList);
        classAdapter.setContext(mContext);
        recyclerView.setAdapter(classAdapter);
    }

    /**
     * 监听器初始化
     */
    private void initClickListener() {
        brushPlan.setOnClickListener(this);
        recyclerIsNull.setOnClickListener(this);
        classAdapter.setOnClickListener(this);
        backToNow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstIn) {
            initData();
            isFirstIn = false;
        } else {
            loadTaskCard();
            checkCurrentClassIsLocalSame();
        }
    }

    private void initData() {
        loadTaskCard();
        loadVipClass();
    }

    /**
     * 初始化布局加载器
     */
    private void initRefreshLayout() {
        SwipeRefreshLayoutUtils.initSwipeRefreshLayout(myvipRefresh);
        myvipRefresh.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Loads only while the spinner is shown; otherwise it just makes sure the spinner is
            // stopped. Each vipFragmentView callback stops it again when data arrives.
            if (myvipRefresh.isRefreshing()) {
                loadTaskCard();
                loadVipClass();
            } else {
                myvipRefresh.setRefreshing(false);
            }
        }
    };

    private void loadVipClass() {
        presenter.getVipClass();
    }

    /**
     * @功能描述 检测当前课程Id是否和本地保存的课程id一致,如不一致,则页面加载后展示课程Id为本地保存的科目
     */
    private void checkCurrentClassIsLocalSame() {
        // Nothing to reorder until the class list has loaded.
        if (classAdapter.getItemCount() <= 0) {
            return;
        }
        String currentClassId = SharePreferencesUtil.getPreferences("currentClassId", "", mContext);
        // Acts only when a saved id exists and differs from the top entry. For example, a saved id
        // "B" with the list [A,B,C] matches at i=1; notifyCurrentClass turns it into [B,A,C], and
        // the title shows B's name. If the id is not in the list, the order stays as it is.
        if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(currentClassId) && !TextUtils.equals(currentClassId, dataList.get(0).getClassId())) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(currentClassId, dataList.get(i).getClassId())) {
                    notifyCurrentClass(i);
                    classAdapter.notifyDataSetChanged();
                    sujectName.setText(dataList.get(0).getName());
                    return;
                }
            }
        }
    }

    /**
     * 加载任务卡片
     */
    private void loadTaskCard() {
        // Sends the saved ids, or empty strings when none are saved.
        TaskPlanEntry entry = new TaskPlanEntry();
        entry.setPlanId(SharePreferencesUtil.getPreferences("currentTaskId", "", mContext));
        entry.setClassId(SharePreferencesUtil.getPreferences("currentClassId", "", mContext));
        presenter.getTaskPlan(entry);
    }

    @Override
    public void onClick(View v) {
        //跳转刷题界面
        if (v.getId() == R.id.myvip_brushPlan) {
            // There is nothing to open when neither a task card nor any class has loaded.
            if (taskCardUtils.getTaskCardEntity() == null && dataList.size() == 0) {
                return;
            }

            String taskId = "";
            String lawId = "";
            String classId = "";
            String phaseId = "";
            // Values from the card take precedence; without a card, the first class and its first
            // phase are used, and the task and law stay empty.
            if (taskCardUtils.getTaskCardEntity() != null) {
                taskId = taskCardUtils.getTaskCardEntity().getId();
                lawId = taskCardUtils.getTaskCardEntity().getLawId();
                classId = taskCardUtils.getTaskCardEntity().getClassId();
                phaseId = taskCardUtils.getTaskCardEntity().getPhaseId();
                //有多个lawId时只取第一个
                if (!TextUtils.isEmpty(lawId) && lawId.contains(",")) {
                    // For example, "12,15" becomes "12".
                    lawId = lawId.substring(0, lawId.indexOf(","));
                }
            } else {
                classId = dataList.get(0).getClassId();
                if (dataList.get(0).getPhaseList() != null && dataList.get(0).getPhaseList().size() > 0) {
                    phaseId = dataList.get(0).getPhaseList().get(0).getPhaseId();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("taskcard", taskId);
            bundle.putString("class", classId);
            bundle.putString("phase", phaseId);
            bundle.putString("law", lawId);
            readyGo(TkBrusLowhPlanActivity.class, bundle);
        }
        //刷新列表event
        else if (v.getId() == R.id.myvip_recyclerIsNull) {
            loadVipClass();
        } else if (v.getId() == R.id.myvip_backToNow) {
            // An empty task id means the card already shows today's task, so nothing is reset.
            if (TextUtils.isEmpty(SharePreferencesUtil.getPreferences("currentTaskId", "", mContext))) {
                showToast("当前已是今天课程");
                return;
            }
            // Clearing the id makes the next card request ask for the current task; the list is
            // reloaded so the top class matches.
            SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
            loadTaskCard();
            loadVipClass();
        }
    }

    @Override
    public void onStudyingClick(View view, int position, VipClassEntity entity) {
        //已在顶部时直接切换,否则先滚动到顶部再切换
        if (nestedScrollView.canScrollVertically(-1)) {
            nestedScrollView.fullScroll(View.FOCUS_UP);
            // The switch is deferred to the listener, which applies it once the scroll reaches 0.
            changeClassOnScrollChangeListener.setParams(position, entity);
            nestedScrollView.setOnScrollChangeListener(changeClassOnScrollChangeListener);
        } else {
            changeClass(entity, position);
        }
    }

    /**
     * Saves the chosen class so later loads put it first, and clears the task id so the next card
     * belongs to the new class.
     */
    private void changeClass(VipClassEntity entity, final int position) {
        //保存当前点击的课程 下次进入直接定位
        SharePreferencesUtil.putPreferences("currentClassId", entity.getClassId(), mContext);
        //重置任务id
        SharePreferencesUtil.putPreferences("currentTaskId", "", mContext);
        // Reorders the list before the card request, so the selection shows at once.
        notifyCurrentClass(position);
        sujectName.setText(entity.getName());
        //移动完之后请求
        loadTaskCard();
    }

    /**
     * Moves the entry to index 0 and keeps the others in their relative order; for example,
     * [A,B,C] with position 2 becomes [C,A,B].
     */
    public void notifyCurrentClass(int position) {
        VipClassEntity entity = dataList.get(position);
        dataList.remove(entity);
        dataList.add(0, entity);
        classAdapter.notifyDataSetChanged();
    }

    /**
     * 点击阶段课表 跳入阶段详情界面
     */
    @Override
    public void onItemClick(VipClassEntity.PhaseListEntity entity) {
        //拼接课表详情URL
        String url = BASE_URL + "classId=" + entity.getClassId() + "&phaseId=" + entity.getPhaseId();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Only mkFlag "1" adds "ismk"; for any other value, the key is left out of the bundle.
        if (TextUtils.equals(entity.getMkFlag(), "1"))
            bundle.putBoolean("ismk", true);
        readyGo(TkJsWebViewActivity.class, bundle);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.myvip_refresh);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_my_vip;
    }

    /**
     * Presenter callbacks; each one stops the refresh spinner.
     */
    private MyVipFragmentView vipFragmentView = new MyVipFragmentView() {
        @Override
        public void loadTaskCard(VipTaskCardEntity entity) {
            taskCardUtils.setTaskCardData(entity);
            // A non-empty saved task id means a task other than today's is shown. The id is
            // replaced with the shown card's id, and back-to-now shows its icon with the active
            // background. Otherwise, the icon is hidden and the background is grey.
            if (!TextUtils.isEmpty(SharePreferencesUtil.getPreferences("currentTaskId", "", mContext))) {
                SharePreferencesUtil.putPreferences("currentTaskId", taskCardUtils.getTaskCardEntity().getId(), mContext);
                backToNow.findViewById(R.id.myvip_backToNow_img).setVisibility(View.VISIBLE);
                backToNow.findViewById(R.id.myvip_backToNow_text).setBackgroundResource(R.drawable.tk_bg_myvip_backtonow_text);
            } else {
                backToNow.findViewById(R.id.myvip_backToNow_img).setVisibility(View.GONE);
                backToNow.findViewById(R.id.myvip_backToNow_text).setBackgroundResource(R.drawable.tk_bg_myvip_backtonow_text_gray);
            }

            myvipRefresh.setRefreshing(false);
        }

        @Override
        public void loadVipClass(ArrayList<VipClassEntity> data) {
            // Moves the saved class to index 0 before copying the list. The loop breaks right
            // after the move, so iteration does not continue over the changed list.
            String currentClassId = SharePreferencesUtil.getPreferences("currentClassId", "", mContext);
            if (!TextUtils.isEmpty(currentClassId)) {
                for (VipClassEntity entity : data) {
                    if (TextUtils.equals(currentClassId, entity.getClassId())) {
                        data.remove(entity);
                        data.add(0, entity);
                        break;
                    }
                }
            }

            dataList.clear();
            dataList.addAll(data);
            classAdapter.notifyDataSetChanged();
            if (!dataList.isEmpty())
                sujectName.setText(dataList.get(0).getName());
            recyclerIsNull.setVisibility(View.GONE);
            myvipRefresh.setRefreshing(false);
            // Gives the task card the title of the top class's first phase together with today's
            // date.
            if (data != null && data.size() > 0 && data.get(0).getPhaseList() != null && data.get(0).getPhaseList().size() > 0)
                taskCardUtils.setPhaseNameAndDate(data.get(0).getPhaseList().get(0).getTitle(), DateUtil.getNowDate());
        }

        @Override
        public void onFeild(String msg, String type) {
            // Only a failed task-card request clears the card; other failures just show the
            // message.
            if (TextUtils.equals(type, "VipTaskCardEntity")) {
                taskCardUtils.setTaskCardData(null);
            }
            myvipRefresh.setRefreshing(false);
            // No toast is shown once the activity is finishing.
            if (!isFinishing())
                showToast(msg);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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

    /**
     * Waits until the scroll view reaches the top, then applies the pending class switch once and
     * unregisters itself.
     */
    private class ChangeClassOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        private int position;

        private VipClassEntity entity;

        void setParams(int position, VipClassEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The switch applies only on an upward move that lands at 0; any other scroll event
            // calls fullScroll again.
            if (scrollY < oldScrollY && scrollY == 0) {
                changeClass(entity, position);
                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            } else {
                // 未到顶部时继续滚动到顶部
                nestedScrollView.fullScroll(View.FOCUS_UP);
            }
        }
    }
}
