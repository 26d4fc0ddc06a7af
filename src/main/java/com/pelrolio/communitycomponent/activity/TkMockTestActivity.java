/*
 * Lists the mock-test entries ("组卷模考") in a RecyclerView and routes each tap to a question screen
 * or a history screen. initViewsAndEvents builds the views, then the adapter, then the presenter.
 * This order matters because MockTestPresenterImpl reports back through getData, getTips and
 * showError, which write into the adapter. The list type passed with each tap ("MC", "ZJ" or "WM")
 * chooses the destination and how its parameters are packed: as a JSON string for "MC" and as a
 * plain value for "ZJ". Retries after a network or load failure reuse the same presenter and call
 * loadData again.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.MockTestRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.MockTestRvEntity;
import com.pelrolio.communitycomponent.entity.MockVipEntry;
import com.pelrolio.communitycomponent.entity.RequestMockTestQuestionIdEntity;
import com.pelrolio.communitycomponent.presenter.MockTestPresenter;
import com.pelrolio.communitycomponent.presenter.impl.MockTestPresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.MockTestView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TkMockTestActivity extends BaseActivity implements MockTestView, MockTestRvAdapter.OnClickListenerr {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created lazily in initData and kept so the retry listeners can reuse it.
     */
    private MockTestPresenter presenter;
    /**
     * Filled by the presenter callbacks, and reports taps back through OnClickListenerr.
     */
    private MockTestRvAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.past_exam_subjective_refresh);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initData starts a load whose callbacks use adapter, so initRecyclerViewAdapter must run
        // first.
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle("组卷模考");
        recyclerView = findViewById(R.id.past_exam_subjective_rv);
        refreshLayout = findViewById(R.id.past_exam_subjective_refresh);
        //禁用刷新和加载
        refreshLayout.setEnableRefresh(false);
        // The list is loaded once, so pull gestures do nothing on this screen.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerViewAdapter() {
        adapter = new MockTestRvAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider colour #00000000 is fully transparent, so the decoration only adds vertical
        // spacing between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 42));
        recyclerView.setAdapter(adapter);
        // This activity receives item, VIP and history taps.
        adapter.setOnItemClinckListener(this);
    }

    private void initData() {
        if (presenter == null) {
            presenter = new MockTestPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero delay still defers loadData to a later pass of the main loop, after
                // initViewsAndEvents has returned.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG);
                    }
                }, 0);
            }
        } else {
            // When there is no connection at start, the network error view is shown; its retry
            // calls loadData without checking connectivity again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG);
            }
        });
    }

    @Override
    public void getData(ArrayList<MockTestRvEntity> arrayList) {
        // A null or empty result is ignored, so whatever the adapter already shows stays.
        if (arrayList != null && arrayList.size() > 0) {
            adapter.addData(arrayList);
        }
    }

    @Override
    public void getTips(String tip) {
        // An empty tip leaves the adapter's current tip unchanged.
        if (!TextUtils.isEmpty(tip)) {
            adapter.setTip(tip);
        }
    }

    @Override
    public void onItemClickListener(String listType, String title, MockTestRvEntity.ListBean.DataBean dataBean) {
        // For "MC", the tapped entry's code and qway, with type "MC" and zkg 2, are turned into a
        // JSON string by GsonUtils for toKgtZJMC. For "ZJ", only the qway is passed, and "WM" taps
        // do nothing.
        if (TextUtils.equals(listType, "MC")) {
            RequestMockTestQuestionIdEntity entity = new RequestMockTestQuestionIdEntity();
            entity.setType("MC");
            entity.setZkg(2);
            entity.setCode(dataBean.getCode());
            entity.setQway(dataBean.getQway());
            Go2Question.toKgtZJMC(mContext, title, GsonUtils.getJson(entity));
        } else if (TextUtils.equals(listType, "ZJ")) {
            Go2Question.toZgtZjmc(mContext, title, dataBean.getQway());

        } else if (TextUtils.equals(listType, "WM")) {
        }
    }

    @Override
    public void onItemVipClickListener(String listType, String title, String mockVolumeId) {
        // For "MC", the volume id is wrapped in a MockVipEntry of type "MK" and sent as JSON. For
        // "ZJ", the id is passed as is, and other types are ignored.
        if (TextUtils.equals(listType, "MC")) {
            MockVipEntry entry = new MockVipEntry();
            entry.setMockVolumeId(mockVolumeId);
            entry.setType("MK");
            Go2Question.toKgtZjmk(mContext, title, GsonUtils.getJson(entry));
        } else if (TextUtils.equals(listType, "ZJ")) {
            Go2Question.toZgtZjmk(mContext, title, mockVolumeId);
        }
    }

    @Override
    public void onHistoryClickListener(String listType) {
        // "MC" and "ZJ" open TkMockTestHistoryActivity with QUESTION_TYPE "KGT" or "ZGT", which
        // there selects TkObjectiveHistoryNewFragment or TkPastSubjectiveHistoryFragment pages.
        // "WM" goes to TkObjectiveHistoryActivity with HISTORY_TYPE instead.
        if (TextUtils.equals(listType, "MC")) {
            Bundle bundle = new Bundle();
            bundle.putString(TkConstants.TITLE, "客观组卷模考历史");
            bundle.putString(TkConstants.QUESTION_TYPE, "KGT");
            readyGo(TkMockTestHistoryActivity.class, bundle);
        } else if (TextUtils.equals(listType, "ZJ")) {
            Bundle bundle = new Bundle();
            bundle.putString(TkConstants.TITLE, "主观组卷模考历史");
            bundle.putString(TkConstants.QUESTION_TYPE, "ZGT");
            readyGo(TkMockTestHistoryActivity.class, bundle);
        } else if (TextUtils.equals(listType, "WM")) {
            Bundle bundle = new Bundle();
            bundle.putString(TkConstants.TITLE, "万人模考历史");
            bundle.putString(TkConstants.HISTORY_TYPE, "WM");
            readyGo(TkObjectiveHistoryActivity.class, bundle);
        }
    }
}
