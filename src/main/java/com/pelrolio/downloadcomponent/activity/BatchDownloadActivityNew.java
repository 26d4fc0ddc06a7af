/*
 * Loads a server list of course groups, each with a list of media items, filtered by the course
 * type, year and teacher passed in the launching extras, and shows it in a RecyclerView. After
 * each load, every item is flagged as downloaded when OkDownload already has a task for the URL of
 * the current mode: dlVideo when isVideo is true, audio otherwise. The user can check or uncheck
 * everything at once and then start downloads for checked items that are not yet flagged. The data
 * is reloaded in every onResume. classList is shared with the adapter and is only ever changed in
 * place, with notifyDataSetChanged after each change.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.downloadNew.BatchDownloadRvAdapter;
import com.pelrolio.downloadcomponent.entity.BatchDownloadEntity;
import com.pelrolio.downloadcomponent.entity.RequestDownloadEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：批量下载主页面
 */
@RouteNode(desc = "批量下载页", path = "/BatchDownloadNew")
public class BatchDownloadActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * These three strings come from the launching extras and go into the list request's filter as
     * they are; each stays null if its key was absent.
     */
    private String courseType;
    private String year;
    private String teacherId;
    /**
     * Picks the mode for the whole page: true means each item's dlVideo URL with "mp4", false
     * means its audio URL with "mp3", both for the task lookup and for starting a download.
     */
    private boolean isVideo;
    private RecyclerView recyclerView;
    private TextView download;
    private TextView tvCheckAll;
    private LinearLayout checkAll;
    private CheckBox cbCheckAll;


    /**
     * This is the same list instance handed to the adapter in initView, so new data must go in
     * through clear and addAll rather than by reassigning the field, or the adapter would keep
     * showing the old list.
     */
    private List<BatchDownloadEntity> classList = new ArrayList<>();
    private BatchDownloadRvAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras every field keeps its default: null strings, and isVideo false, which
        // puts the page in audio mode.
        if (extras != null) {
            courseType = extras.getString("courseType");
            year = extras.getString("year");
            teacherId = extras.getString("teacherId");
            isVideo = extras.getBoolean("isVideo");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_batch_download_new;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // Download setup runs here, before the first initData in onResume, which queries
        // OkDownload for existing tasks.
        DownloadUtil.initMediaDownload(mContext);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once at creation, recomputes the downloaded flags when
        // the user comes back, for example from the download list opened by the right button.
        initData();


    }

    private void initView() {
        setTitle("批量下载");

        recyclerView = (RecyclerView) findViewById(R.id.batch_download_ev);

        checkAll = (LinearLayout) findViewById(R.id.check_all_parent);
        tvCheckAll = (TextView) findViewById(R.id.download_buttom_tv_left);
        cbCheckAll = (CheckBox) findViewById(R.id.batch_download_checkbox);
        download = (TextView) findViewById(R.id.download_buttom_tv_right);
        // rightBtn is provided by the base class; its clicks arrive in onClick under the id
        // ib_rightbtn.
        rightBtn.setImageResource(R.drawable.download_right_image);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        checkAll.setOnClickListener(this);
        download.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BatchDownloadRvAdapter(classList);
        adapter.setContext(mContext);
        adapter.setIsVideo(isVideo);

        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);

    }

    @Override
    public void showError(String msg) {
        // The error view's retry click runs the whole load again, including the loading indicator.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {
        // Only onSuccess calls hideLoading; the onError and onFailure callbacks go straight to
        // showError.
        showLoading(null, true);
        RequestDownloadEntity requestModel = new RequestDownloadEntity(courseType, year, teacherId);

        // The filter object is serialized to JSON and posted as the single "data" parameter; the
        // TypeToken lets the response be parsed into a result wrapper around a list of
        // BatchDownloadEntity.
        new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("api/other/freeclass/anon/pl/download/list")
                .params("data", GsonUtils.getJson(requestModel))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<BatchDownloadEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<BatchDownloadEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<BatchDownloadEntity>> result) {
                        hideLoading();
                        // On a non-success code the friendly error is shown and classList and the
                        // check-all state are left as they were.
                        if (CommonUtils.isSuccess(result.getCode())) {
                            ArrayList<BatchDownloadEntity> list = result.getData();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {

                                    // Groups with a null or empty video list are skipped. Example
                                    // in audio mode: an item whose audio URL already has a task
                                    // gets download true even if its dlVideo URL was never queued,
                                    // and the reverse holds in video mode.
                                    if (list.get(i).getVideoList() != null && list.get(i).getVideoList().size() > 0) {
                                        List<BatchDownloadEntity.VideoListBean> videoList = list.get(i).getVideoList();
                                        for (int j = 0; j < videoList.size(); j++) {
                                            if (isVideo) {
                                                if (OkDownload.getInstance().hasTask(videoList.get(j).getDlVideo())) {
                                                    videoList.get(j).setDownload(true);
                                                } else {
                                                    videoList.get(j).setDownload(false);
                                                }
                                            } else {
                                                if (OkDownload.getInstance().hasTask(videoList.get(j).getAudio())) {
                                                    videoList.get(j).setDownload(true);
                                                } else {
                                                    videoList.get(j).setDownload(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The check-all checkbox and label are reset together with the list,
                            // so the header matches freshly loaded rows; a null list still clears
                            // the old rows and leaves the page empty.
                            classList.clear();
                            cbCheckAll.setChecked(false);
                            tvCheckAll.setText("全选");
                            if (list != null) {
                                classList.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(getResources().getString(R.string.common_error_friendly_msg));
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(getResources().getString(R.string.common_error_friendly_msg));

                    }

                    @Override
                    public void onFailure(String error) {
                        showError(getResources().getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.download_parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toggle is decided by the label text, not by the checkbox, so the "全选" and "取消全选"
        // strings here must stay identical to those set in initData.
        if (id == R.id.check_all_parent) {//全选
            if (TextUtils.equals(tvCheckAll.getText(), "全选")) {
                cbCheckAll.setChecked(true);
                tvCheckAll.setText("取消全选");
                // Both the group flag and every item flag are set; a group with a null video list
                // only gets its own flag.
                for (int i = 0; i < classList.size(); i++) {
                    classList.get(i).setChecked(true);
                    //设置所有视频为选中
                    List<BatchDownloadEntity.VideoListBean> videoList = classList.get(i).getVideoList();
                    if (videoList == null) {
                        continue;
                    }
                    for (int j = 0; j < videoList.size(); j++) {
                        videoList.get(j).setChecked(true);
                    }
                }

            } else {
                cbCheckAll.setChecked(false);
                tvCheckAll.setText("全选");
                for (int i = 0; i < classList.size(); i++) {
                    classList.get(i).setChecked(false);
                    //设置所有视频为未选中
                    List<BatchDownloadEntity.VideoListBean> videoList = classList.get(i).getVideoList();
                    if (videoList == null) {
                        continue;
                    }
                    for (int j = 0; j < videoList.size(); j++) {
                        videoList.get(j).setChecked(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();

        } else if (id == R.id.download_buttom_tv_right) {//选中下载
            // Only items that are checked and not yet flagged start a download. Example: a group
            // with A checked and flagged, B checked and not flagged, C unchecked starts only B.
            if (classList != null && classList.size() > 0) {
                for (int i = 0; i < classList.size(); i++) {
                    BatchDownloadEntity batchDownloadEntity = classList.get(i);
                    if (batchDownloadEntity.getVideoList() != null && batchDownloadEntity.getVideoList().size() > 0) {
                        List<BatchDownloadEntity.VideoListBean> videoList = batchDownloadEntity.getVideoList();
                        for (int j = 0; j < videoList.size(); j++) {
                            if (videoList.get(j).isChecked()) {
                                if (!videoList.get(j).isDownload()) {
                                    if (isVideo) {
                                        // The group's courseType string goes through
                                        // Integer.parseInt; a value that is not a decimal integer
                                        // throws NumberFormatException out of the click handler
                                        // before later items are reached.
                                        DownloadUtil.downloadMedia(mContext,
                                                videoList.get(j).getDlVideo(),
                                                Integer.parseInt(batchDownloadEntity.getCourseType()),
                                                "mp4",
                                                batchDownloadEntity.getPhaseName(),
                                                batchDownloadEntity.getYear(),
                                                batchDownloadEntity.getLawName(),
                                                videoList.get(j).getName(),
                                                videoList.get(j).getId(),
                                                batchDownloadEntity.getShowImage(),
                                                false);
                                    } else {
                                        DownloadUtil.downloadMedia(mContext,
                                                videoList.get(j).getAudio(),
                                                Integer.parseInt(batchDownloadEntity.getCourseType()),
                                                "mp3",
                                                batchDownloadEntity.getPhaseName(),
                                                batchDownloadEntity.getYear(),
                                                batchDownloadEntity.getLawName(),
                                                videoList.get(j).getName(),
                                                videoList.get(j).getId(),
                                                batchDownloadEntity.getShowImage(),
                                                false);
                                    }
                                    // Flagging the item right after queueing keeps a second tap
                                    // from queueing it again before the next reload recomputes the
                                    // flags from OkDownload.
                                    videoList.get(j).setDownload(true);
                                }

                            }
                        }
                    }
                }
                // One refresh after the loop updates every row whose flag changed.
                adapter.notifyDataSetChanged();
            }

        } else if (id == R.id.ib_rightbtn) {//下载列表
            // Opens the download list page; when the user returns, onResume reloads this list.
            readyGo(DownloadControllerActivity.class);
        }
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


}
