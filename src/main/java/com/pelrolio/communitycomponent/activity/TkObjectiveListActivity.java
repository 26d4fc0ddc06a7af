/*
 * Lists the chapters of one objective-question bank for a law and opens the question screen for a
 * tapped chapter. Data flows from ObjectiveListPresenter into getData, which replaces the whole
 * list; paging and pull-to-refresh are turned off. The selected years stored in preferences feed
 * every request and each chapter's request entity. For types ZT and MC a locally cached answer
 * history resumes the user where they stopped. A year-picker button, shown only for ZT, fetches
 * years once, caches them and reloads after confirmation, and an event-bus submit event can also
 * trigger a reload.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.ObjectiveListRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.entity.ObjectiveListEntity;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.presenter.ObjectiveListPresenter;
import com.pelrolio.communitycomponent.presenter.impl.ObjectiveListPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.ObjectiveListView;
import com.pelrolio.communitycomponent.widget.TkDialog;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des:智题库客观题列表(专项题库)
 */
public class TkObjectiveListActivity extends BaseActivity implements View.OnClickListener, ObjectiveListView {

    private String title;
    private String type;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<ObjectiveListEntity> dataList = new ArrayList<>();
    /**
     * Years for the picker; once filled by getYears, later clicks open the dialog directly instead
     * of asking the presenter again.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ObjectiveListPresenter presenter;
    private String lawId;
    /**
     * Year filter stored under the preference key user_select_years; it is reread on every
     * initData and sent with both the list request and chapter clicks.
     */
    private String years;
    public static String LAW_ID = "law_id";
    private int REQUEST_CODE = 1003;
    /**
     * 适配器
     */
    private ObjectiveListRvAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TkConstants.TITLE);
        type = extras.getString(TkConstants.QUESTION_TYPE);
        lawId = extras.getString(LAW_ID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_objective_list;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registering with the event bus is what lets onEventComming receive the submit-success
        // event.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

        switch (eventCenter.getEventCode()) {
            case TkConstants.EVENT_OBJECTIVE_SUBMIT_SUCCESS:
                // The event data is cast and unboxed, so it must be a non-null Boolean; only true
                // reloads the list.
                boolean isfresh = (boolean) eventCenter.getData();
                if (isfresh) {
                    initData();
                }
                break;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        setTitle(title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // The whole list arrives in one reply, so neither pull-to-refresh nor load-more is
        // offered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        rightBtn.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_history_past, null));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.tk_year_select, null));
        // The year-picker button is shown only for the ZT type; other types hide it entirely.
        if (TextUtils.equals(type, "ZT")) {
            rightBtn2.setVisibility(View.VISIBLE);
        } else {
            rightBtn2.setVisibility(View.GONE);
        }
        rightBtn.setOnClickListener(this);
        rightBtn2.setOnClickListener(this);

        adapter = new ObjectiveListRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(R.id.ll_root, new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Every click builds a fresh request from the current year filter, type, law id
                // and the tapped chapter's id.
                RequestObjectiveZtssEntity entity = new RequestObjectiveZtssEntity();
                entity.setYears(years);
                entity.setQtype(type);
                entity.setLawId(lawId);
                entity.setChapter(dataList.get(position).getId());
                // For ZT the cached history supplies the saved position and stored answer; with no
                // cache the question screen starts at index 0 with isAnswer false and an empty
                // answer.
                if (TextUtils.equals(type, "ZT")) {
                    int currentIndex = 0;//当前题目位置
                    boolean isAnswer = false;//是否答过题
                    String answerId = "";//用户答案
                    DBQuestionHistoryEntity historyEntity = QuestionHistoryDao.getObjectiveZtHistory(lawId, dataList.get(position).getId());//普通章节题目缓存数据
                    if (historyEntity != null) {
                        currentIndex = historyEntity.getPosition();
                        answerId = historyEntity.getSpare1();
                        isAnswer = true;
                    }
                    //普通章节
                    onKgEvent(mContext, "kg_zt_study", "zt");
                    Go2Question.toKgtZt(mContext, dataList.get(position).getName(), entity, isAnswer, currentIndex, answerId);
                } else if (TextUtils.equals(type, "MC")) {
                    int currentIndex = 0;//当前题目位置
                    boolean isAnswer = false;//是否答过题
                    String answerId = "";//用户答案
                    DBQuestionHistoryEntity historyEntity = QuestionHistoryDao.getObjectiveMntHistory(lawId, dataList.get(position).getId());//模考题目缓存数据
                    if (historyEntity != null) {
                        currentIndex = historyEntity.getPosition();
                        answerId = historyEntity.getSpare1();
                        isAnswer = true;
                    }
                    //模考
                    onKgEvent(mContext, "kg_mn_study", "mn");
                    Go2Question.toKgtMnt(mContext, dataList.get(position).getName(), entity, isAnswer, currentIndex, answerId);
                } else if (TextUtils.equals(type, "FFBX")) {
                    onKgEvent(mContext, "kg_vip_study", "vip");

                    Go2Question.toKgtZxt(mContext, dataList.get(position).getName(), entity);
                }
            }
        });
    }

    /**
     * Adds the current lawId to each analytics event, so lawId must be set from the extras before
     * the first click.
     */
    private void onKgEvent(Context context, String qktype, String knowType) {
        HdAnalyticsUtil.onTkkgEvent(context, qktype, lawId, knowType);
    }

    private void initData() {
        // Rereading the preference here makes any reload, whether from the year dialog or the
        // submit event, use the latest stored years.
        years = SharePreferencesUtil.getPreferences("user_select_years", "", mContext);
        if (presenter == null) {
            presenter = new ObjectiveListPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // Posting with no delay defers the request until after setup finishes, on the
                // recycler view's message queue.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, years, type, lawId);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, years, type, lawId);
                }
            });
        }
    }

    /**
     * 所有顶级view的加载错误信息
     *
     * @param erroInfo
     */
    @Override
    public void showError(String erroInfo) {
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry re-sends the request with the current years, type and lawId.
                presenter.loadData(TAG_LOG, years, type, lawId);
            }
        });
    }

    @Override
    public void getData(ArrayList<ObjectiveListEntity> data) {
        // A non-empty reply replaces the whole list; a null or empty reply leaves the previously
        // shown rows unchanged.
        if (data != null && data.size() > 0) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取年列表后 显示选择年份弹窗
     *
     * @param data
     */
    @Override
    public void getYears(ArrayList<String> data) {
        // A non-empty reply is stored and the picker is shown immediately; otherwise the user gets
        // a toast and nothing is cached, so the next click asks the presenter again.
        if (data != null && data.size() > 0) {
            yearList.addAll(data);
            showSelectYearDialog();
        } else {
            showToast("暂未获取到年");
        }
    }

    private void showSelectYearDialog() {
        // This runs in two passes: with no cached years it calls loadYears, whose reply reaches
        // getYears, which fills yearList and calls back here to show the dialog.
        if (yearList.size() > 0) {
            TkDialog.showSelectYearsDialog(this, yearList, new TkDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // Confirming reloads through initData, which picks the years up again from
                    // preferences.
                    initData();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            presenter.loadYears(TAG_LOG, type, lawId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_rightbtn) {
            Bundle bundle = new Bundle();
            bundle.putString("type_history_zkg", "type_history_kg");
            bundle.putString("law_id", lawId);
            // The question type is mapped to the history type sent to the history list, ZT to ZX,
            // MC to LX and FFBX unchanged; other types send no history type.
            if (TextUtils.equals(type, "ZT")) {
                bundle.putString(TkConstants.HISTORY_TYPE, "ZX");
            } else if (TextUtils.equals(type, "MC")) {
                bundle.putString(TkConstants.HISTORY_TYPE, "LX");
            } else if (TextUtils.equals(type, "FFBX")) {
                bundle.putString(TkConstants.HISTORY_TYPE, "FFBX");
            }
            readyGo(TkHistoryListActivity.class, bundle);
        } else if (id == R.id.ib_rightbtn2) {
            showSelectYearDialog();
        }
    }
}
