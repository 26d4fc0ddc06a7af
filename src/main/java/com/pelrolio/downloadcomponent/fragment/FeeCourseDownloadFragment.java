/*
 * Shows the paid-course videos of one class, stage and law, lets the user tick the ones that may
 * be downloaded, and hands the ticked ones to DownloadUtil. Arguments stored by getInstance are
 * read in onFirstUserVisible, which builds the list views and then sends the request.
 * getDownloadList fills the shared dataList and marks each row as downloadable or not. The
 * checkbox callback, the select-all button and downloadVideo each scan dataList and keep the
 * select-all label and the download button's count in step through setDownloadStatus. The download
 * button's text also serves as state: a press starts downloads only when the text carries a count.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.FeeCourseDownloadAdapter;
import com.pelrolio.downloadcomponent.entity.FeeCourseDownloadEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.lzy.okserver.OkDownload;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 收费课程
 */
public class FeeCourseDownloadFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener,
        View.OnClickListener, FeeCourseDownloadAdapter.OnCheckBoxClickListener {

    private RecyclerView recyclerView;
    private TextView tvCheckAll, tvDownloadVideo;
    private HttpClient client;
    private FeeCourseDownloadAdapter adapter;
    private String classId;
    private String stageId;
    private String lawId;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced,
     * and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<FeeCourseDownloadEntity> dataList = new ArrayList<>();

    /**
     * The bundle keys must match those read in onFirstUserVisible; phaseId is stored under the key
     * "stageId".
     */
    public static FeeCourseDownloadFragment getInstance(String name, String classId, String
            phaseId,
                                                        String lawId) {

        FeeCourseDownloadFragment fbFragment = new FeeCourseDownloadFragment();
        fbFragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("stageId", phaseId);
        bundle.putString("lawId", lawId);
        fbFragment.setArguments(bundle);
        return fbFragment;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {
        // Arguments are read here rather than in initViewsAndEvents, so views are looked up and
        // the request is sent only when the page is first shown.
        classId = getArguments().getString("classId");
        stageId = getArguments().getString("stageId");
        lawId = getArguments().getString("lawId");
        initView();
        initData();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        tvCheckAll = view.findViewById(R.id.tv_check_all);
        tvDownloadVideo = view.findViewById(R.id.tv_download_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), DensityUtils.dip2px(mContext, 12)));
        adapter = new FeeCourseDownloadAdapter(dataList);
        adapter.setContext(mContext);
        adapter.setOnCheckBoxClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.ll_root, this);
        tvCheckAll.setOnClickListener(this);
        tvDownloadVideo.setOnClickListener(this);
    }

    /**
     * 点击checkBox计算全选按钮的状态
     */
    @Override
    public void OnCheckBoxClick() {
        // Only downloadable rows take part: an unticked one clears allChecked and a ticked one
        // adds to the count. If no row is downloadable, allChecked stays true and the label reads
        // 取消全选. Example: three downloadable rows with two ticked give 全选 and 下载(2).
        boolean allChecked = true;
        int downCount = 0;
        // 判断是否可以全选
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCanDownload()) {
                if (dataList.get(i).isChecked()) {
                    downCount++;
                } else {
                    allChecked = false;
                }
            }
        }
        if (allChecked) {
            tvCheckAll.setText("取消全选");
        } else {
            tvCheckAll.setText("全选");
        }
        setDownloadStatus(downCount);
    }

    @Override
    public void onItemClicked(View view, int pos) {

    }

    /**
     * 全选 下载
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check_all) {
            int downCount = 0;
            // The current label decides the direction. 全选 ticks and counts every downloadable row;
            // otherwise every downloadable row is unticked and the count stays 0.
            if (TextUtils.equals(tvCheckAll.getText(), "全选")) {
                tvCheckAll.setText("取消全选");
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isCanDownload()) {
                        dataList.get(i).setChecked(true);
                        downCount++;
                    }
                }
            } else {
                tvCheckAll.setText("全选");
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isCanDownload()) {
                        dataList.get(i).setChecked(false);
                    }
                }
            }
            setDownloadStatus(downCount);
            // Rows were changed directly in dataList, so the adapter is told to redraw all of
            // them.
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_download_video) {
            // 下载 alone is two characters, and setDownloadStatus adds "(n)" only when n > 0, so a
            // longer text means at least one row is ticked.
            if (tvDownloadVideo.getText().toString().length() > 2) {
                downloadVideo();
            } else {
                showToast("选择后下载");
            }
        }
    }

    /**
     * 开始下载
     */
    private void downloadVideo() {
        // Each ticked row is unticked and marked non-downloadable before its download starts. A
        // second press therefore cannot queue it again, and later select-all passes skip it. The
        // current year is passed as a string.
        for (int i = 0; i < dataList.size(); i++) {
            FeeCourseDownloadEntity entity = dataList.get(i);
            if (entity.isCanDownload() && entity.isChecked()) {
                entity.setChecked(false);
                entity.setCanDownload(false);
                entity.setDlStatus(2);
                DownloadUtil.downloadFeeCourse(mContext,
                        entity.getMp4(),
                        3,
                        "mp4",
                        Calendar.getInstance().get(Calendar.YEAR) + "",
                        entity.getClassName(),
                        entity.getStageName(),
                        entity.getLawName(),
                        entity.getLiveTitle(),
                        entity.getLiveId(),
                        entity.getImage(),
                        entity.getRoomId(),
                        false );
            }
        }
        // No row is ticked after the loop, so the select-all label and the button count are reset
        // to match.
        adapter.notifyDataSetChanged();
        if (TextUtils.equals(tvCheckAll.getText(), "取消全选")) {
            tvCheckAll.setText("全选");
        }
        setDownloadStatus(0);
    }

    /**
     * Example: 3 gives 下载(3), while 0 or a negative value gives 下载, which onClick reads as nothing
     * selected.
     */
    private void setDownloadStatus(int i) {
        if (i > 0) {
            tvDownloadVideo.setText("下载(" + i + ")");
        } else {
            tvDownloadVideo.setText("下载");
        }
    }

    private void initData() {
        // With no connection, a network-error view is shown whose retry reloads only once a
        // connection exists. Otherwise the load is posted to the RecyclerView's queue with no
        // delay, so it runs after the current UI pass.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getDownloadList();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        showLoading(getResources().getString(R.string.loading), true);
                        getDownloadList();
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // Replaces the base error display with one whose retry shows the loader and requests the
        // list again.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getDownloadList();
            }
        });
    }

    /**
     * @desc 获取可下加载的课程列表
     */
    private void getDownloadList() {
        // The request carries BaseLazyFragment.TAG_LOG, the tag that onDestroyView cancels by. The
        // form field data holds the class, stage and law ids as JSON.
        client = new HttpClient.Builder()
                .url("api/center/myOnlineLive/anon/myDownload")
                .tag(BaseLazyFragment.TAG_LOG)
                .params("data", GsonUtils.getJson(new RequestCourseListEntity(classId, stageId, lawId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<FeeCourseDownloadEntity>>>() {
                }.getType())
                .build();

        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<FeeCourseDownloadEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<FeeCourseDownloadEntity>> result) {
                hideLoading();
                //获取Bean对象
                if (result != null && CommonUtils.isSuccess(result.getCode()) && result.getData() != null && result.getData().size() > 0) {
                    ArrayList<FeeCourseDownloadEntity> list = result.getData();
                    // 判断是否已经下载
                    for (int i = 0; i < list.size(); i++) {
                        FeeCourseDownloadEntity entity = list.get(i);
                        // 设置排序
                        if (entity.getLiveSort() == 0) {
                            entity.setLiveSort(i + 1);
                        }
                        // A row is downloadable only if it has an mp4 URL, its start date has been
                        // reached, and OkDownload holds no task keyed by that URL. A row with an
                        // existing task copies that task's progress status instead.
                        if (!TextUtils.isEmpty(entity.getMp4())) {
                            if (isToTime(entity.getStartTime())) {
                                if (OkDownload.getInstance().hasTask(entity.getMp4())) {
                                    entity.setCanDownload(false);
                                    entity.setDlStatus(OkDownload.getInstance().getTask(entity.getMp4()).progress.status);
                                } else {
                                    entity.setCanDownload(true);
                                }
                            } else {
                                entity.setCanDownload(false);
                            }
                        } else {
                            entity.setCanDownload(false);
                        }
                    }
                    // The list is replaced only on a non-empty success. An empty list shows the
                    // empty view (showError would word it as a network error), a refusal the error view.
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    toggleShowEmpty(true, mContext.getString(R.string.common_empty_msg), null);
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoading();
                // recyclerView is still null before initView has run, and then no error view is
                // shown.
                if (recyclerView != null) {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                if (recyclerView != null) {
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd date, which SimpleDateFormat reads as midnight in the device's default
     * time zone, so the result turns true from the start of that day. A string that fails to parse
     * returns false.
     */
    private boolean isToTime(String targetTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(targetTime);
            long targetTimeMillis = date.getTime();
            long nowTimeMillis = System.currentTimeMillis();
            if (nowTimeMillis >= targetTimeMillis) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
        }
        return false;
    }

    private boolean isToTime(long timeMillis) {
        if (System.currentTimeMillis() >= timeMillis) {
            return true;
        }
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
    protected View getLoadingTargetView() {
        // Loading, empty and error views are placed over the RecyclerView.
        return view.findViewById(R.id.recyclerView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_fee_course;
    }

    @Override
    public void onDestroyView() {
        // Cancelling works by tag, so every request tagged TAG_LOG is cancelled, and only when
        // this fragment has built a request.
        if (client != null) {
            HttpClient.cancel(BaseLazyFragment.TAG_LOG);
        }
        super.onDestroyView();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
