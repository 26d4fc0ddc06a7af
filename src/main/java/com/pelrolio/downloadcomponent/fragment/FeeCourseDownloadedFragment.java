/*
 * Lists finished paid-course downloads grouped by class, then phase, then law, and opens
 * DownloadedListActivity for a tapped law. initData rebuilds the list from OkDownload's finished
 * tasks both on first show and on every later show, so downloads finished elsewhere appear when
 * the user returns. The adapter shares dataList, which is cleared and refilled in place.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.DownloadedListActivity;
import com.pelrolio.downloadcomponent.adapter.FeeCourseFinishedAdapter;
import com.pelrolio.downloadcomponent.entity.FeeCourseFinishedEntity;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 展示收费课程下载后的法律列表
 */
public class FeeCourseDownloadedFragment extends BaseFragment implements FeeCourseFinishedAdapter.OnClickListenter {

    private RecyclerView recyclerView;

    private FeeCourseFinishedAdapter adapter;
    List<FeeCourseFinishedEntity> dataList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color
                .parseColor("#00000000"), DensityUtils.dip2px(mContext, 12)));
        adapter = new FeeCourseFinishedAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListenter(this);
    }

    /**
     * RequiresApi N is needed because initData uses java.util.stream.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onUserVisible() {
        initData();
    }

    @Override
    public void onclickLaw(String className, String phaseName, String lawName) {
        // classType 3 matches the course type that initData filters on, and the bundle passes
        // along the tapped row's class, phase and law names.
        Bundle bundle = new Bundle();
        bundle.putInt("classType", 3);
        bundle.putString("className", className);
        bundle.putString("phaseName", phaseName);
        bundle.putString("lawName", lawName);
        readyGo(DownloadedListActivity.class, bundle);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initData() {
        // Finished tasks are turned into a class-to-phase-to-law tree. Tasks are grouped by class
        // name and then by phase name, and law names are collected into a set, so duplicates
        // collapse; for example, two mp4 files of the same law give one law row. groupingBy builds
        // hash maps from parallel streams, so class and phase order is not fixed. Only tasks whose
        // tag ends in mp3 or mp4 take part.
        List<FeeCourseFinishedEntity> collect = OkDownload.restore(DownloadManager.getInstance().getFinished()).parallelStream()
                .filter(task -> (task.progress.tag.endsWith("mp3") || task.progress.tag.endsWith
                        ("mp4")))
                .filter(task -> {
                    // The course type is read from extra2 first, as a DBDownloadExtraEntity.
                    if (task.progress.extra2 != null) return ((DBDownloadExtraEntity) task
                            .progress.extra2)
                            .getCourseType() == 3;
                    // Without extra2, the older DataBaseFieldEneity in extra1 supplies the class
                    // type; a task with neither is dropped.
                    if (task.progress.extra1 != null) return ((DataBaseFieldEneity) task.progress
                            .extra1).getClassType() == 3;
                    return false;
                })
                .map(task -> {
                    if (task.progress.extra2 != null) return (DBDownloadExtraEntity) task.progress
                            .extra2;
                    // Older entries are converted with initObsoleteData, so every later step sees
                    // a single entity type.
                    DBDownloadExtraEntity entity = new DBDownloadExtraEntity();
                    entity.initObsoleteData((DataBaseFieldEneity) task.progress.extra1);
                    return entity;
                })
                .collect(Collectors
                        .groupingBy(DBDownloadExtraEntity::getClassName,
                                Collectors.groupingBy(DBDownloadExtraEntity::getPhaseName,
                                        Collectors.mapping(DBDownloadExtraEntity::getLawName, Collectors.toSet()))))
                .entrySet().parallelStream()
                .map(entry -> new FeeCourseFinishedEntity(entry.getKey(), entry.getValue()
                        .entrySet()
                        .stream()
                        .map(entry1 -> new FeeCourseFinishedEntity.StageListBean(entry1.getKey
                                ()
                                , entry1.getValue().parallelStream().map(s -> new
                                FeeCourseFinishedEntity.StageListBean.LawListBean(s)).collect
                                (Collectors.toList()))
                        ).collect(Collectors.toList()))
                ).collect(Collectors.toList());
        // With no matching downloads, the list is emptied and an empty view with a do-nothing
        // click handler is shown. Otherwise the empty view is hidden before the list is refilled.
        if (collect.size() <= 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            toggleShowEmpty(true, "暂无下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            toggleShowEmpty(false, null, null);
            dataList.clear();
            dataList.addAll(collect);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_fee_course_finish;
    }

    @Override
    protected View getLoadingTargetView() {
        // Empty and loading views are placed over fl_root rather than over the list itself.
        return view.findViewById(R.id.fl_root);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(com.pelrolio.library.eventbus.EventCenter eventCenter) {

    }

    private void setData() {
    }

}
