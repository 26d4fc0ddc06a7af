/*
 * Lists finished audio and video downloads, one row per course type, year, phase, law name and
 * teacher, with each row showing a file count and a summed size. initViewsAndEvents wires the
 * views, then the swipe list, then loads data. initData restores finished OkDownload tasks and
 * turns each into a DBDownloadExtraEntity. initRecyclerViewData then groups these into dataList,
 * which the adapter shares. downloadTaskList keeps the restored tasks so that delete can remove
 * every task behind a row by matching its fields, while onResume recounts in-progress downloads
 * for the header.
 */
package com.pelrolio.downloadcomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadManagerRvAdapter;
import com.pelrolio.downloadcomponent.entity.DownloadManagerEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.Dialog;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RouteNode(desc = "2022版下载管理页", path = "/DownloadManager")
public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private DownloadManagerRvAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<DownloadManagerEntity> dataList = new ArrayList<>();
    private TextView tvDownloading;
    /**
     * Set only by initData and read by delete, so delete relies on initData having run first.
     */
    private List<DownloadTask> downloadTaskList;
    private TextView tvSize;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_download_manager;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refreshLayout);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initRecyclerView creates the adapter that initData's grouping notifies,
        // so data must load last.
        initView();
        initRecyclerView();
        initData();
    }

    private void initView() {
        setTitle("下载管理");
        showBottomLine(true);
        FrameLayout flDownloading = findViewById(R.id.fl_downloading);
        tvDownloading = findViewById(R.id.tv_downloading);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        tvSize = findViewById(R.id.tv_size);

        flDownloading.setOnClickListener(this);
        // Free space is read once here; neither a refresh nor a delete updates it.
        tvSize.setText(getTotalSize());
        // Only pull-to-refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // 使用默认布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem addItem = new SwipeMenuItem(mContext) // 各种文字和图标属性设置。
                        .setBackgroundColor(getResources().getColor(R.color.color_e9e9e9))
                        .setImage(R.mipmap.download_delete)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ScreenUtil.dip2px(mContext, 70)); // 宽，设置菜单宽度。
                swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧。
            }
        });
        // 菜单点击监听。
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // Captured now because the dialog is answered later; delete uses it as an index
                // into dataList.
                final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                Dialog.showSelectDialog(DownloadManagerActivity.this, "是否确认删除？",
                        new Dialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                menuBridge.closeMenu();
                                // Removes every file of the whole group behind the row, not a
                                // single file.
                                delete(adapterPosition);
                            }

                            @Override
                            public void cancel() {
                                menuBridge.closeMenu();
                            }
                        });
            }
        });
        // 单击Item点击监听。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 单击。
                // These five fields are the row's grouping key, and DownloadedActivity reads them
                // back under the same names.
                Bundle bundle = new Bundle();
                bundle.putInt("courseType", dataList.get(position).getCourseType());
                bundle.putString("year", dataList.get(position).getYear());
                bundle.putString("phaseName", dataList.get(position).getPhaseName());
                bundle.putString("lawName", dataList.get(position).getLawName());
                bundle.putString("teacherName", dataList.get(position).getTeacherName());
                readyGo(DownloadedActivity.class, bundle);
            }
        });
        // A fully transparent colour makes this only vertical spacing of 24 between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 24));
        //设置适配器
        adapter = new DownloadManagerRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // initData runs synchronously on this thread, so the refresh can be finished right after
        // it.
        initData();
        refreshlayout.finishRefresh();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
    protected void onResume() {
        super.onResume();
        // Recounted on every resume so the header is current after returning from another screen
        // such as DownloadingActivity.
        initDownloadingNum();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_downloading) {
            readyGo(DownloadingActivity.class);
        }
    }

    private void initData() {
        // OkDownload.restore wraps the records the download database marks finished as task
        // objects.
        downloadTaskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        List<DBDownloadExtraEntity> list = new ArrayList<>();
        if (downloadTaskList.size() > 0) {
            for (int i = 0; i < downloadTaskList.size(); i++) {
                Progress progress = downloadTaskList.get(i).progress;
                // Only tags ending in mp3 or mp4 are listed; other finished downloads are skipped.
                if (progress.tag.endsWith("mp3") || progress.tag.endsWith("mp4")) {
                    // extra2 holds the current DBDownloadExtraEntity; extra1 is consulted only
                    // when extra2 is null, and its DataBaseFieldEneity is converted by
                    // initObsoleteData.
                    if (progress.extra2 != null) {
                        DBDownloadExtraEntity entity = (DBDownloadExtraEntity) progress.extra2;
                        // Course type 3 is left out, matching the filter in initDownloadingNum.
                        if (entity.getCourseType() != 3) {
                            // The local file path is stored in the url field, and getSize later
                            // reads the file length from it.
                            entity.setUrl(progress.filePath);
                            list.add(entity);
                        }
                    } else if (progress.extra1 != null) {
                        DataBaseFieldEneity eneity = (DataBaseFieldEneity) progress.extra1;
                        if (eneity.getClassType() != 3) {
                            DBDownloadExtraEntity entity = new DBDownloadExtraEntity();
                            entity.initObsoleteData(eneity);
                            entity.setUrl(progress.filePath);
                            list.add(entity);
                        }
                    }
                }
            }
            // The empty view depends on the raw restored count, so when tasks exist but none pass
            // the filters the list shows no rows instead.
            toggleShowEmpty(false, null, null);
            initRecyclerViewData(list);
        } else {
            // Tapping the empty view retries the load.
            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    private void initRecyclerViewData(List<DBDownloadExtraEntity> downloadList) {
        // Groups by getMapKey: num counts each group's files and size sums their on-disk lengths.
        // For example, two mp4 files of 10 MB and 5 MB with the same five fields give one row with
        // num 2 and size 15 MB.
        Map<String, DownloadManagerEntity> map = new HashMap<>();
        for (DBDownloadExtraEntity extra : downloadList) {
            DownloadManagerEntity entity = map.get(getMapKey(extra));
            if (entity == null) {
                entity = new DownloadManagerEntity();
                entity.setCourseType(extra.getCourseType());
                entity.setYear(extra.getYear());
                entity.setPhaseName(extra.getPhaseName());
                entity.setLawName(extra.getLawName());
                // Normalised by the same call getMapKey uses, so the stored name and the key
                // agree, and delete later tests this value for emptiness.
                entity.setTeacherName(StrUtil.isEmptyResultString(extra.getTeacherName(), ""));
                entity.setImage(extra.getClassImage());
            }
            entity.setNum(entity.getNum() + 1);
            entity.setSize(entity.getSize() + getSize(extra.getUrl()));
            // Writing back on each pass is what stores a newly created group; for an existing
            // group it replaces the entry with itself.
            map.put(getMapKey(extra), entity);
        }
        // HashMap order is unspecified, so row order can change between loads.
        Collection<DownloadManagerEntity> values = map.values();
        dataList.clear();
        // Refilled in place so the adapter, which holds this same list, sees the new rows.
        dataList.addAll(new ArrayList<>(values));
        adapter.notifyDataSetChanged();
    }

    /**
     * Concatenates the five fields without separators: course type 1, year "2022", phase "A", law
     * "B" and an empty teacher give "12022AB".
     */
    private String getMapKey(DBDownloadExtraEntity extra) {
        return extra.getCourseType() + extra.getYear() + extra.getPhaseName() + extra.getLawName() +
                StrUtil.isEmptyResultString(extra.getTeacherName(), "");
    }

    /**
     * Reads the size of a local file; the argument is the progress.filePath stored by initData.
     */
    private long getSize(String url) {
        return FileUtils.getLength(url);
    }

    private void initDownloadingNum() {
        try {
            // Counts in-progress downloads by reading only extra2, unlike initData's fallback to
            // extra1.
            List<DownloadTask> downloading = OkDownload.restore(DownloadManager.getInstance().getDownloading());
            Iterator<DownloadTask> itemElements = downloading.iterator();
            while (itemElements.hasNext()) {
                DownloadTask task = itemElements.next();
                Progress progress = task.progress;
                String tag = progress.tag;
                // Drops non-media tasks and course type 3 from the local list so the count follows
                // the same filters as the finished list.
                if (tag.endsWith("mp4") || tag.endsWith("mp3")) {
                    DBDownloadExtraEntity entity = (DBDownloadExtraEntity) progress.extra2;
                    if (entity.getCourseType() == 3) {
                        itemElements.remove();
                    }
                } else {
                    itemElements.remove();
                }
            }
            tvDownloading.setText("下载中" + "(" + downloading.size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free bytes on the external storage volume, formatted for display with the platform's unit
     * rules.
     */
    private String getTotalSize() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        long size = FileUtils.getFsAvailableSize(path);
        return Formatter.formatFileSize(mContext, size);
    }

    /**
     * A group with an empty teacher name is matched against extra2 records with no teacher, or
     * extra1 records when extra2 is absent; any other group is
     * matched against extra2, including the teacher. Removing matched tasks from downloadTaskList
     * keeps it consistent for later deletes without a refresh.
     */
    private void delete(int position) {
        // position is the dataList index captured when the swipe menu was tapped; the row is
        // removed only after its tasks.
        DownloadManagerEntity entity = dataList.get(position);
        Iterator<DownloadTask> itemElements = downloadTaskList.iterator();
        while (itemElements.hasNext()) {
            DownloadTask task = itemElements.next();
            Progress progress = task.progress;
            if (progress.tag.endsWith("mp3") || progress.tag.endsWith("mp4")) {
                if (TextUtils.isEmpty(entity.getTeacherName())) {
                    DBDownloadExtraEntity extra2 = (DBDownloadExtraEntity) task.progress.extra2;
                    // Set only when extra2 is null, so at most one of the two matches below can
                    // fire per task, and the iterator removes at most once per step.
                    DataBaseFieldEneity extra = extra2 == null ? (DataBaseFieldEneity) task.progress.extra1 : null;
                    if (extra2 != null && TextUtils.isEmpty(extra2.getTeacherName())
                            && entity.getCourseType() == extra2.getCourseType()
                            && TextUtils.equals(entity.getYear(), extra2.getYear())
                            && TextUtils.equals(entity.getPhaseName(), extra2.getPhaseName())
                            && TextUtils.equals(entity.getLawName(), extra2.getLawName())) {
                        // The true flag asks OkServer to delete the downloaded file along with its
                        // record.
                        task.remove(true);
                        itemElements.remove();
                    }
                    if (extra != null && (entity.getCourseType() == extra.getClassType())) {
                        if (TextUtils.equals(entity.getYear(), extra.getYear()) && TextUtils.equals(
                                entity.getPhaseName(), extra.getPhaseName()) && TextUtils.equals(
                                entity.getLawName(), extra.getLawName())) {
                            task.remove(true);
                            itemElements.remove();
                        }
                    }
                } else {
                    // Despite its name, this reads extra2, so legacy extra1 records are not
                    // matched when the group has a teacher.
                    DBDownloadExtraEntity extra1 = (DBDownloadExtraEntity) task.progress.extra2;
                    if (extra1 != null && (entity.getCourseType() == extra1.getCourseType())) {
                        if (TextUtils.equals(entity.getYear(), extra1.getYear()) && TextUtils.equals(
                                entity.getPhaseName(), extra1.getPhaseName()) && TextUtils.equals(
                                entity.getLawName(), extra1.getLawName()) && TextUtils.equals(entity.getTeacherName(),
                                extra1.getTeacherName())) {
                            task.remove(true);
                            itemElements.remove();
                        }
                    }
                }
            }
        }
        // The row is removed whether or not any task matched.
        dataList.remove(position);
        adapter.notifyDataSetChanged();
    }

}
