/*
 * Lists finished downloads of one media kind (mp4 files for video, mp3 for audio), narrowed by
 * optional course type, year, phase, law and teacher filters, and lets the user play, select or
 * delete them. initData rebuilds tasks from the download library's finished records, removes those
 * that fail a filter from restore, and copies each match's metadata into dataList, the list the
 * adapter draws. The two lists are tied only by file path: each entry's url is set to its task's
 * filePath, and both delete paths remove tasks whose filePath equals that url, which also deletes
 * the file. Edit mode, switched from outside through setEdit, changes a row tap from opening the
 * local player to toggling its check, while onCheckedChanged and checkAll keep the select-all and
 * delete labels in step with the checks.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadedRvAdapter;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.Dialog;
import com.jcodeing.kmedia.assist.AnimationHelper;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the adapter's CheckedChangedListener so that checkbox taps inside rows call back into
 * onCheckedChanged, the same method row taps use in edit mode.
 */
public class DownloadedFragmentNew extends BaseFragment
        implements View.OnClickListener, DownloadedRvAdapter.CheckedChangedListener {

    private TextView tvCheckAll;
    private TextView tvDelete;
    private FrameLayout flEdit;
    private SwipeMenuRecyclerView recyclerView;
    private DownloadedRvAdapter adapter;
    /**
     * This instance is handed to the adapter, so adding, removing or sorting here changes what is
     * shown once notify is called. It is also passed whole to the player when a row is opened.
     */
    private ArrayList<DBDownloadExtraEntity> dataList = new ArrayList<>();
    /**
     * Tasks for the finished downloads that passed the filters. It stays null until initData runs
     * on first visibility, and both delete paths search it by file path.
     */
    private List<DownloadTask> restore;
    private boolean isVideo;
    /**
     * 0 means no course-type filter. The value also picks the source field of the analytics event
     * in hdEvent.
     */
    private int courseType = 0;
    /**
     * This and the next three strings are optional filters; null or empty skips that filter in
     * initData.
     */
    private String year;
    private String phaseName;
    private String lawName;
    private String teacherName;
    /**
     * Read by the row click listener to choose between toggling the row's check and opening the
     * player.
     */
    private boolean isEdit = false;

    /**
     * Filters travel in the arguments bundle and are read back in initViewsAndEvents under the
     * same keys, so a key renamed here must be renamed there too.
     */
    public static DownloadedFragmentNew getInstance(String title, boolean isVideo, int courseType, String year, String phaseName, String lawName, String teacherName) {
        DownloadedFragmentNew sf = new DownloadedFragmentNew();
        sf.setName(title);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", isVideo);
        bundle.putInt("courseType", courseType);
        bundle.putString("year", year);
        bundle.putString("phaseName", phaseName);
        bundle.putString("lawName", lawName);
        bundle.putString("teacherName", teacherName);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments the defaults stay: audio list, course type 0, and no string filters.
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean("isVideo");
            courseType = getArguments().getInt("courseType");
            year = getArguments().getString("year");
            phaseName = getArguments().getString("phaseName");
            lawName = getArguments().getString("lawName");
            teacherName = getArguments().getString("teacherName");
        }
        tvCheckAll = view.findViewById(R.id.tv_check_all);
        tvDelete = view.findViewById(R.id.tv_delete);
        flEdit = view.findViewById(R.id.fl_edit);
        recyclerView = view.findViewById(R.id.recyclerview);

        tvCheckAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // Each row gets one right-side swipe item, as tall as the row and 70dp wide, showing the
        // delete icon on a light grey background.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                //菜单高度
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackgroundColor(getResources().getColor(R.color.color_f5f5f5))
                        .setImage(R.mipmap.download_delete)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ScreenUtil.dip2px(mContext, 70));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        // RecyclerView的Item的Menu点击监听。
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // The adapter position is captured now because the dialog answers later; delete
                // uses it as an index into dataList.
                final int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                Dialog.showSelectDialog(mContext, "是否确认删除？", new Dialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // The menu is closed on either answer so the row does not stay swiped open
                        // after the dialog.
                        menuBridge.closeMenu();
                        delete(position);
                    }

                    @Override
                    public void cancel() {
                        menuBridge.closeMenu();
                    }
                });

            }
        });
        // Item的点击监听。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes dataList directly, relying on the adapter showing that list
                // in the same order.
                DBDownloadExtraEntity entity = dataList.get(position);
                if (isEdit) {
                    // Flip the check, recount both labels, then redraw so the row's checkbox
                    // matches.
                    entity.setChecked(!entity.isChecked());
                    onCheckedChanged();
                    adapter.notifyDataSetChanged();
                } else {
                    hdEvent(entity);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isVideo", isVideo);
                    bundle.putString("videoId", entity.getId());
                    // The player receives the whole filtered list together with the id of the
                    // tapped entry.
                    bundle.putSerializable("videoList", dataList);
                    UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaLocalVideo", bundle);
                }
            }
        });
        //分割线
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#f5f5f5"), 2));
        adapter = new DownloadedRvAdapter(dataList);
        recyclerView.setAdapter(adapter);

        // Checkbox changes made inside a row report back through onCheckedChanged.
        adapter.setCheckedChangedListener(this);
    }

    /**
     * Sends a play event with the entry id: course type 1 gives source "2", type 2 gives "1", any
     * other type an empty string. Each of eight law names maps to its own short code, and any
     * other name gives an empty code.
     */
    private void hdEvent(DBDownloadExtraEntity entity) {
        String from = "";
        String of = "";
        if (courseType == 1) {
            from = "2";
        } else if (courseType == 2) {
            from = "1";
        }
        if (TextUtils.equals(entity.getLawName(), "刑法")) {
            of = "XF";
        } else if (TextUtils.equals(entity.getLawName(), "民法")) {
            of = "MF";
        } else if (TextUtils.equals(entity.getLawName(), "行政法")) {
            of = "XZF";
        } else if (TextUtils.equals(entity.getLawName(), "民诉")) {
            of = "MS";
        } else if (TextUtils.equals(entity.getLawName(), "刑诉")) {
            of = "XS";
        } else if (TextUtils.equals(entity.getLawName(), "商经法")) {
            of = "SJF";
        } else if (TextUtils.equals(entity.getLawName(), "理论法")) {
            of = "LLF";
        } else if (TextUtils.equals(entity.getLawName(), "三国法")) {
            of = "SGF";
        }
        HdAnalyticsUtil.onFkmfEvent(mContext, "free_download_play"
                , entity.getId(), of, "free", from);
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check_all) {//全选
            // The button's text holds the state: reading 全选 (select all), a tap checks everything
            // and flips it to 取消全选 (deselect all); otherwise it clears every check and flips back.
            if (TextUtils.equals(tvCheckAll.getText().toString(), "全选")) {
                tvCheckAll.setText("取消全选");
                checkAll(true);
            } else {
                tvCheckAll.setText("全选");
                checkAll(false);
            }
        } else if (id == R.id.tv_delete) {//删除
            // Batch deletion runs only after the user confirms; cancel leaves everything as it
            // was.
            Dialog.showSelectDialog(mContext, "是否确认删除？", new Dialog.DialogClickListener() {
                @Override
                public void confirm() {
                    batchDelete();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }


    /**
     * 批量删除
     */
    private void batchDelete() {
        // For each checked entry, every restored task whose file path equals the entry's url is
        // removed along with its file, then the entry itself is dropped. Iterator removal lets
        // both lists shrink while they are being walked.
        Iterator<DBDownloadExtraEntity> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            DBDownloadExtraEntity dbEntity = iterator.next();
            if (dbEntity.isChecked()) {
                String url = dbEntity.getUrl();
                Iterator<DownloadTask> downloadTaskIterator = restore.iterator();
                while (downloadTaskIterator.hasNext()) {
                    DownloadTask task = downloadTaskIterator.next();
                    if (TextUtils.equals(task.progress.filePath, url)) {
                        task.remove(true);//取消任务并且删除视频文件
                        downloadTaskIterator.remove();
                    }
                }
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
        // No checked entries remain, so both labels return to their defaults.
        tvDelete.setText("删除");
        tvCheckAll.setText("全选");
        // A list emptied by deletion switches to the empty view, whose tap runs initData again.
        if (dataList.size() == 0) {
            showEmpty();
        }
    }

    /**
     * 单个删除
     */
    private void delete(int position) {
        // Same path matching as batchDelete, for one row. The url was set to the task's filePath
        // in initData, so a match removes that task and its file.
        String url = dataList.get(position).getUrl();
        Iterator<DownloadTask> downloadTaskIterator = restore.iterator();
        while (downloadTaskIterator.hasNext()) {
            DownloadTask task = downloadTaskIterator.next();
            if (TextUtils.equals(task.progress.filePath, url)) {
                task.remove(true);//取消任务并且删除视频文件
                downloadTaskIterator.remove();
            }
        }
        //本地文件在取消任务中删除
        dataList.remove(position);
        // A full redraw, since one row is gone and the positions after it shift by one.
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Sets every entry's check and rewrites only the delete label; the select-all label is set by
     * the callers. Four entries checked give 删除(4), while an empty list leaves plain 删除.
     */
    private void checkAll(boolean isCheckAll) {
        int checkNum = 0;
        if (isCheckAll) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(true);
                checkNum = checkNum + 1;
            }
            if (checkNum > 0) {
                tvDelete.setText("删除(" + checkNum + ")");
            } else {
                tvDelete.setText("删除");
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }
            tvDelete.setText("删除");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Recounts after any single toggle. With two of three checked the labels read 全选 and 删除(2);
     * with all three, 取消全选 and 删除(3). An empty list never clears isAllChecked, so the select-all
     * label then reads 取消全选.
     */
    @Override
    public void onCheckedChanged() {
        int checkNum = 0;
        boolean isAllChecked = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                checkNum = checkNum + 1;
            } else {
                isAllChecked = false;
            }
        }
        if (isAllChecked){
            tvCheckAll.setText("取消全选");
        }else {
            tvCheckAll.setText("全选");
        }
        if (checkNum > 0) {
            tvDelete.setText("删除(" + checkNum + ")");
        } else {
            tvDelete.setText("删除");
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Returns before touching isEdit while the views are not built yet, so a call made too early
     * has no effect.
     */
    public void setEdit(boolean edit) {
        if (adapter == null) {
            return;
        }
        isEdit = edit;
        if (isEdit) {
            adapter.showCheckBox(true);
            adapter.notifyDataSetChanged();
            flEdit.setVisibility(View.VISIBLE);
        } else {
            adapter.showCheckBox(false);
            // Leaving edit mode clears every check so the next edit session starts with nothing
            // selected.
            checkAll(false);
            tvCheckAll.setText("全选");
            // The bar is set to GONE only after its slide-out animation ends.
            AnimationHelper.hideBottom(flEdit, new AnimationHelper.AnimationActionListener() {
                @Override
                public void onAnimationEnd() {
                    flEdit.setVisibility(View.GONE);
                }
            });
        }
    }

    private void initData() {
        // restore starts as tasks for every finished record. The loop removes those that fail a
        // filter, so tasks with neither extra set stay in restore without being listed.
        restore = OkDownload.restore(DownloadManager.getInstance().getFinished());
        // 过滤数据
        Iterator<DownloadTask> iterator = restore.iterator();
        while (iterator.hasNext()) {
            DownloadTask next = iterator.next();
            Progress tag = next.progress;
            // The kind is judged by the ending of the task's tag: only mp4 passes on the video
            // list, and anything else is dropped.
            if (isVideo) {
                if (!tag.tag.endsWith("mp4")) {
                    iterator.remove();
                    continue;
                }
                // extra2 holds the newer metadata type and takes precedence; extra1 is read only
                // when extra2 is null. Each filter runs only when it is set, and a mismatch
                // removes the task and moves on to the next one.
                if (tag.extra2 != null){
                    DBDownloadExtraEntity dataBaseFieldEneity = (DBDownloadExtraEntity) tag.extra2;
                    //过滤课程类型
                    if (courseType != 0) {
                        if (dataBaseFieldEneity.getCourseType() != courseType) {
                            iterator.remove();
                            continue;
                        }
                    }
                    //过滤年份
                    if (!TextUtils.isEmpty(year)) {
                        if (!TextUtils.equals(year, dataBaseFieldEneity.getYear())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤课程分类
                    if (!TextUtils.isEmpty(phaseName)) {
                        if (!TextUtils.equals(phaseName, dataBaseFieldEneity.getPhaseName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤法律
                    if (!TextUtils.isEmpty(lawName)) {
                        if (!TextUtils.equals(lawName, dataBaseFieldEneity.getLawName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤老师
                    if (!TextUtils.isEmpty(teacherName)) {
                        if (!TextUtils.equals(teacherName, dataBaseFieldEneity.getTeacherName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    // The entry is unchecked, its url is set to the local file path that deletes
                    // later match against, and its size is read from disk.
                    dataBaseFieldEneity.setChecked(false);
                    dataBaseFieldEneity.setUrl(tag.filePath);
                    dataBaseFieldEneity.setTotalSize(getSize(tag.filePath));
                    dataList.add(dataBaseFieldEneity);
                } else if (tag.extra1 != null) {
                        // The older metadata type names its course type classType; it is converted
                        // to the newer type further down.
                        DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) tag.extra1;
                        //过滤课程类型
                        if (courseType != 0) {
                            if (dataBaseFieldEneity.getClassType() != courseType) {
                                iterator.remove();
                                continue;
                            }
                        }
                        //过滤年份
                        if (!TextUtils.isEmpty(year)) {
                            if (!TextUtils.equals(year, dataBaseFieldEneity.getYear())) {
                                iterator.remove();
                                continue;
                            }
                        }

                        //过滤课程分类
                        if (!TextUtils.isEmpty(phaseName)) {
                            if (!TextUtils.equals(phaseName, dataBaseFieldEneity.getPhaseName())) {
                                iterator.remove();
                                continue;
                            }
                        }

                        //过滤法律
                        if (!TextUtils.isEmpty(lawName)) {
                            if (!TextUtils.equals(lawName, dataBaseFieldEneity.getLawName())) {
                                iterator.remove();
                                continue;
                            }
                        }

                        //过滤老师
                        if (!TextUtils.isEmpty(teacherName)) {
                            // Any non-empty teacher filter removes this entry without comparing
                            // anything.
                            iterator.remove();
                            continue;
                        }

                        // A new entity is built from the older metadata, so no metadata object is
                        // added to dataList directly on this path.
                        DBDownloadExtraEntity dbDownloadExtraEntity = new DBDownloadExtraEntity();
                        dbDownloadExtraEntity.initObsoleteData(dataBaseFieldEneity);
                        dbDownloadExtraEntity.setUrl(tag.filePath);
                        dbDownloadExtraEntity.setTotalSize(getSize(tag.filePath));
                        dataList.add(dbDownloadExtraEntity);
                }
            } else {
                // The audio list repeats the same filters, keeping only tags that end in mp3.
                if (!tag.tag.endsWith("mp3")) {
                    iterator.remove();
                    continue;
                }

                if (tag.extra2 != null){
                    DBDownloadExtraEntity dataBaseFieldEneity = (DBDownloadExtraEntity) tag.extra2;
                    //过滤课程类型
                    if (courseType != 0) {
                        if (dataBaseFieldEneity.getCourseType() != courseType) {
                            iterator.remove();
                            continue;
                        }
                    }
                    //过滤年份
                    if (!TextUtils.isEmpty(year)) {
                        if (!TextUtils.equals(year, dataBaseFieldEneity.getYear())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤课程分类
                    if (!TextUtils.isEmpty(phaseName)) {
                        if (!TextUtils.equals(phaseName, dataBaseFieldEneity.getPhaseName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤法律
                    if (!TextUtils.isEmpty(lawName)) {
                        if (!TextUtils.equals(lawName, dataBaseFieldEneity.getLawName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤老师
                    if (!TextUtils.isEmpty(teacherName)) {
                        if (!TextUtils.equals(teacherName, dataBaseFieldEneity.getTeacherName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    dataBaseFieldEneity.setChecked(false);
                    dataBaseFieldEneity.setUrl(tag.filePath);
                    dataBaseFieldEneity.setTotalSize(getSize(tag.filePath));
                    dataList.add(dataBaseFieldEneity);
                } else if (tag.extra1 != null) {
                    // Same older-metadata path as on the video side, keyed on classType.
                    DataBaseFieldEneity dataBaseFieldEneity = (DataBaseFieldEneity) tag.extra1;
                    //过滤课程类型
                    if (courseType != 0) {
                        if (dataBaseFieldEneity.getClassType() != courseType) {
                            iterator.remove();
                            continue;
                        }
                    }
                    //过滤年份
                    if (!TextUtils.isEmpty(year)) {
                        if (!TextUtils.equals(year, dataBaseFieldEneity.getYear())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤课程分类
                    if (!TextUtils.isEmpty(phaseName)) {
                        if (!TextUtils.equals(phaseName, dataBaseFieldEneity.getPhaseName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤法律
                    if (!TextUtils.isEmpty(lawName)) {
                        if (!TextUtils.equals(lawName, dataBaseFieldEneity.getLawName())) {
                            iterator.remove();
                            continue;
                        }
                    }

                    //过滤老师
                    if (!TextUtils.isEmpty(teacherName)) {
                        // As on the video side, setting a teacher filter excludes every
                        // older-metadata entry.
                        iterator.remove();
                        continue;
                    }

                    // Converted the same way as the video entries, with url and size taken from
                    // the local file.
                    DBDownloadExtraEntity dbDownloadExtraEntity = new DBDownloadExtraEntity();
                    dbDownloadExtraEntity.initObsoleteData(dataBaseFieldEneity);
                    dbDownloadExtraEntity.setUrl(tag.filePath);
                    dbDownloadExtraEntity.setTotalSize(getSize(tag.filePath));
                    dataList.add(dbDownloadExtraEntity);
                }

            }
        }

        // Matches are sorted by file name in ascending string order before the redraw; with no
        // matches the empty view is shown.
        if (dataList.size() > 0) {
            toggleShowEmpty(false, null, null);
            Collections.sort(dataList, new Comparator<DBDownloadExtraEntity>() {
                @Override
                public int compare(DBDownloadExtraEntity o1, DBDownloadExtraEntity o2) {
                    return o1.getFileName().compareTo(o2.getFileName());
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }

    }

    /**
     * The empty view's tap calls initData again; both callers here reach this only once dataList
     * is empty, so reloading starts from an empty list.
     */
    public void showEmpty() {
        toggleShowEmpty(true, "暂无下载数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * Reads the file's length in bytes and turns it into a short size text in the device's locale.
     */
    private String getSize(String path) {
        //本地文件
        long size = FileUtils.getLength(path);
        return Formatter.formatFileSize(mContext, size);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_downloaded_new;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and empty views are drawn over the fl_root container.
        return view.findViewById(R.id.fl_root);
    }

    @Override
    protected void onUserVisible() {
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
}
