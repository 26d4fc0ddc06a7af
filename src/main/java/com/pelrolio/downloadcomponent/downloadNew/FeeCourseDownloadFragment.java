/*
 * Lists the course items of one class and stage, lets the user select the downloadable ones, and
 * queues audio or video downloads for that selection. The first time the fragment becomes visible,
 * it reads classId and stageId from its arguments, wires the views, then posts a request whose
 * result fills dataList, the list handed to the adapter. Check-all, item clicks and the two
 * download buttons all work on the checked flags in dataList. A download pass tallies new and
 * already-known tasks in two fields that showToast reads and resets, and then every checkmark is
 * cleared.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.FeeCourseDownloadAdapter;
import com.pelrolio.downloadcomponent.entity.FeeCourseDownloadEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;

public class FeeCourseDownloadFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private FeeCourseDownloadAdapter adapter;
    private LinearLayout llCheckAll;
    private CheckBox checkBox;
    private TextView tvCheckAll, tvDownloadAudio, tvDownloadVideo;
    /**
     * Set during a download pass when a checked item's URL already has a task in OkDownload;
     * showToast reads it and clears it.
     */
    private boolean hasDownloadTask = false;
    /**
     * Number of downloads started in the current pass, reset to zero by showToast once its message
     * is chosen.
     */
    private int downloadNum = 0, checkNum = 0;
    private String classId, stageId;
    private HttpClient client;
    /**
     * Created once and only cleared and refilled afterwards, so the adapter built in initView
     * keeps seeing the same list instance.
     */
    private ArrayList<FeeCourseDownloadEntity> dataList = new ArrayList<>();

    /**
     * Builds the fragment with its name set and the ids stored in arguments; they are only read in
     * onFirstUserVisible.
     */
    public static FeeCourseDownloadFragment getInstance(String name, String classId, String stageId) {
        FeeCourseDownloadFragment sf = new FeeCourseDownloadFragment();
        sf.setName(name);
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("stageId", stageId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initViewsAndEvents() {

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
        // Reading arguments and building views here, rather than in initViewsAndEvents, delays the
        // view lookup and the network request until the page is first shown.
        classId = getArguments().getString("classId");
        stageId = getArguments().getString("stageId");
        initView();
        initData();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        llCheckAll = view.findViewById(R.id.check_all_parent);
        checkBox = view.findViewById(R.id.cb_check_all);
        tvCheckAll = view.findViewById(R.id.tv_check_all);
        tvDownloadAudio = view.findViewById(R.id.tv_download_audio);
        tvDownloadVideo = view.findViewById(R.id.tv_download_video);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FeeCourseDownloadAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Clicks are registered on each row's ll_root view and routed to onItemClicked.
        adapter.setOnItemClickListener(R.id.ll_root, this);
        llCheckAll.setOnClickListener(this);
        tvDownloadAudio.setOnClickListener(this);
        tvDownloadVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check_all_parent) {//全选
            // Which way the toggle goes depends on the label text, not on the checkbox state, so
            // the label and the checkbox must be kept in step (notifiThenDownload resets both).
            if (TextUtils.equals(tvCheckAll.getText(), "全选")) {
                checkBox.setChecked(true);
                tvCheckAll.setText("取消全选");
                for (int i = 0; i < dataList.size(); i++) {
                    // Items whose canDownload flag is false are never checked, whether through
                    // check-all or through a single row click.
                    if (dataList.get(i).isCanDownload()) {
                        dataList.get(i).setChecked(true);
                    }
                }
            } else {
                checkBox.setChecked(false);
                tvCheckAll.setText("全选");
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isCanDownload()) {
                        dataList.get(i).setChecked(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_download_audio) {//下载音频
            // The order matters: the download pass fills the counters, showToast reads and then
            // resets them, and only afterwards is the selection cleared.
            downloadAudio();
            showToast();
            notifiThenDownload();
        } else if (id == R.id.tv_download_video) {//下载视频
            downloadVideo();
            showToast();
            notifiThenDownload();
        }
    }

    /**
     * 下载音频
     */
    private void downloadAudio() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                // OkDownload tasks are looked up by the media URL, so an item already queued or
                // downloaded under that URL is skipped and only raises the flag.
                if (OkDownload.getInstance().hasTask(dataList.get(i).getMp3())) {
                    hasDownloadTask = true;
                } else {
                    downloadNum++;
                    // The item's liveId gets an "L" prefix; for example, liveId 57 is passed as
                    // "L57".
                    DownloadUtil.downloadMedia(mContext, dataList.get(i).getMp3(), 3,
                            "mp3", dataList.get(i).getClassName(), "2022", dataList.get(i).getStageName(),
                            dataList.get(i).getLiveTitle(), "L" + dataList.get(i).getLiveId(), dataList.get(i).getImage(), false);

                }
            }

        }
    }

    /**
     * 下载视频
     */
    private void downloadVideo() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                // Same as downloadAudio but keyed on the mp4 URL, so an item may hold an audio
                // task and a video task at once.
                if (OkDownload.getInstance().hasTask(dataList.get(i).getMp4())) {
                    hasDownloadTask = true;
                } else {
                    downloadNum++;
                    DownloadUtil.downloadMedia(mContext, dataList.get(i).getMp4(), 3,
                            "mp4", dataList.get(i).getClassName(), "2022", dataList.get(i).getStageName(),
                            dataList.get(i).getLiveTitle(), "L" + dataList.get(i).getLiveId(), dataList.get(i).getImage(), false);
                }
            }
        }
    }

    private void showToast() {
        // Picks one of four messages. Example: three items checked, one already queued, gives
        // downloadNum 2 with the flag set, which is the "added, existing items filtered" message.
        // Nothing checked gives 0 with no flag, which prompts the user to select first.
        if (downloadNum == 0) {
            if (hasDownloadTask) {
                ToastUtils.showShortToast(mContext, "选中课件已下载或正在下载");
            } else {
                ToastUtils.showShortToast(mContext, "选择课件后下载");
            }
        } else {
            if (hasDownloadTask) {
                ToastUtils.showShortToast(mContext, "已添加到下载列表，并自动过滤已下载数据");
            } else {
                ToastUtils.showShortToast(mContext, "已添加到下载列表");
            }
        }
        downloadNum = 0;
        hasDownloadTask = false;
    }

    /**
     * 清除选中状态并刷新列表
     */
    private void notifiThenDownload() {
        // Resets the check-all label to its unchecked text so the next check-all click selects
        // again.
        checkBox.setChecked(false);
        tvCheckAll.setText("全选");
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Rows whose media are incomplete ignore taps, which keeps them out of every download
        // pass.
        if (dataList.get(position).isCanDownload()) {
            dataList.get(position).setChecked(!dataList.get(position).isChecked());
            adapter.notifyItemChanged(position);
        }
    }


    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != recyclerView) {
                // With a zero delay the loading view and the request are posted to the view's
                // queue instead of running at once; if recyclerView is null, nothing is requested.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(getResources().getString(R.string.loading), true);
                        getDownloadList();
                    }
                }, 0);
            }
        } else {
            // When offline, the retry click reloads only if the network is back, so tapping while
            // still offline does nothing.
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
        // The error view's retry always shows loading and re-requests the list, with no network
        // check.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getResources().getString(R.string.loading), true);
                getDownloadList();
            }
        });
    }

    private void getDownloadList() {
        // The client is kept in a field so that onDestroyView can cancel the request by TAG_LOG.
        client = new HttpClient.Builder()
                .url("api/center/myOnlineLive/anon/download")
                .tag(TAG_LOG)
                .params("data", GsonUtils.getJson(new RequestCourseListEntity(classId, stageId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<FeeCourseDownloadEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<FeeCourseDownloadEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<FeeCourseDownloadEntity>> o) {
                hideLoading();
                // A null response, a failing code, or a null or empty data list all lead to the
                // empty-state error instead of an empty list.
                if (o != null && CommonUtils.isSuccess(o.getCode()) && o.getData() != null && o.getData().size() > 0) {
                    ArrayList<FeeCourseDownloadEntity> tempDownloadList = o.getData();
                    for (int i = 0; i < tempDownloadList.size(); i++) {
                        // Titles get a 1-based position prefix: the item at index 0 titled "Intro"
                        // becomes "1.Intro", and this numbered title is what the download calls
                        // receive.
                        tempDownloadList.get(i).setLiveTitle((i + 1) + "." + tempDownloadList.get(i).getLiveTitle());
                        // An item can be downloaded only when both its mp4 and its mp3 URLs are
                        // non-empty, even though each button uses only one of them.
                        if (TextUtils.isEmpty(tempDownloadList.get(i).getMp4()) || TextUtils.isEmpty(tempDownloadList.get(i).getMp3())) {
                            tempDownloadList.get(i).setCanDownload(false);
                        } else {
                            tempDownloadList.get(i).setCanDownload(true);
                        }
                    }
                    dataList.clear();
                    dataList.addAll(tempDownloadList);
                    adapter.notifyDataSetChanged();
                } else {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoading();
                // The recyclerView check keeps the error view from being shown if the views were
                // never set up.
                if (null != recyclerView) {
                    showError(mContext.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // Transport failures show the friendly error text, while server errors in onError
                // show the empty text.
                if (null != recyclerView) {
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlays are placed over the list view.
        return view.findViewById(R.id.recyclerView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_fee_course;
    }


    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    public void onDestroyView() {
        // Cancelling by tag before super.onDestroyView stops a pending response from trying to
        // reach views that are being torn down.
        if (null != client) {
            client.cancel(TAG_LOG);
        }
        super.onDestroyView();
    }
}
