/*
 * Shows the stage tests of one class as a list and sends each row's two buttons to either a
 * test-taking screen or a report screen. The class id comes from the launching extras and goes
 * with every fetch. onResume calls initData each time the screen returns, so the list reloads
 * after a test is finished. The firstVisible flag limits the full loading view to the first load
 * only. Fetched rows are copied into dataList, the list given to the adapter when it was built,
 * and the adapter is then told to redraw.
 */
package com.pelrolio.mediacomponent.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.MediaStageTestAdapter;
import com.pelrolio.mediacomponent.entity.MediaStageTestEntity;
import com.pelrolio.mediacomponent.utils.MediaStageTestUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

public class MediaStageTestActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Read from the "class_id" extra; used as the fetch key and forwarded as roleId to both target
     * screens.
     */
    private String classId;
    /**
     * Rows behind the adapter; cleared and refilled on each non-empty fetch instead of being
     * reassigned, so the adapter keeps reading the same list object.
     */
    private List<MediaStageTestEntity.ExamListBean> dataList = new ArrayList<>();
    private MediaStageTestAdapter adapter;
    /**
     * True until the first fetch ends in either success or error; after that, refreshes from
     * onResume run without the loading view.
     */
    private boolean firstVisible = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classId = extras.getString("class_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_activity_stage_test;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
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
    protected void initViewsAndEvents() {
        setTitle("阶段测试");
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // 12dp converted to pixels for the current screen density, used as the gap around the
        // cards.
        int spacing = DensityUtils.dip2px(mContext, 12.0f);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the row at adapter position 0 gets a top gap, and every row gets a bottom
                // gap, so the list has 12dp above the first card and 12dp between and below cards
                // with no doubled gaps.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        });
        adapter = new MediaStageTestAdapter(dataList);
        recyclerview.setAdapter(adapter);
        // Both buttons report to onItemClicked, which tells them apart by view id.
        adapter.setOnItemClickListener(R.id.tv_start, this);
        adapter.setOnItemClickListener(R.id.tv_report, this);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after creation as well, so this is also where the initial load
        // happens.
        initData();
    }

    private void initData() {
        if (firstVisible) {
            showLoading("", true);
        }
        // Asynchronous fetch by class id; results come back through one of the two listener
        // callbacks.
        MediaStageTestUtil.getData(mContext, classId, new MediaStageTestUtil.RequestListener() {
            @Override
            public void success(ArrayList<MediaStageTestEntity.ExamListBean> list) {
                // Whichever callback arrives first ends the first-load state, so the loading view
                // is hidden exactly once.
                if (firstVisible) {
                    hideLoading();
                    firstVisible = false;
                }
                // A null or empty result shows the empty view and leaves the rows from the
                // previous fetch in dataList.
                if (CollectionUtils.isEmpty(list)) {
                    toggleShowEmpty(true, "暂无数据", null);
                } else {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    toggleShowEmpty(false, "", null);
                }
            }

            @Override
            public void error(String message) {
                if (firstVisible) {
                    hideLoading();
                    firstVisible = false;
                }
                showError(message);
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes dataList, the same list the adapter draws from.
        MediaStageTestEntity.ExamListBean item = dataList.get(position);
        if (view.getId() == R.id.tv_start) {//开始测试
            //跳转做题页面
            Bundle bundle = new Bundle();
            // The test screen gets the exam id as courseId, the class id as roleId, page type "-1"
            // and flags marking a stage test.
            bundle.putString("courseId", item.getId());
            bundle.putString("roleId", classId);
            bundle.putString("pageTypeStr", "-1");
            bundle.putBoolean("isStageTest", true);
            bundle.putBoolean("isTest", true);
            UIRouter.getInstance().openUri(this, "DDComp://mine/MineJavaObjectQuestion2023Activity", bundle);
        } else if (view.getId() == R.id.tv_report) {//查看报告
            //跳转答案解析页面
            Bundle bundle = new Bundle();
            // The report screen receives the same exam id, but under the key liveId.
            bundle.putString("liveId", item.getId());
            bundle.putString("roleId", classId);
            bundle.putBoolean("isStageTest", true);
            bundle.putBoolean("isTest", true);
            UIRouter.getInstance().openUri(this, "DDComp://mine/MineJavaObjectAnswerReport2023Activity", bundle);
        }
    }
}
