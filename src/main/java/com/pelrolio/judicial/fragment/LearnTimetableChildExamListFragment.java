/*
 * Shows the exams of one timetable entry and switches between the list and an empty placeholder.
 * The adapter is built on dataList, which setData clears and refills in place. The free flag from
 * the arguments is copied onto each clicked exam before it is passed to the Go2QuestionUtils
 * helpers.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnTimetableExamRVAdapter;
import com.pelrolio.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class LearnTimetableChildExamListFragment extends BaseFragment implements LearnTimetableExamRVAdapter.OnExamClickListener {

    private LearnTimetableExamRVAdapter rvAdapter;

    private RecyclerView recyclerView;
    private LinearLayout llEmpty;
    /**
     * The adapter keeps this same list, so setData mutates it rather than replacing it.
     */
    private List<LearnExamEntity> dataList = new ArrayList<>();
    private boolean isFree;

    public static LearnTimetableChildExamListFragment getInstance(String name, boolean isFree) {
        LearnTimetableChildExamListFragment fragment = new LearnTimetableChildExamListFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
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
        // Missing arguments leave isFree at its default of false instead of throwing.
        if (getArguments() != null) {
            isFree = getArguments().getBoolean("is_free");
        }
        recyclerView = view.findViewById(R.id.recyclerview);
        llEmpty = view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvAdapter = new LearnTimetableExamRVAdapter(dataList);
        rvAdapter.setContext(mContext);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setClickListener(this);
    }

    /**
     * The list is cleared before the view check, so a call before initViewsAndEvents empties it
     * and drops the new data. For empty data the adapter is not notified, but the hidden
     * RecyclerView keeps its old rows off screen.
     */
    public void setData(List<LearnExamEntity> data) {
        dataList.clear();
        if (recyclerView == null || llEmpty == null) {
            return;
        }
        if (CollectionUtils.isEmpty(data)) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            dataList.addAll(data);
            rvAdapter.notifyDataSetChanged();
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
    public void onDoExamClick(LearnExamEntity entity) {
        entity.setFree(isFree);
        // Starting an exam uses the practice helper with the flag set to true.
        Go2QuestionUtils.onPracticeClick(requireActivity(), entity, true);
    }

    @Override
    public void onContinueClick(LearnExamEntity entity) {
        entity.setFree(isFree);
        // Continuing goes straight to the question page through go2Question, not through
        // onPracticeClick.
        Go2QuestionUtils.go2Question(requireActivity(), entity, true);
    }

    @Override
    public void onReportClick(LearnExamEntity entity) {
        // Makes the same helper call, with the same flag, as onDoExamClick.
        entity.setFree(isFree);
        Go2QuestionUtils.onPracticeClick(requireActivity(), entity, true);
    }
}
