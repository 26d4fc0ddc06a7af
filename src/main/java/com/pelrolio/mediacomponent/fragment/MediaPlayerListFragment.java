/*
 * Shows the videos of the current course as a list, marks the one being played and mirrors each
 * video's download state. The host activity pushes course details and videos in through setData,
 * and drives selection and video mode through setSelect and setIsVideo. refreshPage copies the
 * videos into dataList and merges in download status from OkDownload's saved tasks. That status is
 * read again every time the page becomes visible. The download button asks for storage permission
 * and then opens the batch-download page with one numbered entry per video plus the stored course
 * details.
 */
package com.pelrolio.mediacomponent.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.download.BatchDownloadMediaEntity;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivityNew;
import com.pelrolio.mediacomponent.adapter.MediaListRvAdapter;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayerListFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener {
    private MediaListRvAdapter adapter;
    private List<MediaDetailEntity.VideoListBean> videoList;
    /**
     * This is the list given to the adapter; refreshPage, setSelect and initLocalData change it in
     * place and never reassign it.
     */
    List<MediaDetailEntity.VideoListBean> dataList = new ArrayList<>();
    /**
     * These fields are only written by setData and only read when they are forwarded to the
     * batch-download page.
     */
    private String courseType;
    private String teacherIcon;
    private String teacherName;
    private String lawName;
    private String phaseName;
    private String year;
    private String classId;
    private String classImage;

    /**
     * Only the name is set here; no arguments bundle is attached, so all data arrives later
     * through setData.
     */
    public static MediaPlayerListFragment getInstance(String name){
        MediaPlayerListFragment fragment = new MediaPlayerListFragment();
        fragment.setName(name);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView recyclerView = view.findViewById(R.id.media_recycler_view);
        FrameLayout flMediaDownload = view.findViewById(R.id.fl_media_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MediaListRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.media_item_root, this);
        flMediaDownload.setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_player_list_fragment;
    }

    /**
     * Item taps go to the host, which must be a MediaPlayerActivityNew or the cast throws; the
     * position is the index into dataList.
     */
    @Override
    public void onItemClicked(View view, int position) {
        ((MediaPlayerActivityNew) mContext).itemClick(position);
    }

    /**
     * Stores the values. The list is copied into dataList in refreshPage: on first visibility, or
     * here when the page is already shown (the pager can show it before the details arrive).
     */
    public void setData(String classId, String courseType, String year, String phaseName,
                        String lawName, String teacherName, String teacherIcon, String classImage,
                        List<MediaDetailEntity.VideoListBean> videoList) {
        this.classId = classId;
        this.courseType = courseType;
        this.year = year;
        this.phaseName = phaseName;
        this.lawName = lawName;
        this.teacherName = teacherName;
        this.teacherIcon = teacherIcon;
        this.classImage = classImage;
        this.videoList = videoList;
        if (adapter != null) refreshPage();
    }
    /**
     * A null or empty videoList leaves dataList as it was. Otherwise dataList is replaced with the
     * new videos, download status is merged in, and the adapter redraws.
     */
    private void refreshPage() {
        if (videoList!=null&&videoList.size()>0){
            dataList.clear();
            dataList.addAll(videoList);
            initLocalData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Exactly one item ends up selected when position is in range. A position of size or more
     * changes nothing, while -1 passes the check and clears every selection.
     */
    public void setSelect(int position) {
        if (dataList != null && dataList.size() > position) {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == position) {
                    dataList.get(i).setSelect(true);
                } else {
                    dataList.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A call made before initViewsAndEvents is dropped, because the flag is not kept in this
     * fragment.
     */
    public void setIsVideo(boolean isVideo) {
        if (adapter != null) {
            adapter.setVideo(isVideo);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Download status is read again on each later visit, so progress made while the page was
     * hidden shows up; this assumes the adapter already exists.
     */
    @Override
    protected void onUserVisible() {
        initLocalData();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFirstUserVisible() {
        refreshPage();

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * description：初始化下载的数据
     */
    private void initLocalData() {
        // Loads every task held by DownloadManager into OkDownload before the lookups, so hasTask
        // can find them.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < dataList.size(); i++) {
            // Tasks are looked up by getDlVideo(); an item without a task keeps whatever status it
            // already had.
            if (OkDownload.getInstance().hasTask(dataList.get(i).getDlVideo())) {
                DownloadTask task = OkDownload.getInstance().getTask(dataList.get(i).getDlVideo());
                Progress progress = task.progress;
                // The numeric status is stored on the item as its decimal string.
                dataList.get(i).setDownloadStatus(String.valueOf(progress.status));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The analytics event is logged before the permission request, so it is counted even if
        // permission is later denied.
        if (view.getId() == R.id.fl_media_download) {
            JAnalyticsUtil.video_list_download();
            initDownloadData();
        }
    }

    /**
     * description：批量下载
     */
    private void initDownloadData() {
        // The body runs only after write-storage permission is granted, and the message is passed
        // along with the request.
        requestPermission2(new OnPermissionListener() {
            @Override
            public void hasPermission() {
                // With no videos, a toast is shown and nothing is opened.
                if (dataList.size() <= 0) {
                    showToast("暂无下载数据");
                    return;
                }
                List<BatchDownloadMediaEntity> downloadList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    BatchDownloadMediaEntity entity = new BatchDownloadMediaEntity();
                    entity.setId(dataList.get(i).getId());
                    // Names get a prefix from the item's place in the list; for example, the third
                    // item (i = 2) becomes "03." followed by its name.
                    entity.setName(getSort(i + 1) + dataList.get(i).getName());
                    entity.setVideo(dataList.get(i).getDlVideo());
                    entity.setAudio(dataList.get(i).getAudio());
                    downloadList.add(entity);
                }
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                bundle.putString("courseType", courseType);
                bundle.putString("year", year);
                bundle.putString("phaseName", phaseName);
                bundle.putString("lawName", lawName);
                bundle.putString("teacherName", teacherName);
                bundle.putString("teacherIcon", teacherIcon);
                bundle.putString("classImage", classImage);
                // The cast holds because downloadList is an ArrayList, which is Serializable.
                bundle.putSerializable("data", (Serializable) downloadList);
                UIRouter.getInstance().openUri(mContext, "DDComp://download/BatchDownload", bundle);
            }
        }, "为了能正常下载内容，我们需要访问您的存储卡", Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Numbers below 10 get a leading zero so the prefixes line up: 7 gives "07." and 12 gives
     * "12.". Numbers above 99 simply grow, so 100 gives "100.".
     */
    private String getSort(int num) {
        if (num < 10) {
            return "0" + num + ".";
        } else {
            return num + ".";
        }
    }
}
