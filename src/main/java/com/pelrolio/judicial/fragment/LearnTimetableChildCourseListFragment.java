/*
 * Shows the lessons of one timetable entry and switches between the list and an empty placeholder.
 * The free flag comes in through the arguments and is stamped onto each clicked entity before it
 * is handed to the practice or login helpers, so they see it. The three adapter callbacks split
 * the item actions: practice goes to Go2QuestionUtils, review opens a rich-text page, and learning
 * runs a login with a loading overlay.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.PublicRichTextActivity;
import com.pelrolio.judicial.adapter.LearnCourseDetailRVAdapter;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.List;

public class LearnTimetableChildCourseListFragment extends BaseFragment implements LearnCourseDetailRVAdapter.MyItemClickListener {

    private LearnCourseDetailRVAdapter rvAdapter;

    private RecyclerView recyclerView;
    private LinearLayout llEmpty;
    /**
     * Read once from the arguments, then copied onto each entity a click hands on, and into the
     * review bundle.
     */
    private boolean isFree;

    public static LearnTimetableChildCourseListFragment getInstance(String name, String className, boolean isFree) {
        LearnTimetableChildCourseListFragment fragment = new LearnTimetableChildCourseListFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("className", className);
        bundle.putBoolean("is_free", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_timetable_child;
    }

    @Override
    protected void initViewsAndEvents() {
        // Expects arguments from getInstance; without them this line throws.
        String className = getArguments().getString("className");
        isFree = getArguments().getBoolean("is_free");
        recyclerView = view.findViewById(R.id.recyclerview);
        llEmpty = view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvAdapter = new LearnCourseDetailRVAdapter(mContext);
        rvAdapter.setClassName(className);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(this);
    }

    /**
     * Safe to call before the views exist: the adapter and view null checks make an early call do
     * nothing, so that data is not shown. The empty check treats null and empty alike.
     */
    public void setData(List<BaseCourseDetailItemEntity> data) {
        if (rvAdapter != null) {
            rvAdapter.addData(data);
        }
        if (recyclerView == null || llEmpty == null) {
            return;
        }
        if (CollectionUtils.isEmpty(data)) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onWorkClick(BaseCourseDetailItemEntity entity) {
        // Writes the flag onto the entity the adapter holds, so the change stays on that row's
        // object.
        entity.setFree(isFree);
        Go2QuestionUtils.onPracticeClick2(requireActivity(), entity, false);
    }

    @Override
    public void onReviewClick(BaseCourseDetailItemEntity entity) {
        // A review that has not started shows a toast and opens nothing.
        if (!entity.isReviewStart()) {
            showToast("暂未开始");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "复习巩固");
        bundle.putString("id", entity.getCourseId());
        bundle.putString("type", PublicRichTextActivity.TYPE_LEARN_REVIEW);
        bundle.putBoolean("is_free", isFree);
        readyGo(PublicRichTextActivity.class, bundle);
    }

    @Override
    public void onLearnClick(BaseCourseDetailItemEntity entity) {
        entity.setFree(isFree);
        // The listener shows the loading overlay when the login starts and hides it when it
        // finishes.
        CCLoginUtil.login(mContext, true, entity, new CCLoginUtil.LoadingListener() {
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
}
