/*
 * Lists a class's free trial lessons. The title and class id come from the extras.
 * LearnCourseFreeUtil fetches the lessons and reports back through loading callbacks and a list
 * callback that fills the adapter. The adapter is set to free mode, and each item click marks its
 * entity free before opening the practice, review or video flow. The toolbar's right button opens
 * a WeChat applet, using values read from the public parameter for WKXXQ.
 */
package com.pelrolio.judicial.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.PublicParamEntity;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PublicParamUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnCourseDetailRVAdapter;
import com.pelrolio.judicial.utils.LearnCourseFreeUtil;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.utils.StrUtil;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.List;

/**
 * @function : 免费试听课程详情
 */
@RouteNode(desc = "内部试听课程", path = "/freeClass")
public class LearnCourseFreeActivity extends BaseActivity implements LearnCourseDetailRVAdapter.MyItemClickListener {
    private RecyclerView recyclerView;
    private LearnCourseDetailRVAdapter adapter;

    /**
     * Both are read from the launch extras. Either may be null.
     */
    private String title, classId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        classId = extras.getString("class_id");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        // Falls back to the default title "精选试听" when the title extra is empty.
        setTitle(StrUtil.isEmptyResultString(title, "精选试听"));

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.mipmap.add_group_black));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no public parameter exists for that code, the tap does nothing.
                PublicParamEntity publicParamEntity = PublicParamUtil.getDataByCode(mContext, PublicParamUtil.WKXXQ);
                if (publicParamEntity != null) {
                    WeChatUtil.Applet(mContext, publicParamEntity.getValue(), publicParamEntity.getBz2());
                }
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LearnCourseDetailRVAdapter(mContext);
        // Free mode must be set before items are added, so every row is drawn as a trial lesson.
        adapter.setFree(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        // The util drives the loading overlay itself through loadShow and loadHide. This activity
        // only handles the list.
        LearnCourseFreeUtil.getData(mContext, classId, new LearnCourseFreeUtil.RequestListener() {
            @Override
            public void loadShow() {
                showLoading("", true);
            }

            @Override
            public void loadHide() {
                hideLoading();
            }

            @Override
            public void getData(List<BaseCourseDetailItemEntity> timetableList) {
                // A null or empty result shows the empty state instead of adding rows.
                if (timetableList != null && timetableList.size() > 0) {
                    adapter.addData(timetableList);
                } else {
                    toggleShowEmpty(true, "暂无试听课程", null);
                }
            }
        });
    }

    @Override
    public void onWorkClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_task(null);
        // Every entity sent from this page is marked free, whatever the server said.
        entity.setFree(true);
        Go2QuestionUtils.onPracticeClick2(this, entity, false);
    }

    @Override
    public void onReviewClick(BaseCourseDetailItemEntity entity) {
        JAnalyticsUtil.course_list_summary(null);
        // Same gate as the class detail page: a review that has not started shows a toast and
        // opens nothing.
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

    @Override
    public void onLearnClick(BaseCourseDetailItemEntity entity) {
        entity.setFree(true);
        // Passes false as the second argument, while the class detail page passes true.
        CCLoginUtil.login(this, false, entity, new CCLoginUtil.LoadingListener() {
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_learn_course_free;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The list itself is the view the base class covers with its loading and empty states.
        return findViewById(R.id.recyclerview);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
